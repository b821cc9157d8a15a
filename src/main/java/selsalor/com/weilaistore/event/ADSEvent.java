/*
 * Carries one boxed Boolean outcome flag, which may be null; unboxing a null into boolean throws.
 */
package selsalor.com.weilaistore.event;

public class ADSEvent {

    private Boolean isSuccess;

    public ADSEvent(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }
}
