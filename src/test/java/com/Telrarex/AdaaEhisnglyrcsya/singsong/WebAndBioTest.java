/*
 * Checks the web and bio screens. It covers the title and page each shows and where Up and Back
 * return. It also checks that the web screen destroys its web view and drops its connectivity
 * receiver when destroyed, and runs the shared offline check on the web page.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong;

import static com.Telrarex.AdaaEhisnglyrcsya.singsong.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.BioActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.LaguActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.MainActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.WebActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebAndBioTest {

    @Test
    public void webScreenLoadsItsPageAndGoesBackWhereItCameFrom() throws Exception {
        // Each origin gives the title, the page URL, the expected destination and its expected
        // nmMain. The xMore page returns to the lyrics list titled xLyrics, and the facebook page
        // returns to the menu with no nmMain.
        Object[][] origins = {
            {str(R.string.xMore), str(R.string.asset_lyrics16), LaguActivity.class, str(R.string.xLyrics)},
            {str(R.string.xFace), str(R.string.link_facebook), MainActivity.class, null},
        };
        for (Object[] origin : origins) {
            for (boolean up : new boolean[] {true, false}) {
                ActivityController<WebActivity> controller = open(WebActivity.class, "nmMain", (String) origin[0], "nmWeb", (String) origin[1]);
                WebActivity web = controller.get();
                assertEquals(origin[0], web.getSupportActionBar().getTitle());
                WebView page = web.findViewById(R.id.wvWeb);
                // The web page is loaded from a worker thread, so the test waits before reading
                // the URL.
                await(() -> shadowOf(page).getLastLoadedUrl() != null);
                assertEquals(origin[1], shadowOf(page).getLastLoadedUrl());
                assertTrue(page.getSettings().getJavaScriptEnabled());
                assertOpens(leave(web, up), (Class<?>) origin[2], "nmMain", (String) origin[3]);
                // After leaving, the lifecycle is finished by hand. Destroy must destroy the web
                // view, and no receiver for CONNECTIVITY_ACTION may remain registered.
                controller.pause().stop().destroy();
                assertTrue(shadowOf(page).wasDestroyCalled());
                assertFalse(shadowOf(app()).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
            }
        }
    }

    @Test
    public void webScreenWarnsOfflineAndReloadsOnline() throws Exception {
        // Runs the shared offline check on the twitter page.
        assertOfflineDialogThenReload(open(WebActivity.class, "nmMain", str(R.string.xTwit), "nmWeb", str(R.string.link_twitter)).get(), R.id.wvWeb);
    }

    @Test
    public void bioScreenShowsTheBioAndGoesBackToTheMenu() {
        for (boolean up : new boolean[] {true, false}) {
            BioActivity bio = open(BioActivity.class, "nmMain", str(R.string.xBio)).get();
            assertEquals(str(R.string.xBio), bio.getSupportActionBar().getTitle());
            WebView page = bio.findViewById(R.id.wvBio);
            // The URL is read right after setup without await, so the bio page must be loaded
            // while the screen is created.
            assertEquals(str(R.string.asset_bio), shadowOf(page).getLastLoadedUrl());
            assertTrue(page.getSettings().getJavaScriptEnabled());
            // Both Up and Back must open the menu; no extras are expected.
            assertOpens(leave(bio, up), MainActivity.class);
        }
    }
}
