// Stand-in for jswebview's JsWeb holder of CustomWebViewClient.
package com.tamic.jswebview.browse;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public class JsWeb {
    private JsWeb() {
    }

    /** A WebViewClient that loads links in place with the headers from onPageHeaders and loads onPageError's page on errors. */
    public abstract static class CustomWebViewClient extends WebViewClient {
        public CustomWebViewClient(WebView webView) {
        }

        /** The page to load instead of a failed one, or null to keep the error. */
        public abstract String onPageError(String url);

        /** Headers for loading url, or null for none. */
        public abstract Map<String, String> onPageHeaders(String url);

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Map<String, String> headers = onPageHeaders(url);
            if (headers == null) view.loadUrl(url);
            else view.loadUrl(url, headers);
            return true;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            String page = onPageError(failingUrl);
            if (page != null) view.loadUrl(page);
        }
    }
}
