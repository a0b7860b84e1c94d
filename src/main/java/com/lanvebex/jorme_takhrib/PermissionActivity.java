/*
 * Base activity that asks for a set of runtime permissions in one request and reports the outcome
 * through two abstract callbacks. requestPermissionsIfNeeded calls onPermissionGranted at once
 * when every permission is already held; otherwise it shows the system prompt.
 * onRequestPermissionsResult then routes to onPermissionGranted or onPermissionDenied with the
 * same request code.
 */
package com.lanvebex.jorme_takhrib;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

public abstract class PermissionActivity extends AppCompatActivity {

    public void requestPermissionsIfNeeded(String[] permissions, int requestCode) {
        int permSum = 0;
        boolean shouldShowRequestPermissionRationale = false;
        for (String perm : permissions) {
            // checkSelfPermission gives 0 when granted and -1 when denied, so two permissions with
            // one denied sum to -1. An empty array sums to 0 and goes straight to
            // onPermissionGranted.
            permSum += ContextCompat.checkSelfPermission(this, perm);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, perm);
        }

        // Any non-zero sum means at least one permission is not granted yet
        if (permSum != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        } else {
            onPermissionGranted(requestCode);
        }
    }

    public abstract void onPermissionGranted(int requestCode);

    public abstract void onPermissionDenied(int requestCode);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int resultSum = 0;
        for (int res : grantResults) {
            resultSum += res;
        }

        // Each result is 0 or -1, so only all-granted sums to 0. An empty grantResults, sent when
        // the request is interrupted, also sums to 0, and the length check routes it to
        // onPermissionDenied.
        if (grantResults.length > 0 && resultSum == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionDenied(requestCode);
        }

    }
}
