/*
 * Flat holder for one chosen service. Id and Name come from the constructor, while Amount,
 * IsGSTApplicable and the three tax Strings start at their defaults and are filled through
 * setters.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

public class ServiceNameModel
{
    public String Amount="";

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCGST() {
        return CGST;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public String getIGST() {
        return IGST;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    public String getIsGSTApplicable() {
        return IsGSTApplicable;
    }

    public void setIsGSTApplicable(String isGSTApplicable) {
        IsGSTApplicable = isGSTApplicable;
    }

    public String getSGST() {
        return SGST;
    }

    public void setSGST(String SGST) {
        this.SGST = SGST;
    }

    /**
     * Tax values start at "0" and IsGSTApplicable starts empty. The constructor does not touch any
     * of them.
     */
    String IsGSTApplicable="";
    String CGST="0";
    String SGST="0";
    String IGST="0";

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String Id,Name;

    /**
     * Sets only Id and Name. For example, new ServiceNameModel("5", "X") still reports getAmount()
     * as empty and getCGST() as "0".
     */
    public ServiceNameModel(String id, String name) {
        Id = id;
        Name = name;
    }
}
