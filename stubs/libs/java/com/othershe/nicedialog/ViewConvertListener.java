// Stand-in for NiceDialog's ViewConvertListener: binds the inflated dialog layout.
package com.othershe.nicedialog;

public abstract class ViewConvertListener {
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
