/*
 * One screen runs three money operations picked by the "type" extra: "0" withdraws to an account
 * chosen in SelectApyActivity, "1" transfers to another phone number after an SMS code check, and
 * "2" syncs a balance of the given style. initView sets up the views from the extras and adds a
 * watcher that limits the amount input. onViewClicked checks the input against the passed balance
 * sMoney and builds an encrypted payload with EncryptionUtil. A transfer goes through getTips,
 * getCode, setVerification and setTransfer in that order, while a withdrawal calls setPut and a
 * sync calls setSync directly. All requests share the token read in onCreate and one loading
 * dialog, which is shown on subscribe and dismissed on error or completion.
 */
package selsalor.com.weilaistore.ui.tutor.activity.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.InformationBean;
import selsalor.com.weilaistore.bean.PutForwardBean;
import selsalor.com.weilaistore.bean.SynchronizationBean;
import selsalor.com.weilaistore.bean.TransferAccountsBean;
import selsalor.com.weilaistore.event.WalletEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.EncryptionUtil;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现、转账
 */

public class PutForwardActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.te_hint)
    TextView teHint;
    @BindView(R.id.te_money)
    EditText teMoney;
    @BindView(R.id.te_type)
    TextView teType;
    @BindView(R.id.cl_one)
    ConstraintLayout clOne;
    @BindView(R.id.te_bank)
    TextView teBank;
    @BindView(R.id.te_number)
    TextView teNumber;
    @BindView(R.id.cl_two)
    ConstraintLayout clTwo;
    @BindView(R.id.te_poundage)
    TextView tePoundage;
    @BindView(R.id.btn_confrim)
    Button btnConfrim;
    @BindView(R.id.te_img)
    TextView teImg;
    @BindView(R.id.cl_three)
    ConstraintLayout clThree;
    @BindView(R.id.cl)
    ConstraintLayout cl;


    /**
     * Operation selector from the intent: "0" withdraw, "1" transfer, "2" sync. If it is null, the
     * views keep their layout defaults and the confirm button does nothing.
     */
    private String type;
    /**
     * Balance string from the intent. It is shown in the amount hint and parsed as a double as the
     * upper bound for every amount.
     */
    private String sMoney;
    /**
     * Currency name from the intent, shown in teType. It decides whether the poundage line is
     * visible and which trans_type and WalletEvent kind a sync uses.
     */
    private String style;
    /**
     * Both are set once in onCreate before any request can run, and every request keeps using that
     * same token for the life of the screen.
     */
    private ApiService apiService;
    private String token;

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.te_synchronization)
    TextView teSynchronization;
    /**
     * Full account value returned by the picker and sent with a withdrawal. teNumber may show only
     * a masked form of it.
     */
    private String number;
    /**
     * Payout kind returned by the picker. It stays 0 until a pick is made and becomes -1 when the
     * picker sends none.
     */
    private int out_type;
    /**
     * Single loading dialog shared by all four network calls.
     */
    private Dialog dialog;
    /**
     * The account's own phone, loaded only for type "1". It is where the SMS code is sent and is
     * shown in both transfer dialogs.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_forward);
        // Views must be bound before initView reads or changes them.
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        style = getIntent().getStringExtra("style");
        sMoney = getIntent().getStringExtra("money");

        // The style label is shown even when the other extras are missing.
        if (style != null) teType.setText(style);

        // All three extras are needed. With any of them missing, no mode is applied and the layout
        // stays as inflated.
        if (type != null && style != null && sMoney != null) {
            switch (type) {
                case "0":
                    toolbarTitle.setText(R.string.put_forward);
                    edPhone.setVisibility(View.GONE);
                    clTwo.setVisibility(View.VISIBLE);
                    teSynchronization.setVisibility(View.GONE);
                    teHint.setText("提现到");
                    teMoney.setHint("最高可提现金额 " + sMoney);
                    // The poundage line appears only for withdrawals of the consumption-coin
                    // style.
                    if ("消费币".equals(style)) {
                        tePoundage.setVisibility(View.VISIBLE);
                    } else {
                        tePoundage.setVisibility(View.GONE);
                    }
                    break;
                case "1":
                    toolbarTitle.setText(R.string.transfer_accounts);
                    edPhone.setVisibility(View.VISIBLE);
                    clTwo.setVisibility(View.GONE);
                    teSynchronization.setVisibility(View.GONE);
                    teHint.setText("转账到");
                    teMoney.setHint("可转最高金额 " + sMoney);
                    tePoundage.setVisibility(View.GONE);
                    // If nothing is stored under "information", phone stays null and the code
                    // dialogs show no number.
                    InformationBean bean = Hawk.get("information");
                    if (bean != null) {
                        phone = bean.getPhone();
                    }
                    break;
                case "2":
                    toolbarTitle.setText(R.string.synchronization);
                    edPhone.setVisibility(View.GONE);
                    clTwo.setVisibility(View.GONE);
                    teSynchronization.setVisibility(View.VISIBLE);
                    teHint.setText("同步");
                    teMoney.setHint("可转最高金额 " + sMoney);
                    tePoundage.setVisibility(View.GONE);
                    break;
            }
        }
        teMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //判断小数点后只能输入两位
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345" the length is 6 and the
                    // point is at index 2, so 6-1-2=3 > 2 and the text is cut to subSequence(0, 5)
                    // = "12.34". setText runs this watcher again, but the shorter text passes. The
                    // caret is moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 2 + 1);
                        teMoney.setText(s);
                        teMoney.setSelection(s.length());
                    }
                }

                // substring(0) is the whole trimmed string, so only an input of exactly "."
                // matches. It becomes "0." with the caret after the point at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    teMoney.setText(s);
                    teMoney.setSelection(2);
                }

                // Blocks leading zeros. For "05" the second character is not a point, so the text
                // is reset to "0" and the typed digit is dropped. "0.5" is kept because its second
                // character is the point.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        teMoney.setText(s.subSequence(0, 1));
                        teMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.cl_two, R.id.btn_confrim})
    public void onViewClicked(View view) {
        // This local shadows the field. Here it holds the recipient typed into edPhone and is used
        // only for checks, while the later steps read the field phone.
        String phone;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_two:
                Intent intent = new Intent(this, SelectApyActivity.class);
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_confrim:
                String money = teMoney.getText().toString().trim();
                // Returns without any message when the screen was opened without type or style.
                if (type == null || style == null) return;
                switch (type) {
                    case "1":
                        phone = edPhone.getText().toString().trim();
                        if (StringUtils.isEmpty(phone)) {
                            ToastUtils.showLong("请选择您的转账对象手机号");
                            return;
                        }
                        // The checks run in order and stop at the first failure: recipient
                        // present, recipient format, amount present, amount within balance, amount
                        // above zero.
                        if (!RegexUtils.isMobileExact(phone)) {
                            ToastUtils.showLong(R.string.input_success_phone);
                            return;
                        }
                        if (StringUtils.isEmpty(money)) {
                            ToastUtils.showLong("请输入您的转账金额");
                            return;
                        }
                        // Compares as doubles. With sMoney "100", an amount of "100.5" is rejected
                        // and "100" passes.
                        if (Double.parseDouble(money) > Double.parseDouble(sMoney)) {
                            ToastUtils.showLong("转账金额大于余额！ ");
                            return;
                        }
                        if (Double.parseDouble(money) <= 0) {
                            ToastUtils.showLong("转账金额必须大于零！ ");
                            return;
                        }
                        // This only opens the confirm dialog. The transfer itself is sent later,
                        // from setVerification, once a code has been entered.
                        if (phone != null)
                            getTips(money);
                        break;
                    case "0":
                        // The local number shadows the field of the same name. The local method is
                        // the label shown in teBank and is only checked for emptiness. The
                        // request uses the field this.number, the full value returned by
                        // SelectApyActivity, not the masked text in teNumber.
                        String method = teBank.getText().toString().trim();
                        String number = teNumber.getText().toString().trim();
                        if (StringUtils.isEmpty(money)) {
                            ToastUtils.showLong("请输入您的提现金额");
                            return;
                        }
                        // teBank is filled only by onActivityResult, so an empty label means no
                        // method has been picked yet.
                        if (StringUtils.isEmpty(method)) {
                            ToastUtils.showLong("请选择您的提现方式");
                            return;
                        }
                        if (Double.parseDouble(money) > Double.parseDouble(sMoney)) {
                            ToastUtils.showLong("提现金额大于余额！ ");
                            return;
                        }
                        if (Double.parseDouble(money) <= 0) {
                            ToastUtils.showLong("提现金额必须大于零！ ");
                            return;
                        }
                        // out_type and this.number come from the last pick.
                        String json = EncryptionUtil.getVerifyContent(new PutForwardBean(money, out_type, 2, this.number, ""));
                        setPut(json);
                        break;
                    case "2":
                        if (StringUtils.isEmpty(money)) {
                            ToastUtils.showLong("请输入您的同步金额");
                            return;
                        }
                        if (Double.parseDouble(money) > Double.parseDouble(sMoney)) {
                            ToastUtils.showLong("同步金额大于余额！ ");
                            return;
                        }
                        if (Double.parseDouble(money) <= 0) {
                            ToastUtils.showLong("提现金额必须大于零！ ");
                            return;
                        }
                        // Maps the style to a sync kind: consumption coin gives 3 and voucher
                        // gives 2. Any other style leaves -1, so nothing is sent and no message
                        // appears.
                        int trans_type = -1;
                        if ("消费币".equals(style)) {
                            trans_type = 3;
                        } else if ("代金券".equals(style)) {
                            trans_type = 2;
                        }
                        if (trans_type != -1) {
                            String content = EncryptionUtil.getVerifyContent(new SynchronizationBean(money, trans_type, ""));
                            // The loading dialog stays up until setSync's request ends.
                            setSync(content);
                        }
                        break;
                }
                break;

        }
    }

    /**
     * Second transfer dialog, opened only after getCode gets a 200. It collects the SMS code and
     * starts setTransfer with the amount passed through from onViewClicked.
     */
    private void setVerification(String money) {
        NiceDialog.init()
                .setLayoutId(R.layout.item_money_code)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView teHint = holder.getView(R.id.tv_top);
                        // Uses the field phone, which is the number the code was sent to.
                        teHint.setText("验证码已发送到" + phone);
                        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView confirm = holder.getView(R.id.tv_confirm);
                        final EditText edCode = holder.getView(R.id.ed_number);

                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String code = edCode.getText().toString().trim();
                                // With an empty code the dialog stays open so the user can type
                                // again.
                                if (StringUtils.isEmpty(code)) {
                                    ToastUtils.showLong("请输入验证码");
                                    return;
                                }
                                // this.phone is the account's own number (the code went there);
                                // the recipient is the number typed into edPhone.
                                String content = EncryptionUtil.getVerifyContent(new TransferAccountsBean(PutForwardActivity.this.phone, money, 1, code, edPhone.getText().toString().trim()));
                                setTransfer(content);
                                // The dialog is dismissed right after the request starts, and the
                                // loading dialog takes over.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code, and cancelled picks, leave the selection unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // method is the chosen payment method's name. out_type
                // stays -1 when the picker sends none.
                String method = data.getStringExtra("bank");
                number = data.getStringExtra("number");
                out_type = data.getIntExtra("out_type", -1);
                // number and out_type are already overwritten before this check. A result missing
                // either extra therefore changes those fields but leaves the labels showing the
                // old pick.
                if (method == null || number == null) return;
                // The two named methods show the number in full. Any other method is treated as a
                // bank card and shows only its last four digits, so "6222021234567890" becomes
                // "尾号7890".
                if (method.equals("微信")) {
                    teNumber.setText(number);
                    teNumber.setHint("");


                } else if (method.equals("支付宝")) {
                    teNumber.setText(number);
                    teNumber.setHint("");

                } else {
                    teNumber.setHint("");
                    //银行卡只显示后四位卡号
                    String lastCode = number.substring(number.length() - 4);
                    teNumber.setText("尾号" + lastCode);
                }
                // The label is set last, and it is what the confirm check reads to know a method
                // was chosen.
                teBank.setText(method);

            }

        }
    }


    /**
     * Sends the encrypted withdrawal. On 200 it shows a toast, posts WalletEvent(true, 1) so
     * wallet screens can refresh, opens the success screen and finishes. On 401 it opens the login flow. Other codes show
     * the server message.
     */
    public void setPut(String information) {

        // Transformers.toMain is applied before subscribing, and AutoDispose ties the subscription
        // to this activity's lifecycle so a reply that arrives too late is dropped.
        apiService.setCash(token, information).compose(Transformers.toMain())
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
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            EventBus.getDefault().post(new WalletEvent(true, 1));
                            // The success screen gets the displayed texts, so a bank card arrives
                            // in its masked form, not the full number held in the field.
                            startActivity(new Intent(PutForwardActivity.this, PutForwardSuccessActivity.class).putExtra("type", type).putExtra("style", style)
                                    .putExtra("money", teMoney.getText().toString().trim()).putExtra("bank", teBank.getText().toString()).putExtra("number", teNumber.getText().toString()));
                            PutForwardActivity.this.finish();
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(PutForwardActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the loading dialog and show no message, so the user
                        // stays on the form.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Sends the encrypted transfer built in setVerification. Its reply handling matches setPut,
     * except that a 200 just finishes without opening a success screen.
     */
    public void setTransfer(String information) {
        apiService.setTransfer(token, information).compose(Transformers.toMain())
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
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            // Transfers post the same event kind, 1, as withdrawals.
                            EventBus.getDefault().post(new WalletEvent(true, 1));
                            PutForwardActivity.this.finish();
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(PutForwardActivity.this, getSupportFragmentManager());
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

    /**
     * Sends the encrypted sync payload. On 200 it posts the event kind matching the style, the
     * same mapping as trans_type, and finishes.
     */
    public void setSync(String information) {
        apiService.setSync(token, information).compose(Transformers.toMain())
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
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            // A style other than the two known ones posts no event but still
                            // finishes.
                            if ("消费币".equals(style)) {
                                EventBus.getDefault().post(new WalletEvent(true, 3));
                            } else if ("代金券".equals(style)) {
                                EventBus.getDefault().post(new WalletEvent(true, 2));
                            }
                            PutForwardActivity.this.finish();
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(PutForwardActivity.this, getSupportFragmentManager());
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


    /**
     * First transfer dialog. It asks the user to confirm sending a code to the field phone, and
     * cancelling ends the flow with nothing sent.
     */
    public void getTips(final String money) {
        NiceDialog.init()
                .setLayoutId(R.layout.item_get_code_hint)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView cancel = holder.getView(R.id.tv_cancel);
                        TextView teHint = holder.getView(R.id.tv_top);
                        // When phone is null, the hint keeps the layout's default text.
                        if (phone != null) {
                            teHint.setText("发送至" + phone + "进行验证，请查收");
                        }
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView queding = holder.getView(R.id.tv_confirm);
                        queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The code request starts before this dialog closes, and its
                                // loading dialog shows in its place.
                                getCode(money);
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

    /**
     * Requests an SMS code for the field phone and carries money on to setVerification. Unlike the
     * money requests, it has no 401 branch, so any code other than 200 just shows the server
     * message.
     */
    public void getCode(final String money) {
        apiService.getCode(phone).compose(Transformers.toMain())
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
                        if (code == 200) {
                            setVerification(money);
                        } else {
                            ToastUtils.showLong(msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the only network error in the screen that shows a message.
                        ToastUtils.showLong("短信验证码获取失败，请稍后重试！");
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

}
