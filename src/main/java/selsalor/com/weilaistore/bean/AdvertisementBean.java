/*
 * Holds a code, a message and a two-level list of id and content pairs, read through
 * getData().getData().
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class AdvertisementBean {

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
     * Same shape as the other wrappers: the entry list is one level below data, and either level
     * may be null.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String content;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
