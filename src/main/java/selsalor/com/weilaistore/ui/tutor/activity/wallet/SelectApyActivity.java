/*
 * Lets the user choose a destination for a withdrawal and hands the choice back to the caller
 * through setResult. onCreate reads the stored token and requests the account list. On a 200
 * response, the handler shows or hides the teWx and teAli rows and fills the card list. Tapping
 * teWx, teAli or a card returns an Intent with "bank", "number" and an int "out_type" of 1, 2 or
 * 3, and then finishes. A failed request or a non-200 code only shows a toast, and the screen
 * stays open.
 */
package selsalor.com.weilaistore.ui.tutor.activity.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import selsalor.com.weilaistore.adapter.MyCardAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.BankListBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectApyActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_wx)
    TextView teWx;
    @BindView(R.id.te_ali)
    TextView teAli;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Read once in onCreate and sent with the list request.
     */
    private String token;
    private ApiService apiService;
    private Dialog dialog;
    private MyCardAdapter myCardAdapter;
    /**
     * Kept as a field so the item click listener can look up the tapped entry by position in the
     * same list the adapter shows.
     */
    private List<BankListBean.DataBean.BankBean> mBank;
    /**
     * weixin and alipay stay null until a successful response fills them, so tapping a row earlier
     * returns a null "number" extra.
     */
    private String weixin;
    private String alipay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_apy);
        ButterKnife.bind(this);

        recycle.setLayoutManager(new LinearLayoutManager(this));
        apiService = RetrofitUtils.getInstance().getApiService();
        // The dialog must exist before getData runs, because onSubscribe shows it straight away.
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");

        getData();
        initView();
    }

    private void initView() {

        toolbarTitle.setText("提现到");
    }

    @OnClick({R.id.iv_back, R.id.te_wx, R.id.te_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.te_wx:
                Intent weixinResult = new Intent();
                weixinResult.putExtra("bank","微信");
                weixinResult.putExtra("number",weixin);
                // out_type is stored as an int, so the caller has to read it with getIntExtra,
                // unlike the string extras "bank" and "number".
                weixinResult.putExtra("out_type",1);
                setResult(RESULT_OK,weixinResult);
                finish();
                break;
            case R.id.te_ali:
                Intent alipayResult = new Intent();
                alipayResult.putExtra("bank","支付宝");
                alipayResult.putExtra("number",alipay);
                alipayResult.putExtra("out_type",2);
                setResult(RESULT_OK,alipayResult);
                finish();
                break;
        }
    }

    /**
     * A null parent inflates the placeholder without layout params from any container.
     */
    public View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.empty_card_list, null);
    }

    public void getData() {
        // AutoDispose ties the subscription to this activity's lifecycle and disposes it at the
        // matching end event, so the callbacks below stop once that event is reached.
        apiService.getBankList(token)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BankListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog is shown on subscription and closed in either onError
                        // or onComplete.
                        dialog.show();
                    }

                    @Override
                    public void onNext(BankListBean bankListBean) {
                        int code = bankListBean.getCode();
                        String msg = bankListBean.getMsg();

                        // Only code 200 counts as success; any other code shows the server's msg.
                        if (code == 200) {

                            BankListBean.DataBean data = bankListBean.getData();
                            if (data != null) {
                                weixin = data.getWeixin();
                                // A null value leaves the row's visibility as the layout set it,
                                // while an empty string hides the row.
                                if (weixin != null) {
                                    if (TextUtils.isEmpty(weixin)) {
                                        teWx.setVisibility(View.GONE);
                                    } else {
                                        teWx.setVisibility(View.VISIBLE);
                                    }
                                }
                                alipay = data.getAlipay();
                                if (alipay != null) {
                                    if (TextUtils.isEmpty(alipay)) {
                                        teAli.setVisibility(View.GONE);
                                    } else {
                                        teAli.setVisibility(View.VISIBLE);
                                    }
                                }
                                mBank = data.getBank();
                                if (mBank != null) {
                                    // A non-empty list gets a clickable adapter over the same bean
                                    // list that mBank refers to.
                                    if (mBank.size() > 0) {

                                        myCardAdapter = new MyCardAdapter(R.layout.item_my_card, mBank);
                                        recycle.setAdapter(myCardAdapter);

                                        myCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // position indexes mBank directly, which matches the
                                                // adapter because both use the same list.
                                                String bankCode = mBank.get(position).getBank_code();
                                                String bankInfo = mBank.get(position).getBank();

                                                Intent intent = new Intent();
                                                intent.putExtra("bank",bankInfo);
                                                intent.putExtra("number",bankCode);
                                                // Cards return out_type 3, with the card's bank name
                                                // as "bank" and its bank code as "number".
                                                intent.putExtra("out_type",3);
                                                setResult(RESULT_OK,intent);
                                                finish();
                                            }
                                        });



                                    } else {
                                        // An empty list gets an adapter with no data and a
                                        // placeholder empty view, so the RecyclerView shows that
                                        // placeholder; no click listener is set here.
                                        myCardAdapter = new MyCardAdapter(R.layout.empty_card_list);
                                        myCardAdapter.setEmptyView(getEmptyView());
                                        recycle.setAdapter(myCardAdapter);

                                    }

                                }


                            }

                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and tell the user the request failed.
                        dialog.dismiss();
                        // Only a generic string resource is shown; the Throwable's details are not
                        // displayed.
                        ToastUtils.showLong(R.string.error);
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

}
