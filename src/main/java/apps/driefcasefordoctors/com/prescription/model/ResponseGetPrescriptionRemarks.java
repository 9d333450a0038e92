/*
 * Response shape for a list of prescription remarks: Result wraps EPriscriptionRemarksLsit, whose
 * entries each carry an assistant id, a remark id and the remark text. Result has no initializer
 * and is null until set, while a new wrapper's list starts empty. A caller must therefore check
 * Result, but can iterate the list without a null check unless the setter stored null.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseGetPrescriptionRemarks extends ResponseBaseModel {

    /**
     * Both nested classes are non-static inner classes, so a PrescriptionRemark needs an enclosing
     * wrapper, which in turn needs an enclosing response.
     */
    public class PrescriptionRemarksWrapper {

        public class PrescriptionRemark {
            /**
             * DoctorAssistantID
             */
            String DoctorAssistantID = "";

            /**
             * DoctorPrescriptionRemarkID
             */
            String DoctorPrescriptionRemarkID = "";

            /**
             * Remarks
             */
            String Remarks = "";

            public String getDoctorAssistantID() {
                return DoctorAssistantID;
            }

            public String getDoctorPrescriptionRemarkID() {
                return DoctorPrescriptionRemarkID;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setDoctorAssistantID(String doctorAssistantID) {
                DoctorAssistantID = doctorAssistantID;
            }

            public void setDoctorPrescriptionRemarkID(String doctorPrescriptionRemarkID) {
                DoctorPrescriptionRemarkID = doctorPrescriptionRemarkID;
            }

            public void setRemarks(String remarks) {
                Remarks = remarks;
            }
        }

        /**
         * EPriscriptionRemarksLsit
         */
        ArrayList<PrescriptionRemark> EPriscriptionRemarksLsit = new ArrayList<>();

        /**
         * Returns the live list, not a copy, so changes made by the caller show up in this
         * wrapper.
         */
        public ArrayList<PrescriptionRemark> getEPriscriptionRemarksLsit() {
            return EPriscriptionRemarksLsit;
        }

        public void setEPriscriptionRemarksLsit(ArrayList<PrescriptionRemark> EPriscriptionRemarksLsit) {
            this.EPriscriptionRemarksLsit = EPriscriptionRemarksLsit;
        }
    }

    public PrescriptionRemarksWrapper Result;

    public PrescriptionRemarksWrapper getResult() {
        return Result;
    }

    public void setResult(PrescriptionRemarksWrapper result) {
        Result = result;
    }


}
