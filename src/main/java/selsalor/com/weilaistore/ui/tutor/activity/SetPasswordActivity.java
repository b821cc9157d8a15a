/*
 * Validates a new payment password and its confirmation on screen, and lets each field switch
 * between masked and visible digits. The confirm button checks the rules in order and toasts the
 * first failure. When all checks pass, it toasts success and finishes.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;

/**
 * First 6-digit payment password: new and confirm fields, each with an eye icon that shows its digits.
 */
public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.te_pwdtwo)
    EditText tePwdtwo;
    @BindView(R.id.eye_one)
    ImageView eyeOne;
    @BindView(R.id.te_pwdthree)
    EditText tePwdthree;
    @BindView(R.id.eye_two)
    ImageView eyeTwo;
    /**
     * Both flags start false, so the first tap on an eye shows that field's digits.
     */
    private boolean newPwdShown;
    private boolean confirmPwdShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
    }

    /**
     * Leaving out TYPE_NUMBER_VARIATION_PASSWORD shows the digits while keeping the numeric
     * keyboard, and adding it masks them. The eye image switches to ic_eye_o when digits are shown
     * and to ic_eye when they are masked.
     */
    private static void showDigits(EditText editText, ImageView eye, boolean show) {
        editText.setInputType(show ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        eye.setImageResource(show ? R.mipmap.ic_eye_o : R.mipmap.ic_eye);
    }

    @OnClick({R.id.iv_back, R.id.eye_one, R.id.eye_two, R.id.btn_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.eye_one:
                newPwdShown = !newPwdShown;
                showDigits(tePwdtwo, eyeOne, newPwdShown);
                break;
            case R.id.eye_two:
                confirmPwdShown = !confirmPwdShown;
                showDigits(tePwdthree, eyeTwo, confirmPwdShown);
                break;
            case R.id.btn_confrim:
                String pwdtwo = tePwdtwo.getText().toString().trim();
                String pwdthree = tePwdthree.getText().toString().trim();
                // The checks run in order: length first, then whether a confirmation was entered,
                // then equality. For example, "12345" fails the first check, "123456" with an
                // empty confirmation fails the second, and "123456" against "123465" fails the
                // third. Input is trimmed, so surrounding spaces do not count toward the six.
                if (StringUtils.isEmpty(pwdtwo) || pwdtwo.length() != 6) {
                    ToastUtils.showLong("请输入六位数的支付密码");
                    return;
                } else if (StringUtils.isEmpty(pwdthree)) {
                    ToastUtils.showLong("请确认您的支付密码");
                    return;
                } else if (!pwdthree.equals(pwdtwo)) {
                    ToastUtils.showLong("两次输入密码必须一致");
                    return;
                }
                ToastUtils.showLong("支付密码设置成功");
                finish();
                break;
        }
    }
}
