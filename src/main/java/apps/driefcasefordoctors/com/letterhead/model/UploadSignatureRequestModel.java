/*
 * Request object for signature operations, extending RequestBaseModel with an assistant id, a
 * signature String, a deletion flag and an integer display setting; every method is a plain
 * accessor.
 */
package apps.driefcasefordoctors.com.letterhead.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class UploadSignatureRequestModel extends RequestBaseModel {

    // Upload Signature Params
    private String DoctorAssistantId;
    private String Signature;
    /**
     * Deletion flag, false on a fresh instance, so a request built without setDeleted carries
     * false.
     */
    private boolean isDeleted;

    // Show Signature Param
    private int ShowSignatureInDietAndPrescription;

    /**
     * getDoctorId and setDoctorId read and write DoctorAssistantId; the class has no field named
     * DoctorId.
     */
    public String getDoctorId() {
        return DoctorAssistantId;
    }

    public void setDoctorId(String DoctorAssistantId) {
        this.DoctorAssistantId = DoctorAssistantId;
    }

    /**
     * This is an int, so an unset value reads as 0.
     */
    public int getShowSignatureInDietAndPrescription() {
        return ShowSignatureInDietAndPrescription;
    }

    public void setShowSignatureInDietAndPrescription(int ShowSignatureInDietAndPrescription) {
        this.ShowSignatureInDietAndPrescription = ShowSignatureInDietAndPrescription;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }
}
