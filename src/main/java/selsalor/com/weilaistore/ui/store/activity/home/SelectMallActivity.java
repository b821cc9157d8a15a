/*
 * Lets the user pick a mall category and returns it to the calling screen. onCreate loads the list
 * with getMallList and shows it through SelectMallAdapter. The pick arrives as a SelectMallEvent
 * on EventBus, and onSelectMallEvent puts its id and name into the result intent with RESULT_OK
 * and finishes. Back closes the screen without setting a result here.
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
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.SelectMallAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.MallBean;
import selsalor.com.weilaistore.event.SelectMallEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectMallActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.te_hint)
    TextView teHint;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private ApiService apiService;
    private Dialog dialog;
    /**
     * Read once in onCreate and sent with the single request.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_mall);
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // Must be registered before any row is tapped, since picks reach this screen only through
        // EventBus; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
        // Runs after initView and after the layout manager is set, so the adapter can be attached
        // as soon as data arrives.
        getData();
    }

    private void initView() {
        toolbarTitle.setText("选择商城分类");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMallEvent(SelectMallEvent selectMallEvent) {
        // Any SelectMallEvent posted while this screen is registered is handled, not only those
        // from its own list. A null name is ignored and the screen stays open.
        int id = selectMallEvent.getId();
        String name = selectMallEvent.getName();
        if (name != null) {
            Intent intent = new Intent();
            // The caller reads the pick under the keys "id" and "name"; setResult has to come
            // before finish for the result to be delivered.
            intent.putExtra("id", id);
            intent.putExtra("name", name);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void getData() {
        apiService.getMallList(token)
                .compose(Transformers.toMain())
                .as(AutoDispose.<MallBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<MallBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(MallBean mallBean) {
                        int code = mallBean.getCode();
                        String msg = mallBean.getMsg();
                        // On 200 a non-empty list gets a new adapter, while a null or empty list
                        // leaves the list blank with no message. Any other code, 401 included,
                        // shows the server's message.
                        if (code == 200) {
                            List<MallBean.DataBean> data = mallBean.getData();
                            if (data != null && data.size() > 0) {
                                SelectMallAdapter selectMallAdapter = new SelectMallAdapter(R.layout.item_select_mall, data);
                                recycle.setAdapter(selectMallAdapter);
                            }
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the loading dialog and shows the failure.
                        dialog.dismiss();
                        ToastUtils.showLong(R.string.error);
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog opened in onSubscribe closes here once the response
                        // has been handled.
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so EventBus stops delivering picks to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
