/*
 * Runs on a worker thread started by MusicActivity. It reads the nmMusic extra, which must be
 * present or the null check throws, and posts a MusicPageLoader with it to the UI thread.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import kotlin.jvm.internal.Intrinsics;

public final class MusicLoader implements Runnable {
    public final MusicActivity activity;

    @Override
    public final void run() {
        String nmMusic = this.activity.getIntent().getStringExtra("nmMusic");
        Intrinsics.checkNotNullExpressionValue(nmMusic, "intent.getStringExtra(\"nmMusic\")");
        this.activity.runOnUiThread(new MusicPageLoader(this, nmMusic));
    }

    public MusicLoader(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }
}
