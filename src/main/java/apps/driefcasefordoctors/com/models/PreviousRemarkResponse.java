/*
 * Response body whose Result wrapper holds a single Remarks string.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class PreviousRemarkResponse extends ResponseBaseModel {

    /**
     * Null until it is set, while a new wrapper starts with Remarks as "", so callers need to
     * null-check only Result.
     */
    public PreviousRemarkWrapper Result;

    public PreviousRemarkWrapper getResult() {
        return Result;
    }

    public void setResult(PreviousRemarkWrapper result) {
        this.Result = result;
    }

    public class PreviousRemarkWrapper {
        public String Remarks = "";

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }
    }
}
