/*
 * Holds a code, a message and a two-level list of goods entries, read through getData().getData().
 * Each entry mixes int ids and states with string names, thumb and price, plus int stock and sale
 * counts. With no setters, any missing field stays 0 or null.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class GoodsBean {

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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            /**
             * goods_commonid is a String while id and jifen_goods_id are ints.
             */
            private String goods_commonid;
            /**
             * goods_state is a plain int, so callers compare its numbers directly.
             */
            private int goods_state;
            private int jifen_goods_id;
            /**
             * display_area here is an int, unlike CommodityBean, where it is an object with id and
             * name.
             */
            private int display_area;
            private String spec_name;
            private String goods_thumb;
            private String goods_name;
            /**
             * goods_mall_price is a String and needs parsing before arithmetic.
             */
            private String goods_mall_price;
            private int goods_storage;
            private int goods_salenum;

            public int getId() {
                return id;
            }

            public String getGoods_commonid() {
                return goods_commonid;
            }

            public int getGoods_state() {
                return goods_state;
            }

            public int getJifen_goods_id() {
                return jifen_goods_id;
            }

            public int getDisplay_area() {
                return display_area;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_mall_price() {
                return goods_mall_price;
            }

            public int getGoods_storage() {
                return goods_storage;
            }

            public int getGoods_salenum() {
                return goods_salenum;
            }
        }
    }
}
