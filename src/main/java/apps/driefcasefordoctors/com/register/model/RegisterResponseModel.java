/*
 * Describes the response to a registration call: the base response fields plus a Result holding an
 * assistant id string and a verification flag. Result is a non-static inner class, so creating one
 * directly needs an enclosing RegisterResponseModel.
 */
package apps.driefcasefordoctors.com.register.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class RegisterResponseModel extends ResponseBaseModel {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        this.Result = result;
    }

    public class Result {
        private String DoctorAssistantId;
        private boolean IsVerify;

        /**
         * Prints only the assistant id; the verification flag is left out of the text.
         */
        @Override
        public String toString() {
            return "ClassPojo [DoctorAssistantId = " + DoctorAssistantId + "]";
        }

        public String getDoctorAssistantId() {
            return DoctorAssistantId;
        }

        public boolean isVerify() {
            return IsVerify;
        }

        public void setDoctorAssistantId(String DoctorAssistantId) {
            this.DoctorAssistantId = DoctorAssistantId;
        }

        /**
         * The setter is named setVerify while the field is IsVerify; it pairs with the isVerify
         * getter.
         */
        public void setVerify(boolean verify) {
            IsVerify = verify;
        }
    }
}
