/*
 * Holds an int code, a message and a list of entries nested two levels deep, each with id, status,
 * thumb, name, stock and a nested goods object. The fields have no setters, so unset values stay
 * at 0 or null.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class ActivityBean {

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

    /**
     * The list sits at data.data, so callers read getData().getData(), and either level may be
     * null.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private int status;
            private String thumb;
            private String name;
            /**
             * goods_storage lives on the entry itself, while spec name, price and sale count live
             * in the nested goods object.
             */
            private int goods_storage;
            private GoodsBean goods;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getThumb() {
                return thumb;
            }

            public String getName() {
                return name;
            }

            public int getGoods_storage() {
                return goods_storage;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public static class GoodsBean {

                private String spec_name;
                /**
                 * The price is a String, not a number, so it must be parsed before any arithmetic.
                 */
                private String goods_promotion_price;
                private int goods_salenum;

                public String getSpec_name() {
                    return spec_name;
                }

                public String getGoods_promotion_price() {
                    return goods_promotion_price;
                }

                public int getGoods_salenum() {
                    return goods_salenum;
                }
            }
        }
    }
}
