/*
 * Checks that the splash screen, after two seconds of looper time, starts Main, and that Main's
 * list adapter holds eleven items with the first row titled as expected.
 */
package com.lanvebex.jorme_takhrib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOverToMainWithItsElevenItems() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());

        Main main = Robolectric.buildActivity(Main.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Measuring with unspecified specs and laying out 360 by 2000 pixels gives the list room
        // to create its first row, which getChildAt(0) needs.
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        // The count comes from the adapter, so it does not depend on how many rows fit in the
        // layout.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("فهرست", ((TextView) list.getChildAt(0).findViewById(R.id.title_list_main)).getText().toString());
    }
}
