/*
 * Shows the evaluations of one order. onCreate binds the views, reads the saved token and the
 * order_id extra, and calls getData. getData requests that order's evaluations from the
 * ApiService, delivers the result on the main thread, and ties the subscription to this activity's
 * lifecycle through AutoDispose. A loading dialog is shown on subscribe and dismissed on error or
 * completion.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.EvaluateAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.EvaluateBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_order_all)
    RecyclerView recycleOrderAll;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private EvaluateAdapter evaluateAdapter;
    private Dialog dialog;
    /**
     * Stays -1 when the intent has no order_id, and getData then makes no request at all.
     */
    private int order_id;
    private String token;
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Must follow setContentView so the @BindView fields resolve; initView and the layout
        // manager setup below depend on them.
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        // Created once here and shared by every callback of the request in getData.
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        order_id = getIntent().getIntExtra("order_id", -1);
        // The layout manager is set only once; getData just replaces the adapter on each result.
        recycleOrderAll.setLayoutManager(new LinearLayoutManager(this));
        initView();
        getData();
    }

    private void initView() {
        toolbarTitle.setText(R.string.evaluate);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public View getEmptyView() {
        // Inflated with a null parent, so layout attributes on the root of empty_evaluate_list are
        // not resolved against the list.
        return LayoutInflater.from(this).inflate(R.layout.empty_evaluate_list, null);
    }

    /**
     * 获取订单评价
     */
    public void getData() {
        // Skips the call entirely for the -1 default, so no dialog appears and the list stays
        // empty with no adapter.
        if (order_id != -1) {
            apiService.getEvaluation(token, order_id)
                    .compose(Transformers.toMain())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<EvaluateBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Runs when the subscription starts, before any response arrives, so
                            // the dialog covers the whole request.
                            dialog.show();
                        }

                        @Override
                        public void onNext(EvaluateBean evaluateBean) {
                            int code = evaluateBean.getCode();
                            String msg = evaluateBean.getMsg();
                            // Only code 200 touches the list; any other code shows msg as a long
                            // toast and leaves the current adapter in place.
                            if (code == 200) {
                                List<EvaluateBean.DataBean> data = evaluateBean.getData();
                                // With code 200 but a null data list, nothing changes on screen.
                                if (data != null) {
                                    if (data.size() > 0) {
                                        evaluateAdapter = new EvaluateAdapter(R.layout.item_evaluate, data);
                                        recycleOrderAll.setAdapter(evaluateAdapter);
                                    } else {
                                        // With an empty list, an adapter is built from the layout
                                        // alone and given getEmptyView, so the empty view replaces
                                        // the rows.
                                        evaluateAdapter = new EvaluateAdapter(R.layout.empty_evaluate_list);
                                        evaluateAdapter.setEmptyView(getEmptyView());
                                        recycleOrderAll.setAdapter(evaluateAdapter);
                                    }
                                }
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Dismissing on error as well as on completion keeps the dialog from
                            // staying up after a failed request; the error itself is not shown to
                            // the user.
                            dialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                        }
                    });
        }
    }
}
