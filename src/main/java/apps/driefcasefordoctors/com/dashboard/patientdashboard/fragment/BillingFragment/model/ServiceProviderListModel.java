/*
 * Holds one billing service provider entry. The id and name are fixed when the object is built. It
 * also carries an amount, a GST-applicability flag and three GST rate fields, all kept as strings.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

public class ServiceProviderListModel {

    String Id = "";
    String Name = "";

    String Amount = "";
    String IsGSTApplicable = "";

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getIsGSTApplicable() {
        return IsGSTApplicable;
    }

    public void setIsGSTApplicable(String isGSTApplicable) {
        IsGSTApplicable = isGSTApplicable;
    }

    public String getCGST() {
        return CGST;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public String getSGST() {
        return SGST;
    }

    public void setSGST(String SGST) {
        this.SGST = SGST;
    }

    public String getIGST() {
        return IGST;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    /**
     * Each GST value starts as "0" rather than empty, so a provider whose rates were never set
     * reads as zero for every component.
     */
    String CGST = "0";
    String SGST = "0";
    String IGST = "0";

    /**
     * Id and Name have no setters, so they cannot change after this constructor. Amount and
     * IsGSTApplicable stay empty strings until their setters run.
     */
    public ServiceProviderListModel(String id, String name) {
        Id = id;
        Name = name;
    }

    public String getId() {
        return Id;
    }


    public String getName() {
        return Name;
    }
}
