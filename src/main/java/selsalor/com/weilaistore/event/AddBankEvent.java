/*
 * Wraps one nullable Boolean success flag; callers unboxing it must handle null to avoid an
 * exception.
 */
package selsalor.com.weilaistore.event;

public class AddBankEvent {

    private Boolean isSuccess;

    public AddBankEvent(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }
}
