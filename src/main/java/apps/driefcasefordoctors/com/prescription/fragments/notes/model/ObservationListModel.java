/*
 * Holds one observation row: its values id, master id, title, value, a deleted flag and the
 * e-prescription id. The constructor sets all six fields. AddPresciptionsRequestModel carries
 * these rows in its observation list. A row can be marked deleted with setDeleted while it stays
 * in a list, so any code that reads the list must check isDeleted itself.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

public class ObservationListModel {
   /**
    * Package-private fields, so other classes in this package can read or write them without going
    * through the accessors.
    */
   String ObservationValuesId,ObservationMasterId,ObservationTitle,ObservationValue;
    boolean IsDeleted;
    String EPrescriptionId;

    /**
     * Takes all six values as given, with no null checks. The last parameter shadows its field,
     * which is why this. is used for that one assignment.
     */
    public ObservationListModel(String observationValuesId, String observationMasterId, String observationTitle, String observationValue, boolean isDeleted, String EPrescriptionId) {
        ObservationValuesId = observationValuesId;
        ObservationMasterId = observationMasterId;
        ObservationTitle = observationTitle;
        ObservationValue = observationValue;
        IsDeleted = isDeleted;
        this.EPrescriptionId = EPrescriptionId;
    }

    public String getEPrescriptionId() {
        return EPrescriptionId;
    }

    public String getObservationMasterId() {
        return ObservationMasterId;
    }

    public String getObservationTitle() {
        return ObservationTitle;
    }

    public String getObservationValue() {
        return ObservationValue;
    }

    public String getObservationValuesId() {
        return ObservationValuesId;
    }

    /**
     * Returns only the flag; the row stays in any list that holds it.
     */
    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    /**
     * The parameter has the same name as the field, so this. is required for the assignment to
     * reach the field.
     */
    public void setEPrescriptionId(String EPrescriptionId) {
        this.EPrescriptionId = EPrescriptionId;
    }

    public void setObservationMasterId(String observationMasterId) {
        ObservationMasterId = observationMasterId;
    }

    public void setObservationTitle(String observationTitle) {
        ObservationTitle = observationTitle;
    }

    public void setObservationValue(String observationValue) {
        ObservationValue = observationValue;
    }

    public void setObservationValuesId(String observationValuesId) {
        ObservationValuesId = observationValuesId;
    }
}
