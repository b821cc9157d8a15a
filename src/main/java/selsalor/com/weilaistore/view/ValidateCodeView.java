package selsalor.com.weilaistore.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * The "get code" button of the SMS code forms. start() disables it for 60 seconds with a
 * countdown, then it shows its first text again (the layout's, else "获取验证码") and can be tapped.
 */
public class ValidateCodeView extends AppCompatTextView {

    private static final int SECONDS = 60;
    private final CharSequence idleText;
    private CountDownTimer timer;

    public ValidateCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("获取验证码");
        }
        idleText = getText();
        setClickable(true);
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        setText(SECONDS + "s后重新获取");
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the text counts 60 … 1.
                setText(((millisUntilFinished + 999) / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                timer = null;
                reset();
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
            reset();
        }
    }

    private void reset() {
        setEnabled(true);
        setText(idleText);
    }
}
