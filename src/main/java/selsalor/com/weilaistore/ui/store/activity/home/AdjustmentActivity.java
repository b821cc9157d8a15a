/*
 * Shows a single-choice list fetched from the server for one of three kinds, chosen by the int
 * "type" extra: 1 brands, 2 shop categories, 3 zones. The tapped row goes back to the caller.
 * onCreate prepares the ApiService, loading dialog and token that all requests share. initView
 * then sets the title and hint texts and starts getBrandData, getShopData or getRegion. Each
 * request shows the dialog on subscribe and hides it on error or completion. On code 200 it fills
 * the RecyclerView with a fresh adapter whose child-click handler finishes the activity with
 * RESULT_OK and "id" and "name" extras.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.AdjustmentAdapter;
import selsalor.com.weilaistore.adapter.ShopSelectAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.BrandBean;
import selsalor.com.weilaistore.bean.ClassManagerBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * A caller has to start this activity for a result to read the chosen id and name.
 */
public class AdjustmentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_hint)
    TextView teHint;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Read once in onCreate. Only 1, 2 and 3 start a request; any other value leaves the layout
     * texts as they are and sets no adapter.
     */
    private int type;
    /**
     * Login token from the SPUtils key "token", read once in onCreate and passed to every request;
     * a 401 answer goes to LoginUtils.setJumpLogin instead.
     */
    private String token;
    /**
     * One loading dialog shared by all three requests: shown in onSubscribe, dismissed in onError
     * or onComplete.
     */
    private Dialog dialog;
    private ApiService apiService;
    private Boolean isSel = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjustment);
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // -1 is the fallback when no "type" extra is present. initView then loads nothing and the
        // list stays empty.
        type = getIntent().getIntExtra("type", -1);
        // Must run last, because the request it starts uses apiService, dialog, token, the layout
        // manager and type, all set above.
        initView();
    }

    private void initView() {
        if (type != -1) {
            switch (type) {
                case 1://品牌
                    toolbarTitle.setText("选择品牌");
                    teHint.setText("选择商品的品牌");
                    getBrandData();
                    break;
                case 2://商铺的分类
                    toolbarTitle.setText("选择店铺分类");
                    teHint.setText("选择需要移至的店铺分类");
                    getShopData();
                    break;
                // Zones arrive as BrandBean and are shown with the same AdjustmentAdapter as
                // brands.
                case 3://专区
                    toolbarTitle.setText("选择专区");
                    teHint.setText("选择需要移至的专区");
                    getRegion();
                    break;
            }
        }

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing here sets no result, so the caller sees RESULT_CANCELED.
                finish();
                break;
        }
    }


    /**
     * Loads the brand list with the stored token. AutoDispose ties the subscription to this
     * activity's lifecycle; called from onCreate, it is disposed at onDestroy.
     */
    public void getBrandData() {
        apiService.getBrandList(token).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BrandBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(BrandBean brandBean) {
                        int code = brandBean.getCode();
                        String msg = brandBean.getMsg();
                        // 200 is success, 401 hands over to the login flow, and any other code
                        // shows the server message. A 200 with null data sets no adapter and
                        // leaves the list empty.
                        if (code == 200) {
                            List<BrandBean.DataBean> data = brandBean.getData();
                            if (data != null) {
                                // A new adapter replaces any previous one. The listener reads the
                                // same data list by position: a tap in the third row returns
                                // data.get(2)'s id and name.
                                AdjustmentAdapter adjustmentAdapter = new AdjustmentAdapter(R.layout.item_adjustment, data);
                                recycle.setAdapter(adjustmentAdapter);
                                // Fires for child views the adapter registers for clicks, not for
                                // taps on the row itself.
                                adjustmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        int id = data.get(position).getId();
                                        String name = data.get(position).getName();
                                        // A row whose name is null is ignored: no result is set
                                        // and the activity stays open.
                                        if (name != null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id", id);
                                            intent.putExtra("name", name);
                                            // setResult has to come before finish so the caller
                                            // receives RESULT_OK with these extras.
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                });
                            }
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(AdjustmentActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed on error as well, so the loading dialog does not stay up after
                        // a failed request, and the failure is shown.
                        dialog.dismiss();
                        ToastUtils.showLong(R.string.error);
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });

    }

    public void getShopData() {
        // Shop categories use ClassManagerBean and ShopSelectAdapter, but share the
        // item_adjustment row layout and the same id and name result.
        apiService.getClassification(token).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ClassManagerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(ClassManagerBean classManagerBean) {
                        int code = classManagerBean.getCode();
                        String msg = classManagerBean.getMsg();
                        if (code == 200) {
                            List<ClassManagerBean.DataBean> data = classManagerBean.getData();
                            if (data != null) {
                                ShopSelectAdapter shopSelectAdapter = new ShopSelectAdapter(R.layout.item_adjustment, data);
                                recycle.setAdapter(shopSelectAdapter);
                                shopSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        int id = data.get(position).getId();
                                        String name = data.get(position).getName();
                                        if (name != null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id", id);
                                            intent.putExtra("name", name);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                });
                            }
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(AdjustmentActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtils.showLong(R.string.error);
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same flow as getBrandData against the zone endpoint, including the null-name guard and the
     * id and name result.
     */
    public void getRegion() {
        apiService.getRegion(token).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BrandBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(BrandBean brandBean) {
                        int code = brandBean.getCode();
                        String msg = brandBean.getMsg();
                        if (code == 200) {
                            List<BrandBean.DataBean> data = brandBean.getData();
                            if (data != null) {
                                AdjustmentAdapter adjustmentAdapter = new AdjustmentAdapter(R.layout.item_adjustment, data);
                                recycle.setAdapter(adjustmentAdapter);
                                adjustmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        int id = data.get(position).getId();
                                        String name = data.get(position).getName();
                                        if (name != null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id", id);
                                            intent.putExtra("name", name);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                });
                            }
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(AdjustmentActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtils.showLong(R.string.error);
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });

    }

}
