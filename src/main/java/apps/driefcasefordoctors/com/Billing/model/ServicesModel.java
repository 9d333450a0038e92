/*
 * Plain holder for one billable service. It keeps the amount as a double and tax applicability as
 * a boolean, unlike the request and response types, which hold both as strings.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class ServicesModel {
    public String ServiceId;
    public String Service;
    public double Amount;
    /**
     * Starts true, so a service built with new ServicesModel("1", "Consultation", 500.0) counts as
     * taxable, with empty CGST, SGST and IGST, until setGSTApplicable(false) is called.
     */
    boolean isGSTApplicable = true;
    String CGST = "";
    String SGST = "";
    String IGST = "";

    public ServicesModel(String serviceId, String service, double amount) {
        ServiceId = serviceId;
        Service = service;
        Amount = amount;
    }

    public double getAmount() {
        return Amount;
    }

    public String getCGST() {
        return CGST;
    }

    public String getIGST() {
        return IGST;
    }

    public String getSGST() {
        return SGST;
    }

    public String getService() {
        return Service;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public boolean isGSTApplicable() {
        return isGSTApplicable;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public void setGSTApplicable(boolean GSTApplicable) {
        isGSTApplicable = GSTApplicable;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    public void setSGST(String SGST) {
        this.SGST = SGST;
    }

    public void setService(String service) {
        Service = service;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }


}
