/*
 * Drives the Writer, About_Book and About screens through clicks and checks the intents they fire:
 * a permission request followed by a call once the permission is granted, ACTION_VIEW links, and
 * an item of a popup menu shown from a dialog. Started intents are read from Robolectric's queue,
 * one per click, so each check consumes the intent of the click just before it.
 */
package com.lanvebex.jorme_takhrib;

import static com.lanvebex.jorme_takhrib.TestSupport.idle;
import static com.lanvebex.jorme_takhrib.TestSupport.latestDialog;
import static com.lanvebex.jorme_takhrib.TestSupport.nextStarted;
import static com.lanvebex.jorme_takhrib.TestSupport.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WriterAndAboutTest {

    /**
     * Clicks the view and returns the URI of the view intent it started; getNextStartedActivity
     * removes that intent from the queue, so consecutive calls match consecutive clicks.
     */
    private static String opens(Activity screen, int link) {
        screen.findViewById(link).performClick();
        Intent view = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    /**
     * Depth-first search that returns the first ListView in the hierarchy, or null if there is
     * none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCallButtonAsksForThePermissionThenCalls() {
        Writer writer = start(Writer.class);
        writer.findViewById(R.id.tel2).performClick();
        // Robolectric records requestPermissions as a started intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(writer).getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(writer).getLastRequestedPermission();
        assertArrayEquals(new String[]{"android.permission.CALL_PHONE"}, request.requestedPermissions);

        // With the permission granted, the second click must reach the call branch instead of
        // requesting again.
        shadowOf(writer.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        writer.findViewById(R.id.tel2).performClick();
        Intent call = nextStarted(writer);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02100000002", call.getDataString());
    }

    @Test
    public void aboutBooksLinksOpenTheirAddresses() {
        About_Book book = start(About_Book.class);
        assertEquals("https://telegram.me/publisher_contact/", opens(book, R.id.contactUs));
        assertEquals("http://publisher.example/", opens(book, R.id.website));
        assertEquals("http://www.instagram.com/publisher_page/", opens(book, R.id.instagram));
        assertEquals("https://telegram.me/publisher_channel", opens(book, R.id.telegram));
    }

    @Test
    public void aboutsLinksAndTheMakersDialogWithItsPopupMenu() {
        About about = start(About.class);
        assertEquals("https://telegram.me/publisher_contact/", opens(about, R.id.contactUs));
        assertEquals("http://www.instagram.com/publisher_page/", opens(about, R.id.instagram));

        about.findViewById(R.id.about_manufacturer).performClick();
        idle();
        latestDialog().findViewById(R.id.about_app13_popup).performClick();
        idle();
        // The popup is looked up through the application shadow, which keeps the latest shown
        // popup window.
        PopupWindow popup = shadowOf(about.getApplication()).getLatestPopupWindow();
        ListView items = listIn(popup.getContentView());
        assertEquals(4, items.getAdapter().getCount());
        // Clicks position 1, the second of the four items, passing a null view and id 1.
        items.performItemClick(null, 1, 1);
        idle();
        assertEquals("http://software.developer.example", nextStarted(about).getDataString());
    }
}
