/*
 * Shows the main menu as a tab strip bound to a ViewPager whose pages come from TabPagerAdapter,
 * with the tab titles drawn in the IRANSans asset font. onCreate inflates the layout, reads the
 * sound setting from DatabaseHelper into soundMode, sets the toolbar title and wires the toolbar
 * back icon, then calls setupTabs, which needs the inflated views. The hardware back key and the
 * toolbar icon both play ClickSound when soundMode is 1 before leaving.
 */
package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvebex.jorme_takhrib.adapter.TabPagerAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Screen hosting the top-level tabs, «کلی» and «جزئی», each a list of topics that open List_Sub.
 */
public class List extends AppCompatActivity {

    //Variabeles
    private int soundMode;

    //Classes
    private DatabaseHelper database;

    /**
     * Lifts the shadow view above its siblings so it draws over the tab strip, then binds the
     * pager; setupWithViewPager creates one tab per adapter page, so the font loop below must run
     * after it or it would find no tabs to restyle.
     */
    private void setupTabs() {
        ((RelativeLayout) findViewById(R.id.shadow)).bringToFront();
        Typeface tf = Typeface.createFromAsset(getAssets(), "Fonts/IRANSans.ttf");
        TabLayout tabLayout = findViewById(R.id.tablayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        //Apply the font to the tab titles
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        // Relies on the TabLayout's first child being a ViewGroup that holds one ViewGroup per
        // tab; the casts throw ClassCastException if that view structure differs.
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(tf);
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before setContentView inflates anything, lets Calligraphy apply its font
        // handling to every view of this screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //Back function
    public void goBack() {

        // Only the value 1 means sound is on; any other stored value skips the click.
        if (soundMode == 1) {
            ClickSound.play(this);
        }

        // Leaves this screen through ActivityCompat.finishAfterTransition rather than finish(),
        // unlike the sub-list screens.
        ActivityCompat.finishAfterTransition(this);
    }

    //When Back Button Pressed
    @Override
    public void onBackPressed() {
        goBack();
    }

    //onCreate Activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);


        //Database
        database = new DatabaseHelper(List.this);

        //Get sound setting
        soundMode = database.getSoundState();

        final TextView title = findViewById(R.id.titleToolbar);
        title.setText("فهرست اصلی");

        final ImageView back = findViewById(R.id.backToolbar);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundMode == 1) {
                    ClickSound.play(List.this);
                }

                ActivityCompat.finishAfterTransition(List.this);
            }
        });

        setupTabs();

    }
}
