/*
 * Reply carrying patient ID settings: Result points to one inner wrapper holding a format string
 * and two integer flags. The wrapper is an inner class, so it is created through a response
 * instance, and Result itself stays null until set.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class GetPatientUniqueIdSettingResponse extends ResponseBaseModel {

    public GetPatientUniqueIdSettingWrapper Result;

    public GetPatientUniqueIdSettingWrapper getResult()
    {
        return Result;
    }

    public void setResult(GetPatientUniqueIdSettingWrapper result)
    {
        Result=result;
    }

    public class GetPatientUniqueIdSettingWrapper{

        public String PatientIDFormat = "";

        /**
         * These flags are ints rather than booleans and default to 0. No code here limits them to
         * particular values.
         */
        public int IsPredefinedPatientIDFormat;

        public int IsAutogeneratePatientID;

        public int getIsAutogeneratePatientID() {
            return IsAutogeneratePatientID;
        }

        public int getIsPredefinedPatientIDFormat() {
            return IsPredefinedPatientIDFormat;
        }

        public String getPatientIDFormat() {
            return PatientIDFormat;
        }

        public void setIsAutogeneratePatientID(int isAutogeneratePatientID) {
            IsAutogeneratePatientID = isAutogeneratePatientID;
        }

        public void setIsPredefinedPatientIDFormat(int isPredefinedPatientIDFormat) {
            IsPredefinedPatientIDFormat = isPredefinedPatientIDFormat;
        }

        public void setPatientIDFormat(String patientIDFormat) {
            PatientIDFormat = patientIDFormat;
        }
    }
}
