/*
 * Request carrying master and assistant doctor ids, an id and an active flag; the strings start as
 * "" and the flag as true.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class UpdateMelreRoStatusRequest extends RequestBaseModel {

    String MasterDoctorId = "";
    String AssistansDoctorId = "";

    String MelreRoID = "";
    /**
     * Defaults to true, so a request built without setActive(false) carries an active status.
     */
    boolean IsActive = true;

    public String getAssistansDoctorId() {
        return AssistansDoctorId;
    }

    public String getMelreRoID() {
        return MelreRoID;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public boolean isActive() {
        return IsActive;
    }

    /**
     * The accessors are named isActive and setActive while the field is IsActive.
     */
    public void setActive(boolean active) {
        IsActive = active;
    }

    public void setAssistansDoctorId(String assistansDoctorId) {
        AssistansDoctorId = assistansDoctorId;
    }

    public void setMelreRoID(String melreRoID) {
        MelreRoID = melreRoID;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
