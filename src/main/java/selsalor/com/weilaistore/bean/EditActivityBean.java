/*
 * Holds a code, a message and one DataBean with goods id, stock, name, start and end times, thumb,
 * limit, sales and price. With no setters, any missing field stays at 0 or null.
 */
package selsalor.com.weilaistore.bean;

public class EditActivityBean {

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

        private int goods_id;
        private int goods_storage;
        private String name;
        /**
         * start_time and end_time are Strings, so any comparison or date arithmetic needs parsing
         * first.
         */
        private String start_time;
        private String end_time;
        private String thumb;
        /**
         * limit and sales are ints, while the price below is a String.
         */
        private int limit;
        private int sales;
        /**
         * The price must be parsed before it is used as a number.
         */
        private String goods_promotion_price;

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_storage() {
            return goods_storage;
        }

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getThumb() {
            return thumb;
        }

        public int getLimit() {
            return limit;
        }

        public int getSales() {
            return sales;
        }

        public String getGoods_promotion_price() {
            return goods_promotion_price;
        }
    }
}
