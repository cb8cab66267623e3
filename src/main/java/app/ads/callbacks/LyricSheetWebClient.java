/*
 * Routes every link navigation back into the same WebView and returns true so the view does not
 * handle the URL itself.
 */
package app.ads.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LyricSheetWebClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }

        return true;
    }
}
