/*
 * Static helpers shared by every screen test. They build an activity from its class and string
 * extras, read the app, its strings and the "PrefLog" preferences, and poll the main looper until
 * a condition holds. They also inspect where a screen navigates. A test calls open first,
 * interacts with the screen, then checks the result with nextStarted, leave or assertOpens. await
 * is needed wherever a page is loaded from a worker thread.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import dialog.AnimatedDialog;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Helpers shared by the screen tests: start and leave a screen, wait for its worker threads, read prefs. */
final class Screens {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Extras come as key and value pairs at even and odd indexes, so open(X, "nmMain", "A") puts
     * nmMain=A. An odd count throws when the last key has no value. setup drives the activity
     * through create, start, resume and visible.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> screen, String... extras) {
        Intent intent = new Intent(app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Runs the main looper until the condition holds; worker threads post back to it. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is ten seconds. A condition that already holds returns at once. Otherwise each
        // pass sleeps 20 ms so worker threads can progress, then idles the looper so the results
        // they posted run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns and removes the oldest started intent not read yet, or null when none is pending.
     */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The "PrefLog" preferences that the screens share. */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("PrefLog", Context.MODE_PRIVATE);
    }

    /** Leaves the screen by Up or by Back; either finishes it, and returns the screen it opens. */
    static Intent leave(Activity screen, boolean up) {
        if (up) {
            // The Up item must be reported as handled.
            assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        } else {
            screen.onBackPressed();
        }
        // Finishing is checked before the started intent is read, so both routes must close the
        // screen as well as open the next one.
        assertTrue(screen.isFinishing());
        return nextStarted();
    }

    /**
     * Only the target class name is compared; flags and action are not. A null expected value
     * passes only when that extra is absent or null.
     */
    static void assertOpens(Intent intent, Class<?> screen, String... extras) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    /** With no network the screen shows the offline dialog, whose button closes it; a network reloads the page. */
    static void assertOfflineDialogThenReload(Activity screen, int pageId) throws InterruptedException {
        WebView page = screen.findViewById(pageId);
        // Waiting for the first load makes url the page's own address before the network changes.
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored after the offline step.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network and then broadcasting CONNECTIVITY_ACTION lets the screen's
        // registered receiver observe the loss.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog must be an AnimatedDialog, otherwise the cast fails; its views are
        // read through fields.
        AnimatedDialog dialog = (AnimatedDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(str(R.string.conn1), dialog.titleView.getText().toString());
        assertEquals(str(R.string.conn2), dialog.messageView.getText().toString());
        assertEquals(str(R.string.conn3), dialog.positiveButton.getText().toString());
        dialog.positiveButton.performClick();
        // Advancing the clock by one second runs delayed work started by the click before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());

        // Loading about:blank changes the last loaded URL, so the await below passes only once the
        // screen reloads its original page after the network returns.
        page.loadUrl("about:blank");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> url.equals(shadowOf(page).getLastLoadedUrl()));
    }

    /**
     * Resolves a string resource through the application, so it also works in static field
     * initialisers such as SONG_5.
     */
    static String str(int id) {
        return app().getString(id);
    }

    private Screens() {
    }
}
