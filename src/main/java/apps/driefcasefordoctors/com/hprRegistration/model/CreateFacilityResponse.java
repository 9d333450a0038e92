/*
 * Response whose Result wrapper reports the outcome of creating a facility: a requestId, a
 * message, the new FacilityId and two flags, IsFacilityOnBoard and Is_HPRID_NOT_AUTHORIZE.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class CreateFacilityResponse extends ResponseBaseModel {

    /**
     * Stays null until set, so reading any wrapper field needs a null check on Result first.
     */
    public CreateFacilityWrapper Result;

    public CreateFacilityWrapper getResult() {
        return Result;
    }

    public void setResult(CreateFacilityWrapper result) {
        Result = result;
    }

    /**
     * Non-static inner class; creating it needs an enclosing CreateFacilityResponse instance.
     */
    public class CreateFacilityWrapper{

        public String requestId="";
        public String message="";
        public String FacilityId="";
        /**
         * Both flags default to false, and the strings to "", when nothing assigns them.
         */
        public boolean IsFacilityOnBoard;
        public boolean Is_HPRID_NOT_AUTHORIZE;

        public String getFacilityId() {
            return FacilityId;
        }

        public String getMessage() {
            return message;
        }

        public String getRequestId() {
            return requestId;
        }

        public boolean isFacilityOnBoard() {
            return IsFacilityOnBoard;
        }

        /**
         * The accessor names keep the field's own Is_ prefix, giving isIs_HPRID_NOT_AUTHORIZE and
         * setIs_HPRID_NOT_AUTHORIZE.
         */
        public boolean isIs_HPRID_NOT_AUTHORIZE() {
            return Is_HPRID_NOT_AUTHORIZE;
        }

        public void setFacilityId(String facilityId) {
            FacilityId = facilityId;
        }

        public void setFacilityOnBoard(boolean facilityOnBoard) {
            IsFacilityOnBoard = facilityOnBoard;
        }

        public void setIs_HPRID_NOT_AUTHORIZE(boolean is_HPRID_NOT_AUTHORIZE) {
            Is_HPRID_NOT_AUTHORIZE = is_HPRID_NOT_AUTHORIZE;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }
    }
}
