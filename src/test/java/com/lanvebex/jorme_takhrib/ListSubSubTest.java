/*
 * Drives the law-section screen List_Sub_Sub for section id 1 under Robolectric and compares its
 * rows with the laws RulingCatalog.buildStages returns. Small helpers find the row list, click a
 * button inside a row, read a row's bookmark drawable, run a search and write a note through the
 * note dialog. Each test chains these helpers with TestSupport calls, then checks toasts, view
 * visibility, started intents and what DatabaseHelper stored. Tests that check click sounds call
 * soundOn before the screen opens, so the collected players cover every click that follows.
 */
package com.lanvebex.jorme_takhrib;

import static com.lanvebex.jorme_takhrib.TestSupport.assertClicksReleased;
import static com.lanvebex.jorme_takhrib.TestSupport.assertStarted;
import static com.lanvebex.jorme_takhrib.TestSupport.context;
import static com.lanvebex.jorme_takhrib.TestSupport.disconnect;
import static com.lanvebex.jorme_takhrib.TestSupport.extras;
import static com.lanvebex.jorme_takhrib.TestSupport.idle;
import static com.lanvebex.jorme_takhrib.TestSupport.idleFor;
import static com.lanvebex.jorme_takhrib.TestSupport.latestDialog;
import static com.lanvebex.jorme_takhrib.TestSupport.nextStarted;
import static com.lanvebex.jorme_takhrib.TestSupport.pressPositive;
import static com.lanvebex.jorme_takhrib.TestSupport.row;
import static com.lanvebex.jorme_takhrib.TestSupport.soundOn;
import static com.lanvebex.jorme_takhrib.TestSupport.start;
import static com.lanvebex.jorme_takhrib.TestSupport.text;
import static com.lanvebex.jorme_takhrib.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvebex.jorme_takhrib.CaseRecords.Law;
import com.lanvebex.jorme_takhrib.adapter.LawAdapter3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A law section: its rows, bookmarks, notes, sharing, search, quick menu and drawer. */
@RunWith(RobolectricTestRunner.class)
public class ListSubSubTest {
    /**
     * The laws expected for section id 1, indexed by the same positions as the screen's rows:
     * position n on screen must show SECTION.get(n).
     */
    private static final java.util.List<Law> SECTION = RulingCatalog.buildStages();

    /**
     * Launches screen with the extras TestSupport.extras builds from its class, the id and this
     * fixed title, which is also the title the toolbar must show for id 1.
     */
    static Activity open(Class<? extends Activity> screen, int id) {
        return start(screen, extras(screen, id, "مراحل رسیدگی به جرم تخریب"));
    }

