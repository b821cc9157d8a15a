/*
 * Holds a parsed wallet response: code, message and data, which gives a money string and a log
 * object whose data list holds entries. Each entry has an amount, an updated_at time, a type
 * string, a store string and four int codes: status, style, out_type and store_type.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class WalletBean {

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

        private String money;
        /**
         * Reaching the entries takes getData().getLog().getData(), and any level may be null if
         * its key was absent.
         */
        private LogBean log;

        public String getMoney() {
            return money;
        }

        public LogBean getLog() {
            return log;
        }

        public static class LogBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String amount;
                private String updated_at;
                /**
                 * Each of the four int codes reads 0 when its key is missing, which looks the same
                 * as a 0 that was sent.
                 */
                private int status;
                private int style;
                private String type;
                private int out_type;
                private int store_type;
                private String store;

                public String getAmount() {
                    return amount;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public int getStatus() {
                    return status;
                }

                public int getStyle() {
                    return style;
                }

                public String getType() {
                    return type;
                }

                public int getOut_type() {
                    return out_type;
                }

                public int getStore_type() {
                    return store_type;
                }

                public String getStore() {
                    return store;
                }
            }
        }
    }
}
