/*
 * Response model whose Result wrapper carries one TorneViaId string. Result is null until it is
 * assigned.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AddTorneviaResponse extends ResponseBaseModel {
    public AddTorneviaResponseWrapper Result;

    public AddTorneviaResponseWrapper getResult() {
        return Result;
    }

    public void setResult(AddTorneviaResponseWrapper result) {
        Result = result;
    }

    /**
     * Non-static inner class, so instances need an enclosing AddTorneviaResponse.
     */
    public class AddTorneviaResponseWrapper {
        /**
         * Starts empty, so a missing id reads as an empty string rather than null.
         */
        public String TorneViaId ="";

        public String getTorneViaId() {
            return TorneViaId;
        }

        public void setTorneViaId(String torneViaId) {
            TorneViaId = torneViaId;
        }
    }
}