    static RecyclerView rows(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    /**
     * Clicks the view with id button inside the row at position, then calls idle() before
     * returning. Callers check toasts, dialogs and the store only after this.
     */
    static void tap(Activity screen, int position, int button) {
        row(rows(screen), position).findViewById(button).performClick();
        idle();
    }

    /**
     * Returns the drawable resource id that Robolectric's shadow recorded for the row's bookmark
     * icon. Tests compare it with ic_bookmark_hover for a bookmarked law and ic_law_bookmark for
     * one that is not.
     */
    static int bookmarkIcon(Activity screen, int position) {
        ImageView icon = row(rows(screen), position).findViewById(R.id.add_bookmark);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the search bar from the quick menu, types word and presses search. idleFor(1200) is
     * called before returning, so results are read only after that wait.
     */
    static void search(Activity screen, String word) {
        screen.findViewById(R.id.quick_menu_search_btn).performClick();
        ((EditText) screen.findViewById(R.id.txt_search)).setText(word);
        screen.findViewById(R.id.btn_search).performClick();
        idleFor(1200);
    }

    /**
     * Opens the note dialog on a row, replaces its text with note and confirms with the positive
     * button; callers then read the resulting toast.
     */
    static void writeNote(Activity screen, int position, String note) {
        tap(screen, position, R.id.add_write);
        ((EditText) latestDialog().findViewById(R.id.law_write)).setText(note);
        pressPositive();
    }

    /**
     * Checks the toolbar title, that the adapter has one row per SECTION entry, and that row 1's
     * two text views show that law's bold text and text.
     */
    @Test
    public void rowsShowTheBoldTitleAndTheText() {
        Activity screen = open(List_Sub_Sub.class, 1);
        assertEquals("مراحل رسیدگی به جرم تخریب", text(screen.getWindow().getDecorView(), R.id.titleToolbar));
        assertEquals(SECTION.size(), rows(screen).getAdapter().getItemCount());
        assertEquals(SECTION.get(1).getBoldText(), text(row(rows(screen), 1), R.id.bold_text_law));
        assertEquals(SECTION.get(1).getText(), text(row(rows(screen), 1), R.id.text_law));
    }

    /**
     * A first tap bookmarks law 1 and fills its icon. A second tap on the same row gets the
     * failure toast. A newly opened screen then shows row 1 filled and row 0 empty, matching what
     * was stored.
     */
    @Test
    public void aBookmarkedLawAloneShowsTheFilledIcon() {
        java.util.List<ShadowMediaPlayer> clicks = soundOn();
        Activity screen = open(List_Sub_Sub.class, 1);
        tap(screen, 1, R.id.add_bookmark);
        assertEquals("ماده مورد نظر به قسمت نشانه دار اضافه شد.", toast());
        assertClicksReleased(clicks);
        assertEquals(R.drawable.ic_bookmark_hover, bookmarkIcon(screen, 1));
        tap(screen, 1, R.id.add_bookmark);
        assertEquals("متاسفانه ماده مورد نظر به قسمت نشانه دار اضافه نشد!", toast());

        Activity again = open(List_Sub_Sub.class, 1);
        assertEquals(R.drawable.ic_law_bookmark, bookmarkIcon(again, 0));
        assertEquals(R.drawable.ic_bookmark_hover, bookmarkIcon(again, 1));
    }

    /**
     * Exactly 70 bookmarks (ids 100000 to 100069) are stored first, so tapping row 0 is the 71st.
     * That tap must give the limit toast and leave the icon empty.
     */
    @Test
    public void noBookmarkIsAddedPastSeventy() {
        DatabaseHelper database = new DatabaseHelper(context());
        for (int i = 0; i < 70; i++) {
            database.addBookmark(100000 + i, "ماده");
        }
        Activity screen = open(List_Sub_Sub.class, 1);
        tap(screen, 0, R.id.add_bookmark);
        assertEquals("کاربر گرامی شما بیشتر از 70 ماده قانون نمی توانید نشانه گذاری کنید.", toast());
        assertEquals(R.drawable.ic_law_bookmark, bookmarkIcon(screen, 0));
    }

    @Test
    public void aShortNoteIsRefusedALongerOneIsSavedThenEdited() {
        Activity screen = open(List_Sub_Sub.class, 1);
        int law = SECTION.get(0).getId();
        // The five-letter note is under the 10-character minimum named in the toast, so nothing is
        // stored for the law.
        writeNote(screen, 0, "کوتاه");
        assertEquals("یادداشت شما باید حداقل 10 کاراکتر باشد!", toast());
        DatabaseHelper database = new DatabaseHelper(context());
        assertEquals("", database.getWriteText(law));

        // A note above the minimum is saved, and the row's write_law view becomes visible and
        // contains it.
        writeNote(screen, 0, "یادداشت من برای این ماده");
        assertEquals("یادداشت شما با موفقیت ذخیره شد.", toast());
        TextView note = row(rows(screen), 0).findViewById(R.id.write_law);
        assertEquals(View.VISIBLE, note.getVisibility());
        assertTrue(note.getText().toString().contains("یادداشت من برای این ماده"));

        // Reopening the dialog on the same row prefills the saved note. Confirming a change gives
        // the edit toast rather than the save toast and replaces the stored text.
        tap(screen, 0, R.id.add_write);
        EditText field = latestDialog().findViewById(R.id.law_write);
        assertEquals("یادداشت من برای این ماده", field.getText().toString());
        field.setText("یادداشت ویرایش شده من");
        pressPositive();
        assertEquals("یادداشت شما با موفقیت ویرایش شد.", toast());
        assertEquals("یادداشت ویرایش شده من", database.getWriteText(law));
    }

    @Test
    public void shareSendsTheLawsText() {
        Activity screen = open(List_Sub_Sub.class, 1);
        tap(screen, 1, R.id.share);
        // Sharing starts a chooser. The ACTION_SEND intent travels inside it as EXTRA_INTENT, and
        // its text must contain the law's text.
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(SECTION.get(1).getText()));
    }

    @Test
    public void searchHighlightsMatchesOrSaysNothingMatches() {
        Activity screen = open(List_Sub_Sub.class, 1);
        // A word matching one law switches the list to LawAdapter3 with one row. That row's text
        // carries exactly one ForegroundColorSpan, and the span covers the searched word.
        search(screen, "ماده 2");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.toolbar2).getVisibility());
        // The result list must start at or below the bottom of toolbar2, so the search bar does
        // not cover the first row.
        assertTrue(rows(screen).getTop() >= screen.findViewById(R.id.toolbar2).getBottom());
        assertTrue(rows(screen).getAdapter() instanceof LawAdapter3);
        assertEquals(1, rows(screen).getAdapter().getItemCount());
        Spanned found = (Spanned) ((TextView) row(rows(screen), 0).findViewById(R.id.text_law)).getText();
        ForegroundColorSpan[] marks = found.getSpans(0, found.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("ماده 2", found.subSequence(found.getSpanStart(marks[0]), found.getSpanEnd(marks[0])).toString());

        // With no match, the list is hidden and no_search_result is shown; the quick menu's law
        // button hides that message again.
        search(screen, "واژه ای که نیست");
        assertEquals(View.GONE, rows(screen).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_search_result).getVisibility());
        screen.findViewById(R.id.quick_menu_law_btn).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.no_search_result).getVisibility());

        // An empty search word is refused with a toast.
        search(screen, "");
        assertEquals("کلمه ای جهت جستجو وارد کنید!", toast());
    }

    /**
     * Each quick-menu button shows its own panel and hides the one shown before. The about-book
     * panel also replaces the toolbar title, and the law button puts the section title back.
     */
    @Test
    public void theQuickMenuShowsOnePanelAtATime() {
        java.util.List<ShadowMediaPlayer> clicks = soundOn();
        Activity screen = open(List_Sub_Sub.class, 1);
        TextView title = screen.findViewById(R.id.titleToolbar);
        screen.findViewById(R.id.quick_menu_list_btn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu_list).getVisibility());
        assertEquals(View.GONE, rows(screen).getVisibility());
        screen.findViewById(R.id.quick_menu_about_book_btn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu_about_book).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.menu_list).getVisibility());
        assertEquals("شناسنامه کتاب", title.getText().toString());
        // The website view starts an intent whose data is the publisher's address.
        screen.findViewById(R.id.website).performClick();
        assertEquals("http://publisher.example/", nextStarted(screen).getDataString());

        // With no bookmarks stored, the bookmark panel shows no_bookmark.
        screen.findViewById(R.id.quick_menu_bookmark_btn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu_bookmark).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_bookmark).getVisibility());

        screen.findViewById(R.id.quick_menu_law_btn).performClick();
        assertEquals(View.VISIBLE, rows(screen).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.menu_bookmark).getVisibility());
        assertEquals("مراحل رسیدگی به جرم تخریب", title.getText().toString());
        assertClicksReleased(clicks);
    }

    @Test
    public void theBookmarkPanelDeletesTheTappedLawsBookmarkOnly() {
        // Two laws are bookmarked before the screen opens, so the bookmark panel lists two rows.
        DatabaseHelper database = new DatabaseHelper(context());
        database.addBookmark(SECTION.get(0).getId(), SECTION.get(0).getText());
        database.addBookmark(SECTION.get(1).getId(), SECTION.get(1).getText());
        java.util.List<ShadowMediaPlayer> clicks = soundOn();
        Activity screen = open(List_Sub_Sub.class, 1);
        screen.findViewById(R.id.quick_menu_bookmark_btn).performClick();
        RecyclerView bookmarks = screen.findViewById(R.id.recycler_view_bookmark);
        assertEquals(2, bookmarks.getAdapter().getItemCount());
        // Players from the panel button are dropped, so only the sounds of the delete tap are
        // checked below.
        clicks.clear();
        // newest first: the second law's bookmark is the first row
        row(bookmarks, 0).findViewById(R.id.Bookmark_Delete).performClick();
        idle();
        // The delete tap opens a confirmation dialog, and removal is checked only after its
        // positive button.
        pressPositive();
        assertEquals("ماده مورد نظر حذف شد.", toast());
        assertClicksReleased(clicks);
        // Only the tapped row's law loses its bookmark; the other law's bookmark remains.
        assertTrue(database.hasBookmark(SECTION.get(0).getId()));
        assertTrue(!database.hasBookmark(SECTION.get(1).getId()));
    }

    @Test
    public void theDrawersItemsOpenTheirScreens() {
        Activity screen = open(List_Sub_Sub.class, 1);
        NavigationView drawer = screen.findViewById(R.id.navigation_view);
        // items and screens are paired by index: the i-th drawer item must start the i-th class,
        // so both arrays change together.
        int[] items = {R.id.navigation_bookmark, R.id.navigation_general_search, R.id.navigation_about_book,
                R.id.navigation_setting, R.id.navigation_products, R.id.navigation_about};
        Class<?>[] screens = {Bookmark.class, General_Search.class, About_Book.class, Setting.class,
                Products_cat.class, About.class};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertStarted(screen, screens[i]);
        }
        // Home must start Main with FLAG_ACTIVITY_CLEAR_TOP as the only flag, since getFlags is
        // compared by equality.
        drawer.getMenu().performIdentifierAction(R.id.navigation_home, 0);
        Intent home = nextStarted(screen);
        assertEquals(Main.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());

        // With the network cut, the update item shows only the connect toast.
        disconnect();
        drawer.getMenu().performIdentifierAction(R.id.navigation_update, 0);
        assertEquals("دستگاه خود را به اینترنت متصل کنید.", toast());
    }
}
