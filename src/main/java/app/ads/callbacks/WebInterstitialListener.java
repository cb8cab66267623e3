/*
 * Ad listener that shows the web screen's interstitial once it loads, as long as the shared
 * counter has reached the shared threshold; otherwise the callback returns without action.
 */
package app.ads.callbacks;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.WebActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WebInterstitialListener extends com.google.android.gms.ads.AdListener {
    public final WebActivity activity;
    /**
     * Shared mutable boxes whose current values are compared when loading completes; e.g. counter
     * 6 with threshold 6 shows the ad, counter 5 does not.
     */
    public final kotlin.jvm.internal.Ref.IntRef counter, threshold;

    @Override
    public void onAdLoaded() {
        // The interstitial is only triggered once counter.element has reached threshold.element;
        // below that, this callback does nothing.
        if (counter.element >= threshold.element) {
            com.google.android.gms.ads.InterstitialAd interstitialAd = activity.interstitialAd;
            // A null interstitial field throws UninitializedPropertyAccessException naming
            // mInterstitialAd; the throw null after it is unreachable.
            if (interstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }
            interstitialAd.show();
        }
    }

    public WebInterstitialListener(WebActivity activity, kotlin.jvm.internal.Ref.IntRef counter, kotlin.jvm.internal.Ref.IntRef threshold) {
        this.activity = activity;
        this.counter = counter;
        this.threshold = threshold;
    }
}
