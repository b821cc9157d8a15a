/*
 * Holds a code, a message and a two-level list of entries, read through getData().getData(). Each
 * entry has an int status, a created_at string, an amount string, a nested user and a list of
 * order lines. With no setters, missing fields stay 0 or null.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class MessageBean {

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
         * The entry list is one level below data; either level may be null.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int status;
            private UserBean user;
            /**
             * An entry can hold several order lines, each with name, spec, count and price.
             */
            private List<OrderDataBean> order_data;
            private String created_at;
            /**
             * amount is a String and needs parsing before arithmetic.
             */
            private String amount;

            public int getStatus() {
                return status;
            }

            public UserBean getUser() {
                return user;
            }

            public List<OrderDataBean> getOrder_data() {
                return order_data;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getAmount() {
                return amount;
            }

            /**
             * Carries only nickname and avatar.
             */
            public static class UserBean {

                private String nickname;
                private String avatar;

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }
            }

            public static class OrderDataBean {

                private String goods_name;
                private String goods_spec;
                private int goods_num;
                /**
                 * goods_num is an int while goods_price is a String, so a line total needs the
                 * price parsed first.
                 */
                private String goods_price;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_spec() {
                    return goods_spec;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public String getGoods_price() {
                    return goods_price;
                }
            }
        }
    }
}
