/*
 * UI-thread step that loads the music page. It gets the activity's wvMusic through the view cache,
 * installs MusicWebViewClient so links open inside the view, turns on JavaScript, hides the
 * horizontal scrollbar and loads the URL. It runs again on each reconnection and replaces the
 * client each time.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.music.lyrics.core.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class MusicPageLoader implements Runnable {
    public final MusicLoader loader;
    public final String url;

    @Override
    public final void run() {
        WebView wvMusic = (WebView) this.loader.activity.findCachedView(ViewIds.wvMusic);
        Intrinsics.checkNotNullExpressionValue(wvMusic, "wvMusic");
        wvMusic.setWebViewClient(new MusicWebViewClient());
        WebSettings webSettings = wvMusic.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "wvMusic.settings");
        webSettings.setJavaScriptEnabled(true);
        wvMusic.setHorizontalScrollBarEnabled(false);
        wvMusic.loadUrl(this.url);
    }

    public MusicPageLoader(MusicLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }
}
