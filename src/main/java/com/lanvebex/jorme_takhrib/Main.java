/*
 * Lists the home screen's eleven entries from two parallel arrays, TITLES and ICONS, whose
 * positions must line up. Entry i gets id i + 1, the title at i and the icon at i. The layout
 * manager is set once in onCreate, but the adapter is rebuilt in onResume.
 */
package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvebex.jorme_takhrib.adapter.MainListAdapter;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The home screen: the eleven items of MainListAdapter, with ids 1 to 11 in its switch's order.
 */
public class Main extends AppCompatActivity {

    /**
     * Order matters because MainListAdapter acts on the id: position 4, "جستجوی کلی", becomes id
     * 5.
     */
    private static final String[] TITLES = {"فهرست", "مشاوره با نویسنده", "ادامه مطالعه", "نشانه دارها",
            "جستجوی کلی", "شناسنامه کتاب", "محصولات", "درباره ما", "تنظیمات", "پشتیبانی", "بروزرسانی"};
    /**
     * Must hold as many icons as TITLES holds titles, since the loop indexes both arrays with the
     * same i.
     */
    private static final int[] ICONS = {R.drawable.ic_main_list, R.drawable.ic_main_writer,
            R.drawable.ic_main_resume, R.drawable.ic_main_bookmark, R.drawable.ic_main_search,
            R.drawable.ic_main_about_book, R.drawable.ic_main_products, R.drawable.ic_main_about,
            R.drawable.ic_main_setting, R.drawable.ic_main_support, R.drawable.ic_main_update};

    private RecyclerView recyclerView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the default font that BookApplication
        // sets.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        ((TextView) findViewById(R.id.titleToolbar)).setText(R.string.app_name);
        ((LinearLayout) findViewById(R.id.shadow)).bringToFront();
        recyclerView = findViewById(R.id.recycler_view);
        // Only the layout manager is set here; the adapter is attached in onResume.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * MainListAdapter reads the last studied section when it is built, so it is built anew each
     * time Main comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        java.util.List<MainItem> items = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            // ContextCompat loads the drawable in a way that works across API levels.
            items.add(new MainItem(i + 1, TITLES[i], ContextCompat.getDrawable(this, ICONS[i])));
        }
        recyclerView.setAdapter(new MainListAdapter(this, items));
    }
}
