/*
 * Shows the splash layout, then posts a Runnable on a main-thread Handler that after 1500 ms
 * starts Main and finishes this activity, so Back from Main does not return to the splash.
 */
package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The launcher: shows the app's name briefly, then opens Main and finishes.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before onCreate inflates views, so the splash layout uses
        // Calligraphy's fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash.this, Main.class));
                finish();
            }
        }, 1500);
    }
}
