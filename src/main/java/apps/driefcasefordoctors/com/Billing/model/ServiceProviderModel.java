/*
 * Plain holder for one service provider tied to a service, with an amount and tax fields all kept
 * as strings. Unlike the response types, it has no base class and is built through a four-argument
 * constructor.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class ServiceProviderModel {

    String ServiceProviderId = "";
    String ServiceId = "";
    String ServiceProviderName = "";
    String Amount = "";
    String IsGSTApplicable = "";
    String CGST = "";
    String SGST = "";
    String IGST = "";

    /**
     * Sets only the two ids, the name and the amount; IsGSTApplicable, CGST, SGST and IGST stay as
     * empty strings until their setters run. For example, new ServiceProviderModel("7", "3",
     * "Lab", "250") returns "" from getCGST().
     */
    public ServiceProviderModel(String serviceProviderId, String serviceId, String serviceProviderName, String amount) {
        ServiceProviderId = serviceProviderId;
        ServiceId = serviceId;
        ServiceProviderName = serviceProviderName;
        Amount = amount;
    }

    public String getAmount() {
        return Amount;
    }

    public String getCGST() {
        return CGST;
    }

    public String getIGST() {
        return IGST;
    }

    public String getIsGSTApplicable() {
        return IsGSTApplicable;
    }

    public String getSGST() {
        return SGST;
    }

    public String getServiceId() {
        return ServiceId;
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

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    public void setIsGSTApplicable(String isGSTApplicable) {
        IsGSTApplicable = isGSTApplicable;
    }

    public void setSGST(String SGST) {
        this.SGST = SGST;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public void setServiceProviderId(String serviceProviderId) {
        ServiceProviderId = serviceProviderId;
    }

    public void setServiceProviderName(String serviceProviderName) {
        ServiceProviderName = serviceProviderName;
    }


}
