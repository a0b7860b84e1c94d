/*
 * Shows an about screen whose rows hand fixed addresses to the system through ACTION_VIEW intents,
 * first playing a click sound when the stored sound setting is 1. onCreate applies the bold font
 * and toolbar title, reads that setting once from DatabaseHelper, wires the toolbar arrow, and
 * then calls setupListeners to wire each row. One row opens a dialog whose anchor view is stored
 * in popupAnchor. showPopupMenu anchors a PopupMenu to that view, so the dialog must have set the
 * field before the menu can appear. The back key goes through closeActivity, and the toolbar arrow
 * repeats the same sound-then-finish steps inline.
 */
package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class About extends AppCompatActivity  {
    private DatabaseHelper database;
    /**
     * Assigned only in onCreate, from DatabaseHelper.getSoundState(), and not read again. A change
     * to the setting made elsewhere therefore applies only when this activity is created again.
     * Only the value 1 turns the click sounds on.
     */
    private int soundEnabled;
    /**
     * Replaced each time the manufacturer dialog is built, so it always refers to the view inside
     * the most recently opened dialog.
     */
    private RelativeLayout popupAnchor;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply fonts to views inflated for
        // this activity. It has to happen here, before onCreate inflates any layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    /**
     * Used by the back key. The toolbar arrow performs the same two steps in its own listener
     * rather than calling this method.
     */
    public void closeActivity() {
        if (soundEnabled == 1) {
            // Playback is asynchronous, so finish() below does not wait for the sound to end.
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
        setContentView(R.layout.about);

        // The asset is loaded on each creation and applied only to the daftare_markazi view. Other
        // text keeps whatever font the Calligraphy wrapper gives it.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"Fonts/IRANSans_Bold.ttf");
        TextView daftare_markazi = findViewById(R.id.daftare_markazi);

        daftare_markazi.setTypeface(typeface);

        database = new DatabaseHelper(this);
        // Read once here. The click handlers wired below check the field each time they fire, not
        // when they are attached.
        soundEnabled = database.getSoundState();

        ((TextView) findViewById(R.id.titleToolbar)).setText("درباره ما");

        ImageView back = findViewById(R.id.backToolbar);

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(About.this);
                }
                finish();
            }
        });

        // Runs after soundEnabled is set. Every row it wires reads that field when tapped.
        setupListeners();

    }

    /**
     * Each row follows one pattern: an optional click sound, then an ACTION_VIEW intent for a
     * fixed address, which the system passes to whichever installed app handles that kind of
     * address.
     */
    private void setupListeners() {
        RelativeLayout layout = findViewById(R.id.contactUs);

        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(About.this);
                }

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/publisher_contact/"));
                startActivity(browserIntent);
            }
        });

        RelativeLayout website = findViewById(R.id.website);
        RelativeLayout instagram = findViewById(R.id.instagram);
        RelativeLayout telegram = findViewById(R.id.telegram);
        final RelativeLayout about_app13 = findViewById(R.id.about_manufacturer);

        website.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(About.this);
                }

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/"));
                startActivity(browserIntent);

            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(About.this);
                }

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/publisher_page/"));
                startActivity(browserIntent);

            }
        });

        telegram.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(About.this);
                }

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/publisher_channel"));
                startActivity(browserIntent);

            }
        });

        LinearLayout shadow = findViewById(R.id.shadow);
        // bringToFront moves the shadow strip to the top of its parent's drawing order, so it
        // stays visible over the content drawn beside it.
        shadow.bringToFront();


        // Each tap builds a fresh dialog and inflates a new view, which also replaces popupAnchor
        // with the new dialog's anchor.
        about_app13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(About.this);
                // The null parent is passed because the AlertDialog supplies its own container
                // once setView is called.
                final View subView = inflater.inflate(R.layout.dialog_about_manufacturer, null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(About.this,R.style.AnimationDialog);
                alertDialogBuilder.setView(subView);

                // Stored in a field rather than a local so that showPopupMenu, a separate method,
                // can anchor the menu to it.
                popupAnchor = subView.findViewById(R.id.about_app13_popup);

                popupAnchor.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        showPopupMenu();
                    }
                });

                popupAnchor.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so a normal click is not also
                        // delivered and the menu opens only once.
                        showPopupMenu();
                        return true;
                    }
                });

                // With cancelable set, the back key or a tap outside the dialog closes it.
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.create().show();
            }
        });

        }


    /**
     * Builds a new menu from the about_app13_popup resource on every call, positioned at
     * popupAnchor. Both listeners that call it are attached only after the field has been set.
     */
    private void showPopupMenu(){
        PopupMenu popupMenu = new PopupMenu(About.this, popupAnchor);
        popupMenu.getMenuInflater().inflate(R.menu.about_app13_popup, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                // The four ids are checked with separate if statements, and each item matches at
                // most one of them. Any other id opens nothing but is still reported as handled
                // below.
                int id = item.getItemId();

                if (id == R.id.app13) {
                    if (soundEnabled == 1) {
                        ClickSound.play(About.this);
                    }
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://developer.example"));
                    startActivity(browserIntent);
                }

                if (id == R.id.software) {
                    if (soundEnabled == 1) {
                        ClickSound.play(About.this);
                    }
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://software.developer.example"));
                    startActivity(browserIntent);

                }

                if (id == R.id.support) {
                    if (soundEnabled == 1) {
                        ClickSound.play(About.this);
                    }
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://support.developer.example"));
                    startActivity(browserIntent);

                }

                if (id == R.id.news) {
                    if (soundEnabled == 1) {
                        ClickSound.play(About.this);
                    }
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://news.developer.example"));
                    startActivity(browserIntent);

                }



                return true;
            }
        });

        popupMenu.show();

    }


}
