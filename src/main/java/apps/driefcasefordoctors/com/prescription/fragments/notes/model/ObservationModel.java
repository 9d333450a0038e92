/*
 * Plain data holder for one observation entry: a master ID, a title, a value, the ID of the
 * prescription it belongs to, and a deleted flag. The constructor sets every field, and each
 * setter can change one later. No method checks or transforms what it stores, and nothing here
 * acts on the deleted flag.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

public class ObservationModel {
    private String ObservationMasterID;

    /**
     * The arguments run master ID, title, value, prescription ID, deleted flag.
     * ObservationListModel in ObservationResponseModel takes the deleted flag before the
     * prescription ID, so code that copies between the two must map each argument by name.
     */
    public ObservationModel(String observationMasterID, String observationTitle, String observationValue, String ePrescriptionId, boolean isDeleted) {
        ObservationMasterID = observationMasterID;
        ObservationTitle = observationTitle;
        ObservationValue = observationValue;
        EPrescriptionId = ePrescriptionId;
        IsDeleted = isDeleted;
    }

    public String getEPrescriptionId() {
        return EPrescriptionId;
    }

    public String getObservationMasterID() {
        return ObservationMasterID;
    }

    public String getObservationTitle() {
        return ObservationTitle;
    }

    public String getObservationValue() {
        return ObservationValue;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setEPrescriptionId(String ePrescriptionId) {
        EPrescriptionId = ePrescriptionId;
    }

    public void setObservationMasterID(String observationMasterID) {
        ObservationMasterID = observationMasterID;
    }

    public void setObservationTitle(String observationTitle) {
        ObservationTitle = observationTitle;
    }

    public void setObservationValue(String observationValue) {
        ObservationValue = observationValue;
    }

    private String ObservationTitle;
    private String ObservationValue;
    private String EPrescriptionId;
    private boolean IsDeleted;
}
