/*
 * Shows one detail list picked by the integer "id" extra of the launching intent, with the "title"
 * extra in the toolbar. onCreate reads the sound setting from DatabaseHelper, then both extras,
 * then calls setupList, which maps ids 1 to 13 to a RulingCatalog data set, each shown through
 * SubDetailListAdapter in a vertical list. Unlike List_Sub it sets no list label. Leaving by the
 * back key or the toolbar icon plays ClickSound when soundMode is 1, finishes and swaps the exit
 * animation for the two fade resources.
 */
package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvebex.jorme_takhrib.adapter.SubDetailListAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class List_Sub_Details extends AppCompatActivity {

    //Variables
    private int soundMode;

    //Data
    private int listType;

    //Classes
    private DatabaseHelper database;

    private String title;

    /**
     * Here the shadow view is cast to LinearLayout, so the list_sub_details layout must declare it
     * as one or the cast throws; it is brought to the front so it draws over the list. Depends on
     * listType being set in onCreate first.
     */
    private void setupList() {

        ((LinearLayout) findViewById(R.id.shadow)).bringToFront();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // For example, id 1 loads RulingCatalog.procedureClauses() and id 13 loads
        // getLawDamageOffenses(). Any other id, including the 0 that getInt returns when the key
        // is missing, matches no case and leaves the RecyclerView with no layout manager or
        // adapter, so nothing is listed.
        switch (listType) {
            case 1:
                SubDetailListAdapter a = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.procedureClauses());
                // Every case pairs its adapter with a new vertical, non-reversed
                // LinearLayoutManager; the manager is what lets the RecyclerView lay out rows.
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(a);
                break;
            case 2:
                SubDetailListAdapter b = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.discussionTwoCrimes());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(b);
                break;
            case 3:
                SubDetailListAdapter c = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.destructionElements());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(c);
                break;
            case 4:
                SubDetailListAdapter d = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.attemptAndComplicityClauses());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(d);
                break;
            case 5:
                SubDetailListAdapter e = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.damageAndCompensationClauses());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(e);
                break;
            case 6:
                SubDetailListAdapter f = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.environmentalCrimeClauses());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(f);
                break;
            case 7:
                SubDetailListAdapter g = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.intentObligationClauses());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(g);
                break;
            case 8:
                SubDetailListAdapter h = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.createCrimeList());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(h);
                break;
            case 9:
                SubDetailListAdapter i = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.getDamageOffenses());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(i);
                break;
            case 10:
                SubDetailListAdapter j = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.getJudicialDamageOffenses());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(j);
                break;
            case 11:
                SubDetailListAdapter k = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.getPublicSpaceOffenses());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(k);
                break;
            case 12:
                SubDetailListAdapter l = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.getPropertyDamageOffenses());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(l);
                break;
            case 13:
                // Case 13 is the highest id handled; any id above it shows an empty list.
                SubDetailListAdapter m = new SubDetailListAdapter(List_Sub_Details.this, RulingCatalog.getLawDamageOffenses());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(m);
                break;
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //Back function
    public void goBack() {

        if (soundMode == 1) {
            ClickSound.play(this);
        }
        // Order matters: overridePendingTransition affects the close animation only when called
        // right after finish().
        finish();
        overridePendingTransition(R.anim.fade_none, R.anim.fade_none2);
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
        setContentView(R.layout.list_sub_details);

        //Database
        database = new DatabaseHelper(List_Sub_Details.this);

        //Get sound setting
        soundMode = database.getSoundState();

        //Get info from intent
        Intent intent = getIntent();
        // Throws a NullPointerException on the next line if the launching intent carries no
        // extras, so callers must put the id there; a missing "title" leaves title null.
        Bundle bundle = intent.getExtras();
        listType = bundle.getInt("id");

        //Get info from intent
        title = bundle.getString("title");

        final TextView title_toolbar = findViewById(R.id.titleToolbar);
        title_toolbar.setText(title);

        final ImageView back = findViewById(R.id.backToolbar);
        // Does the same as goBack: click sound when soundMode is 1, finish, then the fade
        // transition.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundMode == 1) {
                    ClickSound.play(List_Sub_Details.this);
                }

                finish();
                overridePendingTransition(R.anim.fade_none, R.anim.fade_none2);
            }
        });

        // Runs after the extras are read, since setupList switches on listType.
        setupList();

    }
}
