/*
 * Request carrying master and assistant doctor ids, an id and a name, all package-private strings
 * that start as "", so values never set are empty rather than null.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SaveMelreRoNameRequest extends RequestBaseModel {

    String MasterDoctorId = "";
    String AssistansDoctorId = "";

    /**
     * Spelled MelreRoID here and in its accessors, while SaveNotesRequest and
     * InsertMelreRoQuestionDetailsRequest spell it MelreRoId.
     */
    String MelreRoID = "";
    String MelreRoName = "";

    public String getAssistansDoctorId() {
        return AssistansDoctorId;
    }

    public String getMelreRoID() {
        return MelreRoID;
    }

    public String getMelreRoName() {
        return MelreRoName;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setAssistansDoctorId(String assistansDoctorId) {
        AssistansDoctorId = assistansDoctorId;
    }

    public void setMelreRoID(String melreRoID) {
        MelreRoID = melreRoID;
    }

    public void setMelreRoName(String melreRoName) {
        MelreRoName = melreRoName;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
