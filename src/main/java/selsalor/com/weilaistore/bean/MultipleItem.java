/*
 * Wraps one message entry with a view-type code, so a multi-type adapter can pick a row layout
 * through getItemType.
 */
package selsalor.com.weilaistore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {

    /**
     * These are the two type codes. The constructor accepts any int without checking it against
     * them.
     */
    public static final int TEXT = 1;
    public static final int IMG = 2;

    private int itemType;
    private MessageBean.DataBeanX.DataBean dataBean;

    public MultipleItem(int itemType, MessageBean.DataBeanX.DataBean dataBean) {
        this.itemType = itemType;
        this.dataBean = dataBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MessageBean.DataBeanX.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(MessageBean.DataBeanX.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
