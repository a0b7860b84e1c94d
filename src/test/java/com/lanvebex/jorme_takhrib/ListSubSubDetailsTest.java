/*
 * Robolectric tests of List_Sub_Sub_Details opened with 8, using ListSubSubTest's helpers. The
 * screen first shows RulingCatalogAdapter over RulingCatalog's arson articles. Searching swaps in
 * LawAdapter4 with highlighted matches, and the quick menu's law button brings back the full list.
 * Bookmarks and notes are set through the rows, then read back by reopening the screen and by
 * querying DatabaseHelper directly.
 */
package com.lanvebex.jorme_takhrib;

import static com.lanvebex.jorme_takhrib.ListSubSubTest.bookmarkIcon;
import static com.lanvebex.jorme_takhrib.ListSubSubTest.open;
import static com.lanvebex.jorme_takhrib.ListSubSubTest.rows;
import static com.lanvebex.jorme_takhrib.ListSubSubTest.search;
import static com.lanvebex.jorme_takhrib.ListSubSubTest.tap;
import static com.lanvebex.jorme_takhrib.ListSubSubTest.writeNote;
import static com.lanvebex.jorme_takhrib.TestSupport.assertClicksReleased;
import static com.lanvebex.jorme_takhrib.TestSupport.assertStarted;
import static com.lanvebex.jorme_takhrib.TestSupport.context;
import static com.lanvebex.jorme_takhrib.TestSupport.row;
import static com.lanvebex.jorme_takhrib.TestSupport.soundOn;
import static com.lanvebex.jorme_takhrib.TestSupport.text;
import static com.lanvebex.jorme_takhrib.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lanvebex.jorme_takhrib.CaseRecords.Law;
import com.lanvebex.jorme_takhrib.adapter.LawAdapter4;
import com.lanvebex.jorme_takhrib.adapter.RulingCatalogAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

/** A catalog list: RulingCatalogAdapter's rows and LawAdapter4's search results. */
@RunWith(RobolectricTestRunner.class)
public class ListSubSubDetailsTest {
    /**
     * Expected content: element i is compared with row i of the screen's first list.
     */
    private static final java.util.List<Law> LIST = RulingCatalog.loadArsonArticles();

    @Test
    public void rowsBookmarksAndNotes() {
        Activity screen = open(List_Sub_Sub_Details.class, 8);
        assertTrue(rows(screen).getAdapter() instanceof RulingCatalogAdapter);
        assertEquals(LIST.get(0).getBoldText(), text(row(rows(screen), 0), R.id.bold_text_law));
        assertEquals(LIST.get(0).getText(), text(row(rows(screen), 0), R.id.text_law));
        Law untitled = new Law();
        untitled.setId(9001);
        untitled.setBoldText("");
        untitled.setText("متن بی عنوان");
        // A separate adapter binds one holder first to a titled law, then to an untitled one. This
        // shows that a reused holder hides the bold title when the text is empty rather than
        // keeping the previous title.
        RulingCatalogAdapter adapter = new RulingCatalogAdapter(screen, Arrays.asList(LIST.get(0), untitled));
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(rows(screen), 0);
        adapter.bindViewHolder((RulingCatalogAdapter.LawViewHolder) recycled, 0);
        adapter.bindViewHolder((RulingCatalogAdapter.LawViewHolder) recycled, 1);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.bold_text_law).getVisibility());

        tap(screen, 0, R.id.add_bookmark);
        assertEquals("ماده مورد نظر به قسمت نشانه دار اضافه شد.", toast());
        // The note written on row 1 must be stored under LIST.get(1)'s id, as the DatabaseHelper
        // check below confirms.
        writeNote(screen, 1, "یادداشتی برای ماده دوم");
        assertEquals("یادداشت شما با موفقیت ذخیره شد.", toast());

        // Reopening reads the state back from the database: row 0 shows the bookmarked icon and
        // row 1 keeps the plain one.
        Activity again = open(List_Sub_Sub_Details.class, 8);
        assertEquals(R.drawable.ic_bookmark_hover, bookmarkIcon(again, 0));
        assertEquals(R.drawable.ic_law_bookmark, bookmarkIcon(again, 1));
        assertTrue(text(row(rows(again), 1), R.id.write_law).contains("یادداشتی برای ماده دوم"));
        assertEquals("یادداشتی برای ماده دوم", new DatabaseHelper(context()).getWriteText(LIST.get(1).getId()));
    }

    @Test
    public void searchHighlightsMatchesOrSaysNothingMatches() {
        // soundOn turns the click sound on and returns the media players it creates. Clearing them
        // just before the tap limits assertClicksReleased to that tap's sounds.
        java.util.List<ShadowMediaPlayer> clicks = soundOn();
        Activity screen = open(List_Sub_Sub_Details.class, 8);
        search(screen, "حریق");
        // The result list must start below toolbar2 rather than behind it.
        assertTrue(rows(screen).getTop() >= screen.findViewById(R.id.toolbar2).getBottom());
        assertTrue(rows(screen).getAdapter() instanceof LawAdapter4);
        assertEquals(2, rows(screen).getAdapter().getItemCount());
        Spanned found = (Spanned) ((TextView) row(rows(screen), 0).findViewById(R.id.text_law)).getText();
        // Row 0 carries two colored spans, one for each highlighted match of the word.
        assertEquals(2, found.getSpans(0, found.length(), ForegroundColorSpan.class).length);
        clicks.clear();
        tap(screen, 0, R.id.add_bookmark);
        assertEquals("ماده مورد نظر به قسمت نشانه دار اضافه شد.", toast());
        assertClicksReleased(clicks);

        search(screen, "واژه ای که نیست");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_search_result).getVisibility());
        screen.findViewById(R.id.quick_menu_law_btn).performClick();
        // The law button restores the full list and hides the no-result view.
        assertEquals(View.GONE, screen.findViewById(R.id.no_search_result).getVisibility());
        search(screen, "");
        assertEquals("کلمه ای جهت جستجو وارد کنید!", toast());
    }

    @Test
    public void theDrawerAndTheQuickMenu() {
        Activity screen = open(List_Sub_Sub_Details.class, 8);
        NavigationView drawer = screen.findViewById(R.id.navigation_view);
        // Choosing the drawer's setting item starts Setting. The quick menu's list button then
        // shows menu_list and sets the toolbar title to فهرست کلی.
        drawer.getMenu().performIdentifierAction(R.id.navigation_setting, 0);
        assertStarted(screen, Setting.class);
        screen.findViewById(R.id.quick_menu_list_btn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu_list).getVisibility());
        assertEquals("فهرست کلی", text(screen.getWindow().getDecorView(), R.id.titleToolbar));
    }
}
