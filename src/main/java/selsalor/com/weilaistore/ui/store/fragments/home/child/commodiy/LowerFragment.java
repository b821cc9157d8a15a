/*
 * Shows a paged list of goods from the API in a pull-to-refresh RecyclerView and lets the user run
 * one of three actions on each row: a confirmed shelf change, a confirmed delete, or opening an
 * edit screen. onCreateView must run first, because it binds the views and sets up the API
 * service, the loading dialog and the token that every later call uses. initData loads page 1 and
 * builds a new adapter, while getMoreData appends later pages to the same mData list. The shelf
 * and delete requests, and a successful CommodityEvent from EventBus, all end by calling initData
 * again. All requests share the page counter, mData and one loading dialog.
 */
package selsalor.com.weilaistore.ui.store.fragments.home.child.commodiy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import selsalor.com.weilaistore.base.BaseFragment;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.GoodsBean;
import selsalor.com.weilaistore.event.CommodityEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.store.activity.home.EditCommodityActivity;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LowerFragment extends BaseFragment {
    /**
     * newInstance stores the two strings under these keys and onCreate reads them back, so both
     * sides must use the same constants.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled by ButterKnife in onCreateView, so it must not be touched before that bind or after
     * onDestroyView unbinds.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Kept so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.recycle_sell)
    RecyclerView recycleSell;
    private String mParam1;
    private String mParam2;
    /**
     * One loading dialog shared by every request here: each shows it on subscribe and dismisses it
     * on error or completion.
     */
    private Dialog dialog;
    private ApiService apiService;
    private CommodityAdapter commodityAdapter;
    /**
     * One-based number of the last page asked for. initData sets it to 1, getMoreData raises it
     * before each request and lowers it on failure.
     */
    private int page = 1;
    /**
     * Read once from SPUtils when the view is created. A token saved later is not picked up until
     * onCreateView runs again.
     */
    private String token;
    /**
     * Rows from the last first-page load. getMoreData appends to this list and then notifies
     * commodityAdapter, which was built from it; row clicks also index into it by position.
     */
    private List<GoodsBean.DataBeanX.DataBean> mData;

    public LowerFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the values through the arguments Bundle rather than fields, because the system
     * rebuilds a fragment through the empty constructor and only the arguments survive.
     */
    public static LowerFragment newInstance(String param1, String param2) {
        LowerFragment fragment = new LowerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected int setLayoutId() {
        // Returns 0 because this class inflates its own layout in onCreateView.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made without newInstance, and then both params
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lower, container, false);
        // Paired with the unregister in onDestroyView, so each new view registers once. EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        // Must run before the next line, because recycleSell is null until ButterKnife binds it.
        unbinder = ButterKnife.bind(this, view);
        recycleSell.setLayoutManager(new LinearLayoutManager(mActivity));
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        return view;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh reloads the first page. The animation is ended by finishRefresh in
        // initData's onError or onComplete.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        // Load-more goes to getMoreData, which ends the animation with finishLoadMore on every
        // path.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    /**
     * Inflates a new view on each call with no parent, so each empty adapter gets its own view
     * instance.
     */
    public View getEmptyView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_goods_list, null);
    }

    @Override
    protected void initData() {
        // Always asks for page 1 and sets page back to 1, so the next load-more asks for page 2
        // whoever reloads. AutoDispose ties the subscription to this fragment's lifecycle, so
        // these callbacks stop once it is disposed.
        page = 1;
        // The page size of 10 and the leading 0 are the same values getMoreData sends, so a later
        // page continues this list.
        apiService.getGoodsList(token, 0, 1, 10)
                .compose(Transformers.<GoodsBean>toMain())
                .as(AutoDispose.<GoodsBean>autoDisposable(AndroidLifecycleScopeProvider.from(LowerFragment.this)))
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(GoodsBean bean) {
                        // Dispatches on the response code: 200 shows the data, 201 shows the empty
                        // view, 401 goes to login, and any other code shows the server message.
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        if (code == 200) {
                            GoodsBean.DataBeanX dataBeanX = bean.getData();
                            // A 200 response with no data object changes nothing, and the previous
                            // adapter stays on screen.
                            if (dataBeanX != null) {
                                mData = dataBeanX.getData();
                                if (mData != null) {
                                    if (mData.size() > 0) {
                                        // A new adapter replaces the old one on each first-page
                                        // load, so the click listener below is attached again
                                        // every time.
                                        commodityAdapter = new CommodityAdapter(R.layout.item_commodity, mData);
                                        recycleSell.setAdapter(commodityAdapter);
                                        commodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Reads mData when the click happens rather than a
                                                // copy, so rows added later by getMoreData still map
                                                // to their positions. goods_commonid is final
                                                // because the dialog listeners below capture it.
                                                final String goods_commonid = mData.get(position).getGoods_commonid();
                                                int id = mData.get(position).getId();

                                                // Row children with other ids fall through the
                                                // switch and do nothing.
                                                switch (view.getId()) {
                                                    case R.id.ll_up:
                                                        // Asks for confirmation before the shelf change.
                                                        // Cancel only closes the dialog, and confirm starts
                                                        // setGoodsState and then closes it.
                                                        // setOutCancel(false) keeps a tap outside from
                                                        // closing it.
                                                        NiceDialog.init().setLayoutId(R.layout.item_shelf_goods).setConvertListener(new ViewConvertListener() {
                                                            @Override
                                                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                TextView tv_cancel = holder.getView(R.id.tv_cancel);
                                                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                TextView tv_confirm = holder.getView(R.id.tv_confirm);
                                                                tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        setGoodsState(goods_commonid);
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                            }
                                                        }).setDimAmount(0.3f).setMargin(40).setOutCancel(false).show(getFragmentManager());
                                                        break;
                                                    case R.id.del:
                                                        // Same confirmation pattern as the shelf case, with
                                                        // its own layout, sending the row's goods_commonid
                                                        // to setGoodsDel.
                                                        NiceDialog.init().setLayoutId(R.layout.item_del_goods).setConvertListener(new ViewConvertListener() {
                                                            @Override
                                                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                TextView tv_cancel = holder.getView(R.id.tv_cancel);
                                                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                TextView tv_confirm = holder.getView(R.id.tv_confirm);
                                                                tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        setGoodsDel(goods_commonid);
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                            }
                                                        }).setDimAmount(0.3f).setMargin(40).setOutCancel(false).show(getFragmentManager());
                                                        break;
                                                    case R.id.ll_edit:
                                                        // The edit screen gets the row's int id under "id",
                                                        // not the goods_commonid that the other two actions
                                                        // send.
                                                        Intent intent = new Intent(mActivity, EditCommodityActivity.class);
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                        break;
                                                }
                                            }
                                        });
                                    } else {
                                        // For an empty list the adapter gets no data and shows the
                                        // empty view. mData stays empty, so the next load-more
                                        // calls initData instead.
                                        commodityAdapter = new CommodityAdapter(R.layout.empty_goods_list);
                                        commodityAdapter.setEmptyView(getEmptyView());
                                        recycleSell.setAdapter(commodityAdapter);
                                    }
                                } else {
                                    // No list: the old rows go, so no click reads the null mData.
                                    commodityAdapter = new CommodityAdapter(R.layout.empty_goods_list);
                                    commodityAdapter.setEmptyView(getEmptyView());
                                    recycleSell.setAdapter(commodityAdapter);
                                }
                            }
                        } else if (code == 201) {
                            // Code 201 gets the same empty view as an empty list, but mData is not
                            // reassigned on this path.
                            commodityAdapter = new CommodityAdapter(R.layout.empty_goods_list);
                            commodityAdapter.setEmptyView(getEmptyView());
                            recycleSell.setAdapter(commodityAdapter);
                        } else if (code == 401) {
                            // On 401 LoginUtils takes over with this fragment's manager. The list
                            // is left unchanged.
                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else {
                            // Any other code only shows the server's message; the list on screen
                            // stays as it was.
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends the spinner and the refresh animation without a
                        // message and leaves the list as it was.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so the dialog and refresh animation close only once
                        // the adapter has been set.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }
                });
    }

    /**
     * Appends the next page to mData and redraws the adapter in place. Until initData has shown
     * a first page (mData set and held by commodityAdapter), it loads that first page instead.
     */
    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // The page counter moves forward before the request is sent and back when the request
        // fails. An empty result leaves it moved. Every first-page load resets it to 1.
        apiService.getGoodsList(token, 0, ++page, 10)
                .compose(Transformers.<GoodsBean>toMain())
                .as(AutoDispose.<GoodsBean>autoDisposable(AndroidLifecycleScopeProvider.from(LowerFragment.this)))
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(GoodsBean bean) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        // Only code 200 changes the list. Every other code, including 401, is
                        // passed over without a message, and steps the page counter back.
                        if (code == 200) {
                            GoodsBean.DataBeanX dataBeanX = bean.getData();
                            if (dataBeanX != null) {
                                List<GoodsBean.DataBeanX.DataBean> moreData = dataBeanX.getData();
                                if (moreData != null && moreData.size() > 0) {
                                    mData.addAll(moreData);
                                    // Redraws every row, because mData grew at its end and the
                                    // adapter shows that list.
                                    commodityAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Example: a 401 for page 3 sets page back to 2, so the next load-more
                            // asks for page 3 again.
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the ++page above, so a request that failed is asked for again
                        // with the same page number.
                        page--;
                        dialog.dismiss();
                        // Ends the load-more animation on failure as well, so the footer does not
                        // stay open.
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Ends the load-more animation once the response has been handled.
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }
                });
    }


    /**
     * Sends the value 1 with the goods_commonid from the confirmed row. On 200 it shows the
     * message and reloads page 1 through initData, which also resets page and builds a new
     * adapter.
     */
    public void setGoodsState (String goodsCommonId){
        apiService.setGoodsState(token,1,goodsCommonId)
                .compose(Transformers.<CodeBean>toMain())
                .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(LowerFragment.this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean bean) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            // The reload's own onSubscribe shows the shared dialog again before
                            // this request's onComplete dismisses it.
                            initData();
                        } else if (code == 401) {
                            // On 401 LoginUtils takes over, as in initData.
                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the spinner. No message is shown and the
                        // list is not reloaded.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same flow as setGoodsState but calls setGoodsDel: on 200 it shows the message and reloads
     * page 1.
     */
    public void setGoodsDel(String goodsCommonId){
        apiService.setGoodsDel(token,goodsCommonId)
                .compose(Transformers.<CodeBean>toMain())
                .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(LowerFragment.this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean bean) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            // Reloading after a delete rebuilds the list, so positions line up
                            // again with mData.
                            initData();
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete only closes the spinner, with no message and no reload.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. After this, smartRefresh and recycleSell must
        // not be used.
        unbinder.unbind();
        // Stops event delivery once the view is gone. The next onCreateView registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because initData shows the dialog and replaces the adapter. An
     * event whose getSuccess is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommodityEvent(CommodityEvent event) {
        if (event.getSuccess()) {
            initData();
        }
    }
}
