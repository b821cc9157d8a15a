/*
 * Holds a parsed order-search response: code, message and data, whose list carries orders with the
 * same fields as an order-list entry.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class OrderSearchList {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * This is null when the data key is absent from the response.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /** A found order has the fields of an order in the lists. */
        public static class DataBean extends OrderListBean.DataBeanX.OrderBean.DataBean {
        }
    }
}
