/*
 * Holds a parsed goods-list response: code, message and data wrapping a list of goods, each with
 * an id, thumbnail, name, spec, mall price, storage and sale count. Its fields have getters only
 * and are set by reflection, so renaming a field breaks its mapping to the JSON key.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class SelectGoodsListBean {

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
         * This stays null, not empty, when the data key is absent.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String goods_thumb;
            private String goods_name;
            private String spec_name;
            /**
             * The price arrives as text; the int fields below read 0 when their keys are absent.
             */
            private String goods_mall_price;
            private int goods_storage;
            private int goods_salenum;

            public int getId() {
                return id;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpec_name() {
                return spec_name;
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
