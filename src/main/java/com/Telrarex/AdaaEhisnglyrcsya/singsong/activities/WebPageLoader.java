/*
 * UI-thread step that sets up the activity's wvWeb, found through the view cache. It installs
 * WebLinkClient so links stay in the view, enables JavaScript and loads the URL. It runs again on
 * each reconnection.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.music.lyrics.core.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class WebPageLoader implements Runnable {
    public final WebLoader loader;
    public final String url;

    @Override
    public final void run() {
        WebView wvWeb = (WebView)this.loader.activity.findCachedView(ViewIds.wvWeb);
        Intrinsics.checkNotNullExpressionValue(wvWeb, "wvWeb");
        wvWeb.setWebViewClient(new WebLinkClient());
        WebSettings webSettings = wvWeb.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "wvWeb.settings");
        webSettings.setJavaScriptEnabled(true);
        wvWeb.loadUrl(this.url);
    }

    public WebPageLoader(WebLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }
}
