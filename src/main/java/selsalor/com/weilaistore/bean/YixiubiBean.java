/*
 * Holds a parsed response with code and message, plus data that pairs a log string with a row
 * object. The row's data list holds records, each with an order_type, msg, created_at time, money
 * string and type.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class YixiubiBean {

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
         * The log here is plain text, while the records sit under row.
         */
        private String log;
        private RowBean row;

        public String getLog() {
            return log;
        }

        public RowBean getRow() {
            return row;
        }

        public static class RowBean {

            /**
             * This is null when the key is absent; within a record, a missing order_type or type
             * key reads as 0.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private int order_type;
                private String msg;
                private String created_at;
                private String money;
                private int type;

                public int getOrder_type() {
                    return order_type;
                }

                public String getMsg() {
                    return msg;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getMoney() {
                    return money;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
