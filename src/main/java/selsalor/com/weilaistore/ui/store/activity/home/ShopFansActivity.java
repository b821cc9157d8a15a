/*
 * Shows the fans of the current store in a web view with a progress bar. The page address is built
 * from a base URL resource and the store id of the InformationBean stored in Hawk under
 * "information". A loading dialog is shown right away and closed either when the page finishes
 * loading or at once when no stored bean exists. ShopFansActivity_ViewBinding fills the annotated
 * fields when ButterKnife.bind runs.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.view.ProgressBarWebView;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.InformationBean;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import java.util.Map;

public class ShopFansActivity extends BaseActivity {
    /**
     * These fields are set by ShopFansActivity_ViewBinding during ButterKnife.bind and are null
     * before that.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    ProgressBarWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_fans);
        // bind must come after setContentView, because the binding looks up views in the window
        // that the layout has just filled.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("店铺粉丝");
        // Reads whatever was stored under "information"; a null result means nothing was stored
        // and no page is loaded.
        InformationBean bean = Hawk.get("information");
        // The dialog is final so the web client below can close it once the page has loaded.
        final Dialog dialog = CustomProgressDialog.createLoadingDialog(this, "");
        dialog.show();
        //获取Webview的设置对象
        WebSettings settings = webView.getWebView().getSettings();
        settings.setJavaScriptEnabled(true); //允许调用JS代码
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许弹出新窗口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//网页自适应宽度
        // Together with SINGLE_COLUMN, overview mode lets a wide page start zoomed out to fit the
        // screen width.
        settings.setLoadWithOverviewMode(true);

        if (bean != null) {
            int store_id = bean.getStore_id();
            // For example, with store_id 12 the address is the base URL followed by
            // api/mall/v2/h5/fans/list?role=1&store_id=12.
            webView.loadUrl(getString(R.string.api_base_url) + "api/mall/v2/h5/fans/list?role=1"+"&store_id="+store_id);//加载资源
            webView.setWebViewClient(new CustomWebViewClient(webView.getWebView()) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Checking isShowing avoids dismissing twice when the page-finished callback
                    // fires more than once.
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
        } else {
            // With no stored bean, nothing loads and onPageFinished never runs, so the dialog has
            // to be closed here.
            dialog.dismiss();
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
