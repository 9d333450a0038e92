/*
 * Request body extending RequestBaseModel that names a DoctorAssistantId and two flags,
 * IsAutolinkDocument and IsDocProcessByDataEntryTeam, both false unless set.
 */
package apps.driefcasefordoctors.com.settings.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestDocumentLinkingSetting extends RequestBaseModel {

    /**
     * Starts as an empty string rather than null. The field is public, so callers can write it
     * without the setter.
     */
    public String DoctorAssistantId ="";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public boolean IsAutolinkDocument;
    public boolean isAutolinkDocument() {
        return IsAutolinkDocument;
    }

    public void setAutolinkDocument(boolean autolinkDocument) {
        IsAutolinkDocument = autolinkDocument;
    }

    /**
     * Independent of IsAutolinkDocument; each flag has its own setter.
     */
    public boolean IsDocProcessByDataEntryTeam;
    public boolean isDocProcessByDataEntryTeam() {
        return IsDocProcessByDataEntryTeam;
    }

    public void setDocProcessByDataEntryTeam(boolean docProcessByDataEntryTeam) {
        IsDocProcessByDataEntryTeam = docProcessByDataEntryTeam;
    }
}
