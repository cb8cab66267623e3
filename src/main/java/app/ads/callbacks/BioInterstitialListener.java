package app.ads.callbacks;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.BioActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BioInterstitialListener extends com.google.android.gms.ads.AdListener {
    public final BioActivity activity;
    public final c.h.b.e counter, threshold;

    @Override
    public void onAdLoaded() {
        // The interstitial is only triggered once the counter's b has reached the threshold's b;
        // below that, this callback does nothing.
        if (counter.b >= threshold.b) {
            com.google.android.gms.ads.InterstitialAd interstitialAd = activity.interstitialAd;
            // A null ad means it was never initialised; the check reports the field name and
            // throws.
            if (interstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }
            interstitialAd.show();
        }
    }

    public BioInterstitialListener(BioActivity activity, c.h.b.e counter, c.h.b.e threshold) {
        this.activity = activity;
        this.counter = counter;
        this.threshold = threshold;
    }
}
