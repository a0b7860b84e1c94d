/*
 * Exercises Main's item list under Robolectric by tapping rows by position and checking which
 * activity starts, or which toast or dialog appears instead. Positions 0, 1, 3, 5, 7 and 8 open
 * screens directly. Position 2 reopens the last studied list, and 4 leads to the activation
 * prompt. Positions 6 and 10 need a network, and 9 shows a support dialog with the device id. The
 * resume tests drive Main through stop and restart with an ActivityController around a visit to a
 * list screen.
 */
package com.lanvebex.jorme_takhrib;

import static com.lanvebex.jorme_takhrib.TestSupport.assertStarted;
import static com.lanvebex.jorme_takhrib.TestSupport.dialogMessage;
import static com.lanvebex.jorme_takhrib.TestSupport.disconnect;
import static com.lanvebex.jorme_takhrib.TestSupport.extras;
import static com.lanvebex.jorme_takhrib.TestSupport.nextStarted;
import static com.lanvebex.jorme_takhrib.TestSupport.start;
import static com.lanvebex.jorme_takhrib.TestSupport.tapRow;
import static com.lanvebex.jorme_takhrib.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private static RecyclerView items(Main main) {
        return main.findViewById(R.id.recycler_view);
    }

    @Test
    public void eachItemOpensItsScreen() {
        Main main = start(Main.class);
        // Indexed by row position. null marks rows 2 and 4, which do not simply open a screen and
        // are tested separately; positions 9 and 10 are beyond these nine entries.
        Class<?>[] screens = {List.class, Writer.class, null, Bookmark.class, null, About_Book.class,
                Products_cat.class, About.class, Setting.class};
        for (int position = 0; position < screens.length; position++) {
            if (screens[position] != null) {
                tapRow(items(main), position);
                assertStarted(main, screens[position]);
            }
        }
    }

    @Test
    public void resumeSaysNothingWasStudiedThenReopensTheLastSection() {
        // setup() creates and resumes Main. The controller is kept so the test can later pause,
        // stop, restart and resume the same instance.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        // Before any section has been opened, the resume row only toasts and starts nothing.
        tapRow(items(main), 2);
        assertEquals("تاکنون مطالعه ای نداشته اید.", toast());
        assertNull(nextStarted(main));

        controller.pause().stop();
        // The List_Sub_Sub visit with id 4, made while Main is stopped, is what the resume row
        // must reopen with the same id and title.
        start(List_Sub_Sub.class, extras(List_Sub_Sub.class, 4, "اظهارات و دفاع متهم"));
        controller.restart().resume();

        tapRow(items(main), 2);
        Intent reopened = nextStarted(main);
        assertEquals(List_Sub_Sub.class.getName(), reopened.getComponent().getClassName());
        assertEquals(4, reopened.getIntExtra("id", 0));
        assertEquals("اظهارات و دفاع متهم", reopened.getStringExtra("title"));
    }

    @Test
    public void resumeReopensAStudiedListInItsOwnScreen() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        controller.pause().stop();
        // A list last opened in List_Sub_Sub_Details must be reopened in that class, not in
        // List_Sub_Sub.
        start(List_Sub_Sub_Details.class, extras(List_Sub_Sub_Details.class, 8, "تخریب با حریق"));
        Main main = controller.restart().resume().get();
        tapRow(items(main), 2);
        Intent reopened = nextStarted(main);
        assertEquals(List_Sub_Sub_Details.class.getName(), reopened.getComponent().getClassName());
        assertEquals(8, reopened.getIntExtra("id", 0));
    }

    @Test
    public void generalSearchIsBehindTheActivationPrompt() {
        Main main = start(Main.class);
        tapRow(items(main), 4);
        assertNull(nextStarted(main));
        assertTrue(dialogMessage().contains("کد فعال سازی"));
    }

    @Test
    public void productsAndUpdateAskToConnectWithoutANetwork() {
        // The network is cut before Main starts, so both position 6 and position 10 are tapped
        // offline.
        disconnect();
        Main main = start(Main.class);
        tapRow(items(main), 6);
        assertNull(nextStarted(main));
        assertEquals("دستگاه خود را به اینترنت متصل کنید.", toast());
        tapRow(items(main), 10);
        assertEquals("دستگاه خود را به اینترنت متصل کنید.", toast());
    }

    @Test
    public void supportShowsThisDevicesId() {
        Main main = start(Main.class);
        tapRow(items(main), 9);
        // The expected id comes from ActivationManager.getDeviceId2, so the dialog must show that
        // exact value after its label, together with the unregistered state.
        String deviceId = new ActivationManager(main, 0).getDeviceId2(main);
        assertTrue(dialogMessage().contains("شناسه دستگاه: " + deviceId));
        assertTrue(dialogMessage().contains("Not Registered"));
    }
}
