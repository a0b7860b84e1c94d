/*
 * Shows the book's details page. onCreate applies a bold font to six detail labels, sets the
 * toolbar title, reads the click-sound setting once, and then wires the toolbar arrow and four
 * contact rows. Each row plays a click sound when the setting is 1 and then hands a fixed address
 * to the system with an ACTION_VIEW intent. The back key goes through closeActivity, which takes
 * the same sound-then-finish steps as the toolbar arrow.
 */
package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class About_Book extends AppCompatActivity {
    private DatabaseHelper database;
    /**
     * Set only in onCreate from getSoundState(). The value 1 enables click sounds, and any other
     * value keeps every handler silent.
     */
    private int soundEnabled;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Lets the Calligraphy library apply fonts to views inflated for this activity. The wrap
        // has to be in place before setContentView runs in onCreate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Back-key exit path. The optional sound is started before finish(), which does not wait for
     * it to end.
     */
    public void closeActivity() {
        if (soundEnabled == 1) {
            ClickSound.play(this);
        }

        this.finish();
    }

    @Override
    public void onBackPressed() {

        closeActivity();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_book);

        database = new DatabaseHelper(this);
        // Read here, before the listeners are attached. The handlers check the field at click
        // time, so it has to be set before any tap.
        soundEnabled = database.getSoundState();

        // One Typeface object is created and shared by all six labels, so the font asset is read
        // only once per creation.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"Fonts/IRANSans_Bold.ttf");

        TextView onvaneKetab = findViewById(R.id.onvane_ketab);
        TextView avarande = findViewById(R.id.padid_avarande);
        TextView nasher = findViewById(R.id.nasher);
        TextView tirage = findViewById(R.id.ghat_tirag);
        TextView codeKetab = findViewById(R.id.code_ketab);
        TextView code = findViewById(R.id.code);

        onvaneKetab.setTypeface(typeface);
        avarande.setTypeface(typeface);
        nasher.setTypeface(typeface);
        tirage.setTypeface(typeface);
        code.setTypeface(typeface);
        codeKetab.setTypeface(typeface);

        ((TextView) findViewById(R.id.titleToolbar)).setText("شناسنامه کتاب");

        ImageView back = findViewById(R.id.backToolbar);

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(About_Book.this);
                }
                finish();
            }
        });

        LinearLayout shadow = findViewById(R.id.shadow);
        // bringToFront raises the shadow strip above its siblings in drawing order so it stays
        // visible over the content.
        shadow.bringToFront();

        // Each of these ids must exist in the about_book layout. If one is missing, findViewById
        // returns null and the setOnClickListener call that follows throws.
        RelativeLayout layout = findViewById(R.id.contactUs);

        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(About_Book.this);
                }

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/publisher_contact/"));
                startActivity(browserIntent);
            }
        });

        RelativeLayout website = findViewById(R.id.website);
        RelativeLayout instagram = findViewById(R.id.instagram);
        RelativeLayout telegram = findViewById(R.id.telegram);

        website.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(About_Book.this);
                }

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/"));
                startActivity(browserIntent);

            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(About_Book.this);
                }

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/publisher_page/"));
                startActivity(browserIntent);

            }
        });

        telegram.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(About_Book.this);
                }

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/publisher_channel"));
                startActivity(browserIntent);

            }
        });


    }
}
