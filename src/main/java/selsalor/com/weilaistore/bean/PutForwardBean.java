/*
 * Holds the five values of one request: an amount kept as text, two integer codes, an account
 * string and a pay password. All are set by the constructor, and each can be read or replaced
 * through its own getter and setter.
 */
package selsalor.com.weilaistore.bean;

public class PutForwardBean {

    /**
     * The amount stays a String, so no numeric parsing or range check happens here; whatever text
     * the caller passes is stored as is.
     */
    private String amount;
    private int out_type;
    private int type;
    private String out_account;
    private String pay_password;

    public PutForwardBean(String amount, int out_type, int type, String out_account, String pay_password) {
        this.amount = amount;
        this.out_type = out_type;
        this.type = type;
        this.out_account = out_account;
        this.pay_password = pay_password;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getOut_type() {
        return out_type;
    }

    public void setOut_type(int out_type) {
        this.out_type = out_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOut_account() {
        return out_account;
    }

    public void setOut_account(String out_account) {
        this.out_account = out_account;
    }

    public String getPay_password() {

        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }
}
