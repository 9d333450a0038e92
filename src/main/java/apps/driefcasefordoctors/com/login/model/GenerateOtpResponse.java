/*
 * Gson target for the OTP generation reply: the base model's error flag and message plus a Result
 * whose transaction id GenerateOtpCallback passes to the verify step.
 */
package apps.driefcasefordoctors.com.login.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class GenerateOtpResponse extends ResponseBaseModel {


    public GenerateOtpWrapper Result;

    public class GenerateOtpWrapper{
        /**
         * Accessors say TransactionID while the field is TransactionId; Gson by default maps the
         * field name, not the accessor.
         */
        public String TransactionId="";

        public String getTransactionID() {
            return TransactionId;
        }

        public void setTransactionID(String transactionID) {
            TransactionId = transactionID;
        }
    }

    public GenerateOtpWrapper getResult() {
        return Result;
    }

    public void setResult(GenerateOtpWrapper result) {
        Result = result;
    }

}
