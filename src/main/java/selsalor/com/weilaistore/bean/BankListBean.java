/*
 * Holds a code, a message and one DataBean with two plain strings, weixin and alipay, beside a
 * list of bank entries. With no setters, any missing field stays null or 0.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class BankListBean {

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

        /**
         * weixin and alipay are single strings, while bank is a list, so a response may carry many
         * bank entries but one value for each of the other two.
         */
        private String weixin;
        private String alipay;
        private List<BankBean> bank;

        public String getWeixin() {
            return weixin;
        }

        public String getAlipay() {
            return alipay;
        }

        public List<BankBean> getBank() {
            return bank;
        }

        /**
         * Each entry pairs an int id with three strings: bank, bank_code and cardTypeName.
         */
        public static class BankBean {

            private int id;
            private String bank;
            private String bank_code;
            private String cardTypeName;

            public int getId() {
                return id;
            }

            public String getBank() {
                return bank;
            }

            public String getBank_code() {
                return bank_code;
            }

            public String getCardTypeName() {
                return cardTypeName;
            }
        }
    }
}
