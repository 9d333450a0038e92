/*
 * Request data for saving a service provider against a service. It carries the doctor and
 * assistant ids, the service and provider ids and names, an amount, a tax-applicability flag and
 * three tax rates. Every field is a string defaulting to "", including IsGSTAplicable, so a caller
 * that never sets the flag sends an empty value. ServiceSaveRequest, by contrast, starts its flag
 * as "true".
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ServiceProviderSaveRequest extends RequestBaseModel {

    String MasterDoctorId = "";
    String AssistantId = "";
    String ServiceId = "";
    String ServiceName = "";
    String ServiceProviderId = "";
    String ServiceProviderName = "";
    /**
     * Amount and the tax rates are text with only string setters, so numeric values must be
     * formatted into strings before they are set.
     */
    String Amount = "";
    /**
     * Named IsGSTAplicable here and in its getter and setter, while the list and model types use
     * IsGSTApplicable. Code that copies values between them has to map the names by hand.
     */
    String IsGSTAplicable = "";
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

    public String getServiceProviderId() {
        return ServiceProviderId;
    }

    public String getServiceProviderName() {
        return ServiceProviderName;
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

    public void setServiceProviderId(String serviceProviderId) {
        ServiceProviderId = serviceProviderId;
    }

    public void setServiceProviderName(String serviceProviderName) {
        ServiceProviderName = serviceProviderName;
    }


}
