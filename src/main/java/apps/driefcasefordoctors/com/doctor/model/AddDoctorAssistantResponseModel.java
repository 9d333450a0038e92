/*
 * Reply to an add-assistant request: ResponseBaseModel's fields plus a Result holding the new
 * assistant's id and an IsVerify flag.
 */
package apps.driefcasefordoctors.com.doctor.model;

import app.util.MiscUtils;

import app.prescription.callbacks.ObservationUtils;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class AddDoctorAssistantResponseModel extends ResponseBaseModel {
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    /**
     * Result is a non-static inner class, so each instance is tied to an outer
     * AddDoctorAssistantResponseModel instance.
     */
    public class Result {
        private boolean IsVerify;
        private String DoctorAssistantId;

        public String getDoctorAssistantId() {
            return DoctorAssistantId;
        }

        public boolean isVerify() {
            return IsVerify;
        }

        public void setDoctorAssistantId(String DoctorAssistantId) {
            this.DoctorAssistantId = DoctorAssistantId;
        }

        public void setVerify(boolean IsVerify) {
            this.IsVerify = IsVerify;
        }

        @Override
        public String toString() {
            // Only DoctorAssistantId goes into the text; IsVerify is left out.
            return MiscUtils.appendBoth(ObservationUtils.newBuilder("ClassPojo [DoctorAssistantId = "), DoctorAssistantId, "]");
        }

    }
}
