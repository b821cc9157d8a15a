/*
 * Holds a code, a message and one DataBean that describes a single goods record. The record mixes
 * plain values, int flags, string lists for images and body, and four nested id-and-name objects.
 * Nothing here converts or checks values; with no setters, missing fields stay 0 or null.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class CommodityBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * goods_commonid is a String while id is an int, so the two cannot be compared without
         * conversion.
         */
        private String goods_commonid;
        private String goods_name;
        /**
         * goods_freight is a String and must be parsed before any arithmetic.
         */
        private String goods_freight;
        /**
         * These five fields are plain ints with no boolean getters, so callers compare the numbers
         * themselves.
         */
        private int goods_recommend;
        private int store_new;
        private int store_recommend;
        private int is_virtual;
        private int body_type;
        /**
         * images and body are lists of strings; either may be null or empty.
         */
        private List<String> images;
        private List<String> body;
        /**
         * cate_id, brand_id, goods_store_cate and display_area each hold an object with id and
         * name, not a bare id.
         */
        private CateIdBean cate_id;
        private BrandIdBean brand_id;
        private GoodsStoreCateBean goods_store_cate;
        private DisplayAreaBean display_area;

        public int getId() {
            return id;
        }

        public String getGoods_commonid() {
            return goods_commonid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_freight() {
            return goods_freight;
        }

        public int getGoods_recommend() {
            return goods_recommend;
        }

        public int getStore_new() {
            return store_new;
        }

        public int getStore_recommend() {
            return store_recommend;
        }

        public int getIs_virtual() {
            return is_virtual;
        }

        public int getBody_type() {
            return body_type;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getBody() {
            return body;
        }

        public CateIdBean getCate_id() {
            return cate_id;
        }

        public BrandIdBean getBrand_id() {
            return brand_id;
        }

        public GoodsStoreCateBean getGoods_store_cate() {
            return goods_store_cate;
        }

        public DisplayAreaBean getDisplay_area() {
            return display_area;
        }

        /**
         * The four nested types have the same id-and-name shape but are separate classes, so one
         * cannot be passed where another is expected.
         */
        public static class CateIdBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class BrandIdBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class GoodsStoreCateBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class DisplayAreaBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
