/*
 * Holds a single Boolean result, set at construction and replaceable later through setSuccess.
 */
package selsalor.com.weilaistore.event;

public class ActivityEvent {

    private Boolean isSuccess;

    public ActivityEvent(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }
}
