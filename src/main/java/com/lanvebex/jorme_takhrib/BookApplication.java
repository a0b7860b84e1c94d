package com.lanvebex.jorme_takhrib;

import android.app.Application;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Sets Calligraphy's default font, which every screen applies by wrapping its context.
 */
public class BookApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process before any activity, so every wrapped context finds this font
        // already set.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("Fonts/IRANSans.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }
}
