/*
 * Checks, under Robolectric, the interstitial counter that six screens share through the
 * "cekIklan" preference. For each screen the test stores xcount - 1 and then xcount. It opens the
 * screen with the extras that screen needs and runs the main looper. It then checks the new stored
 * count, how many dialogs appeared and that the banner was loaded.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong;

import static com.Telrarex.AdaaEhisnglyrcsya.singsong.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.BioActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.LaguActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.LyricActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.MainActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.MusicActivity;
import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.WebActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdRuleTest {

    @Test
    public void everyScreenShowsTheInterstitialOnTheOpeningThatReachesTheCountThenStartsOver() {
        // The same song extras serve the lyric and music screens, because both read nmMusic,
        // nmLyrics and ketLagu.
        String[] song = {"nmMusic", str(R.string.music1), "nmLyrics", str(R.string.asset_lyrics1), "ketLagu", "Song 1"};
        Object[][] screens = {
            {MainActivity.class, new String[0]},
            {LaguActivity.class, new String[] {"nmMain", str(R.string.xLyrics)}},
            {BioActivity.class, new String[] {"nmMain", str(R.string.xBio)}},
            {LyricActivity.class, song},
            {MusicActivity.class, song},
            {WebActivity.class, new String[] {"nmMain", str(R.string.xFace), "nmWeb", str(R.string.link_facebook)}},
        };
        // The threshold is read from resources, so the test follows whatever xcount is configured
        // rather than a fixed number.
        int xcount = app().getResources().getInteger(R.integer.xcount);
        for (Object[] screen : screens) {
            // As an example, with an xcount of 3, a stored 2 must become 3 and exactly one dialog
            // must appear, while a stored 3 must reset to 0 and no dialog may appear.
            for (int stored : new int[] {xcount - 1, xcount}) {
                prefs().edit().putInt("cekIklan", stored).commit();
                // ShadowDialog keeps every dialog shown so far in the test, so the count before
                // opening is kept and only the difference is compared.
                int shown = ShadowDialog.getShownDialogs().size();
                @SuppressWarnings("unchecked")
                Activity activity = open((Class<? extends Activity>) screen[0], (String[]) screen[1]).get();
                // Running posted main-looper work lets the InterstitialAd stub deliver onAdLoaded,
                // so any interstitial shown from that callback exists before dialogs are counted.
                shadowOf(Looper.getMainLooper()).idle();
                String name = ((Class<?>) screen[0]).getSimpleName() + " at " + stored;
                                assertEquals(name, stored < xcount ? stored + 1 : 0, prefs().getInt("cekIklan", -1));
                assertEquals(name, stored < xcount ? 1 : 0, ShadowDialog.getShownDialogs().size() - shown);
                // The AdView stub's loadAd sets the text "Ad", so this checks that the screen
                // loaded its banner.
                assertEquals(name, "Ad", ((TextView) activity.findViewById(R.id.adBanner)).getText().toString());
            }
        }
    }
}
