/*
 * Response whose Result wraps one DoctorPrescriptionRemarkID next to the ResponseBaseModel fields.
 * Result is null until set, while the id inside a new wrapper starts as an empty string.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseInsertUpdatePrescriptionRemark extends ResponseBaseModel {


    /**
     * Non-static inner class, so creating one needs an enclosing response instance.
     */
    public class InsertUpdatePrescriptionRemarkWrapper {

        /**
         * DoctorPrescriptionRemarkID
         */
        String DoctorPrescriptionRemarkID = "";

        public String getDoctorPrescriptionRemarkID() {
            return DoctorPrescriptionRemarkID;
        }

        public void setDoctorPrescriptionRemarkID(String doctorPrescriptionRemarkID) {
            DoctorPrescriptionRemarkID = doctorPrescriptionRemarkID;
        }
    }


    public InsertUpdatePrescriptionRemarkWrapper Result;

    public InsertUpdatePrescriptionRemarkWrapper getResult() {
        return Result;
    }

    public void setResult(InsertUpdatePrescriptionRemarkWrapper result) {
        Result = result;
    }
}
