/*
 * Opens a web page built from the API base URL and a fixed notice path, with JavaScript enabled
 * and a single-column layout. A loading dialog appears at once and closes when the page finishes
 * loading. The back icon closes the screen.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.view.ProgressBarWebView;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import java.util.Map;

/**
 * 平台公告: the platform's bulletin page (H5) from the API server.
 */
public class PlatformBulletinActivity extends BaseActivity {
    @BindView(R.id.web_view)
    ProgressBarWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_bulletin);
        ButterKnife.bind(this);
        // The dialog is final so the anonymous web client below can dismiss it.
        final Dialog dialog = CustomProgressDialog.createLoadingDialog(this, "");
        dialog.show();
        WebSettings settings = webView.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new CustomWebViewClient(webView.getWebView()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire more than once for one load, for example after
                // redirects, so the dialog is dismissed only while it is still showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public String onPageError(String url) {
                return null;
            }

            @NonNull
            @Override
            public Map<String, String> onPageHeaders(String url) {
                return null;
            }
        });
        // The path is appended directly to the base URL, so api_base_url must end with a slash.
        webView.loadUrl(getString(R.string.api_base_url) + "api/mall/v2/h5/notice/list");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
