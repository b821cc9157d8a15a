// Stand-in for NiceDialog: the dialog built from a layout id and a ViewConvertListener.
package com.othershe.nicedialog;

import android.support.annotation.LayoutRes;

public class NiceDialog extends BaseNiceDialog {
    @LayoutRes
    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    int intLayoutId() {
        return layoutId;
    }

    @Override
    void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) convertListener.convertView(holder, dialog);
    }
}
