/*
 * Runs on a worker thread started by WebActivity. It reads the required nmWeb extra, throwing if
 * it is absent, and posts a WebPageLoader with it to the UI thread.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import kotlin.jvm.internal.Intrinsics;

public final class WebLoader implements Runnable {
    public final WebActivity activity;

    @Override
    public final void run() {
        String nmWeb = this.activity.getIntent().getStringExtra("nmWeb");
        Intrinsics.checkNotNullExpressionValue(nmWeb, "intent.getStringExtra(\"nmWeb\")");
        this.activity.runOnUiThread(new WebPageLoader(this, nmWeb));
    }

    public WebLoader(WebActivity webActivity) {
        this.activity = webActivity;
    }
}
