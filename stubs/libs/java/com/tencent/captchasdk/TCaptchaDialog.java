// Stand-in for the Tencent captcha SDK's TCaptchaDialog: a local human check.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.Collections;

/**
 * "验证" reports {"ret":0}; "取消" or the back key reports {"ret":2} (closed by the user).
 */
public class TCaptchaDialog extends Dialog {
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String jsonParams) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("安全验证");
        int pad = Math.round(16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(getContext());
        message.setText("请点击验证，确认不是机器人");
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.CENTER);
        buttons.addView(button("取消", 2));
        buttons.addView(button("验证", 0));
        root.addView(buttons);
        setContentView(root);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onVerifyCallback(new JSONObject(Collections.singletonMap("ret", 2)));
            }
        });
    }

    private Button button(String text, final int ret) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onVerifyCallback(new JSONObject(Collections.singletonMap("ret", ret)));
            }
        });
        return button;
    }
}
