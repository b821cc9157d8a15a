/*
 * Holds a parsed update response: code, message and data carrying a version string and a path.
 * Data is null when its key is absent.
 */
package selsalor.com.weilaistore.bean;

public class UpdateBean {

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

        private String version;
        private String path;

        public String getVersion() {
            return version;
        }

        public String getPath() {
            return path;
        }
    }
}
