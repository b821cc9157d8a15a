/*
 * Sets a shop's business hours. Tapping the start or end row opens an hour-and-minute picker whose
 * result is written into that row's text as "HH:mm". Tapping the toolbar's right text checks that
 * both times are filled, then sends them with the saved token. A 200 reply shows the server's
 * message, posts a ShopEvent and closes the screen. A 401 reply leads to login, and any other
 * reply shows the server's message.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.event.ShopEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 营业时间: picks the start and end time ("08:30") and saves them with setTime.
 */
public class SetTimeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.te_start)
    TextView teStart;
    @BindView(R.id.te_end)
    TextView teEnd;
    /**
     * This loading dialog opens when the save request starts and closes when it ends, whether it
     * succeeds or fails.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time);
        ButterKnife.bind(this);
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
    }

    @OnClick({R.id.iv_back, R.id.toolbar_right, R.id.ll_start, R.id.ll_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_start:
                // 8 and 30 only set where the picker opens. The start row stays empty until the
                // user confirms a time.
                showTimePicker(teStart, 8, 30);
                break;
            case R.id.ll_end:
                showTimePicker(teEnd, 18, 30);
                break;
            // The start time is checked first, so if both are empty only the start prompt appears.
            case R.id.toolbar_right:
                String start = teStart.getText().toString();
                String end = teEnd.getText().toString();
                if (start.isEmpty()) {
                    ToastUtils.showLong("请选择开始时间");
                } else if (end.isEmpty()) {
                    ToastUtils.showLong("请选择结束时间");
                } else {
                    setTime(start, end);
                }
                break;
        }
    }

    /**
     * The chosen time is written into the target text view, and hour and minute set where the
     * picker opens.
     */
    private void showTimePicker(final TextView target, int hour, int minute) {
        // The six flags are for year, month, day, hour, minute and second, so only the hour and
        // minute wheels are shown.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The time is formatted on a 24-hour clock, so picking 6:30 pm writes "18:30".
                target.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(date));
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();
        // The date stays today, and only the hour and minute are overwritten before the picker
        // opens.
        Calendar shown = Calendar.getInstance();
        shown.set(Calendar.HOUR_OF_DAY, hour);
        shown.set(Calendar.MINUTE, minute);
        pvTime.setDate(shown);
        pvTime.show();
    }

    private void setTime(String start, String end) {
        // The token is read from shared preferences on each save, and the two "HH:mm" strings are
        // sent unchanged.
        RetrofitUtils.getInstance().getApiService().setTime(SPUtils.getInstance().getString("token"), start, end)
                .compose(Transformers.<CodeBean>toMain())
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
                            // The event tells any subscribers that the shop's data changed, and
                            // then this screen closes.
                            EventBus.getDefault().post(new ShopEvent(true));
                            finish();
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(SetTimeActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(codeBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the dialog and shows no message.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }
}
