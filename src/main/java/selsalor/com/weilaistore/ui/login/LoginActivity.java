/*
 * Signs a user in with a phone number and an SMS code, then opens the store screen or the tutor
 * screen. initView reads the JPush registration id and the target type from the intent. The code
 * button first shows a captcha, and only a passed captcha requests the SMS and starts the
 * countdown. The login button validates input and sends phone, code and registration id to the
 * API. On a 200 reply it stores the token, the is_login flag and store details before navigating.
 * Both requests share one loading dialog and are bound to this activity's lifecycle through
 * AutoDispose.
 */
package selsalor.com.weilaistore.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.InformationBean;
import selsalor.com.weilaistore.bean.LoginBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.store.StoreActivity;
import selsalor.com.weilaistore.ui.tutor.TutorActivity;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;
import selsalor.com.weilaistore.view.ValidateCodeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 描述：登录页面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_hi)
    TextView teHi;
    @BindView(R.id.te_welcome)
    TextView teWelcome;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.validateCodeView)
    ValidateCodeView validateCodeView;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_into)
    Button btnInto;
    private ApiService apiService;
    private Dialog dialog;
    /**
     * Captured once in initView and sent with every login attempt from this screen.
     */
    private String registrationId;
    /**
     * "0" leads to StoreActivity after login and "1" to TutorActivity. It comes from the intent's
     * type extra, defaults to "0" and is overwritten by the tutor checkbox.
     */
    private String sType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(LoginActivity.this, null);
        ButterKnife.bind(this);
        KeyboardUtils.fixAndroidBug5497(LoginActivity.this);
        initView();

    }


    private void initView() {
        ivBack.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.login);
        // JPush is initialised here so the registration id can be read on the next line; debug
        // logging is off.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(LoginActivity.this);
        registrationId = JPushInterface.getRegistrationID(LoginActivity.this);
        sType = getIntent().getStringExtra("type");
        // Only null is replaced. Any other value is kept, and a value other than "0" or "1" makes
        // a successful login stay on this screen.
        if(sType == null){
            sType = "0";
        }
    }

    @OnClick({R.id.btn_into, R.id.validateCodeView, R.id.cb_tutor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_into:
                // The checks run in order: empty phone, phone format, then empty code. The first
                // failure shows its toast and returns, and only input that passes all three
                // reaches setLogin.
                String phone = edPhone.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showLong(R.string.input_phone);
                    return;
                } else if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showLong(R.string.input_success_phone);
                    return;
                } else if (StringUtils.isEmpty(code)) {
                    ToastUtils.showLong(R.string.input_code);
                    return;
                }
                setLogin(phone, code, registrationId);
                break;
            case R.id.validateCodeView:
                // Same phone checks as login, but no code is needed. Passing them opens the
                // captcha, not the SMS request itself.
                String phone1 = edPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone1)) {
                    ToastUtils.showLong(R.string.input_phone);
                    return;
                } else if (!RegexUtils.isMobileExact(phone1)) {
                    ToastUtils.showLong(R.string.input_success_phone);
                    return;
                }
                setVerification(phone1);
                break;
            case R.id.cb_tutor:
                // Checked means tutor ("1") and unchecked means store ("0"); this overrides
                // whatever the intent supplied.
                sType = ((CheckBox) view).isChecked() ? "1" : "0";
                break;
        }
    }

    private void setLogin(String phone, String code, String registrationId) {
        // AutoDispose disposes the subscription when this activity's lifecycle ends, so no
        // callback touches the views afterwards.
        apiService.getLogin(phone, 1, code, registrationId, 1)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(LoginActivity.this)))
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is dismissed in onError or onComplete. If the subscription is
                        // disposed first, neither runs.
                        dialog.show();
                    }

                    @Override
                    public void onNext(LoginBean bean) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        // Only 200 counts as success. Any other code shows the server's msg and
                        // leaves the user on the form.
                        if (code == 200) {
                            LoginBean.DataBean data = bean.getData();
                            // A 200 reply with null data stores nothing and does not navigate.
                            if (data != null) {
                                String token = data.getToken();
                                LoginBean.DataBean.ArrayBean array = data.getArray();
                                if (token != null) {
                                    SPUtils.getInstance().put("token", token);
                                }
                                // is_login is set even when the token is null.
                                // GuideActivityActivity and the push receiver read this flag to
                                // skip login.
                                SPUtils.getInstance().put("is_login", true);
                                if (array != null) {
                                    LoginBean.DataBean.ArrayBean.StoreBean store = array.getStore();
                                    if (store != null) {
                                        String store_name = store.getStore_name();
                                        String logo = store.getLogo();
                                        String phone = array.getPhone();
                                        int id = store.getId();
                                        // Store details go to Hawk only when name, logo and phone
                                        // are all present; otherwise any information saved earlier
                                        // stays as it was.
                                        if(store_name != null && logo != null && phone != null) {
                                            InformationBean informationBean = new InformationBean(store_name, logo, phone, id);
                                            Hawk.put("information",informationBean);
                                        }
                                    }
                                }

                                // finish removes the login screen, so pressing Back on the next
                                // screen does not return here.
                                if(sType != null) {
                                    if (sType.equals("0")) {
                                        startActivity(new Intent(LoginActivity.this, StoreActivity.class));
                                        finish();
                                    } else if (sType.equals("1")) {
                                        startActivity(new Intent(LoginActivity.this, TutorActivity.class));
                                        finish();
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception detail is replaced by a fixed message; the user retries by
                        // tapping login again.
                        dialog.dismiss();
                        ToastUtils.showLong("登录失败，请稍后重试！");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * The captcha must pass before any SMS request is sent, so this method only opens the dialog.
     * getCode and the countdown start from its callback.
     */
    private void setVerification(final String phone) {
        TCaptchaDialog tCaptchaDialog;
        tCaptchaDialog = new TCaptchaDialog(LoginActivity.this, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            // 验证结果回调 jsonObject 返回值
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                // ret starts at 0, so a reply without a ret field prints the JSONException and is
                // then handled as a pass.
                int ret = 0;
                try {
                    // 验证结果
                    ret = jsonObject.getInt("ret");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 0 means passed; -1001 and every other value show the same retry message.
                if (ret == 0) {
                    // 验证成功
                    getCode(phone);
                    // The countdown starts as soon as the request is sent, not when it succeeds,
                    // so it runs even if the SMS request fails.
                    validateCodeView.start();
                } else if (ret == -1001) {
                    // 验证失败 请重试
                    ToastUtils.showLong("验证失败。请重试！");
                } else {
                    ToastUtils.showLong("验证失败。请重试！");
                }
            }
        }, null);
        tCaptchaDialog.show();
    }

    /**
     * Called from the captcha callback. A success reply and a failure reply both show the server's
     * msg, and only a network error shows the fixed message.
     */
    public void getCode(String phone) {
        apiService.getCode(phone)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(LoginActivity.this)))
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
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtils.showLong("短信验证码获取失败，请稍后重试！");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first, non-repeated Back press opens the home screen and then ends the whole process
        // with System.exit. Any other key, or a repeated Back event, returns false without calling
        // super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                System.exit(0);
            }
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
}
