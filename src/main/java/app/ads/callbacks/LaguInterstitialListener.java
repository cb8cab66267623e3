/*
 * Ad listener that shows the lagu screen's interstitial when it finishes loading, provided the
 * counter given at construction is at least the threshold.
 */
package app.ads.callbacks;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.LaguActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LaguInterstitialListener extends com.google.android.gms.ads.AdListener {
    public final LaguActivity activity;
    /**
     * Plain int copies fixed at construction, so later counting by the activity never changes the
     * outcome; e.g. built with counter 1 and threshold 2, this listener never shows the ad.
     */
    public final int counter, threshold;

    @Override
    public void onAdLoaded() {
        // The interstitial is only triggered once the counter has reached the threshold;
        // below that, this callback does nothing.
        if (counter >= threshold) {
            com.google.android.gms.ads.InterstitialAd interstitialAd = activity.mInterstitialAd;
            // If the activity's interstitial is still null, this throws
            // UninitializedPropertyAccessException naming mInterstitialAd instead of showing
            // anything.
            if (interstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }
            interstitialAd.show();
        }
    }

    public LaguInterstitialListener(LaguActivity activity, int counter, int threshold) {
        this.activity = activity;
        this.counter = counter;
        this.threshold = threshold;
    }
}
