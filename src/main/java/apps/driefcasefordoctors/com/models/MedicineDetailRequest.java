/*
 * Request naming a medicine and the assistant for whom its detail is asked. Both identifiers are
 * strings defaulting to empty and are set through public fields or plain accessors.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MedicineDetailRequest extends RequestBaseModel {

    public String MedicineId="";

    public String DoctorAssistantId="";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getMedicineId() {
        return MedicineId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setMedicineId(String medicineId) {
        MedicineId = medicineId;
    }
}
