/*
 * Gathers static helpers the Robolectric tests share: building activities through their lifecycle
 * and draining the main looper, laying out lists to reach rows, reading dialogs, toasts and
 * started intents, faking a lost network, and managing a Python stub server on local port 80.
 * start, tapRow and pressDialog each idle afterwards, so posted work has run before the caller
 * asserts. soundOn installs static ShadowMediaPlayer hooks whose players assertClicksReleased
 * checks later.
 */
package com.lanvebex.jorme_takhrib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: starting screens as their callers do, tapping rows and dialog buttons,
 * reading what the user sees, and the stubs for the publisher's servers.
 */
final class TestSupport {
    /**
     * The stub server process, shared by every test in the JVM; it stays null when something was
     * already listening on port 80.
     */
    private static Process stubs;

    private TestSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(context(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives create, start and resume and visible attaches the window, so the views are
        // ready once posted messages have been drained.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        idle();
        return activity;
    }

    static Intent extras(Class<?> screen, int id, String title) {
        return new Intent(context(), screen).putExtra("id", id).putExtra("title", title);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, for work that other threads hand back; the
     * looper's clock moves on too, so that delayed messages of other loopers come due.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline of 20 seconds; each round sleeps 50 ms of real time for other
        // threads, then advances looper time 50 ms, so a result arriving after 300 ms is seen in
        // about six rounds.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idleFor(50);
        }
    }

    /**
     * Turns the click sound on, lets each click play for 30 ms and collects the players that the
     * app creates from here on.
     */
    static java.util.List<ShadowMediaPlayer> soundOn() {
        DatabaseHelper database = new DatabaseHelper(context());
        database.getSettings().close();
        database.updateSettings(1, 0, "15", "1.0", 1);
        // Every media source reports a 30 ms duration and no preparation delay, so a started click
        // completes once 30 ms of looper time pass.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30, 0));
        java.util.List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is static and stays installed after this method returns, appending each
        // player created later to the returned list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    /** Lets the clicks play out; every player made since must have been released. */
    static void assertClicksReleased(java.util.List<ShadowMediaPlayer> players) {
        // 100 ms covers the 30 ms duration set in soundOn, so completion callbacks have had their
        // chance to run.
        idleFor(100);
        assertFalse("no click played", players.isEmpty());
        for (ShadowMediaPlayer player : players) {
            // END is the state a player reaches after release.
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    static View row(RecyclerView list, int position) {
        // Exact specs of 360 by 20000 pixels let the list lay out many rows; findViewByPosition
        // returns null for a position that was not laid out, and tapRow would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarted(Activity from, Class<?> screen) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogMessage() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void pressDialog(int which) {
        ((AlertDialog) latestDialog()).getButton(which).performClick();
        idle();
    }

    static void pressPositive() {
        pressDialog(DialogInterface.BUTTON_POSITIVE);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the connectivity manager reports no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Starts stubs/server.py on 127.0.0.1:80, where the hosts file points the publisher's names. */
    static synchronized void startStubs() throws Exception {
        // If any process already answers on port 80 it is reused and nothing is spawned;
        // synchronized keeps two callers from spawning twice.
        if (!listening()) {
            stubs = new ProcessBuilder("python3", "stubs/server.py").redirectErrorStream(true)
                    .redirectOutput(new File("target/stubs.log")).start();
            // Destroys the server when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(stubs::destroy));
            long end = System.currentTimeMillis() + 10000;
            while (!listening()) {
                // Fails as soon as the process has exited or ten seconds have passed without a
                // listener.
                assertTrue("the stubs did not start", stubs.isAlive() && System.currentTimeMillis() < end);
                Thread.sleep(100);
            }
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            // Connection attempt with a 200 ms timeout; any exception, refusal or timeout alike,
            // counts as not listening.
            socket.connect(new InetSocketAddress("127.0.0.1", 80), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
