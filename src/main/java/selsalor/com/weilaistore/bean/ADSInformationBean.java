/*
 * Holds a response of an int code, a message and one DataBean of name, url, content and an int
 * enable. With no setters or constructors, values arrive only by reflection, and absent ones stay
 * 0 or null.
 */
package selsalor.com.weilaistore.bean;

public class ADSInformationBean {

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

        private String name;
        private String url;
        private String content;
        private int enable;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public int getEnable() {
            return enable;
        }
    }
}
