/*
 * Shows the outcome of a finished wallet operation. initView reads type, style, money, bank and
 * number from the launching Intent, adds the current time, and then fills labels according to
 * type. Types "0", "1" and "2" each set their own title and captions. Any other type, or a missing
 * type or style, leaves every text from the layout in place except the money and time. Both the
 * back icon and the confirm button simply close the screen.
 */
package selsalor.com.weilaistore.ui.tutor.activity.wallet;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PutForwardSuccessActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_put)
    TextView tePut;
    @BindView(R.id.te_currency)
    TextView teCurrency;
    @BindView(R.id.te_money)
    TextView teMoney;
    @BindView(R.id.te_type)
    TextView teType;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.te_pay)
    TextView tePay;
    @BindView(R.id.te_bank)
    TextView teBank;
    @BindView(R.id.te_number)
    TextView teNumber;
    @BindView(R.id.te_time)
    TextView teTime;
    @BindView(R.id.cl_one)
    ConstraintLayout clOne;
    @BindView(R.id.btn_confrim)
    Button btnConfrim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_forward_success);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        // All extras are read as strings, so a caller that stored "type" as an int would get null
        // here and no case of the switch would run.
        String type = getIntent().getStringExtra("type");
        String style = getIntent().getStringExtra("style");
        String money = getIntent().getStringExtra("money");
        String bank = getIntent().getStringExtra("bank");
        String number = getIntent().getStringExtra("number");

        // A missing amount leaves teMoney with its layout text instead of showing "null".
        if(money !=null){
            teMoney.setText(money);
        }

        String time = getTime();
        if(time!=null){
            teTime.setText(time);
        }

        // Both type and style are required because every case embeds style in teCurrency; for
        // example, style "X" is shown as "(X)".
        if(type != null && style !=null){
            switch (type) {
                case "0":
                    toolbarTitle.setText(R.string.put_forward);
                    tePut.setText("提现金额");
                    teCurrency.setText("(" + style + ")");
                    tePay.setText("提现到");
                    if (bank != null) {
                        teBank.setText(bank);
                    }
                    // Only type "0" shows the number extra; types "1" and "2" leave teNumber as
                    // the layout set it.
                    if (number != null) {
                        teNumber.setText(number);
                    }
                    break;
                case "1":
                    toolbarTitle.setText(R.string.transfer_accounts);
                    tePut.setText("转账金额");
                    teCurrency.setText("(" + style + ")");
                    tePay.setText("转账到");
                    if (bank != null) {
                        teBank.setText(bank);
                    }
                    break;
                case "2":
                    toolbarTitle.setText(R.string.synchronization);
                    tePut.setText("转账金额");
                    teCurrency.setText("(" + style + ")");
                    tePay.setText("同步到");
                    // Type "2" ignores the bank extra and always shows this fixed label.
                    teBank.setText("会员账号");

                    break;
                default:
                    break;
            }

        }

    }



    /**
     * Both ids end in finish(), so confirm and back behave the same way.
     */
    @OnClick({R.id.iv_back, R.id.btn_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confrim:
                finish();
                break;
        }
    }

    /**
     * Formats the device's current time in the default time zone on a 24-hour clock, so 3:05:09 PM
     * appears as "15:05:09" after the date part. A new formatter is built on each call, so no
     * instance is shared between threads.
     */
    public String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date(System.currentTimeMillis()));   // 时间戳转换成时间
        return date.toString();
    }

}
