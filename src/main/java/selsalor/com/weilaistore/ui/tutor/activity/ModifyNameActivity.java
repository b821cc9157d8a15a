/*
 * Lets the user edit one text value, chosen by the "type" extra: "0" is a tutor nickname, "1" and
 * "2" a store name, "3" a contact phone and "4" a main business. initView sets the title, hint and
 * input kind for that type. The confirm click checks the trimmed input and passes it to
 * setConfrim, which for "1" to "4" sends it with the stored token through ApiService. A reply with
 * code 200 shows its message, posts a ShopEvent and closes the screen, while any other code only
 * shows the message. sType, token, apiService and the loading dialog are set in onCreate and used
 * by both steps.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.InformationBean;
import selsalor.com.weilaistore.event.ShopEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ModifyNameActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.btn_confrim)
    Button btnConfrim;
    private String sType; //是哪个界面
    private Dialog dialog; //等待框
    private String token;  //个人id获取数据
    private ApiService apiService; //请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name);
        ButterKnife.bind(this);
        // These must be ready before any click, because setConfrim uses apiService, token and
        // dialog without checking them.
        apiService = RetrofitUtils.getInstance().getApiService();
        //等待框
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        // 获取个人唯一标识
        token = SPUtils.getInstance().getString("token");
        initView();
    }

    private void initView() {
        //获取是哪个界面
        sType = getIntent().getStringExtra("type");
        //设置标题
        if (sType != null) {
            if (sType.equals("0")) {
                toolbarTitle.setText(R.string.modify_name);
                edName.setHint("请输入名称");
            } else if (sType.equals("1")) {
                toolbarTitle.setText(R.string.modify_store_name);
                edName.setHint("请输入名称");
            } else if (sType.equals("2")) {
                toolbarTitle.setText(R.string.store_name);
                edName.setHint("请输入名称");
            } else if (sType.equals("3")) {
                toolbarTitle.setText(R.string.contact_number);
                edName.setHint("请输入电话");
                // Only type "3" changes the keyboard, to the phone pad. The other types keep the
                // layout's input type.
                edName.setInputType(EditorInfo.TYPE_CLASS_PHONE);
            } else if (sType.equals("4")) {
                toolbarTitle.setText(R.string.main_business);
                edName.setHint("请输入主营业务");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confrim:
                // Trimming means input of only spaces counts as empty. For example, "  " becomes
                // "" and shows the empty-input toast for the current type.
                String input = edName.getText().toString().trim();
                if (StringUtils.isEmpty(input)) {
                    if (sType.equals("0")) {
                        ToastUtils.showLong("请输入您要修改的昵称！");
                    } else if (sType.equals("1") || sType.equals("2")) {
                        ToastUtils.showLong("请输入您要修改的店铺名称！");
                    } else if (sType.equals("3")) {
                        ToastUtils.showLong("请输入您店铺的联系电话！");
                    } else if (sType.equals("4")) {
                        ToastUtils.showLong("请输入您店铺的主营业务！");
                    }
                    // This returns for every type, including a type with no toast, so an empty
                    // value is never submitted.
                    return;
                }
                //电话号验证
                if (sType.equals("3")) {
                    // Only phone input is format-checked. A number with too few digits fails
                    // isMobileExact, shows input_success_phone and stops here.
                    if (!RegexUtils.isMobileExact(input)) {
                        ToastUtils.showLong(R.string.input_success_phone);
                        return;
                    }
                }
                setConfrim(input);
                break;
        }
    }

    //设置
    public void setConfrim(final String input) {
        // This is a string switch on sType. A type outside "0" to "4" matches no case, so nothing
        // happens.
        switch (sType) {
            case "0":
                // Type "0" makes no request: it shows the toast and closes right away.
                ToastUtils.showLong("导师昵称修改成功");
                finish();
                break;
            case "1":
            // Types "1" and "2" share one call and both send the input through setName.
            case "2":
                //提交店铺名称
                apiService.setName(token, input).compose(Transformers.<CodeBean>toMain())
                        .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(new Observer<CodeBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The loading dialog opens on subscribe and closes only in
                                // onComplete or onError, so a non-200 reply also closes it once
                                // the stream completes.
                                dialog.show();
                            }

                            @Override
                            public void onNext(CodeBean value) {
                                int code = value.getCode();
                                String msg = value.getMsg();
                                if (code == 200) {
                                    ToastUtils.showLong(msg);
                                    // The cached InformationBean under "information" gets the new
                                    // name, so later reads of that cache see it. If nothing is
                                    // cached, the cache is left untouched.
                                    InformationBean bean = Hawk.get("information");
                                    if (bean != null) {
                                        bean.setName(input);
                                        Hawk.put("information", bean);
                                    }
                                    // ShopEvent(true) is posted to the default EventBus before
                                    // finish, so its subscribers are notified of the change.
                                    EventBus.getDefault().post(new ShopEvent(true));
                                    finish();
                                } else {
                                    // Any code other than 200 keeps the screen open and shows the
                                    // reply's message, so the user can edit the value and try
                                    // again.
                                    ToastUtils.showLong(msg);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dialog.dismiss();
                                // Any error from the request ends here. The dialog is closed, a
                                // generic error string is shown and the screen stays open.
                                ToastUtils.showLong(R.string.error);
                            }

                            @Override
                            public void onComplete() {
                                dialog.dismiss();
                            }
                        });
                break;
            case "3":
                // The phone update follows the same flow as the name case but does not touch the
                // cached InformationBean.
                apiService.setPhone(token, input).compose(Transformers.<CodeBean>toMain())
                        .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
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
                                    EventBus.getDefault().post(new ShopEvent(true));
                                    finish();
                                } else {
                                    ToastUtils.showLong(msg);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dialog.dismiss();
                                ToastUtils.showLong(R.string.error);
                            }

                            @Override
                            public void onComplete() {
                                dialog.dismiss();
                            }
                        });
                break;
            case "4":
                // The main-business update goes through setActivity and handles the reply the same
                // way as the phone case.
                apiService.setActivity(token, input).compose(Transformers.<CodeBean>toMain())
                        .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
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
                                    EventBus.getDefault().post(new ShopEvent(true));
                                    finish();
                                } else {
                                    ToastUtils.showLong(msg);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dialog.dismiss();
                                ToastUtils.showLong(R.string.error);
                            }

                            @Override
                            public void onComplete() {
                                dialog.dismiss();
                            }
                        });
                break;
        }
    }


}
