/*
 * Holds a parsed order-list response: a numeric code and message, then data, which wraps an order
 * object whose data list holds the orders, each with its own list of goods lines. The fields are
 * private and have only getters, so a reflection-based parser such as Gson fills them; with Gson's
 * default naming each field name must equal its JSON key.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class OrderListBean {

    private int code;
    private String msg;
    /**
     * Reaching an order takes three hops, getData().getOrder().getData(). Each hop returns null
     * when its key was absent, so check every level.
     */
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

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private int id;
                private int status;
                /**
                 * The fees and the payment number stay as the text received; parse them before
                 * doing arithmetic.
                 */
                private String total_fee;
                private String shipping_fee;
                private String pay_sn;
                private List<GoodsBean> goods;

                public int getId() {
                    return id;
                }

                public int getStatus() {
                    return status;
                }

                public String getTotal_fee() {
                    return total_fee;
                }

                public String getShipping_fee() {
                    return shipping_fee;
                }

                public String getPay_sn() {
                    return pay_sn;
                }

                public List<GoodsBean> getGoods() {
                    return goods;
                }

                public static class GoodsBean {

                    private String goods_thumb;
                    private String goods_name;
                    private String spec_name;
                    private String goods_price;
                    /**
                     * A missing goods_num key leaves this at 0, as for every int field here, so 0
                     * cannot be told apart from an absent value.
                     */
                    private int goods_num;

                    public String getGoods_thumb() {
                        return goods_thumb;
                    }

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public String getSpec_name() {
                        return spec_name;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public int getGoods_num() {
                        return goods_num;
                    }
                }
            }
        }
    }
}
