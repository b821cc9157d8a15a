/*
 * Carries one Boolean success flag. The constructor is declared after the accessors but simply
 * stores it.
 */
package selsalor.com.weilaistore.event;

public class CommodityEvent {

    private Boolean isSuccess;

    public Boolean getSuccess() {
        return isSuccess;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }

    public CommodityEvent(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
