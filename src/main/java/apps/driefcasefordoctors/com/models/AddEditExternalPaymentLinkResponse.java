/*
 * Response model whose Result wrapper returns an ExternalLinkId and an Email, both empty by
 * default. Result itself starts null, so check it before use.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AddEditExternalPaymentLinkResponse extends ResponseBaseModel {
    public AddEditExternalPaymentLinkWrapper Result;

    public AddEditExternalPaymentLinkWrapper getResult() {
        return Result;
    }

    public void setResult(AddEditExternalPaymentLinkWrapper result) {
        Result = result;
    }

    /**
     * Non-static inner class, so each wrapper holds a reference to its enclosing
     * AddEditExternalPaymentLinkResponse. Its getters and setters act directly on the public
     * fields.
     */
    public class AddEditExternalPaymentLinkWrapper {
       public String ExternalLinkId ="";
       public String Email ="";

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getExternalLinkId() {
            return ExternalLinkId;
        }

        public void setExternalLinkId(String externalLinkId) {
            ExternalLinkId = externalLinkId;
        }
    }
}
