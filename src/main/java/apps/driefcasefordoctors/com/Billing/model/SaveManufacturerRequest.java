/*
 * Carries doctor and assistant ids plus a manufacturer id and name, all as strings, on top of the
 * fields inherited from RequestBaseModel.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SaveManufacturerRequest extends RequestBaseModel {

    /**
     * All four fields start as empty strings and pass through the accessors unchanged. The class
     * treats an empty ManufacturerId no differently from a filled one.
     */
    String MasterDoctorId = "", AssistantId = "", ManufacturerId = "",ManufacturerName = "";

    public String getAssistantId() {
        return AssistantId;
    }

    public String getManufacturerId() {
        return ManufacturerId;
    }

    public String getManufacturerName() {
        return ManufacturerName;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setAssistantId(String assistantId) {
        AssistantId = assistantId;
    }

    public void setManufacturerId(String manufacturerId) {
        ManufacturerId = manufacturerId;
    }

    public void setManufacturerName(String manufacturerName) {
        ManufacturerName = manufacturerName;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
