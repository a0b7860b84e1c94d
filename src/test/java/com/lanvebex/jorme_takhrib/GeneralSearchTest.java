/*
 * Robolectric test of General_Search. The first open fills the general-search table with 26
 * entries while the once view is visible. A search then shows four matching rows, a word with no
 * match hides the list and shows the no-result view, and an empty word only produces a toast.
 */
package com.lanvebex.jorme_takhrib;

import static com.lanvebex.jorme_takhrib.TestSupport.await;
import static com.lanvebex.jorme_takhrib.TestSupport.context;
import static com.lanvebex.jorme_takhrib.TestSupport.idleFor;
import static com.lanvebex.jorme_takhrib.TestSupport.start;
import static com.lanvebex.jorme_takhrib.TestSupport.toast;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralSearchTest {

    /**
     * Types the word, taps search and advances the clock 1200 ms, so any delayed work the search
     * posts has run before the assertions.
     */
    private static void search(General_Search screen, String word) {
        ((EditText) screen.findViewById(R.id.txt_search)).setText(word);
        screen.findViewById(R.id.btn_search).performClick();
        idleFor(1200);
    }

    @Test
    public void theFirstOpenFillsTheTableThenSearchesIt() throws Exception {
        final DatabaseHelper database = new DatabaseHelper(context());
        General_Search screen = start(General_Search.class);
        // The table fills asynchronously, so the test polls until it holds 26 rows.
        await(() -> database.getGeneralSearch().size() == 26);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.once).getVisibility());

        // words of two lists' subjects, two entries each
        search(screen, "پرونده های");
        RecyclerView results = screen.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(4, results.getAdapter().getItemCount());

        search(screen, "واژه ای که نیست");
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_search_result).getVisibility());

        search(screen, "");
        assertEquals("کلمه ای جهت جستجو وارد کنید!", toast());
    }
}
