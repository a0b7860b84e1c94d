/*
 * Lets the user edit the stored display and sound settings and writes them back through
 * DatabaseHelper. onCreate opens the helper, reads the sound flag once into soundEnabled, then
 * copies the settings cursor's columns into the radio buttons, check boxes and text fields. The
 * save button checks that both text fields parse as numbers before calling updateSettings.
 * soundEnabled decides whether back, the toolbar arrow and save play the click sound. It changes
 * only after a successful save, so ticking the sound box without saving has no effect.
 */
package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the stored settings, one control each, and saves them; screens and adapters built after the
 * save read the new values.
 */
public class Setting extends AppCompatActivity {
    private DatabaseHelper database;
    /**
     * 1 means clicks play ClickSound and any other value keeps them silent; it mirrors the stored
     * value, not the check box.
     */
    private int soundEnabled;
    private RadioButton night;
    private CheckBox keepScreenOn, sound;
    private EditText textSize, lineSpace;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy here, before onCreate inflates the layout,
        // lets its views pick up the library's fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void closeActivity() {
        if (soundEnabled == 1) {
            ClickSound.play(this);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        database = new DatabaseHelper(this);
        soundEnabled = database.getSoundState();

        ((TextView) findViewById(R.id.titleToolbar)).setText("تنظیمات");
        ((ImageView) findViewById(R.id.backToolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        ((LinearLayout) findViewById(R.id.shadow)).bringToFront();

        RadioButton day = findViewById(R.id.setting_day);
        night = findViewById(R.id.setting_night);
        keepScreenOn = findViewById(R.id.setting_display);
        textSize = findViewById(R.id.setting_text_size);
        lineSpace = findViewById(R.id.setting_line_space);
        sound = findViewById(R.id.setting_sound);

        // Column 1 is the theme (1 day, 2 night), 2 keep-screen-on, 3 text size, 4 line space, 5
        // sound. Each row read overwrites the controls, so the last row wins, and with no row the
        // layout's defaults stay.
        Cursor settings = database.getSettings();
        while (settings.moveToNext()) {
            // Day and night both come from column 1, so a stored value other than 1 or 2 leaves
            // both radio buttons unchecked.
            day.setChecked(settings.getInt(1) == 1);
            night.setChecked(settings.getInt(1) == 2);
            keepScreenOn.setChecked(settings.getInt(2) == 1);
            textSize.setText(settings.getString(3));
            lineSpace.setText(settings.getString(4));
            sound.setChecked(settings.getInt(5) == 1);
        }
        settings.close();

        ((Button) findViewById(R.id.setting_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(Setting.this);
                }
                save();
            }
        });
    }

    // the law screens parse the text size as a whole number and the line space as a decimal
    private void save() {
        String size = textSize.getText().toString().trim();
        String space = lineSpace.getText().toString().trim();
        // The parse results are discarded; only the exception matters. For example, a text size of
        // "1.5" fails parseInt and the save is refused with a toast, while a line space of "2"
        // passes parseFloat.
        try {
            Integer.parseInt(size);
            Float.parseFloat(space);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "اندازه متن را با عدد صحیح و فاصله خطوط را با عدد وارد کنید!", Toast.LENGTH_LONG).show();
            return;
        }
        // Night maps to 2 and anything else to 1, so with neither radio button checked the day
        // theme is stored. The trimmed strings that passed the parse are stored, so " 16 " is
        // saved as "16".
        if (database.updateSettings(night.isChecked() ? 2 : 1, keepScreenOn.isChecked() ? 1 : 0, size, space, sound.isChecked() ? 1 : 0)) {
            // This is set only when the update succeeds, so later click sounds follow what is
            // actually stored.
            soundEnabled = sound.isChecked() ? 1 : 0;
            Toast.makeText(this, "تنظیمات ذخیره شد.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "متاسفانه تنظیمات ذخیره نشد!", Toast.LENGTH_LONG).show();
        }
    }
}
