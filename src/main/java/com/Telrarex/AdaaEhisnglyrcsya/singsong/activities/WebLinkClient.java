/*
 * Keeps link navigation inside the same WebView by loading each requested URL there and reporting
 * it handled.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebLinkClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view != null) {
            view.loadUrl(url);
        }
        return true;
    }
}
