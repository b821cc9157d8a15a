/*
 * Holds a code, a message and a flat list of id and name pairs under data, the same layout as
 * BrandBean but a separate type.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class ClassManagerBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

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
