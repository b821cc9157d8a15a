/*
 * Searches the store's goods by the keyword typed into the search box and lists the results with
 * paging, pull-to-refresh and per-row edit, shelve/unshelve and delete actions. Tapping search
 * stores the trimmed text in search and calls getData, which asks for page 1 and replaces the
 * adapter. Load-more calls getMoreData, which appends the next page to mData. The confirm buttons
 * of the row dialogs call setGoodsState or setGoodsDel, which on success reload the list and post
 * a CommodityEvent. All requests share the token read at creation, one loading dialog and the page
 * counter, and are bound by AutoDispose to this activity's lifecycle.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.CommodityAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.GoodsBean;
import selsalor.com.weilaistore.event.CommodityEvent;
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

public class SearchListActivityActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ApiService apiService;
    private Dialog dialog;
    /**
     * Read once in onCreate, and every request here sends this value, so a token stored later is
     * not seen by this screen.
     */
    private String token;
    /**
     * Last page requested: getData resets it to 1 and getMoreData pre-increments it, so after one
     * load-more it is 2.
     */
    private int page = 1;
    /**
     * Replaced by a new instance on every successful getData, so its child-click listener is
     * attached again each time.
     */
    private CommodityAdapter commodityAdapter;
    /**
     * Null until the search button is first tapped; refresh and load-more reuse the last submitted
     * value, not the box's current text.
     */
    private String search;
    /**
     * The list the current adapter was built from; the click listener indexes it by row position
     * and getMoreData appends to it.
     */
    private List<GoodsBean.DataBeanX.DataBean> mData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list_activity);
        // Fills the @BindView fields; every use of the views below depends on this running first.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so a CommodityEvent posted while this
        // screen exists triggers a reload.
        EventBus.getDefault().register(this);

        recycle.setLayoutManager(new LinearLayoutManager(this));

        apiService = RetrofitUtils.getInstance().getApiService();
        // One loading dialog is shared by all four requests; each shows it on subscribe and
        // dismisses it on error or completion.
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        initView();
    }

    //更新商品列表的eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommodityEvent(CommodityEvent commodityEvent) {
        // Only a true flag reloads, fetching page 1 again with the last submitted keyword.
        // setGoodsState and setGoodsDel post such an event themselves, and while registered this
        // activity also receives its own post.
        boolean success = commodityEvent.getSuccess();
        if (success) {
            getData();
        }
    }

    /**
     * Only attaches listeners; no request is made until the user searches, refreshes or loads
     * more.
     */
    private void initView() {
        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
              // Reloads page 1 with the last submitted keyword; getData's observer calls
              // finishRefresh to stop the refresh animation.
              getData();
            }
        });
        page = 1;
        //加载更多数据
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
               // getMoreData's observer ends the load-more animation with finishLoadMore.
               getMoreData();
            }
        });

    }

    /**
     * Inflates a new view with no parent on each call; it becomes the adapter's empty view when a
     * search yields no goods.
     */
    public View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.empty_goods_list, null);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The trimmed text is kept in search so later refresh and load-more calls repeat
                // the same query.
                search = etSearch.getText().toString().trim();
                getData();
                break;
        }
    }

    /**
     * 获取商品列表
     */
    public void getData() {
        // loading the first page again restarts paging
        page = 1;
        // Asks for page 1 (the third argument) with the stored keyword; the second argument is 0
        // here and in getMoreData alike.
        apiService.searchGoods(token,0,1,search)
                .compose(Transformers.toMain())
                .as(AutoDispose.<GoodsBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown before the request starts. onError and onComplete both hide it and
                        // call finishRefresh, so the refresh header stops in either outcome.
                        dialog.show();
                    }

                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        int code = goodsBean.getCode();
                        String msg = goodsBean.getMsg();
                        // On 200 a non-empty list gets a fresh adapter with row actions and an
                        // empty list gets the empty view. If data or its list is null, the
                        // previous adapter stays on screen.
                        if (code == 200){
                            GoodsBean.DataBeanX data = goodsBean.getData();
                            if (data != null) {
                                // mData is replaced, not appended to, so pages added by
                                // getMoreData are dropped on reload; after three load-mores, for
                                // example, a refresh shows page 1 alone.
                                mData = data.getData();
                                if (mData != null) {
                                    if (mData.size() > 0) {
                                        commodityAdapter = new CommodityAdapter(R.layout.item_commodity, mData);
                                        recycle.setAdapter(commodityAdapter);
                                        // Child clicks come from the edit, shelve and delete views
                                        // inside each row; the row's data is looked up in mData by
                                        // the clicked position.
                                        commodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Read before the switch so the dialog callbacks
                                                // below can capture them: goods_commonid identifies
                                                // the goods for the state and delete calls, while id
                                                // is what the edit screen receives.
                                                String goods_commonid = mData.get(position).getGoods_commonid();
                                                int id = mData.get(position).getId();
                                                int goods_state = mData.get(position).getGoods_state();
                                                switch (view.getId()) {
                                                    case R.id.ll_edit://编辑商品
                                                        // Opens EditCommodityActivity with the row's numeric
                                                        // id under the extra key "id".
                                                        Intent intent = new Intent(SearchListActivityActivity.this, EditCommodityActivity.class);
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                        break;
                                                    case R.id.ll_up://上下架
                                                        if (goods_state == 1) {//下架
                                                            // State 1 offers to take the goods down, and
                                                            // confirming calls setGoodsState with 0. State 0
                                                            // offers to put them up and confirms with 1. Any
                                                            // other state value opens no dialog.
                                                            NiceDialog.init()
                                                                    .setLayoutId(R.layout.item_lower_goods)
                                                                    .setConvertListener(new ViewConvertListener() {
                                                                        @Override
                                                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                            TextView cancel = holder.getView(R.id.tv_cancel);
                                                                            TextView confirm = holder.getView(R.id.tv_confirm);
                                                                            cancel.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                            confirm.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    // The request starts before the confirmation is
                                                                                    // dismissed; its own onSubscribe shows the loading
                                                                                    // dialog.
                                                                                    setGoodsState(goods_commonid, 0);
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                        }
                                                                    })
                                                                    .setDimAmount(0.3f)
                                                                    .setMargin(40)
                                                                    .setOutCancel(false)
                                                                    .show(getSupportFragmentManager());
                                                        } else if (goods_state == 0){//上架
                                                            NiceDialog.init()
                                                                    .setLayoutId(R.layout.item_shelf_goods)
                                                                    .setConvertListener(new ViewConvertListener() {
                                                                        @Override
                                                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                            TextView cancel = holder.getView(R.id.tv_cancel);
                                                                            TextView confirm = holder.getView(R.id.tv_confirm);
                                                                            cancel.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                            confirm.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    setGoodsState(goods_commonid, 1);
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                        }
                                                                    })
                                                                    .setDimAmount(0.3f)
                                                                    .setMargin(40)
                                                                    .setOutCancel(false)
                                                                    .show(getSupportFragmentManager());
                                                        }
                                                        break;
                                                    case R.id.del://删除
                                                        // Delete asks for confirmation whatever the goods'
                                                        // shelf state, then calls setGoodsDel with
                                                        // goods_commonid.
                                                        NiceDialog.init()
                                                                .setLayoutId(R.layout.item_del_goods)
                                                                .setConvertListener(new ViewConvertListener() {
                                                                    @Override
                                                                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                        TextView cancel = holder.getView(R.id.tv_cancel);
                                                                        TextView confirm = holder.getView(R.id.tv_confirm);
                                                                        cancel.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        confirm.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                setGoodsDel(goods_commonid);
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                    }
                                                                })
                                                                .setDimAmount(0.3f)
                                                                .setMargin(40)
                                                                .setOutCancel(false)
                                                                .show(getSupportFragmentManager());
                                                        break;
                                                }
                                            }
                                        });
                                    } else {
                                        // Built without a list and given the empty view, so the
                                        // no-goods layout replaces the old results while mData
                                        // holds the empty list returned.
                                        commodityAdapter = new CommodityAdapter(R.layout.empty_goods_list);
                                        commodityAdapter.setEmptyView(getEmptyView());
                                        recycle.setAdapter(commodityAdapter);
                                    }
                                }
                            }
                        } else if (code == 201){
                            // Code 201 is handled like an empty result list: the empty view
                            // replaces whatever was shown.
                            commodityAdapter = new CommodityAdapter(R.layout.empty_goods_list);
                            commodityAdapter.setEmptyView(getEmptyView());
                            recycle.setAdapter(commodityAdapter);
                        }else if (code == 401){
                            // A 401 hands off to LoginUtils.setJumpLogin and leaves the list as it
                            // was.
                            LoginUtils.setJumpLogin(SearchListActivityActivity.this, getSupportFragmentManager());
                        } else {
                            // Any other code shows the server's message.
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not shown to the user here; only the loading dialog and the
                        // refresh animation are closed.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }
                });
    }

    /**
     * Sends the new shelf state (0 or 1 from the dialogs) for goodsCommonid. On 200 it reloads
     * page 1 and posts CommodityEvent(true) so other registered screens refresh too.
     */
    private void setGoodsState(String goodsCommonid, final int state) {
        apiService.setGoodsState(token,state,goodsCommonid)
                .compose(Transformers.toMain())
                .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        String msg = codeBean.getMsg();
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            getData();
                            // Posted after getData has started; because this activity is
                            // registered, onCommodityEvent also runs here and starts another
                            // page-1 load.
                            EventBus.getDefault().post(new CommodityEvent(true));
                        } else if (code == 401){
                            LoginUtils.setJumpLogin(SearchListActivityActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No refresh-layout call here, since this request is not tied to
                        // pull-to-refresh or load-more.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Asks for the page after the last one requested. With page at 1 after a search, ++page sends
     * 2 and leaves page at 2 whether or not the request succeeds.
     */
    public void getMoreData() {
        apiService.searchGoods(token,0,++page,search)
                .compose(Transformers.toMain())
                .as(AutoDispose.<GoodsBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        int code = goodsBean.getCode();
                        String msg = goodsBean.getMsg();
                        // Only code 200 is handled; other codes, 401 included, show nothing and
                        // just end the load-more.
                        if (code == 200) {
                            GoodsBean.DataBeanX data = goodsBean.getData();
                            if (data != null) {
                                List<GoodsBean.DataBeanX.DataBean> moreData = data.getData();
                                // nothing to append to before a first page has been shown
                                if (moreData != null && moreData.size() > 0 && mData != null && commodityAdapter != null) {
                                    // Appends in place to the list the current adapter was created
                                    // with, then redraws all rows. An empty page adds nothing,
                                    // though page stays advanced.
                                    mData.addAll(moreData);
                                    commodityAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // finishLoadMore is called in both outcomes so the load-more footer stops.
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

    /**
     * Deletes the goods identified by goodsCommonid after the dialog confirmation. On 200 it
     * reloads and posts the event just as setGoodsState does.
     */
    public void setGoodsDel(String goodsCommonid) {
        apiService.setGoodsDel(token,goodsCommonid)
                .compose(Transformers.toMain())
                .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        String msg = codeBean.getMsg();
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            getData();
                            EventBus.getDefault().post(new CommodityEvent(true));
                        } else if (code == 401){
                            LoginUtils.setJumpLogin(SearchListActivityActivity.this, getSupportFragmentManager());
                        } else {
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
        // Pairs with the register in onCreate; without it EventBus would keep a reference to the
        // finished activity and keep calling onCommodityEvent.
        EventBus.getDefault().unregister(this);
    }
}
