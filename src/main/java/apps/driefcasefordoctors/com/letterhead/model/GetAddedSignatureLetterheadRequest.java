/*
 * Request body for the get_added_signature_letterhead command; SignatureSelectedListener fills
 * DoctorAssistantId and the command type from RequestBaseModel before sending it.
 */
package apps.driefcasefordoctors.com.letterhead.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetAddedSignatureLetterheadRequest extends RequestBaseModel {
    private String DoctorAssistantId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }
}
