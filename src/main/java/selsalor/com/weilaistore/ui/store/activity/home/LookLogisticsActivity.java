/*
 * Shows the shipping details of one order. onCreate reads the order id from the launching Intent
 * and the token from SPUtils, then getData requests the logistics record and writes its payment
 * serial, carrier name and tracking code into three text views. The request is bound to this
 * activity's lifecycle through AutoDispose. The shared loading dialog is shown on subscribe and
 * dismissed on error or completion. The back arrow simply finishes the activity.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.LogisticsBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LookLogisticsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.hint_number)
    TextView hintNumber;
    @BindView(R.id.te_number)
    TextView teNumber;
    @BindView(R.id.hint_company)
    TextView hintCompany;
    @BindView(R.id.te_company)
    TextView teCompany;
    @BindView(R.id.hint_express)
    TextView hintExpress;
    @BindView(R.id.te_express)
    TextView teExpress;
    private ApiService apiService;
    private String token;
    /**
     * Loading dialog created once in onCreate; getData shows it on subscribe, so it must exist
     * before getData runs.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_logistics);
        // Binding must happen before any field such as toolbarTitle is touched; until then the
        // @BindView fields are null.
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        toolbarTitle.setText("查看物流");
        // When the Intent carries no order_id, the default -1 is passed to getData unchanged;
        // unlike OrderDetailsActivity, there is no guard that skips the request.
        int order_id = getIntent().getIntExtra("order_id", -1);
        getData(order_id);
    }

    private void getData(int order_id) {
        apiService.getLogistics(token,order_id)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<LogisticsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(LogisticsBean bean) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        // Only code 200 fills the views; any other code shows the server message
                        // as a toast and leaves the views untouched. Each field is null-checked
                        // separately, so a partial record fills only the views it has values for
                        // and leaves the rest as they were.
                        if (code == 200){
                            LogisticsBean.DataBean data = bean.getData();
                            if (data != null){
                                String pay_sn = data.getPay_sn();
                                if (pay_sn != null){
                                    teNumber.setText(pay_sn);
                                }
                                String express_company = data.getExpress_company();
                                if (express_company != null){
                                    teCompany.setText(express_company);
                                }
                                String express_code = data.getExpress_code();
                                if (express_code != null){
                                    teExpress.setText(express_code);
                                }
                            }
                        }else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request only closes the loading dialog; no message is shown to
                        // the user.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
