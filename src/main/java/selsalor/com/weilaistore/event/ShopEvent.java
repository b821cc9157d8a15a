/*
 * Wraps a single boxed Boolean result; getSuccess returns it as stored, including null.
 */
package selsalor.com.weilaistore.event;

public class ShopEvent {

    private Boolean isSuccess;

    public ShopEvent(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }
}
