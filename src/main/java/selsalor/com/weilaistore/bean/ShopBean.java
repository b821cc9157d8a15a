/*
 * Holds a parsed shop-profile response: code, message and one data object with the store's name,
 * activity text, work time, phone, address, logo, work_state and two media lists. Album and video
 * entries have the same shape, a single content string each, but they are separate types.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class ShopBean {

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

        private String store_name;
        private String store_activity;
        private String work_time;
        private String phone;
        private String address;
        private String logo;
        /**
         * An absent key reads as 0.
         */
        private int work_state;
        /**
         * Either list is null when its key is absent, so guard before iterating.
         */
        private List<AlbumBean> album;
        private List<VideoBean> video;

        public String getStore_name() {
            return store_name;
        }

        public String getStore_activity() {
            return store_activity;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getLogo() {
            return logo;
        }

        public int getWork_state() {
            return work_state;
        }

        public List<AlbumBean> getAlbum() {
            return album;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public static class AlbumBean {

            /**
             * This is the same single field as VideoBean's content; only the list each type sits
             * in differs.
             */
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class VideoBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
