/*
 * Request carrying an id, a master doctor id and note text; all three are package-private strings
 * that start as "", so a request built without setNotes carries empty notes, not null.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SaveNotesRequest extends RequestBaseModel {

    String MelreRoId = "";
    String MasterDoctorId = "";
    String Notes = "";

    public String getMelreRoId() {
        return MelreRoId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getNotes() {
        return Notes;
    }

    public void setMelreRoId(String melreRoId) {
        MelreRoId = melreRoId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }
}
