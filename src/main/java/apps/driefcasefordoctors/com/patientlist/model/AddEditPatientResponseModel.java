package apps.driefcasefordoctors.com.patientlist.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

/**
 * Reply to create_patient and update_patient_information. ErrorCode 30 is an error and 31 a
 * duplicate patient; Result carries the saved patient's id.
 */
public class AddEditPatientResponseModel extends ResponseBaseModel {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public class Result {

        private String PatientId;

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String patientId) {
            PatientId = patientId;
        }
    }
}
