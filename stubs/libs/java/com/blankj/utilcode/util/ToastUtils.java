// Stand-in for the utilcode library's ToastUtils: real Toasts of the running Application, shown on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static int gravity = -1, xOffset, yOffset, bgResource = -1, msgTextSize = -1;
    private static Integer msgColor;
    private static Toast toast;

    private ToastUtils() {
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void setBgResource(@DrawableRes int resId) {
        bgResource = resId;
    }

    public static void setMsgTextSize(int sp) {
        msgTextSize = sp;
    }

    public static void setMsgColor(@ColorInt int color) {
        msgColor = color;
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes int resId) {
        show(Utils.getApp().getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (toast != null) toast.cancel();
                toast = Toast.makeText(Utils.getApp(), text == null ? "null" : text, duration);
                if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
                // Text toasts have no view from Android 11 on; the style applies where there is one.
                View view = toast.getView();
                if (view != null) {
                    if (bgResource != -1) view.setBackgroundResource(bgResource);
                    View msg = view.findViewById(android.R.id.message);
                    if (msg instanceof TextView) {
                        if (msgColor != null) ((TextView) msg).setTextColor(msgColor);
                        if (msgTextSize != -1) ((TextView) msg).setTextSize(TypedValue.COMPLEX_UNIT_SP, msgTextSize);
                    }
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
