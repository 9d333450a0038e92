/*
 * Carries the fields of a save-supplier call: the master doctor id, assistant id, supplier id and
 * supplier name, on top of RequestBaseModel. Callers fill it through the setters. Every field
 * starts as an empty string, so an unset value reads back as "" rather than null.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SaveSupplierDataRequest extends RequestBaseModel {
    String MasterDoctorId = "";
    String AssistantId = "";
    String SupplierId = "";
    String SupplierName = "";

    public String getAssistantId() {
        return AssistantId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getSupplierId() {
        return SupplierId;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setAssistantId(String assistantId) {
        AssistantId = assistantId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setSupplierId(String supplierId) {
        SupplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }
}
