/*
 * Describes one service line for a bill insert: serial number, service and provider ids and names,
 * amount, package id and a package flag, plus tax rates, tax amounts, a discount and two final
 * amounts. The constructor fills only the first group. The tax, discount and final fields start as
 * empty strings and change only through setters, so a line that is built and never updated carries
 * empty tax fields. BillInsertRequestModel holds these lines in its BillItem list.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

public class BillingServicesModel
{
    private String CGST = "";
    private String SGST = "";
    private String IGST = "";
    private String CGSTAmount = "";
    private String SGSTAmount = "";
    private String IGSTAmount = "";
    private String Discount = "";
    /**
     * FinalAmount and FinalAfterDiscount are separate fields; neither is computed here from
     * Amount, Discount or the tax fields.
     */
    private String FinalAmount = "";
    private String FinalAfterDiscount = "";
    /**
     * SrNo is the only numeric field; every price and tax value is text.
     */
    private int SrNo;
    /**
     * These fields have no default, so each holds exactly what the constructor was given,
     * including null.
     */
    private String ServiceId;
    private String ServiceName;
    private String ServiceProviderId;
    private String ServiceProvider;
    private String Amount;
    /**
     * Nothing here ties PackageId to IsPackage; both are stored exactly as given.
     */
    private String PackageId;
    private boolean IsPackage;


    /**
     * The argument order is srNo, serviceId, serviceName, serviceProviderId, serviceProvider,
     * amount, packageId, isPackage; the id and name arguments are all strings, so swapping two of
     * them is not caught at compile time.
     */
    public BillingServicesModel(int srNo, String serviceId, String serviceName, String serviceProviderId, String serviceProvider, String amount, String packageId, boolean isPackage) {
        SrNo = srNo;
        ServiceId = serviceId;
        ServiceName = serviceName;
        ServiceProviderId = serviceProviderId;
        ServiceProvider = serviceProvider;
        Amount = amount;
        PackageId = packageId;
        IsPackage = isPackage;
    }

    public int getSrNo() {
        return SrNo;
    }

    public void setSrNo(int srNo) {
        SrNo = srNo;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String getServiceProviderId() {
        return ServiceProviderId;
    }

    public void setServiceProviderId(String serviceProviderId) {
        ServiceProviderId = serviceProviderId;
    }

    public String getServiceProvider() {
        return ServiceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        ServiceProvider = serviceProvider;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    /**
     * isPackage and setPackage are the accessor names for IsPackage.
     */
    public boolean isPackage() {
        return IsPackage;
    }

    public void setPackage(boolean aPackage) {
        IsPackage = aPackage;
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

    public String getCGSTAmount() {
        return CGSTAmount;
    }

    public void setCGSTAmount(String CGSTAmount) {
        this.CGSTAmount = CGSTAmount;
    }

    public String getSGSTAmount() {
        return SGSTAmount;
    }

    public void setSGSTAmount(String SGSTAmount) {
        this.SGSTAmount = SGSTAmount;
    }

    public String getIGSTAmount() {
        return IGSTAmount;
    }

    public void setIGSTAmount(String IGSTAmount) {
        this.IGSTAmount = IGSTAmount;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getFinalAmount() {
        return FinalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        FinalAmount = finalAmount;
    }

    public String getFinalAfterDiscount() {
        return FinalAfterDiscount;
    }

    public void setFinalAfterDiscount(String finalAfterDiscount) {
        FinalAfterDiscount = finalAfterDiscount;
    }
}
