/*
 * Shows the messages from getMessage in pages of ten, with pull-to-refresh and load-more. initData
 * always fetches page 1 and replaces the adapter, while getMoreData fetches the next page and
 * appends it to mData, the list that adapter holds; the page field links the two. A 200 with rows
 * fills the list, and a 200 without rows or a 201 shows an empty view. A 401 goes to
 * LoginUtils.setJumpLogin, and any other code is shown as a toast. Tab reselection arrives through
 * EventBus, registered in onCreateView and unregistered in onDestroyView.
 */
package selsalor.com.weilaistore.ui.store.fragments.message.child;

import android.app.Dialog;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.MessageAdapter;
import selsalor.com.weilaistore.base.BaseFragment;
import selsalor.com.weilaistore.bean.MessageBean;
import selsalor.com.weilaistore.bean.MultipleItem;
import selsalor.com.weilaistore.event.TabSelectedEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.store.StoreActivity;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 流水: online orders (待发货/待退货, with their goods) and offline payments, 10 per page.
 */
public class MessageListFragment extends BaseFragment {
    @BindView(R.id.recycle_message)
    RecyclerView recycleMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    private ApiService apiService;
    private Dialog dialog;
    /**
     * The token is read once per view creation and sent with every request, so a changed token is
     * picked up only when the view is created again.
     */
    private String token;
    /**
     * Holds the last page fetched. getMoreData increments it before requesting, so after a refresh
     * (page 1) the first load-more asks for page 2 and the next for 3.
     */
    private int page = 1;
    /**
     * This is the same list object the current adapter displays, so appending to it and notifying
     * the adapter makes extra pages appear. It stays null until a load returns rows.
     */
    private List<MultipleItem> mData;
    private MessageAdapter messageAdapter;

    public static MessageListFragment newInstance() {
        Bundle args = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        // Registration happens once per view. EventBus throws if an object is registered twice, so
        // this must stay paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        recycleMessage.setLayoutManager(new LinearLayoutManager(mActivity));
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        return view;
    }

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset before reloading so that the next load-more continues from
                // page 2.
                page = 1;
                initData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    /**
     * A message with order lines is an online order (type 1); one without is an offline payment (type 2).
     */
    private List<MultipleItem> toItems(List<MessageBean.DataBeanX.DataBean> list) {
        List<MultipleItem> items = new ArrayList<>();
        for (MessageBean.DataBeanX.DataBean bean : list) {
            List<MessageBean.DataBeanX.DataBean.OrderDataBean> orderData = bean.getOrder_data();
            // A null order list and an empty one are treated alike; for example, a bean whose
            // order_data is [] becomes IMG.
            int type = orderData != null && orderData.size() > 0 ? MultipleItem.TEXT : MultipleItem.IMG;
            items.add(new MultipleItem(type, bean));
        }
        return items;
    }

    private void showEmpty() {
        // A fresh empty adapter carries the empty layout and replaces whatever list was shown
        // before.
        messageAdapter = new MessageAdapter(new ArrayList<MultipleItem>());
        messageAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_finance_list, null));
        recycleMessage.setAdapter(messageAdapter);
    }

    @Override
    protected void initData() {
        // The page is fixed at 1 here rather than read from page, so callers reset page themselves
        // to keep load-more in step. AutoDispose ties the request to this fragment's lifecycle
        // scope.
        apiService.getMessage(token, 10, 1).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<MessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loader is shown on subscribe and hidden in both onError and
                        // onComplete, so a request that ends in success or in error closes it.
                        dialog.show();
                    }

                    @Override
                    public void onNext(MessageBean value) {
                        int code = value.getCode();
                        if (code == 200) {
                            MessageBean.DataBeanX data = value.getData();
                            List<MessageBean.DataBeanX.DataBean> list = data != null ? data.getData() : null;
                            // A 200 with no data object, a null list or zero rows falls through to
                            // the empty view.
                            if (list != null && list.size() > 0) {
                                // The new list and adapter replace the previous ones, so a refresh
                                // never appends to old rows.
                                mData = toItems(list);
                                messageAdapter = new MessageAdapter(mData);
                                recycleMessage.setAdapter(messageAdapter);
                            } else {
                                showEmpty();
                            }
                        } else if (code == 201) {
                            showEmpty();
                        } else if (code == 401) {
                            // The list is left as it was.
                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else {
                            ToastUtils.showLong(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // Both terminal callbacks stop the refresh animation; dropping either one
                        // would leave the header spinning after that outcome.
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }
                });
    }

    public void getMoreData() {
        // The pre-increment moves the counter to the requested page before the call is made.
        apiService.getMessage(token, 10, ++page).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<MessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(MessageBean value) {
                        // Only a 200 that has data is used here; a 401 and any other code are
                        // ignored, unlike in initData.
                        if (value.getCode() == 200 && value.getData() != null) {
                            List<MessageBean.DataBeanX.DataBean> list = value.getData().getData();
                            // Rows are appended only once a load has set mData; otherwise the page
                            // is discarded.
                            if (list != null && list.size() > 0 && mData != null) {
                                mData.addAll(toItems(list));
                                messageAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // finishLoadMore, not finishRefresh, ends the footer's loading state.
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
     * Reselecting the 流水 tab goes back to the top and reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectedEvent(TabSelectedEvent event) {
        // Events for any other position are ignored.
        if (event.position == StoreActivity.SECOND) {
            // The list scrolls before the reload, so it is at the top when the first page replaces
            // it.
            recycleMessage.scrollToPosition(0);
            page = 1;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairing this with the register in onCreateView lets a recreated view register again
        // without error.
        EventBus.getDefault().unregister(this);
    }
}
