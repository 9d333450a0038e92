/*
 * Response whose Result wrapper holds the reply to a mobile OTP step: requestId, message,
 * suggestions, a verified value, the HprId and two flags, IsHprIdAlreadyLinked and
 * Is_HPR_Id_Exists.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class MobileOtpResponse extends ResponseBaseModel {

    /**
     * Null until set; reading a wrapper field needs a null check on it first.
     */
    public MobileOtpWrapper Result;

    public MobileOtpWrapper getResult() {
        return Result;
    }

    public void setResult(MobileOtpWrapper result) {
        Result = result;
    }

    /**
     * Non-static inner class, so it must be created through an enclosing MobileOtpResponse.
     */
    public class MobileOtpWrapper{

        public String requestId="";
        /**
         * verified is a String, not a boolean, and unlike the other strings here has no
         * initialiser, so it reads as null rather than "" until set.
         */
        public String verified;
        public String message="";
        /**
         * No initialiser: getSuggestions returns null when unset, and the setter stores the given
         * array reference.
         */
        public String[] suggestions;
        public boolean IsHprIdAlreadyLinked;
        /**
         * Both flags default to false; the accessors for this one keep the Is_ prefix,
         * isIs_HPR_Id_Exists and setIs_HPR_Id_Exists.
         */
        public boolean Is_HPR_Id_Exists;
        public String HprId="";

        public String getHprId() {
            return HprId;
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

        public String getVerified() {
            return verified;
        }

        public boolean isHprIdAlreadyLinked() {
            return IsHprIdAlreadyLinked;
        }

        public boolean isIs_HPR_Id_Exists() {
            return Is_HPR_Id_Exists;
        }

        public void setHprId(String hprId) {
            HprId = hprId;
        }

        public void setHprIdAlreadyLinked(boolean hprIdAlreadyLinked) {
            IsHprIdAlreadyLinked = hprIdAlreadyLinked;
        }

        public void setIs_HPR_Id_Exists(boolean is_HPR_Id_Exists) {
            Is_HPR_Id_Exists = is_HPR_Id_Exists;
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

        public void setVerified(String verified) {
            this.verified = verified;
        }
    }
}
