package app.ads.callbacks;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.activities.LyricActivity;

public final class LyricInterstitialListener extends b.c.b.a.a.b_2 {
    public final LyricActivity activity;
    public final c.h.b.e counter, threshold;

    @Override
    public void d() {
        // The interstitial is only triggered once the counter's b has reached the threshold's b;
        // below that, this callback does nothing.
        if (counter.b >= threshold.b) {
            b.c.b.a.a.h interstitialAd = activity.interstitialAd;
            // A null ad means it was never initialised; the check reports the field name and
            // throws.
            if (interstitialAd == null) {
                c.h.b.c_2.b("mInterstitialAd");
                throw null;
            }
            interstitialAd.a_5.b();
        }
    }

    public LyricInterstitialListener(LyricActivity activity, c.h.b.e counter, c.h.b.e threshold) {
        this.activity = activity;
        this.counter = counter;
        this.threshold = threshold;
    }
}
