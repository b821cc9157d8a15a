/*
 * Screen for replacing the user's phone number. It reads the current number from the launching
 * Intent's "phone" extra and shows it, then checks the new number and the code the user types
 * before acting on them. onCreate inflates the layout and binds the annotated views through
 * ButterKnife before it calls initView, because the fields stay null until binding. All three
 * clickable views go into onViewClicked, which runs its checks in a fixed order and stops at the
 * first failure with a toast.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.view.ValidateCodeView;

public class BingingPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_hint)
    TextView teHint;
    @BindView(R.id.te_oldphone)
    TextView teOldphone;
    @BindView(R.id.te_hintphone)
    TextView teHintphone;
    @BindView(R.id.ed_newphone)
    EditText edNewphone;
    @BindView(R.id.validateCodeView)
    ValidateCodeView validateCodeView;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.te_code)
    TextView teCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.btn_confrim)
    Button btnConfrim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binging_phone);
        // Binding has to come before initView, which writes to toolbarTitle and teOldphone; if the
        // order were swapped, those fields would still be null and the calls would throw a
        // NullPointerException.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("换绑手机");
        Intent intent = getIntent();
        String phone = intent.getStringExtra("phone");
        // The extra is optional. Without it, the old-number label keeps its layout text.
        // InformationActivity puts the trimmed text of its phone label here.
        if (phone != null) {
            teOldphone.setText("当前手机号：" + phone);
        }
    }

    @OnClick({R.id.iv_back, R.id.validateCodeView, R.id.btn_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.validateCodeView:
                // The input is trimmed so that a number typed with surrounding spaces can still
                // pass the exact mobile-number regex. An empty or malformed number returns early,
                // so neither the code request nor the countdown starts.
                String newPhone = edNewphone.getText().toString().trim();
                if (StringUtils.isEmpty(newPhone)) {
                    ToastUtils.showLong(R.string.input_phone);
                    return;
                }
                if (!RegexUtils.isMobileExact(newPhone)) {
                    ToastUtils.showLong(R.string.input_success_phone);
                    return;
                }
                getCode();
                // The countdown starts only after getCode has been called, so it runs only for a
                // number that passed both checks.
                validateCodeView.start();
                break;
            case R.id.btn_confrim:
                // The phone field is read again here rather than reusing the value from the code
                // button, so a number edited after a code was requested is checked again. The
                // checks run in this order: phone empty, phone format, code empty, each with its
                // own string resource.
                String phone = edNewphone.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showLong(R.string.input_phone);
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showLong(R.string.input_success_phone);
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showLong(R.string.input_code);
                    return;
                }
                bindPhone(phone, code);
                break;
        }
    }

    /**
     * Called only from the confirm branch once all three checks pass, with trimmed values. Its
     * body shows the success string resource.
     */
    private void bindPhone(String phone, String code) {
        ToastUtils.showLong(R.string.binging_success);
    }

    public void getCode() {

    }
}
