/*
 * Holds a code, a message and a two-level list of entries, read through getData().getData(). Each
 * entry has an int order_type, msg, created_at, finance_type, jifen and yixiubi.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class FinanceBean {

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
         * The entry list sits one level below data; either level may be null.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * order_type is an int while finance_type is a String, so the two are compared in
             * different ways.
             */
            private int order_type;
            private String msg;
            private String created_at;
            private String finance_type;
            /**
             * jifen and yixiubi are Strings, so they must be parsed before arithmetic.
             */
            private String jifen;
            private String yixiubi;

            public int getOrder_type() {
                return order_type;
            }

            public String getMsg() {
                return msg;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getFinance_type() {
                return finance_type;
            }

            public String getJifen() {
                return jifen;
            }

            public String getYixiubi() {
                return yixiubi;
            }
        }
    }
}
