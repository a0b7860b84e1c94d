/*
 * Lists the publisher's product categories. It reads the sound setting, sets a fixed toolbar title
 * and asks ApiClient for the categories. The list is filled with a ProductsCatAdapter only once
 * the callback returns. It reuses the products layout, and both back paths end in closeActivity,
 * which plays the click first when sound is on.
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
import android.widget.TextView;

import com.lanvebex.jorme_takhrib.CaseRecords.Category;
import com.lanvebex.jorme_takhrib.adapter.ProductsCatAdapter;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The publisher's product categories, as the product server lists them; a category opens Products.
 */
public class Products_cat extends AppCompatActivity {
    /**
     * Read from the database in onCreate; only 1 plays the click.
     */
    private int soundEnabled;

    @Override
    protected void attachBaseContext(Context newBase) {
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
        // Routes the back key through closeActivity so it clicks like the toolbar arrow.
        closeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses Products' layout, so the same view ids are looked up below.
        setContentView(R.layout.products);
        soundEnabled = new DatabaseHelper(this).getSoundState();

        ((TextView) findViewById(R.id.titleToolbar)).setText("محصولات");
        ((ImageView) findViewById(R.id.backToolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        ((LinearLayout) findViewById(R.id.shadow)).bringToFront();

        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nothing shows until this callback runs; the categories it receives go straight to the
        // adapter.
        new ApiClient(this).fetchTopics(new ApiClient.TopicsCallback() {
            @Override
            public void onTopicsLoaded(List<Category> list) {
                recyclerView.setAdapter(new ProductsCatAdapter(Products_cat.this, list));
            }
        });
    }
}
