/*
 * Request body that names one observation to delete by three ids: its values id, its master id and
 * the e-prescription id. The fields are private, start as null, and are set only through the
 * setters below. The same three ids appear in ObservationListModel, so a caller can copy them over
 * from one row.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteObservationRequestModel extends RequestBaseModel {

    private String ObservationValuesId;
    private String ObservationMasterId;
    private String EPrescriptionId;

    public String getEPrescriptionId() {
        return EPrescriptionId;
    }

    public String getObservationMasterId() {
        return ObservationMasterId;
    }

    public String getObservationValuesId() {
        return ObservationValuesId;
    }

    /**
     * The parameter shadows the field, so this.EPrescriptionId is needed here; without it the
     * assignment would target the parameter itself.
     */
    public void setEPrescriptionId(String EPrescriptionId) {
        this.EPrescriptionId = EPrescriptionId;
    }

    public void setObservationMasterId(String observationMasterId) {
        ObservationMasterId = observationMasterId;
    }

    public void setObservationValuesId(String observationValuesId) {
        ObservationValuesId = observationValuesId;
    }
}
