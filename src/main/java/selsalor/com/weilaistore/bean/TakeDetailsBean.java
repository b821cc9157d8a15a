/*
 * Pairs an order_id with a code, set once; only reflection can read them back.
 */
package selsalor.com.weilaistore.bean;

public class TakeDetailsBean {

    private int order_id;
    private String code;

    public TakeDetailsBean(int order_id, String code) {
        this.order_id = order_id;
        this.code = code;
    }
}
