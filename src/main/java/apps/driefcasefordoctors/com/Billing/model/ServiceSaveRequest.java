/*
 * Request data for saving a service: doctor and assistant ids, service id and name, an amount, a
 * tax-applicability flag and three tax rates, all held as strings.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ServiceSaveRequest extends RequestBaseModel {

    String MasterDoctorId = "";
    String AssistantId = "";
    String ServiceId = "";
    String ServiceName = "";
    /**
     * Empty by default. The amount travels as text, so a numeric fee such as 500.0 has to be
     * turned into a string before setAmount is called.
     */
    String Amount = "";
    /**
     * The only field here with a non-empty default, so a request built without calling
     * setIsGSTAplicable sends "true". ServiceProviderSaveRequest's same-named flag starts as ""
     * instead. Being a string, the flag stores any value exactly as given.
     */
    String IsGSTAplicable = "true";
    String CGST = "";
    String SGST = "";
    String IGST = "";

    public String getAmount() {
        return Amount;
    }

    public String getAssistantId() {
        return AssistantId;
    }

    public String getCGST() {
        return CGST;
    }

    public String getIGST() {
        return IGST;
    }

    public String getIsGSTAplicable() {
        return IsGSTAplicable;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getSGST() {
        return SGST;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setAssistantId(String assistantId) {
        AssistantId = assistantId;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    public void setIsGSTAplicable(String isGSTAplicable) {
        IsGSTAplicable = isGSTAplicable;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setSGST(String SGST) {
        this.SGST = SGST;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }
}
