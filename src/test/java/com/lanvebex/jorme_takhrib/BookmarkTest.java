/*
 * Robolectric tests of the Bookmark screen backed by DatabaseHelper. With no bookmarks the
 * placeholder view is visible. With two bookmarks the list shows the newest first and a note only
 * for the law that has one. Confirming a delete removes just that law. Deleting the last bookmark
 * empties the table and finishes the screen.
 */
package com.lanvebex.jorme_takhrib;

import static com.lanvebex.jorme_takhrib.TestSupport.context;
import static com.lanvebex.jorme_takhrib.TestSupport.idle;
import static com.lanvebex.jorme_takhrib.TestSupport.pressPositive;
import static com.lanvebex.jorme_takhrib.TestSupport.row;
import static com.lanvebex.jorme_takhrib.TestSupport.start;
import static com.lanvebex.jorme_takhrib.TestSupport.text;
import static com.lanvebex.jorme_takhrib.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    @Test
    public void withoutBookmarksThePlaceholderShows() {
        Bookmark screen = start(Bookmark.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_bookmark).getVisibility());
    }

    @Test
    public void theListShowsNotesAndDeletesTheConfirmedBookmarkOnly() {
        DatabaseHelper database = new DatabaseHelper(context());
        // Law 11 gets a note and law 12 gets none; 12 is added last and is expected at row 0.
        database.addBookmark(11, "متن ماده یازده");
        database.insertWrite(11, "یادداشت ماده یازده");
        database.addBookmark(12, "متن ماده دوازده");
        Bookmark screen = start(Bookmark.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("متن ماده دوازده", text(row(list, 0), R.id.Bookmark_Text));
        // A row without a note hides the note view instead of showing it empty.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.bookmark_write_law).getVisibility());
        assertTrue(text(row(list, 1), R.id.bookmark_write_law).contains("یادداشت ماده یازده"));

        // The delete button only asks for confirmation; idle lets the dialog appear before
        // pressPositive confirms it.
        row(list, 0).findViewById(R.id.Bookmark_Delete).performClick();
        idle();
        pressPositive();
        assertEquals("ماده مورد نظر حذف شد.", toast());
        assertFalse(database.hasBookmark(12));
        assertTrue(database.hasBookmark(11));
        // The adapter drops the deleted row in place, and the screen stays open while bookmarks
        // remain.
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(screen.isFinishing());

        row(list, 0).findViewById(R.id.Bookmark_Delete).performClick();
        idle();
        pressPositive();
        assertTrue(database.isBookmarkEmpty());
        // Removing the last bookmark closes the screen.
        assertTrue(screen.isFinishing());
    }
}
