/*
 * Holds a code, a message and one DataBean of three strings: pay_sn, express_company and
 * express_code. With no setters, missing ones stay null.
 */
package selsalor.com.weilaistore.bean;

public class LogisticsBean {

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

        private String pay_sn;
        private String express_company;
        private String express_code;

        public String getPay_sn() {
            return pay_sn;
        }

        public String getExpress_company() {
            return express_company;
        }

        public String getExpress_code() {
            return express_code;
        }
    }
}
