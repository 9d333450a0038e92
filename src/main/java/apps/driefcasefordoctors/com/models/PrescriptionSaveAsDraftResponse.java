package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

/**
 * Response body whose Result wrapper carries two id strings, EprescriptionId and ClinicalNoteId,
 * each starting as "".
 */
public class PrescriptionSaveAsDraftResponse  extends ResponseBaseModel {

    /**
     * Null until it is set; the wrapper is a non-static inner class, so code that builds one needs
     * an instance of this response.
     */
    public PrescriptionSaveAsDraftResponseWrapper Result;

    public PrescriptionSaveAsDraftResponseWrapper getResult() {
        return Result;
    }

    public void setResult(PrescriptionSaveAsDraftResponseWrapper result) {
        this.Result = result;
    }

    public class PrescriptionSaveAsDraftResponseWrapper {
        public String EprescriptionId = "";
        public String ClinicalNoteId = "";

        public String getClinicalNoteId() {
            return ClinicalNoteId;
        }

        public String getEprescriptionId() {
            return EprescriptionId;
        }

        public void setClinicalNoteId(String clinicalNoteId) {
            ClinicalNoteId = clinicalNoteId;
        }

        public void setEprescriptionId(String eprescriptionId) {
            EprescriptionId = eprescriptionId;
        }
    }
}
