/*
 * Carries a boxed Boolean outcome and an int type. getSuccess returns null when the event was
 * built with null, and unboxing that null in a condition throws.
 */
package selsalor.com.weilaistore.event;

public class WalletEvent {

    private Boolean isSuccess;
    private int type;

    public WalletEvent(Boolean isSuccess, int type) {
        this.isSuccess = isSuccess;
        this.type = type;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public int getType() {
        return type;
    }
}
