/*
 * Holds a code, a message and a flat list of id and content pairs directly under data, unlike
 * AdvertisementBean, which nests the same pairs under data.data.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class ImageListBean {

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
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
