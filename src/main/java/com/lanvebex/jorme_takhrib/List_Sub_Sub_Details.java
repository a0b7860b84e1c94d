/*
 * Shows one section of a legal catalog in a RecyclerView. The section is picked by the "id" and
 * "title" extras of the launching Intent, and the screen around it holds a side drawer, a
 * five-button quick menu, a search box, bookmark and about panels, tabs and outbound link rows.
 * onCreate finds the shared views, reads the click-sound flag from DatabaseHelper and then calls
 * each setup method in turn. loadListById fills the list and records the study through
 * db.updateStudy. The one recyclerView is shared: the catalog fills it with a
 * RulingCatalogAdapter, and a search that finds matches swaps in a LawAdapter4 of Law records.
 */
package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import com.lanvebex.jorme_takhrib.CaseRecords.Bookmark2;
import com.lanvebex.jorme_takhrib.CaseRecords.Law;
import com.lanvebex.jorme_takhrib.adapter.BookmarkAdapter2;
import com.lanvebex.jorme_takhrib.adapter.LawAdapter4;
import com.lanvebex.jorme_takhrib.adapter.RulingCatalogAdapter;
import com.lanvebex.jorme_takhrib.adapter.TabPagerAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The state of this activity lives in fields that onCreate and the setup methods fill. Every
 * listener below reads those fields when it fires and does not copy them when it is created. So a
 * click sees whatever was assigned last: the adapter in the list, the sound flag, the shadow2
 * reference. listId and listTitle are read from the Intent in onCreate and are not changed
 * anywhere else in this class.
 */
public class List_Sub_Sub_Details extends AppCompatActivity {

    /**
     * Selects the case in loadListById's switch and is passed to every db.updateStudy call. Only 1
     * to 112 match a case. Any other value leaves the list as it was and records nothing.
     * Bundle.getInt returns 0 when the "id" extra is absent, and 0 is one of those non-matching
     * values.
     */
    private int listId;
    /**
     * Read from the "title" extra. It is shown in the toolbar on open, put back by the law quick
     * button after other buttons have changed the title, and passed as the third argument of every
     * db.updateStudy call.
     */
    private String listTitle;
    /**
     * Created in onCreate before anything that needs it. It supplies the sound state, the bookmark
     * list, search results and the study record written by loadListById.
     */
    private DatabaseHelper db;
    /**
     * Click-sound flag, read once from db.getSoundState() in onCreate. Each handler plays
     * ClickSound only when it equals 1, so any other value means silent. The flag is never read
     * again, so a change to the stored state made while this screen exists is not seen here. It is
     * also passed to each ActivationManager this class builds.
     */
    private int sound;
    /**
     * Holds the catalog adapter from the latest loadListById call. After a successful search the
     * RecyclerView shows searchAdapter instead, so this field does not always match what is on
     * screen.
     */
    private RulingCatalogAdapter listAdapter;
    /**
     * A single list view shared by the catalog and by search results; whichever code called
     * setAdapter last decides what it shows. onCreate assigns it before loadListById and
     * search_init run, because both use it.
     */
    private RecyclerView recyclerView;
    private TextView titleView;

    /**
     * Built anew for each search that finds at least one match and then attached to recyclerView;
     * one search never reuses the adapter of another.
     */
    private LawAdapter4 searchAdapter;

    /**
     * Result of the latest db.findSearchResults call. Its size picks between showing the list and
     * showing the noSearchResult layout.
     */
    private List<Law> searchResults;

    private EditText searchText;
    private ImageView searchBtn;

    /**
     * searchToolbar and mainToolbar are shown one at a time. The search quick button shows
     * searchToolbar and hides mainToolbar, and the other four buttons do the reverse. menuList,
     * menuBookmark and menuAboutBook are the panels for three of the quick buttons. noSearchResult
     * is the empty state of a search, and every quick button hides it. Both toolbars are assigned
     * in init_side_menu_navigation; the other four layouts are assigned in onCreate.
     */
    private RelativeLayout searchToolbar, mainToolbar, menuList, menuBookmark, menuAboutBook, noSearchResult;

    /**
     * shadow is raised in onCreate. The list quick button is the only handler that hides it, and
     * the other four show it again. shadow2 is looked up only inside the list button's handler, so
     * the field stays null until that button is first clicked.
     */
    private LinearLayout shadow, shadow2;


