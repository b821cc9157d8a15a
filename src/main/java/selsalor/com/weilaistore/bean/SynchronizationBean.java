/*
 * Bundles amount, trans_type and pay_password, set once by the constructor. There are no getters,
 * so only reflection, such as Gson, can read them.
 */
package selsalor.com.weilaistore.bean;

public class SynchronizationBean {

    private String amount;
    private int trans_type;
    private String pay_password;

    public SynchronizationBean(String amount, int trans_type, String pay_password) {
        this.amount = amount;
        this.trans_type = trans_type;
        this.pay_password = pay_password;
    }
}
