package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class WebLoader implements Runnable {
    public final WebActivity activity;

    @Override
    public final void run() {
        try {
            // Dead throw only makes the IOException catch legal.
            if (false) {
                throw (IOException) null;
            }
            // The "nmWeb" extra holds the URL to load and must be present.
            String nmWeb = this.activity.getIntent().getStringExtra("nmWeb");
            Intrinsics.checkNotNullExpressionValue(nmWeb, "intent.getStringExtra(\"nmWeb\")");
            this.activity.runOnUiThread(new WebPageLoader(this, nmWeb));
        } catch (IOException ie) {
        }

    }

    public WebLoader(WebActivity webActivity) {
        this.activity = webActivity;
    }
}