    /**
     * The wrapping happens here because this runs before onCreate inflates any layout.
     * CalligraphyContextWrapper has to sit under the activity's context for its inflater to apply
     * the configured font to views created from XML. Wrapping later would leave views that were
     * already inflated with the default typeface.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Ends the activity with finish(). onBackPressed delegates here, so the back key and any other
     * caller leave the screen the same way.
     */
    public void finishActivity() {
        finish();
    }

    /**
     * Back handling is replaced outright and super.onBackPressed() is not called. Back therefore
     * finishes the activity at once, whatever drawer, panel or search mode is showing.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Besides the drawer, this method assigns searchToolbar and mainToolbar, which the quick-menu
     * handlers toggle. onCreate calls it before quick_menu_navigation, so both fields are set
     * before any quick button can be clicked. The drawer opens from GravityCompat.END, the end
     * edge for the current layout direction: the right edge in left-to-right layouts and the left
     * edge in right-to-left ones.
     */
    private void init_side_menu_navigation() {
        searchToolbar = (RelativeLayout) findViewById(R.id.toolbar2);
        mainToolbar = (RelativeLayout) findViewById(R.id.toolbar);
        // Declared final so the two anonymous listeners below can capture it. Both open or close
        // this same DrawerLayout instance.
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_Layout);
        ImageView menuButton = (ImageView) findViewById(R.id.openDashboard);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DrawerLayout finds the drawer by the edge it is given, so the same
                // GravityCompat.END is used again to close it after an item is chosen.
                drawerLayout.openDrawer(GravityCompat.END);
            }
        });

        NavigationView side_menu = (NavigationView) findViewById(R.id.navigation_view);
        // Each item id is tested by its own if. The ids differ, so at most one branch runs per
        // tap. An id that matches none still falls through to the close call at the end. In every
        // branch the click sound plays first when sound is 1, and then the target screen starts.
        side_menu.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                if (item.getItemId() == R.id.navigation_home) {
                    if (sound == 1) {
                        ClickSound.play(List_Sub_Sub_Details.this);
                    }
                    // FLAG_ACTIVITY_CLEAR_TOP: when a Main is already in the task, every activity
                    // above it is removed, this one included, and no second Main is stacked on
                    // top. The other branches start their screen on top of this activity, so back
                    // from them returns here.
                    Intent intent = new Intent(List_Sub_Sub_Details.this, Main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("EXIT",true);
                    startActivity(intent);
                }
                if (item.getItemId() == R.id.navigation_bookmark) {
                    if (sound == 1) {
                        ClickSound.play(List_Sub_Sub_Details.this);
                    }
                    Intent intent = new Intent(List_Sub_Sub_Details.this, Bookmark.class);
                    startActivity(intent);
                }
                if (item.getItemId() == R.id.navigation_general_search) {
                    if (sound == 1) {
                        ClickSound.play(List_Sub_Sub_Details.this);
                    }
                    Intent intent = new Intent(List_Sub_Sub_Details.this, General_Search.class);
                    startActivity(intent);
                }
                if (item.getItemId() == R.id.navigation_about_book) {
                    if (sound == 1) {
                        ClickSound.play(List_Sub_Sub_Details.this);
                    }
                    Intent intent = new Intent(List_Sub_Sub_Details.this, About_Book.class);
                    startActivity(intent);
                }
                if (item.getItemId() == R.id.navigation_setting) {
                    if (sound == 1) {
                        ClickSound.play(List_Sub_Sub_Details.this);
                    }
                    Intent intent = new Intent(List_Sub_Sub_Details.this, Setting.class);
                    startActivity(intent);
                }
                if (item.getItemId() == R.id.navigation_products) {
                    if (sound == 1) {
                        ClickSound.play(List_Sub_Sub_Details.this);
                    }
                    Intent intent = new Intent(List_Sub_Sub_Details.this, Products_cat.class);
                    startActivity(intent);
                }
                if (item.getItemId() == R.id.navigation_about) {
                    if (sound == 1) {
                        ClickSound.play(List_Sub_Sub_Details.this);
                    }
                    Intent intent = new Intent(List_Sub_Sub_Details.this, About.class);
                    startActivity(intent);
                }
                if (item.getItemId() == R.id.navigation_update) {
                    if (sound == 1) {
                        ClickSound.play(List_Sub_Sub_Details.this);
                    }
                    // A new ActivationManager is built for each tap and given the current sound
                    // flag. Its isNetworkAvailable result gates checkUpdate. With no connection
                    // only a long toast is shown and no update check starts.
                    ActivationManager updateHelper = new ActivationManager(List_Sub_Sub_Details.this, sound);
                    if (updateHelper.isNetworkAvailable(List_Sub_Sub_Details.this)) {
                        updateHelper.checkUpdate();
                    } else
                        Toast.makeText(List_Sub_Sub_Details.this, "دستگاه خود را به اینترنت متصل کنید.", Toast.LENGTH_LONG).show();
                }
                // The drawer closes after every tap, matched or not. Returning false tells
                // NavigationView not to mark the tapped item as selected, so no item stays
                // highlighted when the drawer is opened again.
                drawerLayout.closeDrawer(GravityCompat.END);
                return false;
            }
        });
    }

    /**
     * Wires the search field, its search and cancel buttons, a callback that suppresses the
     * selection toolbar, and a watcher that ties the cancel button's visibility to whether the
     * field holds text. The delayed search uses db, recyclerView and noSearchResult when it runs,
     * so onCreate assigns all three before calling this method.
     */
    private void search_init() {
        searchText = (EditText) findViewById(R.id.txt_search);
        searchBtn = (ImageView) findViewById(R.id.btn_search);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ActivationManager per tap owns the loading dialog. The delayed task below
                // dismisses the dialog through this same instance's dialog field, which is why the
                // reference is final: the Runnable can then capture it.
                final ActivationManager activationManager = new ActivationManager(List_Sub_Sub_Details.this, sound);
                // The dialog is shown before the keyboard is hidden and before the task is posted,
                // so it stays up for the whole delay and for the search that follows.
                activationManager.showLoadingDialog(List_Sub_Sub_Details.this, "در حال جستجو...", true, true);
                // The keyboard is hidden through the window token of whichever view holds focus.
                // When nothing is focused, getCurrentFocus() returns null and the step is skipped,
                // leaving the keyboard as it is.
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // new Handler() binds to the looper of the thread running onClick, which is the
                // main thread. The Runnable therefore also runs on the main thread, 1100 ms later.
                // The query and every view change inside it run on the thread that owns the views,
                // and the loading dialog stays up at least that long before the work starts.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (sound == 1) {
                                ClickSound.play(List_Sub_Sub_Details.this);
                            }
                            // An empty field skips the query and shows a long toast instead; the
                            // dialog is still dismissed at the end either way. The check counts
                            // characters, so a field holding only spaces (length 3, say) passes
                            // and is searched.
                            if ((searchText.length()) > 0) {
                                // loadListById runs first. It puts the catalog adapter back and
                                // calls db.updateStudy again, so every non-empty search also
                                // writes that record. When matches exist, the catalog adapter is
                                // replaced on the next lines. When none exist it stays attached,
                                // but the list is hidden.
                                loadListById();
                                // The Editable itself, not a String copy, is passed to
                                // findSearchResults.
                                searchResults = db.findSearchResults(searchText.getText());
                                // With 3 matches, a LawAdapter4 over those three records fills the
                                // list and noSearchResult is hidden. With 0, the list is hidden
                                // and noSearchResult is shown in its place.
                                if (searchResults.size() > 0) {
                                    searchAdapter = new LawAdapter4(List_Sub_Sub_Details.this, searchResults);
                                    // The query text is handed to the new adapter before
                                    // setAdapter attaches it, so the adapter already holds the
                                    // query when it binds its first rows.
                                    searchAdapter.setQuery(searchText.getText().toString());
                                    recyclerView.setAdapter(searchAdapter);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noSearchResult.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    noSearchResult.setVisibility(View.VISIBLE);
                                }
                            } else
                                Toast.makeText(List_Sub_Sub_Details.this, "کلمه ای جهت جستجو وارد کنید!", Toast.LENGTH_LONG).show();
                            // Dismissal comes after either branch and after the empty-field toast,
                            // so the loading dialog covers the whole search, including the reload
                            // done by loadListById.
                            activationManager.dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                }, 1100);
            }
        });

        // Final so the click listener and the TextWatcher below can both capture it. Tapping it
        // clears the field and hides the button. setText("") also fires the watcher, whose
        // zero-length branch hides the button as well.
        final ImageView searchCancelBtn = (ImageView) findViewById(R.id.btn_cancel_general_search);
        searchCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setText("");
                searchCancelBtn.setVisibility(View.GONE);
            }
        });
        // onCreateActionMode returns false, which cancels the selection action mode before it
        // starts. The cut, copy and paste bar therefore never appears for the search field. The
        // other three callbacks are never reached.
        searchText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

        });
        // Only onTextChanged does any work here; the before and after hooks are left empty.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // After each edit the cancel button shows when the field holds one or more
                // characters and hides when it is empty. Typing one letter shows it, and deleting
                // that letter hides it again.
                if (s.length() != 0) searchCancelBtn.setVisibility(View.VISIBLE);
                else searchCancelBtn.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * After the optional click sound, the contact address opens with ACTION_VIEW, so the system
     * picks whichever installed app handles that URI.
     */
    private void contactUsClick() {
        RelativeLayout contactBtn = (RelativeLayout) findViewById(R.id.contactUs);
        contactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sound == 1) {
                    ClickSound.play(List_Sub_Sub_Details.this);
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/example_publisher/"));
                startActivity(i);
            }
        });
    }

    /**
     * The website, Instagram and Telegram rows are wired the same way: optional click sound, then
     * an ACTION_VIEW intent for a fixed URI, each opened by whatever app handles it.
     */
    private void about_manufacturer_link() {
        RelativeLayout websiteLink = (RelativeLayout) findViewById(R.id.website);
        RelativeLayout instagramLink = (RelativeLayout) findViewById(R.id.instagram);
        RelativeLayout telegramLink = (RelativeLayout) findViewById(R.id.telegram);
        RelativeLayout aboutManufacturerBtn = (RelativeLayout) findViewById(R.id.about_manufacturer);

        websiteLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sound == 1) {
                    ClickSound.play(List_Sub_Sub_Details.this);
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/"));
                startActivity(i);
            }
        });

        instagramLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sound == 1) {
                    ClickSound.play(List_Sub_Sub_Details.this);
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/example_publisher/"));
                startActivity(i);
            }
        });

        telegramLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sound == 1) {
                    ClickSound.play(List_Sub_Sub_Details.this);
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/example_channel"));
                startActivity(i);
            }
        });
    }

    private void tab_init() {
        // The typeface is loaded from the APK's assets and used only for the tab titles in the
        // loop below.
        Typeface tf = Typeface.createFromAsset(getAssets(), "Fonts/IRANSans.ttf");
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter gets this activity's support FragmentManager, and its pages fill the
        // ViewPager.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));

        // setupWithViewPager creates one tab per adapter page, labels each tab from the adapter's
        // page titles, and keeps tab selection and paging in step. The font loop has to come after
        // this call, because the tab views it walks do not exist before it.
        tabLayout.setupWithViewPager(viewPager);

        // apply the custom font to every tab title
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        // This walk relies on TabLayout's internal layout: child 0 is the strip holding one
        // ViewGroup per tab. With three pages, tabsCount is 3 and the children of each tab are
        // scanned. Only the TextViews among them get the typeface, so icon views are left as they
        // are.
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

    /**
     * The five quick-menu buttons. Each handler below paints its own button colorPrimaryDark and
     * the other four colorPrimary, so exactly one button looks selected after any click.
     */
    private LinearLayout quickSearchBtn, quickLawBtn, quickListBtn, quickAboutBookBtn, quickBookmarkBtn;

    /**
     * Each handler sets the whole visible state at once: button colours, which of recyclerView,
     * menuList, menuBookmark and menuAboutBook shows, which toolbar shows, the search field and
     * the shadow. It does not undo the previous handler step by step, so the last click decides
     * the layout. The one exception is the title, which the search button leaves as the previous
     * click set it.
     */
    private void quick_menu_navigation() {

        quickBookmarkBtn = (LinearLayout) findViewById(R.id.quick_menu_bookmark_btn);
        quickSearchBtn = (LinearLayout) findViewById(R.id.quick_menu_search_btn);
        quickAboutBookBtn = (LinearLayout) findViewById(R.id.quick_menu_about_book_btn);
        quickLawBtn = (LinearLayout) findViewById(R.id.quick_menu_law_btn);
        quickListBtn = (LinearLayout) findViewById(R.id.quick_menu_list_btn);

        quickListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sound == 1) {
                    ClickSound.play(List_Sub_Sub_Details.this);
                }
                // Sets a fixed title for the list panel, then shows menuList and hides the
                // recycler, the other panels, the search field and noSearchResult.
                titleView.setText("فهرست کلی");
                quickAboutBookBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickLawBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickSearchBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickBookmarkBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickListBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimaryDark));

                recyclerView.setVisibility(View.GONE);
                menuBookmark.setVisibility(View.GONE);
                menuAboutBook.setVisibility(View.GONE);
                menuList.setVisibility(View.VISIBLE);

                searchText.setVisibility(View.GONE);
                mainToolbar.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);
                noSearchResult.setVisibility(View.GONE);
                searchText.setVisibility(View.GONE);
                // This is the only handler that hides shadow. It then looks up shadow2 and calls
                // bringToFront, which moves shadow2 to the top of its parent's drawing order so it
                // draws over its siblings.
                shadow.setVisibility(View.GONE);

                shadow2 = (LinearLayout) findViewById(R.id.shadow2);
                shadow2.bringToFront();
            }
        });
        // Switches to search mode without running a search. The search toolbar and field appear
        // and the main toolbar hides. recyclerView is shown with whatever adapter it last had,
        // either the catalog or an earlier result list.
        quickSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sound == 1) {
                    ClickSound.play(List_Sub_Sub_Details.this);
                }
                quickAboutBookBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickSearchBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimaryDark));
                quickLawBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickBookmarkBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickListBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));

                recyclerView.setVisibility(View.VISIBLE);
                menuBookmark.setVisibility(View.GONE);
                searchText.setVisibility(View.VISIBLE);
                menuAboutBook.setVisibility(View.GONE);
                menuList.setVisibility(View.GONE);
                mainToolbar.setVisibility(View.GONE);
                searchToolbar.setVisibility(View.VISIBLE);
                noSearchResult.setVisibility(View.GONE);
                shadow.setVisibility(View.VISIBLE);
            }
        });
        // Shows menuAboutBook as the only panel under the main toolbar, with a fixed title.
        // Nothing is loaded from db for it.
        quickAboutBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sound == 1) {
                    ClickSound.play(List_Sub_Sub_Details.this);
                }
                titleView.setText("شناسنامه کتاب");
                quickAboutBookBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimaryDark));
                quickLawBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickBookmarkBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickListBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickSearchBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));

                recyclerView.setVisibility(View.GONE);
                menuBookmark.setVisibility(View.GONE);
                menuAboutBook.setVisibility(View.VISIBLE);
                menuList.setVisibility(View.GONE);
                searchText.setVisibility(View.GONE);
                mainToolbar.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);
                noSearchResult.setVisibility(View.GONE);
                shadow.setVisibility(View.VISIBLE);
            }
        });
        quickBookmarkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sound == 1) {
                    ClickSound.play(List_Sub_Sub_Details.this);
                }
                titleView.setText("نشانه دار ها");
                // Bookmarks are read from db on every click, so entries added elsewhere since the
                // last click show up. A new vertical layout manager is also set each time,
                // replacing the earlier one.
                RecyclerView bookmarkRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_bookmark);
                RelativeLayout noBookmarkLayout = (RelativeLayout) findViewById(R.id.no_bookmark);
                bookmarkRecyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                List<Bookmark2> bookmarkListItems = db.getBookmarks();
                // With no bookmarks only the empty-state layout is shown; the adapter of an earlier
                // click is taken away.
                if (bookmarkListItems.size() == 0) {
                    bookmarkRecyclerView.setAdapter(null);
                    noBookmarkLayout.setVisibility(View.VISIBLE);
                } else {
                    // A new BookmarkAdapter2 wraps the fresh list. With, say, 4 bookmarks it gets
                    // all 4, and the empty-state layout is hidden.
                    BookmarkAdapter2 mAdapter = new BookmarkAdapter2(List_Sub_Sub_Details.this, bookmarkListItems);
                    bookmarkRecyclerView.setAdapter(mAdapter);
                    noBookmarkLayout.setVisibility(View.GONE);
                }
                quickAboutBookBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickLawBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickBookmarkBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimaryDark));
                quickListBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickSearchBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));

                recyclerView.setVisibility(View.GONE);
                menuBookmark.setVisibility(View.VISIBLE);
                menuAboutBook.setVisibility(View.GONE);
                menuList.setVisibility(View.GONE);
                mainToolbar.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);
                noSearchResult.setVisibility(View.GONE);
                searchText.setVisibility(View.GONE);
                shadow.setVisibility(View.VISIBLE);
            }
        });
        // Returns to this activity's own catalog: the title goes back to listTitle and the list
        // becomes visible.
        quickLawBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sound == 1) {
                    ClickSound.play(List_Sub_Sub_Details.this);
                }
                titleView.setText(listTitle);
                quickAboutBookBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickLawBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimaryDark));
                quickBookmarkBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickListBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                quickSearchBtn.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub_Details.this, R.color.colorPrimary));
                recyclerView.setVisibility(View.VISIBLE);
                menuBookmark.setVisibility(View.GONE);
                menuAboutBook.setVisibility(View.GONE);
                menuList.setVisibility(View.GONE);
                searchText.setVisibility(View.GONE);
                mainToolbar.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);
                noSearchResult.setVisibility(View.GONE);
                shadow.setVisibility(View.VISIBLE);
                // Runs after the visibility changes, so the list is already visible when its
                // adapter changes. It rebuilds the catalog adapter, replacing any search results,
                // and calls db.updateStudy again, so each tap on this button writes the record
                // once more.
                loadListById();
            }
        });
    }

    // each list id shows its own catalog section and records it as the last studied list
    private void loadListById() {
        // Every case does the same four steps and differs only in which RulingCatalog builder
        // supplies the items. It builds a RulingCatalogAdapter, sets a new vertical
        // LinearLayoutManager, attaches the adapter, and calls db.updateStudy. The layout manager
        // is set each time because a RecyclerView lays out nothing without one, and the first
        // call, from onCreate, is the one that first gives it one. There is no default case, so an
        // id such as 0 or 113 changes nothing and records nothing.
        switch (listId) {
            // Id 1 is the lowest case that loads anything. A new list needs its own case here, and
            // its number must equal the "id" extra the launching screen sends.
            case 1:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildComplaintSections());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                // The second argument is the same 2 in every case, so only listId and listTitle
                // differ between the calls this switch makes.
                db.updateStudy(listId, 2, listTitle);
                break;
            case 2:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildSectionTwo());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;

            case 3:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildSectionThree());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;

            case 4:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildSectionFour());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 5:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadSecondTopic());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 6:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadFirstDiscourse());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 7:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildCrimeElements());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 8:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadArsonArticles());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 9:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadAttemptArticles());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 10:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getComplicityArticles());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 11:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getPartnershipArticles());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 12:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getJurisdictionNotes());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 13:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildComplaintSections2());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 14:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildTemplates());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 15:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildRulings2());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 16:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries3());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 17:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries4());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 18:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildCases());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 19:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildVerdictList());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 20:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.createRulings());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 21:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries5());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 22:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getVerdictItems());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 23:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries6());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 24:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.createCaseEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 25:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildRecords2());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 26:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildArticles());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 27:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildCaseEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 28:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildCaseList2());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 29:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildSections());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 30:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 31:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildItems());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 32:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildCaseList3());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 33:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildRulings3());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 34:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildRulings4());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 35:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries7());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 36:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadEntries2());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 37:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildDecisions());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 38:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.createEntries2());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 39:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildCaseRecords());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 40:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildRecords());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 41:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildComplaints());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 42:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.createPenaltyEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 43:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 44:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getJudgments());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 45:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadVerdicts());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 46:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getVehicleDamageCases());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 47:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getWindshieldDamageCases());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 48:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildRulingList());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            // The number in a builder's name does not follow the id here: id 49 calls loadEntry51
            // and id 50 calls loadEntry52. Find a list by its case label, not by the name.
            case 49:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadEntry51());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 50:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadEntry52());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            // Ids 51 and 52 likewise call buildRuling53 and buildRuling54, two higher than their
            // ids.
            case 51:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildRuling53());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 52:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildRuling54());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 53:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildOpinions());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 54:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.createEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 55:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildRulings());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 56:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getPropertyProofOpinions());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 57:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getSuspensionOpinions());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 58:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.createDecisions());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 59:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getRulings());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 60:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadRulings());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 61:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildCaseList());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 62:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildVerdicts());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 63:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries2());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 64:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getCases());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 65:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildCaseItems());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 66:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildRulingEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 67:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildCaseList4());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 68:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadRulingPartThree());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 69:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadRulingPartFour());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 70:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildRecords3());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 71:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildSections2());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 72:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadDecisionEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 73:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries8());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 74:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries9());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 75:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildNoteList());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 76:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries10());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 77:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadChunks());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 78:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries11());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 79:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildVerdictParts());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 80:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildTextParts());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            // Ids 81 and 82 call buildEntries83 and buildEntries84, while id 83 calls
            // buildEntries12. The trailing numbers of these names follow no single rule against
            // the ids.
            case 81:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries83());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 82:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries84());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 83:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries12());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 84:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 85:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEntries13());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 86:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildForgeryRuling());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 87:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildSabotageRuling());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 88:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildSabotageRulingSecond());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 89:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getSabotageRulings());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 90:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getSabotagePermitRulings());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 91:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getFinalDecisionOpinions());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 92:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getLocalCapacityOpinions());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 93:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getCapacityOpinionEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 94:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getWallDestructionEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 95:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getIntentionalActEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 96:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getCommunicationDestructionEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 97:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getMovablePropertyDestructionEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            // Ids 98 to 101 call loadArticle5 to loadArticle8 in step, so the number in the name
            // is the id minus 93. Id 100, for example, calls loadArticle7.
            case 98:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadArticle5());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 99:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadArticle6());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 100:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadArticle7());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 101:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.loadArticle8());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 102:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildNinthArticleList());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 103:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildTenthArticleList());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 104:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildEleventhArticleList());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 105:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.forgivenessEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 106:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.mayorDestructionEntries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 107:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.treeCuttingArticles());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 108:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.propertyDestructionArticles());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            // Ids 109 to 111 call getArticle16Entries to getArticle18Entries, where the number in
            // the name is again the id minus 93: 109 − 93 = 16.
            case 109:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getArticle16Entries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 110:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getArticle17Entries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            case 111:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.getArticle18Entries());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
            // 112 is the highest case label. Any larger id falls past the switch and leaves the
            // list and the study record unchanged.
            case 112:
                listAdapter = new RulingCatalogAdapter(List_Sub_Sub_Details.this, RulingCatalog.buildArticleList());
                recyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub_Details.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(listAdapter);
                db.updateStudy(listId, 2, listTitle);
                break;
        }
    }

    /**
     * Order matters here. setContentView must come before every findViewById. listId, listTitle
     * and db must exist before loadListById runs. recyclerView and the panels are found before the
     * setup methods, so the direct calls and the later clicks find them assigned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_sub_sub_details);
        // getExtras() returns the Bundle the launching screen filled. "id" selects the catalog
        // section and "title" gives the toolbar text. A missing "title" reads as null, and a
        // missing "id" reads as 0, which matches no case.
        Bundle obj = getIntent().getExtras();
        listId = obj.getInt("id");
        listTitle = obj.getString("title");

        titleView = (TextView) findViewById(R.id.titleToolbar);
        titleView.setText(listTitle);

        db = new DatabaseHelper(List_Sub_Sub_Details.this);
        // Read once here. Every handler and each ActivationManager created later uses this stored
        // value.
        sound = db.getSoundState();

        ActivationManager updateHelper = new ActivationManager(List_Sub_Sub_Details.this, sound);

        menuList = (RelativeLayout) findViewById(R.id.menu_list);
        menuBookmark = (RelativeLayout) findViewById(R.id.menu_bookmark);
        menuAboutBook = (RelativeLayout) findViewById(R.id.menu_about_book);
        noSearchResult = (RelativeLayout) findViewById(R.id.no_search_result);

        shadow = (LinearLayout) findViewById(R.id.shadow);
        // bringToFront moves shadow to the top of its parent's drawing order, so it draws over its
        // siblings from the start.
        shadow.bringToFront();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        init_side_menu_navigation();
        search_init();
        // Fills the list on open and records the study once for the opening, before any click. A
        // later law tap or a non-empty search records it again.
        loadListById();
        contactUsClick();
        about_manufacturer_link();
        tab_init();
        // Runs last and assigns the five quick buttons. None of the earlier steps use them, and
        // their handlers rely on fields that all earlier steps have already set.
        quick_menu_navigation();
    }
}
