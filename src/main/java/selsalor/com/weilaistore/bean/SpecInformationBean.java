/*
 * Mirrors a response envelope holding a status code, a message and a list of specification
 * entries, each describing one goods variant with its prices, stock and identifiers. It has no
 * logic: every getter returns the stored value unchanged and every setter overwrites it, so any
 * parsing or checking of the values is left to callers.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class SpecInformationBean {

    /**
     * Code and message are stored side by side; nothing here ties a given code to success or
     * failure.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData runs, so callers iterating it must guard against null as well as an
     * empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry per variant. Its identifiers mix types: id is an int, while goods_id,
     * goods_commonid and spec_id are Strings.
     */
    public static class DataBean {
        private String goods_commonid;
        private String spec_name;
        /**
         * Every price field is a String, so arithmetic on them needs explicit parsing, and a
         * missing value reads as null rather than zero.
         */
        private String goods_cost_price;
        private String goods_yixiubi_price;
        private String goods_market_price;
        private String goods_jifen_price;
        private String goods_mall_price;
        private String goods_id;
        /**
         * Stock is a primitive int, so an unset value reads as 0, which cannot be told apart from
         * an empty stock.
         */
        private int goods_storage;
        private String goods_cash_jifen_price;
        private String goods_yixiubi_jifen_price;
        private String return_integrates;
        /**
         * This is also a primitive int defaulting to 0; this class does not interpret its value.
         */
        private int multi_pay;
        /**
         * Held as raw text; this class does not split or decode it.
         */
        private String goods_spec;
        private String spec_id;
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_commonid() {
            return goods_commonid;
        }

        /**
         * The goods_id accessors sit between the goods_commonid getter and setter but touch only
         * their own field.
         */
        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_commonid(String goods_commonid) {
            this.goods_commonid = goods_commonid;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public String getGoods_cost_price() {
            return goods_cost_price;
        }

        public void setGoods_cost_price(String goods_cost_price) {
            this.goods_cost_price = goods_cost_price;
        }

        public String getGoods_yixiubi_price() {
            return goods_yixiubi_price;
        }

        public void setGoods_yixiubi_price(String goods_yixiubi_price) {
            this.goods_yixiubi_price = goods_yixiubi_price;
        }

        public String getGoods_market_price() {
            return goods_market_price;
        }

        public void setGoods_market_price(String goods_market_price) {
            this.goods_market_price = goods_market_price;
        }

        public String getGoods_jifen_price() {
            return goods_jifen_price;
        }

        public void setGoods_jifen_price(String goods_jifen_price) {
            this.goods_jifen_price = goods_jifen_price;
        }

        public String getGoods_mall_price() {
            return goods_mall_price;
        }

        public void setGoods_mall_price(String goods_mall_price) {
            this.goods_mall_price = goods_mall_price;
        }

        public int getGoods_storage() {
            return goods_storage;
        }

        public void setGoods_storage(int goods_storage) {
            this.goods_storage = goods_storage;
        }

        public String getGoods_cash_jifen_price() {
            return goods_cash_jifen_price;
        }

        public void setGoods_cash_jifen_price(String goods_cash_jifen_price) {
            this.goods_cash_jifen_price = goods_cash_jifen_price;
        }

        public String getGoods_yixiubi_jifen_price() {
            return goods_yixiubi_jifen_price;
        }

        public void setGoods_yixiubi_jifen_price(String goods_yixiubi_jifen_price) {
            this.goods_yixiubi_jifen_price = goods_yixiubi_jifen_price;
        }

        public int getMulti_pay() {
            return multi_pay;
        }

        public void setMulti_pay(int multi_pay) {
            this.multi_pay = multi_pay;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public String getReturn_integrates() {
            return return_integrates;
        }

        public void setReturn_integrates(String return_integrates) {
            this.return_integrates = return_integrates;
        }

        public String getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }
    }
}
