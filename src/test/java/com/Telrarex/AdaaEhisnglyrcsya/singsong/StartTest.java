/*
 * Checks where the launcher screen leads. It must open the policy screen until "cekPol" holds
 * "ready", and the menu afterwards. Either way it must start its next screen only after at least
 * three seconds and not during setup.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong;

import static com.Telrarex.AdaaEhisnglyrcsya.singsong.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.MainActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.PolicyActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the manifest's launcher activity and returns the screen it opens after its wait. */
    private static String startApp() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The launcher class is taken from the manifest's launch intent rather than named, so the
        // test follows whichever activity the manifest declares.
        Class<? extends Activity> splash = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        long started = System.currentTimeMillis();
        Robolectric.buildActivity(splash, launch).setup();
        // Nothing may be started when setup returns, which requires the wait to happen off the
        // main thread.
        assertNull("the splash waits off the UI thread", nextStarted());
        AtomicReference<Intent> next = new AtomicReference<>();
        // nextStarted removes the intent it returns, so each polled result is kept in the
        // AtomicReference, which the lambda can update, to be returned after the loop.
        await(() -> { next.set(nextStarted()); return next.get() != null; });
        // At least 3000 ms must pass between setup and the start of the next screen.
        assertTrue(System.currentTimeMillis() - started >= 3000);
        return next.get().getComponent().getClassName();
    }

    @Test
    public void splashOpensPolicyUntilAcceptedThenTheMenu() throws Exception {
        // The first launch runs before "cekPol" is set, so it must open the policy screen.
        assertEquals(PolicyActivity.class.getName(), startApp());
        prefs().edit().putString("cekPol", "ready").commit();
        assertEquals(MainActivity.class.getName(), startApp());
    }
}
