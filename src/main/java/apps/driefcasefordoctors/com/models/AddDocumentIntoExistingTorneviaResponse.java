/*
 * Response model whose Result wrapper carries a single TorneViaDetailId string. Result is null
 * until it is set, so check getResult before reading the wrapper.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AddDocumentIntoExistingTorneviaResponse extends ResponseBaseModel {
    public AddDocumentIntoExistingTorneviaRespWrapper Result;

    public AddDocumentIntoExistingTorneviaRespWrapper getResult() {
        return Result;
    }

    public void setResult(AddDocumentIntoExistingTorneviaRespWrapper result) {
        Result = result;
    }

    /**
     * Non-static inner class, so an instance exists only alongside an enclosing
     * AddDocumentIntoExistingTorneviaResponse.
     */
    public class AddDocumentIntoExistingTorneviaRespWrapper {
        /**
         * Starts empty, so an unassigned id reads as an empty string rather than null.
         */
        public String TorneViaDetailId ="";

        public String getTorneViaDetailId() {
            return TorneViaDetailId;
        }

        public void setTorneViaDetailId(String torneViaDetailId) {
            TorneViaDetailId = torneViaDetailId;
        }
    }
}
