/*
 * Response model whose Result wraps a list of per-patient entries. Each entry holds a patient id,
 * name, contact details, an ABHA address and a red-flag document count. Every value is a public
 * field with a matching getter and setter, so it can be read either way. The nested types are
 * non-static inner classes, so each entry belongs to a wrapper instance and each wrapper to a
 * response instance.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class RedFlagDocumentResponse extends ResponseBaseModel {
    public class RedFlagDocumentWrapper{
        /**
         * No initializer, so the list is null until it is set or filled in; callers must check for
         * null before iterating.
         */
        public ArrayList<PatientRedFlagDocument> PatientRedFlagDocumentList;
        public ArrayList<PatientRedFlagDocument> getPatientRedFlagDocumentList() {
            return PatientRedFlagDocumentList;
        }
        /**
         * As an inner class, creating one with new needs an enclosing RedFlagDocumentWrapper
         * instance.
         */
        public class PatientRedFlagDocument{
            public String PatientId = "";
            public String FirstName="";
            public String LastName="";
            public String MobileNumber="";
            public String Email="";
            /**
             * The count is kept as text and defaults to the empty string, so it must be parsed
             * before any arithmetic and "" must be handled.
             */
            public String RedFlagDocumentCount="";
            public String AbhaAddress="";

            public String getAbhaAddress() {
                return AbhaAddress;
            }

            public void setAbhaAddress(String abhaAddress) {
                AbhaAddress = abhaAddress;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String email) {
                Email = email;
            }

            public String getFirstName() {
                return FirstName;
            }

            public void setFirstName(String firstName) {
                FirstName = firstName;
            }

            public String getLastName() {
                return LastName;
            }

            public void setLastName(String lastName) {
                LastName = lastName;
            }

            public String getMobileNumber() {
                return MobileNumber;
            }

            public void setMobileNumber(String mobileNumber) {
                MobileNumber = mobileNumber;
            }

            public String getPatientId() {
                return PatientId;
            }

            public void setPatientId(String patientId) {
                PatientId = patientId;
            }

            public String getRedFlagDocumentCount() {
                return RedFlagDocumentCount;
            }

            public void setRedFlagDocumentCount(String redFlagDocumentCount) {
                RedFlagDocumentCount = redFlagDocumentCount;
            }
        }

        public void setPatientRedFlagDocumentList(ArrayList<PatientRedFlagDocument> patientRedFlagDocumentList) {
            PatientRedFlagDocumentList = patientRedFlagDocumentList;
        }
    }

    /**
     * Null until it is set; no default wrapper is created.
     */
    public RedFlagDocumentWrapper Result;

    public RedFlagDocumentWrapper getResult() {
        return Result;
    }

    public void setResult(RedFlagDocumentWrapper result) {
        Result = result;
    }
}
