/*
 * Shows one numbered section of the rulings catalogue as a list, chosen by the "id" extra, under a
 * row of quick tabs that switch the screen between that list, a database search, the bookmarks, a
 * book-info panel and a main-list panel with tabbed pages. onCreate reads the sound setting and
 * the extras and finds the shared views. It then wires the drawer and the search box, loads the
 * section list, and attaches the tab listeners last, because those listeners use fields that the
 * earlier steps assign. The main RecyclerView is shared, so the section list and the search
 * results each replace its adapter. Each tab click sets the visibility of every panel and the
 * colour of every tab. Most clicks play a sound only when the stored sound state is 1.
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

import com.lanvebex.jorme_takhrib.adapter.BookmarkAdapter2;
import com.lanvebex.jorme_takhrib.adapter.LawAdapter;
import com.lanvebex.jorme_takhrib.adapter.LawAdapter3;
import com.lanvebex.jorme_takhrib.adapter.TabPagerAdapter;
import com.lanvebex.jorme_takhrib.CaseRecords.Bookmark2;
import com.lanvebex.jorme_takhrib.CaseRecords.Law;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class List_Sub_Sub extends AppCompatActivity {
    /**
     * Opened in onCreate and used for the sound setting, search queries, bookmark reads and the
     * study record written by loadList.
     */
    private DatabaseHelper database;
    /**
     * The five quick tabs. After any tab click, exactly one of them has colorPrimaryDark and the
     * other four have colorPrimary.
     */
    private LinearLayout searchTab, aboutBookTab, bookmarkTab, lawTab, listTab;
    /**
     * shadow is brought to the front in onCreate and is hidden only by the list tab. secondShadow
     * is looked up each time the list tab is clicked.
     */
    private LinearLayout shadow, secondShadow;
    /**
     * Shared by the section list and the search results; the adapter set most recently decides
     * what is shown.
     */
    private RecyclerView recyclerView;
    /**
     * Panels and toolbars switched by the tabs. After a tab click, only one of toolbar and
     * searchToolbar is visible: searchToolbar for the search tab, toolbar for the others.
     */
    private RelativeLayout listMenu, aboutBookMenu, bookmarkMenu, toolbar, searchToolbar;
    private RelativeLayout noSearchResult;
    private ImageView searchButton;
    private EditText searchInput;
    private LawAdapter adapter;
    private LawAdapter3 searchAdapter;
    /**
     * sectionId comes from the "id" extra and picks the catalogue list in loadList (1 to 13).
     * soundEnabled holds the stored sound state, and only 1 turns on click sounds.
     */
    private int sectionId, soundEnabled;
    /**
     * Comes from the "title" extra. It is shown in the toolbar at start and again when the law tab
     * is clicked, and it is passed to updateStudy.
     */
    private String sectionTitle;
    private TextView toolbarTitle;
    /**
     * Holds the list returned by the last non-empty search.
     */
    private java.util.List<Law> searchResults;

    /**
     * Connects the drawer button and the drawer menu items. The drawer opens and closes from the
     * end edge, which is the left edge in right-to-left layouts.
     */
    private void setupNavigation() {
        // The toolbar fields are assigned here rather than in onCreate, so this method must run
        // before any tab listener toggles them.
        searchToolbar = findViewById(R.id.toolbar2);
        toolbar = findViewById(R.id.toolbar);
        final DrawerLayout drawer = findViewById(R.id.drawer_Layout);
        ((ImageView) findViewById(R.id.openDashboard)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                drawer.openDrawer(GravityCompat.END);
            }
        });
        ((NavigationView) findViewById(R.id.navigation_view)).setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Each item id is checked by its own if, and a matching branch plays the click
                // sound (when enabled) before it starts its screen.
                int id = menuItem.getItemId();
                if (id == R.id.navigation_home) {
                    if (soundEnabled == 1) {
                        ClickSound.play(List_Sub_Sub.this);
                    }
                    Intent intent = new Intent(List_Sub_Sub.this, Main.class);
                    // Returning home clears the screens stacked above Main instead of adding a new
                    // copy; the EXIT extra is passed along to Main.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("EXIT", true);
                    startActivity(intent);
                }
                if (id == R.id.navigation_bookmark) {
                    if (soundEnabled == 1) {
                        ClickSound.play(List_Sub_Sub.this);
                    }
                    startActivity(new Intent(List_Sub_Sub.this, Bookmark.class));
                }
                if (id == R.id.navigation_general_search) {
                    if (soundEnabled == 1) {
                        ClickSound.play(List_Sub_Sub.this);
                    }
                    startActivity(new Intent(List_Sub_Sub.this, General_Search.class));
                }
                if (id == R.id.navigation_about_book) {
                    if (soundEnabled == 1) {
                        ClickSound.play(List_Sub_Sub.this);
                    }
                    startActivity(new Intent(List_Sub_Sub.this, About_Book.class));
                }
                if (id == R.id.navigation_setting) {
                    if (soundEnabled == 1) {
                        ClickSound.play(List_Sub_Sub.this);
                    }
                    startActivity(new Intent(List_Sub_Sub.this, Setting.class));
                }
                if (id == R.id.navigation_products) {
                    if (soundEnabled == 1) {
                        ClickSound.play(List_Sub_Sub.this);
                    }
                    startActivity(new Intent(List_Sub_Sub.this, Products_cat.class));
                }
                if (id == R.id.navigation_about) {
                    if (soundEnabled == 1) {
                        ClickSound.play(List_Sub_Sub.this);
                    }
                    startActivity(new Intent(List_Sub_Sub.this, About.class));
                }
                if (id == R.id.navigation_update) {
                    if (soundEnabled == 1) {
                        ClickSound.play(List_Sub_Sub.this);
                    }
                    // The update check gets the sound state. checkUpdate runs only when
                    // isNetworkAvailable reports a connection; otherwise a long toast is shown and
                    // nothing else happens.
                    ActivationManager activationManager = new ActivationManager(List_Sub_Sub.this, soundEnabled);
                    if (activationManager.isNetworkAvailable(List_Sub_Sub.this)) {
                        activationManager.checkUpdate();
                    } else {
                        Toast.makeText(List_Sub_Sub.this, "\u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    }
                }
                // The drawer is closed after every item, including ids that match no branch.
                // Returning false tells NavigationView not to mark the tapped item as selected.
                drawer.closeDrawer(GravityCompat.END);
                return false;
            }
        });
    }

    /**
     * Wires the search button, the clear button and the text box. A search shows a loading dialog
     * and hides the keyboard, then after a delay queries the database and fills the shared list.
     */
    private void setupSearch() {
        searchInput = findViewById(R.id.txt_search);
        searchButton = findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final ActivationManager activationManager = new ActivationManager(List_Sub_Sub.this, soundEnabled);
                // The dialog is created through this ActivationManager, and the delayed runnable
                // closes it through the same instance's dialog field.
                activationManager.showLoadingDialog(List_Sub_Sub.this, "\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648...", true, true);
                // getCurrentFocus returns null when no view has focus; in that case there is no
                // window token to use, so hiding the keyboard is skipped.
                View currentFocus = List_Sub_Sub.this.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) List_Sub_Sub.this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // A Handler built without a Looper argument posts to the current thread, here the
                // UI thread, so the runnable may touch views. It runs 1100 ms after the click.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {
                            if (soundEnabled == 1) {
                                ClickSound.play(List_Sub_Sub.this);
                            }
                            // Empty input shows a toast and leaves the list as it is. Non-empty
                            // input first calls loadList, which rebuilds the section adapter and
                            // records the study again; the search results then replace that
                            // adapter.
                            if (searchInput.getText().toString().length() > 0) {
                                loadList();
                                // searchSearch receives the Editable itself, while the adapter
                                // below gets the text as a String.
                                searchResults = database.searchSearch(searchInput.getText());
                                // With zero matches the list is hidden and the no-result view is
                                // shown. With one or more, a new LawAdapter3 holding the results
                                // and the query text is set on the shared list.
                                if (searchResults.size() > 0) {
                                    searchAdapter = new LawAdapter3(List_Sub_Sub.this, searchResults);
                                    searchAdapter.setQuery(searchInput.getText().toString());
                                    recyclerView.setAdapter(searchAdapter);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noSearchResult.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    noSearchResult.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(List_Sub_Sub.this, "\u06a9\u0644\u0645\u0647 \u0627\u06cc \u062c\u0647\u062a \u062c\u0633\u062a\u062c\u0648 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG).show();
                            }
                            activationManager.dialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                }, 1100);
            }
        });
        // The clear button follows the text: visible while the box holds text, gone once it is
        // empty.
        final ImageView clearButton = findViewById(R.id.btn_cancel_general_search);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Setting the text fires onTextChanged below with length 0, which also hides the
                // button.
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
            }
        });
        // onCreateActionMode returns false, so the selection action mode for this box is not
        // started and no copy or paste bar appears on long press.
        searchInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public void onDestroyActionMode(ActionMode actionMode) {
            }

            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            // Runs on every edit, so the clear button appears on the first typed character and
            // disappears when the last one is deleted.
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() != 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });
    }

    /**
     * Attaches the external link rows, builds the tab pager with the app font, and wires the five
     * quick tabs. It relies on onCreate having found the tab and panel views and on
     * setupNavigation having found both toolbars.
     */
    private void setupMenuListeners() {
        ((RelativeLayout) findViewById(R.id.contactUs)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (soundEnabled == 1) {
                    ClickSound.play(List_Sub_Sub.this);
                }
                // Each link row opens a fixed address with ACTION_VIEW, and the system picks the
                // app that handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/example_support/"));
                List_Sub_Sub.this.startActivity(intent);
            }
        });
        RelativeLayout websiteLink = findViewById(R.id.website);
        RelativeLayout instagramLink = findViewById(R.id.instagram);
        RelativeLayout telegramLink = findViewById(R.id.telegram);
        RelativeLayout aboutManufacturerBtn = findViewById(R.id.about_manufacturer);
        websiteLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (soundEnabled == 1) {
                    ClickSound.play(List_Sub_Sub.this);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/"));
                List_Sub_Sub.this.startActivity(intent);
            }
        });
        instagramLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (soundEnabled == 1) {
                    ClickSound.play(List_Sub_Sub.this);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/example_publisher/"));
                List_Sub_Sub.this.startActivity(intent);
            }
        });
        telegramLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (soundEnabled == 1) {
                    ClickSound.play(List_Sub_Sub.this);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/example_channel"));
                List_Sub_Sub.this.startActivity(intent);
            }
        });
        // The font is loaded from assets once and applied only to the tab labels in the loop
        // below.
        Typeface type = Typeface.createFromAsset(getAssets(), "Fonts/IRANSans.ttf");
        TabLayout tabLayout = findViewById(R.id.tablayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The TabLayout's first child holds one view group per tab, and each TextView inside those
        // groups gets the font. This must come after setupWithViewPager, because that call creates
        // the tabs from the pager adapter.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(type);
                }
            }
        }
        // The list tab shows listMenu with a fixed title and hides the shared list and the search
        // views. It is the only tab that hides shadow, and it brings shadow2 to the front instead.
        listTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (soundEnabled == 1) {
                    ClickSound.play(List_Sub_Sub.this);
                }
                toolbarTitle.setText("\u0641\u0647\u0631\u0633\u062a \u0627\u0635\u0644\u06cc");
                aboutBookTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                lawTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                searchTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                bookmarkTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                listTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimaryDark));
                recyclerView.setVisibility(View.GONE);
                bookmarkMenu.setVisibility(View.GONE);
                aboutBookMenu.setVisibility(View.GONE);
                listMenu.setVisibility(View.VISIBLE);
                searchInput.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);
                noSearchResult.setVisibility(View.GONE);
                searchInput.setVisibility(View.GONE);
                shadow.setVisibility(View.GONE);
                /*Second Shadow*/
                secondShadow = findViewById(R.id.shadow2);
                secondShadow.bringToFront();
            }
        });
        // The search tab shows the search toolbar and box and makes the shared list visible with
        // whatever adapter it already holds. It does not change the toolbar title.
        searchTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (soundEnabled == 1) {
                    ClickSound.play(List_Sub_Sub.this);
                }
                aboutBookTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                searchTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimaryDark));
                lawTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                bookmarkTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                listTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                recyclerView.setVisibility(View.VISIBLE);
                bookmarkMenu.setVisibility(View.GONE);
                searchInput.setVisibility(View.VISIBLE);
                aboutBookMenu.setVisibility(View.GONE);
                listMenu.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                searchToolbar.setVisibility(View.VISIBLE);
                noSearchResult.setVisibility(View.GONE);
                shadow.setVisibility(View.VISIBLE);
            }
        });
        // The about tab shows aboutBookMenu with a fixed title; the list, the search views and the
        // other panels are hidden.
        aboutBookTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (soundEnabled == 1) {
                    ClickSound.play(List_Sub_Sub.this);
                }
                toolbarTitle.setText("\u0634\u0646\u0627\u0633\u0646\u0627\u0645\u0647 \u06a9\u062a\u0627\u0628");
                aboutBookTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimaryDark));
                lawTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                bookmarkTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                listTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                searchTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                recyclerView.setVisibility(View.GONE);
                bookmarkMenu.setVisibility(View.GONE);
                aboutBookMenu.setVisibility(View.VISIBLE);
                listMenu.setVisibility(View.GONE);
                searchInput.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);
                noSearchResult.setVisibility(View.GONE);
                shadow.setVisibility(View.VISIBLE);
            }
        });
        // The bookmark tab fills the bookmark list, then shows bookmarkMenu with a fixed title
        // while the shared list and the search views are hidden.
        bookmarkTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (soundEnabled == 1) {
                    ClickSound.play(List_Sub_Sub.this);
                }
                toolbarTitle.setText("\u0646\u0634\u0627\u0646\u0647 \u062f\u0627\u0631 \u0647\u0627");
                // The bookmarks are read from the database again on each click, so the list
                // matches the current bookmarks. When the list is empty the adapter of an earlier
                // click is taken away and the empty-state view is shown.
                RecyclerView bookmarkRecyclerView = findViewById(R.id.recycler_view_bookmark);
                RelativeLayout noBookmark = findViewById(R.id.no_bookmark);
                // A new LinearLayoutManager is set on each click, replacing the one set by any
                // earlier click.
                bookmarkRecyclerView.setLayoutManager(new LinearLayoutManager(List_Sub_Sub.this, LinearLayoutManager.VERTICAL, false));
                java.util.List<Bookmark2> bookmarks = database.getBookmarks();
                if (bookmarks.size() == 0) {
                    bookmarkRecyclerView.setAdapter(null);
                    noBookmark.setVisibility(View.VISIBLE);
                } else {
                    bookmarkRecyclerView.setAdapter(new BookmarkAdapter2(List_Sub_Sub.this, bookmarks));
                    noBookmark.setVisibility(View.GONE);
                }
                aboutBookTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                lawTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                bookmarkTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimaryDark));
                listTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                searchTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                recyclerView.setVisibility(View.GONE);
                bookmarkMenu.setVisibility(View.VISIBLE);
                aboutBookMenu.setVisibility(View.GONE);
                listMenu.setVisibility(View.GONE);
                searchInput.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);
                noSearchResult.setVisibility(View.GONE);
                shadow.setVisibility(View.VISIBLE);
            }
        });
        // The law tab restores sectionTitle, shows the shared list, and calls loadList. That call
        // replaces any search results with the section list and records the study again.
        lawTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (soundEnabled == 1) {
                    ClickSound.play(List_Sub_Sub.this);
                }
                toolbarTitle.setText(sectionTitle);
                aboutBookTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                lawTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimaryDark));
                bookmarkTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                listTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                searchTab.setBackgroundColor(ContextCompat.getColor(List_Sub_Sub.this, R.color.colorPrimary));
                recyclerView.setVisibility(View.VISIBLE);
                bookmarkMenu.setVisibility(View.GONE);
                aboutBookMenu.setVisibility(View.GONE);
                listMenu.setVisibility(View.GONE);
                searchInput.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);
                noSearchResult.setVisibility(View.GONE);
                shadow.setVisibility(View.VISIBLE);
                loadList();
            }
        });
    }

    /**
     * Builds the catalogue list for sectionId, wraps it in a new LawAdapter on the shared list,
     * and calls updateStudy(sectionId, 1, sectionTitle). An id outside 1 to 13 matches no case, so
     * the list keeps its previous adapter and nothing is recorded. The ids do not follow the
     * builder names in order: for example, 10 builds buildRulings5 and 11 builds buildRulings3.
     */
    private void loadList() {
        switch (sectionId) {
            case 1:
                // Every case repeats the same three steps after building its list: new adapter,
                // new vertical layout manager, then the updateStudy call.
                adapter = new LawAdapter(this, RulingCatalog.buildStages());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy(sectionId, 1, sectionTitle);
                break;
            case 2:
                adapter = new LawAdapter(this, RulingCatalog.buildEntries14());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy(sectionId, 1, sectionTitle);
                break;
            case 3:
                adapter = new LawAdapter(this, RulingCatalog.createOffenseSections());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy(sectionId, 1, sectionTitle);
                break;
            case 4:
                adapter = new LawAdapter(this, RulingCatalog.buildStatements());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy(sectionId, 1, sectionTitle);
                break;
            case 5:
                adapter = new LawAdapter(this, RulingCatalog.createSteps());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy(sectionId, 1, sectionTitle);
                break;
            case 6:
                adapter = new LawAdapter(this, RulingCatalog.buildOpinionList());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy(sectionId, 1, sectionTitle);
                break;
            case 7:
                adapter = new LawAdapter(this, RulingCatalog.buildCases2());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy (sectionId, 1, sectionTitle);
                break;
            case 8:
                adapter = new LawAdapter(this, RulingCatalog.buildRulings1());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy (sectionId, 1, sectionTitle);
                break;
            case 9:
                adapter = new LawAdapter(this, RulingCatalog.buildRulings2());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy (sectionId, 1, sectionTitle);
                break;
            case 10:
                adapter = new LawAdapter(this, RulingCatalog.buildRulings5());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy (sectionId, 1, sectionTitle);
                break;
            case 11:
                adapter = new LawAdapter(this, RulingCatalog.buildRulings3());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy (sectionId, 1, sectionTitle);
                break;
            case 12:
                adapter = new LawAdapter(this, RulingCatalog.buildCases3());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy (sectionId, 1, sectionTitle);
                break;
            case 13:
                adapter = new LawAdapter(this, RulingCatalog.getArticles());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                database.updateStudy (sectionId, 1, sectionTitle);
                break;
        }
    }

    /**
     * Wraps the base context with Calligraphy before the activity uses it, so its views get the
     * app's default font.
     */
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(context));
    }

    /**
     * Plays the click sound when enabled and then finishes the activity, which returns to the
     * screen below it.
     */
    public void exitScreen() {
        if (soundEnabled == 1) {
            ClickSound.play(this);
        }
        finish();
    }

    /**
     * Replaces the default back handling so that back also plays the click sound before finishing.
     */
    public void onBackPressed() {
        exitScreen();
    }

    /**
     * The order of steps matters. Views must be found before the setup methods use them, and
     * setupNavigation assigns the toolbars that the tab listeners attached by setupMenuListeners
     * later toggle.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_sub_sub);
        // The helper is created first because the sound state read on the next line and every
        // later query go through it.
        this.database = new DatabaseHelper(this);
        this.soundEnabled = this.database.getSoundState();
        // The starting intent is expected to carry "id" and "title". If "id" is missing, getInt
        // returns 0, which matches no case in loadList, so the list starts without an adapter.
        Bundle bundle = getIntent().getExtras();
        this.sectionId = bundle.getInt("id");
        this.sectionTitle = bundle.getString("title");
        this.toolbarTitle = findViewById(R.id.titleToolbar);
        this.toolbarTitle.setText(this.sectionTitle);
        this.aboutBookTab = findViewById(R.id.quick_menu_about_book_btn);
        this.searchTab = findViewById(R.id.quick_menu_search_btn);
        this.bookmarkTab = findViewById(R.id.quick_menu_bookmark_btn);
        this.lawTab = findViewById(R.id.quick_menu_law_btn);
        this.listTab = findViewById(R.id.quick_menu_list_btn);
        this.listMenu = findViewById(R.id.menu_list);
        this.bookmarkMenu = findViewById(R.id.menu_bookmark);
        this.aboutBookMenu = findViewById(R.id.menu_about_book);
        this.noSearchResult = findViewById(R.id.no_search_result);
        this.shadow = findViewById(R.id.shadow);
        // shadow is raised above its siblings at start; only the list tab hides it later.
        this.shadow.bringToFront();
        this.recyclerView = findViewById(R.id.recycler_view);
        setupNavigation();
        setupSearch();
        // The section list is loaded before the tab listeners are attached, so it is the first
        // content shown; this call also writes the study record once on opening.
        loadList();
        setupMenuListeners();
    }
}
