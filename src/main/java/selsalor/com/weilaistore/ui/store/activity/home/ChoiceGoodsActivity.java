/*
 * Shows goods with goods_verify 1 in a pull-to-refresh list, filtered by a search term, and hands
 * the tapped item back to the caller. onCreate reads the token, initView registers the refresh and
 * load-more listeners, and getData loads the first page. getData always requests page 1 and builds
 * a fresh adapter over the list it gets back. getMoreData appends the next page to that same mData
 * list, which the item-click listener also reads, so positions stay in step with the rows. page
 * and search are the state shared between the two loaders.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import selsalor.com.weilaistore.adapter.ChoiceGoodsAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.SelectGoodsListBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one approved goods item for an ad or an activity; returns "name", "id" and
 * "goods_salenum" with RESULT_OK.
 */
public class ChoiceGoodsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * apiService, dialog and token are set in onCreate before any request, and both loaders depend
     * on them.
     */
    private ApiService apiService;
    private Dialog dialog;
    private String token;
    /**
     * Last page requested: getData sets it to 1 and getMoreData pre-increments it, so the first
     * load-more asks for page 2, the next for page 3.
     */
    private int page = 1;
    /**
     * Changes only when tv_search is tapped, so text typed but not submitted does not affect
     * refresh or load-more.
     */
    private String search = "";
    /**
     * The same instance is handed to the adapter, so rows appended in place show up after
     * notifyDataSetChanged and click positions index into it directly.
     */
    private List<SelectGoodsListBean.DataBeanX.DataBean> mData;
    private ChoiceGoodsAdapter choiceGoodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_goods);
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        // One loading dialog shared by both requests: shown on subscribe, dismissed on error or
        // completion.
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        // Read once here, so every request from this screen sends the token stored when it was
        // created.
        token = SPUtils.getInstance().getString("token");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        initView();
        getData();
    }

    private void initView() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The trimmed text becomes the filter, and getData starts over from page 1.
                search = etSearch.getText().toString().trim();
                getData();
                break;
        }
    }

    /**
     * Inflates a new view on each call, because every successful getData builds a new adapter that
     * needs its own empty view.
     */
    public View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.empty_goods_list, null);
    }

    //联网：只列审核通过的商品（goods_verify 1）
    public void getData() {
        // Resetting here makes a later load-more continue from page 2 after a refresh or a new
        // search.
        page = 1;
        // The third argument is the page number; getMoreData sends ++page in this position.
        apiService.getSelectGoodsList(token, 10, 1, search, 1)
                .compose(Transformers.<SelectGoodsListBean>toMain())
                .as(AutoDispose.<SelectGoodsListBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<SelectGoodsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(SelectGoodsListBean bean) {
                        int code = bean.getCode();
                        // Both 200 and 201 count as success here; getMoreData appends only on 200.
                        if (code == 200 || code == 201) {
                            SelectGoodsListBean.DataBeanX data = bean.getData();
                            // A null data object or null list becomes an empty list, so the
                            // adapter shows the empty view instead of failing on null.
                            mData = data != null && data.getData() != null ? data.getData() : new ArrayList<SelectGoodsListBean.DataBeanX.DataBean>();
                            // A new adapter replaces the old one, so a refresh or search discards
                            // any pages appended by load-more.
                            choiceGoodsAdapter = new ChoiceGoodsAdapter(R.layout.item_choice_goods, mData);
                            choiceGoodsAdapter.setEmptyView(getEmptyView());
                            recycle.setAdapter(choiceGoodsAdapter);
                            choiceGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // position indexes mData, the adapter's own list, so it
                                    // matches the tapped row even after pages were appended.
                                    SelectGoodsListBean.DataBeanX.DataBean item = mData.get(position);
                                    Intent intent = new Intent();
                                    intent.putExtra("name", item.getGoods_name());
                                    intent.putExtra("id", item.getId());
                                    //调用方以此为团购库存上限（编辑时用的也是goods_storage）
                                    intent.putExtra("goods_salenum", item.getGoods_storage());
                                    // setResult has to come before finish for the caller to
                                    // receive the extras.
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(ChoiceGoodsActivity.this, getSupportFragmentManager());
                        } else {
                            // Any other code shows the server message and leaves the current list
                            // unchanged.
                            ToastUtils.showLong(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // finishRefresh runs on both error and completion so the pull-down header
                        // never stays stuck.
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }
                });
    }

    //上拉更多
    public void getMoreData() {
        apiService.getSelectGoodsList(token, 10, ++page, search, 1)
                .compose(Transformers.<SelectGoodsListBean>toMain())
                .as(AutoDispose.<SelectGoodsListBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<SelectGoodsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(SelectGoodsListBean bean) {
                        SelectGoodsListBean.DataBeanX data = bean.getData();
                        // mData is null until the first successful getData, so a load-more that
                        // finishes earlier appends nothing.
                        if (bean.getCode() == 200 && data != null && data.getData() != null && mData != null) {
                            mData.addAll(data.getData());
                            choiceGoodsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // finishLoadMore ends the footer animation whether the page arrived or the
                        // request failed.
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }
                });
    }
}
