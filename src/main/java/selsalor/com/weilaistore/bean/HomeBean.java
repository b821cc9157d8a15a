/*
 * Holds a code, a message and one DataBean. It combines a nested store with int and String figures
 * named toNum, tosum, yesnum and yessum, plus int offline and online. With no setters, any missing
 * value stays 0 or null.
 */
package selsalor.com.weilaistore.bean;

public class HomeBean {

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

        private StoreBean store;
        /**
         * Each pair joins an int (toNum, yesnum) with a String (tosum, yessum); only the String
         * values need parsing.
         */
        private int toNum;
        private String tosum;
        private int yesnum;
        private String yessum;
        private int offline;
        private int online;

        public StoreBean getStore() {
            return store;
        }

        public int getToNum() {
            return toNum;
        }

        public String getTosum() {
            return tosum;
        }

        public int getYesnum() {
            return yesnum;
        }

        public String getYessum() {
            return yessum;
        }

        public int getOffline() {
            return offline;
        }

        public int getOnline() {
            return online;
        }

        /**
         * The store carries an int id and work_state, and the strings jiaoyibi, jifen, logo and
         * store_name.
         */
        public static class StoreBean {

            private int id;
            private int work_state;
            /**
             * jiaoyibi and jifen are Strings, not numbers.
             */
            private String jiaoyibi;
            private String jifen;
            private String logo;
            private String store_name;

            public int getId() {
                return id;
            }

            public int getWork_state() {
                return work_state;
            }

            public String getJiaoyibi() {
                return jiaoyibi;
            }

            public String getJifen() {
                return jifen;
            }

            public String getLogo() {
                return logo;
            }

            public String getStore_name() {
                return store_name;
            }
        }
    }
}
