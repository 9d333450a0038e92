/*
 * Response whose Result wrapper reports an OTP check: a requestId, a message, an array of
 * suggestions, an HprName and three flags, IsHprIdFound, IsVerified and IsHprIdAlreadyLinked.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class HprValidateMobileOtpResponse extends ResponseBaseModel {

    /**
     * Null until set, so the flags can only be read after confirming Result is present.
     */
    public HprValidateMobileOtpWrapper Result;

    public HprValidateMobileOtpWrapper getResult() {
        return Result;
    }

    public void setResult(HprValidateMobileOtpWrapper result) {
        Result = result;
    }

    /**
     * Non-static inner class; building it needs an enclosing response instance.
     */
    public class HprValidateMobileOtpWrapper{

        public String requestId="";
        public String message="";
        /**
         * Unlike the strings beside it, suggestions has no initialiser and reads as null when
         * unset; setSuggestions keeps the array reference passed in.
         */
        public String[] suggestions;
        public String HprName="";
        /**
         * The three flags default to false, so an unset wrapper reads as not found, not verified
         * and not linked.
         */
        public boolean IsHprIdFound;
        public boolean IsVerified;
        public boolean IsHprIdAlreadyLinked;

        public String getHprName() {
            return HprName;
        }

        public String getMessage() {
            return message;
        }

        public String getRequestId() {
            return requestId;
        }

        public String[] getSuggestions() {
            return suggestions;
        }

        public boolean isHprIdAlreadyLinked() {
            return IsHprIdAlreadyLinked;
        }

        public boolean isHprIdFound() {
            return IsHprIdFound;
        }

        public boolean isVerified() {
            return IsVerified;
        }

        /**
         * Setter and getter names drop the field's Is prefix, for example setVerified writes
         * IsVerified and isVerified reads it.
         */
        public void setHprIdAlreadyLinked(boolean hprIdAlreadyLinked) {
            IsHprIdAlreadyLinked = hprIdAlreadyLinked;
        }

        public void setHprIdFound(boolean hprIdFound) {
            IsHprIdFound = hprIdFound;
        }

        public void setHprName(String hprName) {
            HprName = hprName;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setSuggestions(String[] suggestions) {
            this.suggestions = suggestions;
        }

        public void setVerified(boolean verified) {
            IsVerified = verified;
        }
    }
}
