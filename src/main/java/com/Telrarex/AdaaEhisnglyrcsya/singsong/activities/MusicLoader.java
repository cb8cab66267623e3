package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class MusicLoader implements Runnable {
    public final MusicActivity activity;

    @Override
    public final void run() {
        try {
            // The dead throw only makes the IOException catch legal; nothing in the block throws
            // it.
            if (false) {
                throw (IOException) null;
            }
            // The "nmMusic" extra is the page URL and must be supplied by the caller.
            String myWeb = this.activity.getIntent().getStringExtra("nmMusic");
            Intrinsics.checkNotNullExpressionValue(myWeb, "intent.getStringExtra(\"nmMusic\")");
            this.activity.runOnUiThread(new MusicPageLoader(this, myWeb));
        } catch (IOException ie) {
        }

    }

    public MusicLoader(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }
}
