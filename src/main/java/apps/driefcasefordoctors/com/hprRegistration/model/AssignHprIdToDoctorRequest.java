/*
 * Request carrying three strings, DoctorAssistantId, hprId and hprIdNumber, each public,
 * defaulting to "" and paired with a getter and setter.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AssignHprIdToDoctorRequest extends RequestBaseModel {

    public String DoctorAssistantId="";
    public String hprId="";
    public String hprIdNumber="";


    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getHprId() {
        return hprId;
    }
    public String getHprIdNumber() {
        return hprIdNumber;
    }

    /**
     * The parameter is lowercase and the field is capitalised, so the bare assignment reaches the
     * field; a parameter spelled DoctorAssistantId would make this line assign the parameter to
     * itself.
     */
    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setHprId(String hprId) {
        this.hprId = hprId;
    }

    public void setHprIdNumber(String hprIdNumber) {
        this.hprIdNumber = hprIdNumber;
    }
}
