/*
 * Checks how PermissionActivity routes a permission group to onPermissionGranted or
 * onPermissionDenied, using Probe, which records each callback as a string with its request code.
 * requestPermissionsIfNeeded calls back at once when every permission is held; otherwise it issues
 * one request for the whole group. onRequestPermissionsResult is then called directly with chosen
 * results to check the routing.
 */
package com.lanvebex.jorme_takhrib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    /**
     * The two permissions requested together as one group; each test grants or denies them in the
     * shadow application.
     */
    private static final String[] CALL_AND_NETWORK = {"android.permission.CALL_PHONE", "android.permission.INTERNET"};

    /** Records which callback each request code reached. */
    public static class Probe extends PermissionActivity {
        final java.util.List<String> calls = new ArrayList<>();

        /**
         * The app theme is set before super.onCreate, so the base activity is created with it.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onPermissionGranted(int requestCode) {
            calls.add("granted " + requestCode);
        }

        @Override
        public void onPermissionDenied(int requestCode) {
            calls.add("denied " + requestCode);
        }
    }

    /**
     * Builds Probe and runs it through create, start and resume, so tests call into a running
     * activity.
     */
    private static Probe probe() {
        return Robolectric.buildActivity(Probe.class).setup().get();
    }

    /**
     * With both permissions held, the granted callback fires once with code 7 and no permission
     * request is recorded.
     */
    @Test
    public void allGrantedReachesOnPermissionGrantedWithoutAsking() {
        Probe probe = probe();
        shadowOf(probe.getApplication()).grantPermissions(CALL_AND_NETWORK);
        probe.requestPermissionsIfNeeded(CALL_AND_NETWORK, 7);
        assertEquals(java.util.List.of("granted 7"), probe.calls);
        assertNull(shadowOf(probe).getLastRequestedPermission());
    }

    /**
     * One missing permission is enough to request both under code 7, and no callback fires before
     * a result arrives.
     */
    @Test
    public void oneMissingAsksForTheWholeGroup() {
        Probe probe = probe();
        shadowOf(probe.getApplication()).grantPermissions("android.permission.INTERNET");
        shadowOf(probe.getApplication()).denyPermissions("android.permission.CALL_PHONE");
        probe.requestPermissionsIfNeeded(CALL_AND_NETWORK, 7);
        assertEquals(java.util.List.of(), probe.calls);
        assertEquals(7, shadowOf(probe).getLastRequestedPermission().requestCode);
        assertEquals(2, shadowOf(probe).getLastRequestedPermission().requestedPermissions.length);
    }

    /**
     * All granted gives granted; a single denial makes the group denied. An empty result, as
     * Android delivers for a cancelled request, also counts as denied.
     */
    @Test
    public void theResultReachesTheRightCallback() {
        Probe probe = probe();
        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;
        probe.onRequestPermissionsResult(1, CALL_AND_NETWORK, new int[]{granted, granted});
        probe.onRequestPermissionsResult(2, CALL_AND_NETWORK, new int[]{granted, denied});
        probe.onRequestPermissionsResult(3, new String[0], new int[0]);
        assertEquals(java.util.List.of("granted 1", "denied 2", "denied 3"), probe.calls);
    }
}
