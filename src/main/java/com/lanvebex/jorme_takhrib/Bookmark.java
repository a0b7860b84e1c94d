/*
 * Lists the saved bookmarks. onCreate reads the click-sound setting and sets up the toolbar, then
 * loadBookmarks queries DatabaseHelper and hands the list to a BookmarkAdapter on a vertical
 * RecyclerView. When there are no bookmarks, the no_bookmark panel is shown instead and no adapter
 * is attached. Both the back key and the toolbar arrow play the optional sound and then finish.
 */
package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import com.lanvebex.jorme_takhrib.CaseRecords.Bookmark2;
import com.lanvebex.jorme_takhrib.adapter.BookmarkAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Bookmark extends AppCompatActivity {

    private DatabaseHelper database;
    private int soundEnabled;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    /**
     * Needs database to be set already, which is why onCreate calls it last. The list reflects the
     * bookmarks stored at the moment it runs.
     */
    public void loadBookmarks() {

        LinearLayout shadow = findViewById(R.id.shadow);
        shadow.bringToFront();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<Bookmark2> bookmarks = database.getBookmarks();

        // On an empty result the RecyclerView keeps its layout manager but gets no adapter, so it
        // draws nothing and only the panel shows.
        if (bookmarks.size() == 0) {
            ((RelativeLayout) findViewById(R.id.no_bookmark)).setVisibility(View.VISIBLE);
        } else {
            BookmarkAdapter adapter = new BookmarkAdapter(this, bookmarks);
            recyclerView.setAdapter(adapter);
        }
    }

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
        setContentView(R.layout.bookmark);

        database = new DatabaseHelper(this);
        soundEnabled = database.getSoundState();

        ((TextView) findViewById(R.id.titleToolbar)).setText("نشانه دارها");

        ImageView back = findViewById(R.id.backToolbar);

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(Bookmark.this);
                }
                finish();
            }
        });

        // Must follow the DatabaseHelper assignment above, because loadBookmarks calls
        // getBookmarks on that field.
        loadBookmarks();
    }
}
