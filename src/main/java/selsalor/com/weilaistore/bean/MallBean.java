/*
 * Holds a code, a message and a flat list of named groups, each with a sub list of id and name
 * pairs.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class MallBean {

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

        private String name;
        private List<SubBean> sub;

        public String getName() {
            return name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        /**
         * Each sub entry pairs an int id with a name; the sub list itself may be null.
         */
        public static class SubBean {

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
