/*
 * Searches texts from RulingCatalog that are stored in a DatabaseHelper table. onCreate shows the
 * placeholder, reads the click-sound setting, and wires the search button. If the search table is
 * empty, it also starts PrepareDataTask, which fills the table in the background behind a progress
 * dialog and rewires the button when done. A tap on the search button shows a loading dialog and
 * hides the keyboard, then after 1100 ms queries the table. The result is shown as a list of
 * matches, a no-result panel, or a toast. The cancel icon appears only while the field has text
 * and clears it when tapped, and text-selection action menus on the field are suppressed.
 */
package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.List;

import com.lanvebex.jorme_takhrib.CaseRecords.Law;
import com.lanvebex.jorme_takhrib.adapter.LawAdapter3;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class General_Search extends AppCompatActivity {

    /**
     * Replaced on every search with a match, and handed to a new LawAdapter3 each time.
     */
    private List<Law> results;
    private DatabaseHelper database;
    private LawAdapter3 adapter;
    private RecyclerView recyclerView;
    private RelativeLayout no_result;
    /**
     * Placeholder that is visible before the first search. It is hidden by any search that has a
     * non-empty query and completes its query without an exception.
     */
    private LinearLayout once;
    private EditText editText;
    /**
     * Read once in onCreate. Only the value 1 makes the handlers play the click sound.
     */
    private int soundEnabled;
    private LinearLayout shadow;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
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
        setContentView(R.layout.general_search);

        database = new DatabaseHelper(this);
        soundEnabled = database.getSoundState();

        editText = findViewById(R.id.txt_search);
        recyclerView = findViewById(R.id.recycler_view);

        no_result = findViewById(R.id.no_search_result);
        once = findViewById(R.id.once);
        // Start state: only the placeholder is visible until a search runs.
        once.setVisibility(View.VISIBLE);
        no_result.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        ((ImageView) findViewById(R.id.backToolbar)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (soundEnabled == 1) {
                    ClickSound.play(General_Search.this);
                }
                finish();
            }
        });

        setupSearchButton();

        // A non-empty table means the texts were saved on an earlier run, so the background fill
        // is skipped. Otherwise PrepareDataTask fills the table, and onDataLoaded binds the button
        // again once the fill is done.
        if (database.getGeneralSearch().size() > 0) {
            setupSearchButton();
        } else {
            // An empty String array is passed because prepareData takes no real input. It also
            // keeps the cast in doInBackground valid.
            new PrepareDataTask().execute(new String[0]);
        }

        shadow = findViewById(R.id.shadow);
        shadow.bringToFront();

        // Declared final so the click listener and the text watcher below can both refer to it.
        final ImageView cancel = findViewById(R.id.btn_cancel_general_search);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editText.setText("");
                // setText("") also fires onTextChanged with length zero, which hides the icon
                // again.
                cancel.setVisibility(View.GONE);

            }
        });

        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            // Returning false stops the selection action mode from starting, so no cut, copy or
            // paste bar appears for the field.
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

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

        editText.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Any length above zero shows the icon. For example, typing one letter shows it, and
            // deleting that letter hides it.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.length() != 0) {
                    cancel.setVisibility(View.VISIBLE);
                } else {
                    cancel.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * Sets the only click listener on btn_search. A later call replaces it with an identical
     * listener, so rebinding after the data fill changes nothing visible.
     */
    private void setupSearchButton() {
        ImageView btn = findViewById(R.id.btn_search);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A new ActivationManager is created for each tap. Its dialog field is what the
                // delayed run dismisses at the end.
                final ActivationManager activationManager = new ActivationManager(General_Search.this, soundEnabled);
                activationManager.showLoadingDialog(General_Search.this, "در حال جستجو...", true, true);

                View currentFocus = General_Search.this.getCurrentFocus();
                // The keyboard can only be hidden with a window token from a focused view, so this
                // step is skipped when nothing has focus.
                if (currentFocus != null) {
                    InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }


                // A Handler created on the main thread runs this block back on that thread after
                // 1100 ms, which gives the loading dialog time to draw. The query itself still
                // runs on the main thread.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            if (soundEnabled == 1) {
                                ClickSound.play(General_Search.this);
                            }

                            // Empty input skips the query and shows a prompt instead. The loading
                            // dialog is dismissed after either branch.
                            if (editText.getText().toString().length() > 0) {
                                try {
                                    // Any exception thrown by the query or by the list setup is
                                    // caught just below and reported with a toast, so the view
                                    // state stays as it was before the tap.
                                    results = database.searchGeneralSearch(editText.getText());

                                    if (results.size() > 0) {
                                        adapter = new LawAdapter3(General_Search.this, results);
                                        // The adapter is given the same text that was just
                                        // searched.
                                        adapter.setQuery(editText.getText().toString());
                                        recyclerView.setAdapter(adapter);

                                        recyclerView.setLayoutManager(new LinearLayoutManager(General_Search.this, LinearLayoutManager.VERTICAL, false));
                                        recyclerView.setVisibility(View.VISIBLE);
                                        no_result.setVisibility(View.GONE);
                                        once.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        no_result.setVisibility(View.VISIBLE);
                                        once.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {

                                    Toast.makeText(General_Search.this, "متاسفانه گوشی شما قادر به پردازش جستجوی کلی نمی باشد!", Toast.LENGTH_LONG).show();

                                }

                            } else {
                                Toast.makeText(General_Search.this, "کلمه ای جهت جستجو وارد کنید!", Toast.LENGTH_LONG).show();
                            }

                            activationManager.dialog.dismiss();

                        } catch (Exception e) {

                        }

                    }
                }, 1100);

            }
        });

    }

    // Fills the general search table with the built-in texts when it is still empty
    private class PrepareDataTask extends AsyncTask {

        /**
         * Created on the main thread in onPreExecute and used again in onDataLoaded to dismiss the
         * progress dialog it shows.
         */
        ActivationManager activationManager;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activationManager = new ActivationManager(General_Search.this, soundEnabled);
            activationManager.showProgressDialog(General_Search.this, "در حال آماده سازی...");
        }

        /**
         * Runs on the background thread through doInBackground. It saves thirteen RulingCatalog
         * lists one after another into the general search table, and its params are not read. The
         * null it returns is passed on by onPostExecute.
         */
        protected String prepareData(String... params) {

            database.saveGeneralSearch(RulingCatalog.buildStages());
            database.saveGeneralSearch(RulingCatalog.buildEntries14());
            database.saveGeneralSearch(RulingCatalog.createOffenseSections());
            database.saveGeneralSearch(RulingCatalog.buildStatements());
            database.saveGeneralSearch(RulingCatalog.createSteps());
            database.saveGeneralSearch(RulingCatalog.buildOpinionList());
            database.saveGeneralSearch(RulingCatalog.buildCases2());
            database.saveGeneralSearch(RulingCatalog.buildCases1());
            database.saveGeneralSearch(RulingCatalog.buildEntries6());
            database.saveGeneralSearch(RulingCatalog.buildRulings5());
            database.saveGeneralSearch(RulingCatalog.buildCases4());
            database.saveGeneralSearch(RulingCatalog.buildCases3());
            database.saveGeneralSearch(RulingCatalog.getArticles());

            return null;
        }

        /**
         * Because the raw AsyncTask type is used, params arrives as an Object array. The cast
         * works only because execute was given a String array.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return prepareData((String[]) params);
        }

        /**
         * Runs on the main thread once the background save has returned, so the view calls in
         * onDataLoaded are allowed here.
         */
        @Override
        protected void onPostExecute(Object result) {
            onDataLoaded((String) result);
        }

        protected void onDataLoaded(String result) {


            super.onPostExecute(result);

            activationManager.dialog.dismiss();

            // Rebinding after the fill means any search started from now on queries a table that
            // now holds the saved lists.
            setupSearchButton();
        }
    }
}
