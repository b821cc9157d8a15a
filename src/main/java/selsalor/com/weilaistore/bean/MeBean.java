/*
 * Holds only a code and a message, with no data payload.
 */
package selsalor.com.weilaistore.bean;

public class MeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
