/*
 * Walks the topic screens under Robolectric: List's two tabs, List_Sub for one topic and
 * List_Sub_Details for one detail list. Tests tap rows with TestSupport.tapRow, then inspect the
 * intent the screen started or the dialog it showed. A started intent must carry an int extra "id"
 * and, as "title", the text of the row that was tapped. Rows leading to locked content start
 * nothing and show the activation-code prompt instead.
 */
package com.lanvebex.jorme_takhrib;

import static com.lanvebex.jorme_takhrib.TestSupport.assertClicksReleased;
import static com.lanvebex.jorme_takhrib.TestSupport.dialogMessage;
import static com.lanvebex.jorme_takhrib.TestSupport.extras;
import static com.lanvebex.jorme_takhrib.TestSupport.nextStarted;
import static com.lanvebex.jorme_takhrib.TestSupport.row;
import static com.lanvebex.jorme_takhrib.TestSupport.soundOn;
import static com.lanvebex.jorme_takhrib.TestSupport.start;
import static com.lanvebex.jorme_takhrib.TestSupport.tapRow;
import static com.lanvebex.jorme_takhrib.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.lanvebex.jorme_takhrib.fragment.DetailsFragment;
import com.lanvebex.jorme_takhrib.fragment.OverviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** List, List_Sub and List_Sub_Details: the topics and the lists they lead to. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {

    /**
     * Returns the root view of the attached fragment whose class is exactly type (not a subclass),
     * cast to RecyclerView. If there is no such fragment, the test fails with an AssertionError.
     */
    private static RecyclerView tab(List list, Class<? extends Fragment> type) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Both tabs list six topics. Detail position 2 must open List_Sub with id 9, and overview
     * position 0 with id 1.
     */
    @Test
    public void theTwoTabsListTheirTopicsAndATopicOpensListSub() {
        List list = start(List.class);
        TabLayout tabs = list.findViewById(R.id.tablayout);
        assertEquals("کلی", tabs.getTabAt(0).getText().toString());
        assertEquals("جزئی", tabs.getTabAt(1).getText().toString());

        RecyclerView overview = tab(list, OverviewFragment.class);
        RecyclerView details = tab(list, DetailsFragment.class);
        assertEquals(6, overview.getAdapter().getItemCount());
        assertEquals(6, details.getAdapter().getItemCount());

        // The title is read before the tap, because the started List_Sub must receive that same
        // text.
        String title = text(row(details, 2), R.id.all_list_title);
        tapRow(details, 2);
        Intent opened = nextStarted(list);
        assertEquals(List_Sub.class.getName(), opened.getComponent().getClassName());
        assertEquals(9, opened.getIntExtra("id", 0));
        assertEquals(title, opened.getStringExtra("title"));

        tapRow(overview, 0);
        assertEquals(1, nextStarted(list).getIntExtra("id", 0));
    }

    /**
     * Id 1 is a topic list, so its type label matches the first tab's label. Its rows start
     * nothing and open the activation prompt.
     */
    @Test
    public void aTopicRowOfListSubAsksForActivation() {
        List_Sub sub = start(List_Sub.class, extras(List_Sub.class, 1, "کلیات جرم تخریب"));
        assertEquals("کلی", text(sub.getWindow().getDecorView(), R.id.type_list));
        assertEquals("کلیات جرم تخریب", text(sub.getWindow().getDecorView(), R.id.titleToolbar));
        tapRow((RecyclerView) sub.findViewById(R.id.recycler_view), 0);
        assertNull(nextStarted(sub));
        assertTrue(dialogMessage().contains("کد فعال سازی"));
    }

    /**
     * Id 8 is a detail list, labelled like the second tab. Its row 0 opens List_Sub_Details with
     * id 6 and that row's title, and the click sound must be released.
     */
    @Test
    public void aDetailRowOfListSubOpensListSubDetailsWithItsIdAndTitle() {
        java.util.List<ShadowMediaPlayer> clicks = soundOn();
        List_Sub sub = start(List_Sub.class, extras(List_Sub.class, 8, "محیط زیست، عمد و فهرست جرایم"));
        assertEquals("جزئی", text(sub.getWindow().getDecorView(), R.id.type_list));
        RecyclerView rows = sub.findViewById(R.id.recycler_view);
        String title = text(row(rows, 0), R.id.all_list_title);
        tapRow(rows, 0);
        Intent opened = nextStarted(sub);
        assertEquals(List_Sub_Details.class.getName(), opened.getComponent().getClassName());
        assertEquals(6, opened.getIntExtra("id", 0));
        assertEquals(title, opened.getStringExtra("title"));
        assertClicksReleased(clicks);
    }

    /**
     * Detail list 13 has nine rows; tapping one starts nothing and shows the activation prompt.
     */
    @Test
    public void aRowOfListSubDetailsAsksForActivation() {
        List_Sub_Details details = start(List_Sub_Details.class, extras(List_Sub_Details.class, 13, "قانون و تخریب"));
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        assertEquals(9, rows.getAdapter().getItemCount());
        tapRow(rows, 0);
        assertNull(nextStarted(details));
        assertTrue(dialogMessage().contains("کد فعال سازی"));
    }
}
