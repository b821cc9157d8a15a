/*
 * Collects an old password, a six-character new password and a confirmation of it. Two eye icons
 * each toggle whether one of the new-password fields shows its digits, and they keep that state in
 * newPwdShown and confirmPwdShown. The confirm button runs its checks in order and stops at the
 * first one that fails, with a toast. When all checks pass it shows a toast and closes.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_pwdone)
    EditText tePwdone;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.te_pwdtwo)
    EditText tePwdtwo;
    @BindView(R.id.eye_one)
    ImageView eyeOne;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.te_pwdthree)
    EditText tePwdthree;
    @BindView(R.id.eye_two)
    ImageView eyeTwo;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.te_hint)
    TextView teHint;
    @BindView(R.id.btn_confrim)
    Button btnConfrim;
    /**
     * 0 means hidden and 1 means shown. newPwdShown flips on each tap of eye_one, which controls
     * tePwdtwo; confirmPwdShown does the same for eye_two and tePwdthree.
     */
    private int newPwdShown = 0;  //判断显示密码
    private int confirmPwdShown = 0;  //判断显示密码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //设置标题
        toolbarTitle.setText(R.string.modify_payment_pwd);
    }


    @OnClick({R.id.iv_back, R.id.eye_one, R.id.eye_two, R.id.btn_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // eye_one toggles only tePwdtwo; the old-password field has no toggle.
            case R.id.eye_one:
                if (newPwdShown == 0) {
                    // TYPE_CLASS_NUMBER alone shows the digits, and adding
                    // TYPE_NUMBER_VARIATION_PASSWORD masks them again. The icon shows ic_eye_o
                    // while the digits are visible.
                    tePwdtwo.setInputType(InputType.TYPE_CLASS_NUMBER);
                    eyeOne.setImageResource(R.mipmap.ic_eye_o);
                    newPwdShown = 1;
                } else if (newPwdShown == 1) {
                    eyeOne.setImageResource(R.mipmap.ic_eye);
                    tePwdtwo.setInputType(InputType.TYPE_CLASS_NUMBER |
                            InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    newPwdShown = 0;
                }
                break;

            case R.id.eye_two:
                if (confirmPwdShown == 0) {
                    // The confirmation field has the same toggle, tracked separately so each field
                    // can be shown or hidden on its own.
                    tePwdthree.setInputType(InputType.TYPE_CLASS_NUMBER);
                    eyeTwo.setImageResource(R.mipmap.ic_eye_o);
                    confirmPwdShown = 1;
                } else if (confirmPwdShown == 1) {
                    eyeTwo.setImageResource(R.mipmap.ic_eye);
                    tePwdthree.setInputType(InputType.TYPE_CLASS_NUMBER |
                            InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    confirmPwdShown = 0;
                }
                break;
            case R.id.btn_confrim:
                String pwdone = tePwdone.getText().toString().trim();
                String pwdtwo = tePwdtwo.getText().toString().trim();
                String pwdthree = tePwdthree.getText().toString().trim();

                // The checks run in this order and the first failure returns. For example, old
                // "111111" with new "12345" fails the length check (5 is not 6), and the
                // confirmation is never examined.
                if (StringUtils.isEmpty(pwdone)) {
                    ToastUtils.showLong("请输入原密码!");
                    return;
                } else if (StringUtils.isEmpty(pwdtwo) || pwdtwo.length() != 6) {
                    ToastUtils.showLong("请输入六位数的新密码");
                    return;
                } else if (StringUtils.isEmpty(pwdthree)) {
                    ToastUtils.showLong("请确认您的新密码");
                    return;
                } else if (!pwdthree.equals(pwdtwo)) {
                    ToastUtils.showLong("两次输入密码必须一致");
                    return;
                }

                // Once every check has passed, the screen shows this toast and closes.
                ToastUtils.showLong("修改密码");
                finish();
                break;
        }
    }

}
