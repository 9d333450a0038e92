/*
 * Holds one prescription remark with its id, the owning assistant's id and its text, plus a
 * selection flag that the constructor does not set.
 */
package apps.driefcasefordoctors.com.prescription.model;

public class DoctorPrescriptionRemark {

    /**
     * Fields are package-private, so classes in this package can read and write them without going
     * through the accessors.
     */
    String DoctorAssistantID;
    String DoctorPrescriptionRemarkID;
    String Remarks;
    boolean isSelected;

    /**
     * isSelected is left at false; call setSelected afterwards to mark the remark as chosen.
     */
    public DoctorPrescriptionRemark(String doctorAssistantID,
            String doctorPrescriptionRemarkID, String remarks) {

        DoctorAssistantID = doctorAssistantID;
        DoctorPrescriptionRemarkID = doctorPrescriptionRemarkID;
        Remarks = remarks;
    }

    public String getDoctorAssistantID() {
        return DoctorAssistantID;
    }

    public String getDoctorPrescriptionRemarkID() {
        return DoctorPrescriptionRemarkID;
    }

    public String getRemarks() {
        return Remarks;
    }

    public boolean isSelected() {
        return isSelected;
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

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
