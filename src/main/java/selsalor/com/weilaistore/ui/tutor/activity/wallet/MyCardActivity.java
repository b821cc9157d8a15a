/*
 * Manages the store's bank cards through the API: onCreate loads the list, the toolbar button
 * opens an add form, and tapping a card opens a delete confirmation. Both kinds of change go
 * through submit, which reloads the list with getData after a 200. A single loading dialog, the
 * dialog field, is shown when any request subscribes and hidden when it completes or fails. A 401
 * from any request goes to LoginUtils.setJumpLogin. The token is read once in onCreate and reused
 * for every call.
 */
package selsalor.com.weilaistore.ui.tutor.activity.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.MyCardAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.BankListBean;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.BankInfo;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡: lists the store's bank cards, adds one (holder and number) and deletes a tapped one,
 * reloading after each change.
 */
public class MyCardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private ApiService apiService;
    /**
     * This is the activity-wide loader. Inside the NiceDialog callbacks a parameter named dialog
     * hides this field, so there dialog means the form, not the loader.
     */
    private Dialog dialog;
    private String token;
    /**
     * This is the same list handed to the current adapter, so a click position indexes straight
     * into it. It is replaced on each successful load.
     */
    private List<BankListBean.DataBean.BankBean> mBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // The first load starts only after the token and layout manager are set, because getData
        // depends on both.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_right:
                showAddDialog();
                break;
        }
    }

    //银行卡号前六位对应的银行，不足六位或未收录为空
    private static String bankOf(String number) {
        // A number shorter than six characters never reaches the lookup; otherwise only its first
        // six characters are passed, so "12345678" looks up "123456". The add form treats an empty
        // result as an invalid number.
        return number.length() < 6 ? "" : BankInfo.getNameOfBank(number.substring(0, 6));
    }

    private void getData() {
        apiService.getBankList(token)
                .compose(Transformers.<BankListBean>toMain())
                .as(AutoDispose.<BankListBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BankListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(BankListBean bankListBean) {
                        int code = bankListBean.getCode();
                        if (code == 200) {
                            // A missing data object and a missing bank list both become an empty
                            // list, so the adapter always gets a non-null list and can show the
                            // empty-card layout.
                            mBank = bankListBean.getData() == null ? null : bankListBean.getData().getBank();
                            if (mBank == null) {
                                mBank = new ArrayList<>();
                            }
                            // Each load builds a new adapter and listener instead of updating the
                            // old ones, so click positions always index the list just loaded.
                            MyCardAdapter adapter = new MyCardAdapter(R.layout.item_my_card, mBank);
                            adapter.setEmptyView(LayoutInflater.from(MyCardActivity.this).inflate(R.layout.empty_card_list, null));
                            recycle.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The delete request sends the card's server id, not its
                                    // position.
                                    showDelDialog(mBank.get(position).getId());
                                }
                            });
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(MyCardActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(bankListBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only hides the loader; no message is shown and the previous
                        // list stays.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    private void showAddDialog() {
        NiceDialog.init().setLayoutId(R.layout.dialog_add_bank).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                // These views come from the form's own layout and are looked up when the dialog
                // builds its content.
                final EditText edName = holder.getView(R.id.ed_name);
                final EditText edNumber = holder.getView(R.id.ed_number);
                final TextView teBankName = holder.getView(R.id.te_bank_name);
                edNumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The bank name label updates on every edit using the trimmed text, and
                        // goes blank while fewer than six characters are entered.
                        teBankName.setText(bankOf(s.toString().trim()));
                    }
                });
                holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String sName = edName.getText().toString().trim();
                        String sNumber = edNumber.getText().toString().trim();
                        // The name is checked first, then the number. An empty name, or a number
                        // whose prefix yields no bank name, stops with a toast and leaves the form
                        // open.
                        if (sName.isEmpty()) {
                            ToastUtils.showLong("请输入持卡人姓名");
                            return;
                        }
                        if (bankOf(sNumber).isEmpty()) {
                            ToastUtils.showLong("请输入正确的银行卡号");
                            return;
                        }
                        // The request starts before the form is dismissed, and its outcome is
                        // reported through submit's toasts, not through this form.
                        submit(apiService.addBank(token, sName, sNumber));
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3f)
                .setMargin(40)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * id is final so that the confirm listener created inside convertView can capture it.
     */
    private void showDelDialog(final int id) {
        NiceDialog.init().setLayoutId(R.layout.item_del_goods).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming deletes without any further check, while cancelling only
                        // closes the prompt.
                        submit(apiService.delBank(token, id));
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3f)
                .setMargin(40)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    //添加、删除共用：成功后重新加载
    private void submit(Observable<CodeBean> request) {
        // Accepts the add or the delete request before it is subscribed and runs it here, so both
        // share the loader, the toasts and the 401 handling.
        request.compose(Transformers.<CodeBean>toMain())
                .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        if (code == 200) {
                            ToastUtils.showLong(codeBean.getMsg());
                            // On success the server message is shown and the list reloads, so the
                            // added or removed card appears.
                            getData();
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(MyCardActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(codeBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure hides the loader without a message and does not reload the
                        // list.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }
}
