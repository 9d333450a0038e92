/*
 * Wraps a verification reply whose Result holds one success flag. Result is null until set, and
 * IsSuccess defaults to false.
 */
package apps.driefcasefordoctors.com.login.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class VerifyOtpResponse extends ResponseBaseModel
{
    public VerifyOtpWrapper Result;

    public VerifyOtpWrapper getResult() {
        return Result;
    }

    public void setResult(VerifyOtpWrapper result) {
        Result = result;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing VerifyOtpResponse.
     */
    public class VerifyOtpWrapper {
        public boolean IsSuccess;

        public boolean isSuccess() {
            return IsSuccess;
        }

        public void setSuccess(boolean success) {
            IsSuccess = success;
        }
    }
}
