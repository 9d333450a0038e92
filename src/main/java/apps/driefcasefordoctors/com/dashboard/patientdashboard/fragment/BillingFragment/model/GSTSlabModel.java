/*
 * Holds three tax rates as doubles, each starting at zero, so an unset rate reads as 0.0 rather
 * than as the empty string used in the string-based models.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

public class GSTSlabModel
{
    double CGST = 0.000;
    double SGST = 0.000;
    double IGST = 0.000;

    public double getCGST() {
        return CGST;
    }

    public void setCGST(double CGST) {
        this.CGST = CGST;
    }

    public double getSGST() {
        return SGST;
    }

    public void setSGST(double SGST) {
        this.SGST = SGST;
    }

    public double getIGST() {
        return IGST;
    }

    public void setIGST(double IGST) {
        this.IGST = IGST;
    }
}
