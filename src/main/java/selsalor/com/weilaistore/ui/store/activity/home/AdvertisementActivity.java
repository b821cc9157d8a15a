/*
 * Lists advertisements ten per page, with pull-to-refresh, load-more and delete, and opens
 * AddingAdsActivity with or without a row's id. getData reloads page 1 and rebuilds the adapter
 * over mData, getMoreData requests the next page and appends it to mData, and setDel deletes one
 * ad and then calls getData. These three paths share the page counter, mData and the loading
 * dialog, which each shows on subscribe and hides on error or completion. EventBus registration in
 * onCreate lets a successful ADSEvent trigger a reload, and onDestroy unregisters it.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.AdvertisementAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.AdvertisementBean;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.event.ADSEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvertisementActivity extends BaseActivity {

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
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.te_add)
    TextView teAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Replaced on every getData result; getMoreData notifies whichever adapter is current after
     * appending to mData.
     */
    private AdvertisementAdapter advertisementAdapter;
    private String token;
    private Dialog dialog;
    private ApiService apiService;
    /**
     * Rows of the last page-1 load plus every appended page. It stays null until a 200 response
     * with data arrives, and while it is null or empty getMoreData falls back to getData. The
     * click handlers index it by adapter position.
     */
    private List<AdvertisementBean.DataBeanX.DataBean> mData;
    /**
     * 1-based number of the last page requested. getData resets it to 1, and getMoreData
     * increments it before each request and steps it back when that request fails.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        ButterKnife.bind(this);
        // Registered before any request and paired with unregister in onDestroy; EventBus throws
        // if the same object registers twice.
        EventBus.getDefault().register(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        getData();
        initView();
    }

    private void initView() {
        toolbarTitle.setText(R.string.advertisement);
        // A pull-down reloads from page 1 and the load-more gesture fetches the next page; each
        // request stops its own indicator when it ends.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        page=1;
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add:
                // Opens AddingAdsActivity with no "id" extra, unlike a row tap, which passes the
                // row's id.
                startActivity(new Intent(AdvertisementActivity.this, AddingAdsActivity.class));
                break;
        }
    }
    /**
     * Delivered on the main thread, so getData may touch the dialog and views. An event whose
     * getSuccess() is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onADSEvent(ADSEvent event){
        if (event.getSuccess()) {
            getData();
        }
    }

    /**
     * Inflated with no parent, giving a new view on each call, since each empty-state adapter gets
     * its own.
     */
    public View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.empty_ads_list, null);
    }

    public void getData(){
        // reloading starts again from the first page
        page=1;
        // Page size 10; the page argument is the literal 1, matching the reset just above.
        // AutoDispose ends the subscription at the lifecycle event opposite the one current when
        // it subscribes: onDestroy when called from onCreate, onPause when called after onResume.
        apiService.getADS(token,10,1).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<AdvertisementBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(AdvertisementBean advertisementBean) {
                        int code = advertisementBean.getCode();
                        String msg = advertisementBean.getMsg();
                        // 200 with a non-empty list builds a data adapter, 200 with an empty list
                        // or code 201 shows the empty layout, 401 goes to login, and other codes
                        // show msg. A 200 with null data or a null list changes nothing on screen.
                        if (code==200){
                            AdvertisementBean.DataBeanX data = advertisementBean.getData();
                            if (data!=null){
                                mData = data.getData();
                                if (mData!=null){
                                    if (mData.size()>0){
                                        // A fresh adapter on each reload drops any rows load-more
                                        // had appended before.
                                        advertisementAdapter = new AdvertisementAdapter(R.layout.item_advertisement, mData);
                                        recycle.setAdapter(advertisementAdapter);
                                        advertisementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // mData is read at click time, so appended rows
                                                // resolve correctly. After one load-more, position
                                                // 12 is the third row of page 2 (positions 10, 11,
                                                // 12).
                                                int id = mData.get(position).getId();
                                                // Only the img_del child acts; other child clicks do
                                                // nothing here.
                                                switch (view.getId()) {
                                                    case R.id.img_del://删除广告
                                                        setDel(id);
                                                        break;
                                                }
                                            }
                                        });
                                        advertisementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                int id = mData.get(position).getId();
                                                Intent intent = new Intent(AdvertisementActivity.this, AddingAdsActivity.class);
                                                intent.putExtra("id",id);
                                                startActivity(intent);
                                            }
                                        });
                                    }else {
                                        // Built with no data, so the adapter shows the empty view
                                        // set next.
                                        advertisementAdapter = new AdvertisementAdapter(R.layout.empty_ads_list);
                                        advertisementAdapter.setEmptyView(getEmptyView());
                                        recycle.setAdapter(advertisementAdapter);
                                    }
                                }

                            }
                        }else if (code == 201) {
                            advertisementAdapter = new AdvertisementAdapter(R.layout.empty_ads_list);
                            advertisementAdapter.setEmptyView(getEmptyView());
                            recycle.setAdapter(advertisementAdapter);
                        } else if (code==401){
                            LoginUtils.setJumpLogin(AdvertisementActivity.this,getSupportFragmentManager());
                        }else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // No message is shown on failure; the pull-to-refresh indicator is stopped
                        // in both end paths.
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }
                });
    }

    public void getMoreData(){
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            // Stops the load-more indicator now, because getData only finishes the refresh
            // indicator.
            smartRefresh.finishLoadMore();
            getData();
            return;
        }
        // Advanced before the request so the call asks for the next page: right after getData,
        // page is 1 and this asks for page 2.
        page++;
        apiService.getADS(token,10,page).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<AdvertisementBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(AdvertisementBean advertisementBean) {
                        int code = advertisementBean.getCode();
                        String msg = advertisementBean.getMsg();
                        if (code==200){
                            AdvertisementBean.DataBeanX data = advertisementBean.getData();
                            if (data!=null){
                                List<AdvertisementBean.DataBeanX.DataBean> moreData = data.getData();
                                if (moreData!=null){
                                    // Appends to mData, the list handed to the adapter, then
                                    // redraws the whole list. An empty page appends nothing and
                                    // keeps the advanced page number.
                                    mData.addAll(moreData);
                                    advertisementAdapter.notifyDataSetChanged();
                                }

                            }
                        }else {
                            // Every non-200 code here, 401 included, only shows the server
                            // message and steps the page back.
                            page--;
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment so the next load-more asks for the same page again:
                        // a failed page 3 leaves page at 2.
                        page--;
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }
                });
    }

    //删除广告
    public void setDel(int adsId){
        // Deletes by the ad's id. On 200 the message is shown and getData reloads from page 1, so
        // pages added by load-more are dropped; other codes leave the list as it is.
        apiService.setDelgetADS(token, adsId).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        String msg = codeBean.getMsg();
                        if (code==200){
                            ToastUtils.showLong(msg);
                            getData();
                        }else if (code==401){
                            LoginUtils.setJumpLogin(AdvertisementActivity.this,getSupportFragmentManager());
                        }else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the destroyed activity no longer receives
        // ADSEvent.
        EventBus.getDefault().unregister(this);
    }
}
