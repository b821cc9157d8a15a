/*
 * Bundles phone, amount, an int type, code and to_phone, set once by the constructor. There are no
 * getters, so only reflection, such as Gson, can read them.
 */
package selsalor.com.weilaistore.bean;

public class TransferAccountsBean {

    private String phone;
    private String amount;
    private int type;
    private String code;
    private String to_phone;

    public TransferAccountsBean(String phone, String amount, int type, String code, String to_phone) {
        this.phone = phone;
        this.amount = amount;
        this.type = type;
        this.code = code;
        this.to_phone = to_phone;
    }
}
