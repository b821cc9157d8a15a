/*
 * Holds a code, a message and a flat list of entries. Each entry has a star value, content, a
 * created_at string, a nested user with avatar and nickname, and nested goods with name and spec.
 * With no setters, unset values stay null.
 */
package selsalor.com.weilaistore.bean;

import java.util.List;

public class EvaluateBean {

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

        private UsersBean users;
        /**
         * evaluation_star is a String, so a numeric star value must be parsed from it.
         */
        private String evaluation_star;
        private String content;
        private String created_at;
        /**
         * users and goods are separate nested objects, and either can be null when absent.
         */
        private GoodsBean goods;

        public UsersBean getUsers() {
            return users;
        }

        public String getEvaluation_star() {
            return evaluation_star;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        /**
         * Carries only avatar and nickname, both as strings.
         */
        public static class UsersBean {

            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class GoodsBean {

            private String goods_name;
            private String spec_name;

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpec_name() {
                return spec_name;
            }
        }
    }
}
