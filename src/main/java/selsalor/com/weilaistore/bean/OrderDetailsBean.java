/*
 * Holds a code, a message and one DataBean for a single record. It has an int status, a pay_sn,
 * created and updated times, a total fee and a shipping fee as strings, plus a nested refund, a
 * nested address with region, and a goods list. With no setters, missing fields stay 0 or null.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class OrderDetailsBean {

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

        private int status;
        private String pay_sn;
        private String created_at;
        private String updated_at;
        /**
         * total_fee and shipping_fee are Strings and must be parsed before any arithmetic.
         */
        private String total_fee;
        private String shipping_fee;
        /**
         * refund and address are single nested objects, while goods is a list; any of them may be
         * null.
         */
        private RefundBean refund;
        private AddressBean address;
        private List<GoodsBean> goods;

        public int getStatus() {
            return status;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public RefundBean getRefund() {
            return refund;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class RefundBean {

            /**
             * The refund carries only a reason string.
             */
            private String refund_reason;

            public String getRefund_reason() {
                return refund_reason;
            }
        }

        public static class AddressBean {

            private String contact;
            private String phone;
            private String address_detail;
            /**
             * region is one level further down, so reading its name takes
             * getAddress().getRegion().getMerger_name().
             */
            private RegionBean region;

            public String getContact() {
                return contact;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public RegionBean getRegion() {
                return region;
            }

            public static class RegionBean {

                /**
                 * The only field of the region object.
                 */
                private String merger_name;

                public String getMerger_name() {
                    return merger_name;
                }
            }
        }

        public static class GoodsBean {

            private String goods_thumb;
            private String goods_name;
            private String goods_price;
            /**
             * goods_num is an int while goods_price is a String.
             */
            private int goods_num;

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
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
