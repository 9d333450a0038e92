/*
 * Holds the list of doctor assistants with a last-checked timestamp string. The getter returns the
 * stored ArrayList itself, not a copy, so a caller that changes it changes this object's list.
 */
package apps.driefcasefordoctors.com.assistant.listassistant.model;

import apps.driefcasefordoctors.com.models.AssistantModel;

import java.util.ArrayList;

public class AssistantResult {
    private ArrayList<AssistantModel> DoctorAssistantList;
    private String LastCheckedDtm;

    public ArrayList<AssistantModel> getDoctorAssistantList() {
        return DoctorAssistantList;
    }

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public void setDoctorAssistantList(ArrayList<AssistantModel> doctorAssistantList) {
        DoctorAssistantList = doctorAssistantList;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }


}
