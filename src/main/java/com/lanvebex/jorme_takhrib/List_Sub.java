/*
 * Shows one list of topics picked by the integer "id" extra of the launching intent, with the
 * "title" extra in the toolbar. onCreate reads the sound setting, then both extras, then calls
 * setupList, which maps the id to a RulingCatalog data set and an adapter: ids 1 to 6 use
 * SubTopicListAdapter and label the list «کلی», ids 7 to 12 use DetailListAdapter and label it
 * «جزئی». Leaving by the back key or the toolbar icon plays ClickSound when soundMode is 1,
 * finishes and replaces the exit animation with the two fade resources.
 */
package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvebex.jorme_takhrib.adapter.DetailListAdapter;
import com.lanvebex.jorme_takhrib.adapter.SubTopicListAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class List_Sub extends AppCompatActivity {

    //Variables
    private int soundMode;

    //Data
    private int listType;

    //Classes
    private DatabaseHelper database;

    private String title;

    /**
     * Must run after listType is set from the intent, since the switch below is driven by it; the
     * shadow view is brought to the front first so it draws over the list.
     */
    private void setupList() {

        ((RelativeLayout) findViewById(R.id.shadow)).bringToFront();
        Typeface tf = Typeface.createFromAsset(getAssets(), "Fonts/IRANSans.ttf");
        TabLayout tabLayout = findViewById(R.id.tablayout);
        TextView type_list = findViewById(R.id.type_list);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // For example, id 3 loads RulingCatalog.getCrimeAndIncitementTopics() into a
        // SubTopicListAdapter and labels the list «کلی», while id 9 loads buildEntries9to10() into
        // a DetailListAdapter under «جزئی». An id outside 1 to 12, including the 0 that getInt
        // returns for a missing key, matches no case, so the RecyclerView gets neither layout
        // manager nor adapter and the label keeps its layout text.
        switch (listType) {
            case 1:
                SubTopicListAdapter a = new SubTopicListAdapter(List_Sub.this, RulingCatalog.getCrimeTopics());
                // Each case gives the RecyclerView a new vertical, non-reversed
                // LinearLayoutManager before attaching its adapter, so the items stack top to
                // bottom.
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(a);
                type_list.setText("کلی");
                break;
            case 2:
                SubTopicListAdapter b = new SubTopicListAdapter(List_Sub.this, RulingCatalog.getCourtDiscussionTopicsOne());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(b);
                type_list.setText("کلی");
                break;
            case 3:
                SubTopicListAdapter c = new SubTopicListAdapter(List_Sub.this, RulingCatalog.getCrimeAndIncitementTopics());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(c);
                type_list.setText("کلی");
                break;
            case 4:
                SubTopicListAdapter d = new SubTopicListAdapter(List_Sub.this, RulingCatalog.getSessionCrimeTopics());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(d);
                type_list.setText("کلی");
                break;
            case 5:
                SubTopicListAdapter e = new SubTopicListAdapter(List_Sub.this, RulingCatalog.getDoctrineCrimeTopics());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(e);
                type_list.setText("کلی");
                break;
            case 6:
                SubTopicListAdapter z = new SubTopicListAdapter(List_Sub.this, RulingCatalog.getLawCrimeTopics());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(z);
                type_list.setText("کلی");
                break;
            case 7:
                // From id 7 on, entries are built by RulingCatalog and shown through
                // DetailListAdapter rather than SubTopicListAdapter.
                DetailListAdapter f = new DetailListAdapter(List_Sub.this, RulingCatalog.buildEntries1to5());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(f);
                type_list.setText("جزئی");
                break;
            case 8:
                DetailListAdapter g = new DetailListAdapter(List_Sub.this, RulingCatalog.buildEntries6to8());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(g);
                type_list.setText("جزئی");
                break;
            case 9:
                DetailListAdapter h = new DetailListAdapter(List_Sub.this, RulingCatalog.buildEntries9to10());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(h);
                type_list.setText("جزئی");
                break;
            case 10:
                DetailListAdapter i = new DetailListAdapter(List_Sub.this, RulingCatalog.buildEntries112());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(i);
                type_list.setText("جزئی");
                break;
            case 11:
                DetailListAdapter j = new DetailListAdapter(List_Sub.this, RulingCatalog.buildEntries122());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(j);
                type_list.setText("جزئی");
                break;
            case 12:
                DetailListAdapter k = new DetailListAdapter(List_Sub.this, RulingCatalog.destructionCrimeTitles());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(k);
                type_list.setText("جزئی");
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
        // finish() comes first; overridePendingTransition then swaps the default close animation
        // for the fade_none and fade_none2 resources, and it must follow finish to affect this
        // exit.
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
        setContentView(R.layout.list_sub);

        //Database
        database = new DatabaseHelper(List_Sub.this);

        //Get sound setting
        soundMode = database.getSoundState();

        //Get info from intent
        Intent intent = getIntent();
        // The launching intent must carry extras: getExtras returns null when it has none, and the
        // next call would then throw a NullPointerException.
        Bundle bundle = intent.getExtras();
        listType = bundle.getInt("id");

        //Get info from intent
        title = bundle.getString("title");

        final TextView title_toolbar = findViewById(R.id.titleToolbar);
        title_toolbar.setText(title);

        final ImageView back = findViewById(R.id.backToolbar);
        // Repeats the steps of goBack inline: click sound when soundMode is 1, finish, then the
        // fade transition.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundMode == 1) {
                    ClickSound.play(List_Sub.this);
                }

                finish();
                overridePendingTransition(R.anim.fade_none, R.anim.fade_none2);
            }
        });

        // Called last because it reads listType, which is only set from the intent above.
        setupList();

    }
}
