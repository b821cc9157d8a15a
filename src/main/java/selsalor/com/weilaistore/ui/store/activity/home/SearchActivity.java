/*
 * Shows the activities that match a typed keyword and lets the user delete each one, put it on or
 * take it off the shelf, or open it for editing. Tapping the search button saves the trimmed text
 * and calls getData, which loads the first page and builds a new adapter over mData.
 * Pull-to-refresh also calls getData, and pull-up calls getMoreData, which appends later pages to
 * that same list. Item actions confirm in a dialog and then call setActivityState or
 * deleteActivity, which reload on success and post an ActivityEvent. This activity also listens
 * for that event and reloads on success.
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
import selsalor.com.weilaistore.adapter.ActivityManagerAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.ActivityBean;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.event.ActivityEvent;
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

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * This is the page last requested. getData resets it to 1 and getMoreData pre-increments it,
     * so the first load-more asks for page 2; a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * The trimmed keyword from the last tap on the search button. It starts empty, and both
     * getData and getMoreData send it. Refreshing and loading more therefore reuse the last
     * searched keyword, not whatever is now in the box.
     */
    private String search = "";
    private ApiService apiService;
    /**
     * One loading dialog shared by every request here. Each request shows it on subscribe and
     * dismisses it on error or completion.
     */
    private Dialog dialog;
    /**
     * Read once in onCreate and sent with every request, so a token saved later is not seen until
     * the activity is created again.
     */
    private String token;
    /**
     * The list the adapter displays. Each getData result with code 200 and non-null data replaces
     * it, and getMoreData appends to it in place. Because the adapter holds this same list, item
     * taps look up their position in it.
     */
    private List<ActivityBean.DataBeanX.DataBean> mData;
    /**
     * Built anew by each getData result that changes the list. getMoreData only notifies it after
     * appending.
     */
    private ActivityManagerAdapter activityManagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Registered for the activity's whole life so onActivityEvent can reload the list. It is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        // Created before initView, so the dialog exists before any listener can start a request.
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        // The RecyclerView needs a layout manager before any adapter set later can lay out items.
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // Nothing loads here. The list stays blank until a search, a pull-to-refresh or an
        // ActivityEvent starts getData.
        initView();
    }

    private void initView() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // getData also resets page to 1, so this only covers the state before the first load.
        page = 1;
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    //更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEvent(ActivityEvent event) {
        // Events that report no success are ignored.
        if (event.getSuccess()) {
            getData();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The keyword is captured only here. An empty box still searches with an empty
                // string.
                search = etSearch.getText().toString().trim();
                getData();
                break;
        }
    }


    /**
     * 空布局
     */
    public View getEmptyView(){
        // Each call inflates a fresh view, because one view cannot be attached to two adapters.
        // With a null parent, the layout parameters of the XML root are not applied.
        return LayoutInflater.from(this).inflate(R.layout.empty_goods_list,null);
    }
    //联网
    public void getData() {
        page = 1;
        // Always asks for page 1 with the same page size of 10 that getMoreData uses. The whole
        // list is replaced, not extended.
        apiService.searchActivity(token,10,1,search)
                .compose(Transformers.<ActivityBean>toMain())
                .as(AutoDispose.<ActivityBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(ActivityBean activityBean) {
                        int code = activityBean.getCode();
                        String msg = activityBean.getMsg();
                        // Code 200 with a non-empty list shows the items, an empty list or code
                        // 201 shows the empty view, 401 goes to LoginUtils, and any other code
                        // shows the server message.
                        if(code==200){
                            final ActivityBean.DataBeanX data = activityBean.getData();
                            // If data or its list is null, nothing changes and the previous
                            // adapter stays on screen.
                            if(data!=null){
                                mData = data.getData();
                                if(mData!=null){
                                    if(mData.size()>0){
                                        // The adapter receives mData itself, not a copy, which is
                                        // why getMoreData can append to mData and just call
                                        // notifyDataSetChanged.
                                        activityManagerAdapter = new ActivityManagerAdapter(R.layout.item_manager, mData);
                                        recycle.setAdapter(activityManagerAdapter);
                                        //子view点击事件
                                        activityManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // The id and status are read for the tapped row
                                                // before the switch, so all three actions use them.
                                                // After a load-more, position indexes into the
                                                // combined list of every loaded page.
                                                final int id = mData.get(position).getId();
                                                final int status = mData.get(position).getStatus();
                                                switch (view.getId()){
                                                    // Delete asks for confirmation first. Cancel only
                                                    // closes the dialog, and setOutCancel(false) stops a
                                                    // tap outside from closing it.
                                                    case R.id.te_del:
                                                        NiceDialog.init().setLayoutId(R.layout.item_del_goods).setConvertListener(new ViewConvertListener() {
                                                            @Override
                                                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                TextView tvCancel = holder.getView(R.id.tv_cancel);
                                                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                TextView tvConfirm = holder.getView(R.id.tv_confirm);
                                                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        // deleteActivity only starts the request, so the
                                                                        // confirm dialog closes at once while the loading
                                                                        // dialog shows progress.
                                                                        deleteActivity(id);
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                            }
                                                        }).setDimAmount(0.3f)
                                                                .setMargin(40)
                                                                .setOutCancel(false)
                                                                .show(getSupportFragmentManager());
                                                        break;
                                                    case R.id.te_lower:
                                                        // Status 0 offers to put the item on the shelf and
                                                        // confirming sends 1. Status 1 offers to take it off
                                                        // and confirming sends 0. Any other status opens no
                                                        // dialog.
                                                        if(status==0){
                                                            //上架
                                                            NiceDialog.init().setLayoutId(R.layout.item_shelf_goods).setConvertListener(new ViewConvertListener() {
                                                                @Override
                                                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                    TextView tvCancel = holder.getView(R.id.tv_cancel);
                                                                    tvCancel.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    TextView tvConfirm = holder.getView(R.id.tv_confirm);
                                                                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            setActivityState(id,1);
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                }
                                                            }).setDimAmount(0.3f)
                                                                    .setMargin(40)
                                                                    .setOutCancel(false)
                                                                    .show(getSupportFragmentManager());
                                                        }else if(status==1) {
                                                            //下架
                                                            NiceDialog.init().setLayoutId(R.layout.item_lower_goods).setConvertListener(new ViewConvertListener() {
                                                                @Override
                                                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                    TextView tvCancel = holder.getView(R.id.tv_cancel);
                                                                    tvCancel.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    TextView tvConfirm = holder.getView(R.id.tv_confirm);
                                                                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            setActivityState(id,0);
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                }
                                                            }).setDimAmount(0.3f)
                                                                    .setMargin(40)
                                                                    .setOutCancel(false)
                                                                    .show(getSupportFragmentManager());

                                                        }
                                                        break;
                                                    case R.id.te_upper:
                                                        // Opens ReleaseActivitiesActivity with the item's id
                                                        // in the extra "id".
                                                        Intent intent = new Intent(SearchActivity.this,ReleaseActivitiesActivity.class);
                                                        intent.putExtra("id",id);
                                                        startActivity(intent);
                                                        break;
                                                }
                                            }
                                        });
                                    }else {
                                        // With an empty result, the adapter gets the empty layout
                                        // and no data, and setEmptyView shows the empty message.
                                        // mData is left as an empty list, so getMoreData's first
                                        // check sends a load-more back to getData.
                                        activityManagerAdapter = new ActivityManagerAdapter(R.layout.empty_goods_list);
                                        activityManagerAdapter.setEmptyView(getEmptyView());
                                        recycle.setAdapter(activityManagerAdapter);
                                    }
                                }
                            }
                        }else if(code==201){
                            //空数据
                            activityManagerAdapter = new ActivityManagerAdapter(R.layout.empty_goods_list);
                            // Code 201 is treated as no results and shows the same empty view.
                            activityManagerAdapter.setEmptyView(getEmptyView());
                            recycle.setAdapter(activityManagerAdapter);
                        }else if(code==401){
                            LoginUtils.setJumpLogin(SearchActivity.this,getSupportFragmentManager());
                        }else {
                            ToastUtils.showLong(msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both end callbacks close the loading dialog and stop the refresh header.
                        // Without this, the spinner from a pull-to-refresh would keep running.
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
     * 更改商品上下架状态
     */
    private void setActivityState(int id, int is_list) {
        // The new state is passed before the id, the opposite of this method's parameter order.
        apiService.setActivitiesState(token,is_list,id)
                .compose(Transformers.<CodeBean>toMain())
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
                        if(code==200){
                            ToastUtils.showLong(msg);
                            // Reloads the first page, then posts the event for other screens. This
                            // activity is subscribed too, so on success its onActivityEvent calls
                            // getData a second time.
                            getData();
                            EventBus.getDefault().post(new ActivityEvent(true));
                        }else if(code==401){
                            LoginUtils.setJumpLogin(SearchActivity.this, getSupportFragmentManager());
                        }else {
                            ToastUtils.showLong(msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading dialog is closed, because this request never starts the
                        // refresh or load-more animation.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }
    //上拉更多
    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            // The footer is stopped here because getData only stops the refresh header. Without
            // this, the load-more spinner would keep turning.
            smartRefresh.finishLoadMore();
            getData();
            return;
        }
        // After getData resets page to 1, the first call asks for page 2 and the next for page 3.
        // A failed request steps the page back, so the next load-more asks for it again.
        apiService.searchActivity(token,10,++ page,search)
                .compose(Transformers.<ActivityBean>toMain())
                .as(AutoDispose.<ActivityBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(ActivityBean activityBean) {
                        int code = activityBean.getCode();
                        String msg = activityBean.getMsg();
                        // Only code 200 is handled. Other codes, including 401, produce no message
                        // here and only step the page back.
                        if(code==200){
                            final ActivityBean.DataBeanX data = activityBean.getData();
                            if(data!=null){
                                List<ActivityBean.DataBeanX.DataBean> moreData = data.getData();
                                if (moreData != null && mData != null) {
                                    // New rows are appended after the current ones. An empty or
                                    // null page adds nothing but still leaves page advanced.
                                    mData.addAll(moreData);
                                    // The whole list is redrawn rather than only the inserted
                                    // range.
                                    activityManagerAdapter.notifyDataSetChanged();
                                }
                            }
                        }else {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        // Stops the load-more footer on normal completion. onError does the same
                        // on failure.
                        smartRefresh.finishLoadMore();
                    }
                });
    }
    //删除活动
    public  void deleteActivity(int id){
        // Results are handled as in setActivityState: on success the first page reloads and an
        // ActivityEvent is posted.
        apiService.setActivitiesDel(token,id)
                .compose(Transformers.<CodeBean>toMain())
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
                        if(code==200){
                            ToastUtils.showLong(msg);
                            getData();
                            EventBus.getDefault().post(new ActivityEvent(true));
                        }else if(code==401){
                            LoginUtils.setJumpLogin(SearchActivity.this,getSupportFragmentManager());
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
        // Unregisters the listener added in onCreate. Otherwise EventBus would keep a reference to
        // this finished activity and still call getData on it.
        EventBus.getDefault().unregister(this);
    }
}
