/*
 * Holds one Boolean outcome, fixed at construction unless setSuccess later replaces it. The value
 * may be null.
 */
package selsalor.com.weilaistore.event;

public class OrderEvent {

    private Boolean isSuccess;

    public OrderEvent(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }
}
