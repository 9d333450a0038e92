/*
 * Request body carrying one assistant id and a list of ABHA addresses. Both are filled in one step
 * by the constructor and read or replaced through plain getters and setters on top of
 * RequestBaseModel.
 */
package apps.driefcasefordoctors.com.hrp.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AbhaAddressLinkedStatusRequest extends RequestBaseModel {
    /**
     * The constructor and setter store the caller's array itself, not a copy, so later edits to
     * that array show up in this request.
     */
    public String[] AbhaAddressList;

    public String DoctorAssistantId;

    public AbhaAddressLinkedStatusRequest(String doctorAssistantId,String[] abhaAddressList) {
        this.DoctorAssistantId = doctorAssistantId;
        this.AbhaAddressList = abhaAddressList;
    }



    public String[] getAbhaAddressList() {
        return AbhaAddressList;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setAbhaAddressList(String[] abhaAddressList) {
        this.AbhaAddressList = abhaAddressList;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        this.DoctorAssistantId = doctorAssistantId;
    }
}
