/*
 * Holds a password-change response whose payload is a nested Result with a single success flag,
 * read by callers as getResult().isSuccess().
 */
package apps.driefcasefordoctors.com.changepassword.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ChangePasswordResponseModel extends ResponseBaseModel {

    private Result Result;

    public ChangePasswordResponseModel.Result getResult() {
        return Result;
    }

    public void setResult(ChangePasswordResponseModel.Result result) {
        Result = result;
    }

    /**
     * Result is a package-private, non-static inner class, so code outside this package cannot
     * name the type, and each instance belongs to an enclosing response.
     */
    class Result {
        private boolean IsSuccess;

        public boolean isSuccess() {
            return IsSuccess;
        }

        public void setSuccess(boolean success) {
            IsSuccess = success;
        }
    }
}
