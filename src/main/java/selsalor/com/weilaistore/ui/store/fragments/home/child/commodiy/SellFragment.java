/*
 * Shows a paged list of goods from getGoodsList, called with a first argument of 1 and 10 rows per
 * page, in a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh and a successful
 * CommodityEvent both reload page 1 through initData, which replaces mData and the adapter.
 * Load-more through getMoreData appends to that same mData. Row buttons either confirm and call
 * setGoodsState, open EditCommodityActivity, or confirm and call setTurn, and a successful call
 * reloads page 1. onCreateView sets the views, apiService, loading dialog and token, so initView,
 * initData and every request must run after it.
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SellFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SellFragment extends BaseFragment {
    /**
     * Bundle keys that newInstance writes its two strings under and onCreate reads them back from.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    Unbinder unbinder;
    @BindView(R.id.recycle_sell)
    RecyclerView recycleSell;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * apiService, dialog and token are set once in onCreateView. token is read from SPUtils under
     * "token" only then, so a token saved later reaches these requests only after the view is
     * recreated.
     */
    private ApiService apiService;
    /**
     * One loading dialog is shared by every request here: shown in onSubscribe, dismissed in
     * onError or onComplete. When requests overlap, the first to finish hides it for all.
     */
    private Dialog dialog;
    private String token;
    /**
     * The last page number requested. Every first-page load sets it back to 1. Load-more
     * increments it before sending and steps it back when that request fails, so after a reload the
     * first load-more asks for page 2 and the next asks for page 3.
     */
    private int page = 1;
    /**
     * The list behind the current rows. It is null until the first 200 response with data.
     * initData replaces it, getMoreData appends to it in place, and row clicks read it by
     * position.
     */
    private List<GoodsBean.DataBeanX.DataBean> mData;
    /**
     * Rebuilt on every first-page load rather than refilled, so its click listener is set again
     * each time.
     */
    private CommodityAdapter commodityAdapter;

    public SellFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SellFragment.
     */
    public static SellFragment newInstance(String param1, String param2) {
        // Arguments stored with setArguments come back after the system recreates the fragment
        // through the empty constructor, which is why they go into a Bundle and not into fields.
        SellFragment fragment = new SellFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built with the plain constructor, so both
        // params stay null then.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sell, container, false);
        // Balanced by unregister in onDestroyView. EventBus throws if the same object registers
        // twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        // Binding has to come before the next line, which dereferences recycleSell.
        unbinder = ButterKnife.bind(this, view);
        recycleSell.setLayoutManager(new LinearLayoutManager(mActivity));
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        return view;
    }

    @Override
    protected int setLayoutId() {
        // Returns 0 because onCreateView inflates fragment_sell itself.
        return 0;
    }

    @Override
    protected void initView() {
        // A refresh ends through finishRefresh in initData's onError or onComplete, since nothing
        // else stops the header.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        // getMoreData stops the footer with finishLoadMore on every path, including the early
        // return.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });

    }

    public View getEmptyView() {
        // Inflates a new view on each call, with no parent, because each empty adapter takes its
        // own empty view.
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_goods_list, null);
    }

    @Override
    protected void initData() {
        // Always asks for page 1 with a size of 10 and a first argument of 1, and sets page back
        // to 1, so the next load-more asks for page 2 whoever reloads. AutoDispose ends the
        // subscription at the lifecycle event that matches the one it started in.
        page = 1;
        apiService.getGoodsList(token, 1, 1, 10).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown before the response arrives and hidden in both terminal callbacks,
                        // since exactly one of them runs per request.
                        dialog.show();
                    }

                    @Override
                    public void onNext(GoodsBean value) {
                        int code = value.getCode();
                        String msg = value.getMsg();
                        // A 200 with a non-empty list rebuilds the adapter. A 200 with an empty
                        // or null list, or a 201, shows the empty view. A 401 goes to login, and
                        // any other code toasts msg. A 200 with null data leaves the current
                        // adapter and mData in place.
                        if (code == 200) {
                            GoodsBean.DataBeanX data = value.getData();
                            if (data != null) {
                                mData = data.getData();
                                if (mData != null) {
                                    if (mData.size() > 0) {
                                        // The adapter wraps mData itself, so the rows getMoreData
                                        // appends show up after notifyDataSetChanged.
                                        commodityAdapter = new CommodityAdapter(R.layout.item_commodity, mData);
                                        recycleSell.setAdapter(commodityAdapter);
                                        commodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Reads the field mData at click time, so it sees
                                                // rows added by load-more. Both values are read for
                                                // every child view, whichever one was tapped.
                                                String goods_commonid = mData.get(position).getGoods_commonid();
                                                int id = mData.get(position).getId();
                                                switch (view.getId()) {
                                                    // Confirms before calling setGoodsState. Inside
                                                    // convertView, the dialog parameter is the
                                                    // NiceDialog and hides the loading dialog field, so
                                                    // dismiss there closes only the confirmation.
                                                    case R.id.ll_up:
                                                        //下架
                                                        NiceDialog.init()
                                                                .setLayoutId(R.layout.item_lower_goods) // 设置dialog布局文件
                                                                .setConvertListener(new ViewConvertListener() {
                                                                    @Override
                                                                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                                        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        holder.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                // The request is started before the confirmation
                                                                                // closes. Its result reloads page 1 on a 200.
                                                                                setGoodsState(goods_commonid);
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                    }
                                                                })
                                                                .setDimAmount(0.3f) // 调节灰色背景透明度[0-1]，默认0.5f
                                                                .setMargin(40) // dialog左右两边到屏幕边缘的距离（单位：dp）
                                                                .setOutCancel(false) // 点击dialog外是否可取消，默认true
                                                                .show(getFragmentManager());

                                                        break;
                                                    case R.id.ll_edit:
                                                        // Passes the numeric row id, not goods_commonid,
                                                        // under the extra "id".
                                                        Intent intent = new Intent(mActivity, EditCommodityActivity.class);
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                        //出售中--编辑
                                                        break;
                                                    case R.id.del:
                                                        // Opens the getTips confirmation, whose confirm
                                                        // button calls setTurn with this goods_commonid.
                                                        getTips(goods_commonid);
                                                        break;
                                                }
                                            }
                                        });
                                    } else {
                                        // Empty list: an adapter with no rows plus the empty view.
                                        // mData is now empty, so the next load-more reloads page 1
                                        // instead of paging.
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
                            commodityAdapter = new CommodityAdapter(R.layout.empty_goods_list);
                            commodityAdapter.setEmptyView(getEmptyView());
                            recycleSell.setAdapter(commodityAdapter);
                        } else if (code == 401) {
                            // Hands off to LoginUtils with this fragment manager. The list on
                            // screen is left as it was.
                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No toast on failure. The old rows stay and the refresh header is
                        // stopped.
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

    @Override
    public void onSupportVisible() {
        // Adds nothing to the inherited behaviour.
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears recycleSell and smartRefresh, so nothing may touch them after this
        // point.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            // Stops the footer first, because initData only ever calls finishRefresh.
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // page is incremented before the request is sent, and stepped back if the request fails.
        apiService.getGoodsList(token, 1, ++page, 10).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(GoodsBean value) {
                        int code = value.getCode();
                        String msg = value.getMsg();
                        // Worked example: after a reload page is 1 and this sends 2. If that fails
                        // page is back at 1, and the retry sends 2 again.
                        if (code == 200) {
                            GoodsBean.DataBeanX data = value.getData();
                            if (data != null) {
                                List<GoodsBean.DataBeanX.DataBean> moreData = data.getData();
                                // Empty or null pages and non-200 codes leave the list unchanged.
                                // The check at the top means initData has already set mData and
                                // commodityAdapter.
                                if (moreData != null && moreData.size() > 0) {
                                    // Appends to the same list the adapter holds, so
                                    // notifyDataSetChanged is enough to show the new rows.
                                    mData.addAll(moreData);
                                    commodityAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Any non-200 code steps page back, with no toast and no login
                            // redirect. A 200 with an empty page keeps the increment: if page 3
                            // comes back empty, the next load-more asks for page 4.
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stepping back keeps the failed page number in line, so the next
                        // load-more requests it again.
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

    public void setGoodsState(String goods_common_id) {
        // On a 200, toasts msg and reloads page 1, which also sets page back to 1. A 401 goes to
        // login, and any other code toasts msg. The refresh layout is not touched here.
        apiService.setGoodsState(token, 0, goods_common_id).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean value) {
                        int code = value.getCode();
                        String msg = value.getMsg();
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            initData();
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommodityEvent(CommodityEvent commodityEvent) {
        boolean success = commodityEvent.getSuccess();
        if (success) {
            initData();
        }
    }

    public void getTips(String id) {
        // Built the same way as the ll_up confirmation, with its own layout. Here too the dialog
        // parameter is the NiceDialog, not the loading dialog field.
        NiceDialog.init()
                .setLayoutId(R.layout.item_to_change_into) // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // id is the goods_commonid passed in from the del button.
                                setTurn(id);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f) // 调节灰色背景透明度[0-1]，默认0.5f
                .setMargin(40) // dialog左右两边到屏幕边缘的距离（单位：dp）
                .setOutCancel(false) // 点击dialog外是否可取消，默认true
                .show(getFragmentManager());
    }

    public void setTurn(String goods_common_id) {
        // Only a 200 reloads page 1. Other codes and errors just dismiss the loading dialog, and
        // msg is never read.
        apiService.setJifen(token, goods_common_id).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean value) {
                        int code = value.getCode();
                        if (code == 200) {
                            initData();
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
}
