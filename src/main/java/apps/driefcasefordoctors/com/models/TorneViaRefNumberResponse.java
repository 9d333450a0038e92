/*
 * Response model whose Result wrapper returns a reference number, its display text, an
 * AbhaAddress, a patient unique id and a patient mobile number. Result has no initializer, so
 * getResult returns null until it is assigned; callers must check it before reaching the wrapper's
 * fields.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class TorneViaRefNumberResponse extends ResponseBaseModel {
    public TorneViaRefNumberResponseWrapper Result;

    public TorneViaRefNumberResponseWrapper getResult() {
        return Result;
    }

    public void setResult(TorneViaRefNumberResponseWrapper result) {
    Result = result;
}

    /**
     * Non-static inner class, so instances need an enclosing TorneViaRefNumberResponse. Every
     * field starts empty, so an unset field reads as an empty string rather than null.
     */
    public class TorneViaRefNumberResponseWrapper{
      public   String TorneViaReferenceNumber  =   "";
      public   String TorneViaDisplay  =   "";
      public   String AbhaAddress  =   "";
      public   String PatientUniqueId  =   "";
      public   String PatientMobileNumber  =   "";

        /**
         * The getters return the stored strings as they are, with no trimming or formatting. The
         * reference number and its display text are kept independently and may hold different
         * values.
         */
        public String getTorneViaReferenceNumber() {
            return TorneViaReferenceNumber;
        }

        public void setTorneViaReferenceNumber(String torneViaReferenceNumber) {
            TorneViaReferenceNumber = torneViaReferenceNumber;
        }

        /**
         * PatientMobileNumber is a string, so leading zeros or a plus sign are kept unchanged.
         */
        public String getPatientMobileNumber() {
            return PatientMobileNumber;
        }

        public void setPatientMobileNumber(String patientMobileNumber) {
            PatientMobileNumber = patientMobileNumber;
        }

        public String getTorneViaDisplay() {
            return TorneViaDisplay;
        }

        public void setTorneViaDisplay(String torneViaDisplay) {
            TorneViaDisplay = torneViaDisplay;
        }

        public String getAbhaAddress() {
            return AbhaAddress;
        }

        public void setAbhaAddress(String abhaAddress) {
            AbhaAddress = abhaAddress;
        }

        public String getPatientUniqueId() {
            return PatientUniqueId;
        }

        public void setPatientUniqueId(String patientUniqueId) {
            PatientUniqueId = patientUniqueId;
        }

    }
}
