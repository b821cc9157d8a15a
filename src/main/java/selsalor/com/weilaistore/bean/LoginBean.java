/*
 * Holds a code, a message and one DataBean with a token string and a nested array object. That
 * object carries a phone and a store with id, store_name and logo. With no setters, unset fields
 * stay null or 0.
 */
package selsalor.com.weilaistore.bean;

public class LoginBean {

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
         * token sits at the top of data, while phone and store sit one level lower, under array.
         */
        private String token;
        private ArrayBean array;

        public String getToken() {
            return token;
        }

        public ArrayBean getArray() {
            return array;
        }

        public static class ArrayBean {

            private String phone;
            private StoreBean store;

            public String getPhone() {
                return phone;
            }

            public StoreBean getStore() {
                return store;
            }

            /**
             * The store is two levels below data, so reaching it takes
             * getData().getArray().getStore(), and any level may be null.
             */
            public static class StoreBean {

                private int id;
                private String store_name;
                private String logo;

                public int getId() {
                    return id;
                }

                public String getStore_name() {
                    return store_name;
                }

                public String getLogo() {
                    return logo;
                }
            }
        }
    }
}
