// Stand-in for the utilcode library's KeyboardUtils: lifts the content above the soft keyboard in full-screen windows.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void fixAndroidBug5497(final Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        final View child = content.getChildAt(0);
        if (child == null) return;
        final int paddingBottom = child.getPaddingBottom();
        final View decor = activity.getWindow().getDecorView();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decor.getWindowVisibleDisplayFrame(r);
                int hidden = decor.getBottom() - r.bottom;
                // Only a keyboard-sized cover (over a quarter of the window) counts.
                int bottom = hidden > decor.getHeight() / 4 ? paddingBottom + hidden : paddingBottom;
                if (child.getPaddingBottom() != bottom) {
                    child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), bottom);
                }
            }
        });
    }
}
