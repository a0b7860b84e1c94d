/*
 * Robolectric tests of DatabaseHelper's tables on the test context. Study progress, settings and
 * activation are single rows created on first read, so an update before any read returns false and
 * a later read does not add a second row. Bookmarks are unique per law and capped at seventy. A
 * note must be inserted before it can be updated. The search table is replaced wholesale, while
 * general search only gains ids it does not already have.
 */
package com.lanvebex.jorme_takhrib;

import static com.lanvebex.jorme_takhrib.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.text.SpannableStringBuilder;

import com.lanvebex.jorme_takhrib.CaseRecords.Law;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final DatabaseHelper database = new DatabaseHelper(context());

    private static Law law(int id, String text) {
        Law law = new Law();
        law.setId(id);
        law.setText(text);
        return law;
    }

    /**
     * Returns the row count and closes the cursor, so no cursor is left open between assertions.
     */
    private static int count(Cursor cursor) {
        int rows = cursor.getCount();
        cursor.close();
        return rows;
    }

    @Test
    public void theSingleRowsAreSeededOnFirstRead() {
        // No study row exists yet, so the update fails; getResumeStudy then creates the row, and
        // the same update succeeds.
        assertFalse(database.updateStudy(3, 1, "بخش"));
        assertEquals(0, database.getResumeStudy());
        assertEquals("false", database.getTitle());
        assertTrue(database.updateStudy(3, 1, "بخش"));
        assertEquals(3, database.getResumeStudy());
        assertEquals(1, database.getType());

        assertEquals(0, database.getSoundState());
        // Settings follow the same pattern: the update fails until getSettings creates the row
        // with text size "15" and line space "1.0". After that the update succeeds, and the table
        // still holds exactly one row.
        assertFalse(database.updateSettings(2, 1, "20", "1.2", 1));
        Cursor settings = database.getSettings();
        assertTrue(settings.moveToFirst());
        assertEquals("15", settings.getString(3));
        assertEquals("1.0", settings.getString(4));
        assertTrue(database.updateSettings(2, 1, "20", "1.2", 1));
        assertEquals(1, database.getSoundState());
        assertEquals(1, count(database.getSettings()));

        // Reading activation creates its row with "Not Registered" in column 1 and 0 in column 6.
        // Only after that does updateDialog succeed, and exactly one row exists.
        assertFalse(database.updateDialog(1));
        Cursor activation = database.getActivation();
        assertTrue(activation.moveToFirst());
        assertEquals("Not Registered", activation.getString(1));
        assertEquals(0, activation.getInt(6));
        assertEquals("", activation.getString(9));
        assertTrue(database.updateDialog(1));
        assertEquals(1, database.getDialog());
        assertEquals(1, count(database.getActivation()));
    }

    @Test
    public void anUpgradeStartsOverWithEmptyTables() {
        database.insertGeneralSearch(law(5, "ماده"));
        database.addBookmark(41, "ماده");
        // Calling onUpgrade directly drops user data: both general search and bookmarks are empty
        // afterwards.
        database.onUpgrade(database.getWritableDatabase(), 1, 2);
        assertTrue(database.getGeneralSearch().isEmpty());
        assertTrue(database.isBookmarkEmpty());
    }

    @Test
    public void oneBookmarkPerLawUpToSeventy() {
        assertTrue(database.isBookmarkEmpty());
        assertTrue(database.addBookmark(41, "ماده"));
        // A second add for the same law id is rejected and returns false.
        assertFalse(database.addBookmark(41, "ماده"));
        assertTrue(database.hasBookmark(41));
        assertFalse(database.hasBookmark(1));
        // Adding ids 1001 to 1069 takes the count from 1 to 70. canAddBookmark is true before each
        // add and false once seventy are stored.
        for (int id = 1; id < 70; id++) {
            assertTrue(database.canAddBookmark());
            database.addBookmark(1000 + id, "ماده");
        }
        assertFalse(database.canAddBookmark());
        assertTrue(database.removeBookmark(41));
        // Removing an absent bookmark returns false.
        assertFalse(database.removeBookmark(41));
        assertFalse(database.hasBookmark(41));
        // After 41 is removed, row 0 is law 1069, the last one added, so getBookmarks lists the
        // newest first.
        assertEquals(1069, database.getBookmarks().get(0).getLawId());
    }

    @Test
    public void aNoteIsInsertedThenUpdated() {
        assertFalse(database.hasWrite(5));
        // Updating a note that was never inserted returns false.
        assertFalse(database.updateWrite(5, "یادداشت اول"));
        assertTrue(database.insertWrite(5, "یادداشت اول"));
        assertTrue(database.updateWrite(5, "یادداشت دوم"));
        assertEquals("یادداشت دوم", database.getWriteText(5));
        assertEquals("", database.getWriteText(6));
    }

    @Test
    public void searchIsReplacedAndGeneralSearchAppendedWithoutRepeats() {
        database.replaceSearch(Arrays.asList(law(1, "تخریب دیوار"), law(2, "تخریب درب")));
        // The second replace wipes laws 1 and 2, and the repeated id 3 keeps only its first text.
        // A search for تخریب therefore finds one law, تخریب خودرو.
        database.replaceSearch(Arrays.asList(law(3, "تخریب خودرو"), law(3, "تخریب کنتور")));
        java.util.List<Law> found = database.searchSearch(new SpannableStringBuilder("تخریب"));
        assertEquals(1, found.size());
        assertEquals("تخریب خودرو", found.get(0).getText());

        database.saveGeneralSearch(Arrays.asList(law(1, "تخریب دیوار"), law(2, "تخریب درب")));
        // This call appends rather than replaces: id 2 already exists, so its new text is not
        // stored, and id 4 is added. That leaves ids 1, 2 and 4, which is three rows, and two of
        // them contain تخریب.
        database.saveGeneralSearch(Arrays.asList(law(2, "تخریب دوباره"), law(4, "حریق")));
        assertFalse(database.insertGeneralSearch(law(4, "حریق")));
        assertEquals(3, database.getGeneralSearch().size());
        assertEquals(2, database.searchGeneralSearch(new SpannableStringBuilder("تخریب")).size());
    }
}
