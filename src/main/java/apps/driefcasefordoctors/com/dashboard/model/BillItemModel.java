/*
 * Mutable record for one bill line. The constructor sets the service, the provider and the base
 * amount, and every other value is set afterwards through setters: the package flag and ID, the
 * GST rates and amounts, the discount and the final price. Only Amount is a double; the tax,
 * discount and price values are strings that callers must parse before doing arithmetic. The
 * fields have package access, so code in this package can read or write them without the setters.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class BillItemModel {


    boolean isPackage = false;
    String ServiceId;
    String ServiceName;
    /**
     * PackageId starts empty, while ServiceId, ProviderId and ProviderName have no initialiser.
     * Since the only constructor sets those three, a null in them means null was passed in.
     */
    String PackageId = "";
    String ProviderId;
    String ProviderName;
    /**
     * Starts at 0 and changes only through setIndex; nothing here keeps it unique among items.
     */
    int Index = 0;
    double Amount;
    /**
     * Tax rates and amounts start as empty strings, so a parser reading an unset one gets ""
     * rather than a number; for example, Double.parseDouble("") throws NumberFormatException.
     */
    String CGST = "";
    String SGST = "";
    String IGST = "";
    String CGSTAmount = "";
    String SGSTAmount = "";
    String IGSTAmount = "";
    /**
     * Unlike the other price strings, this one starts as "0", so it parses as zero before anything
     * sets it.
     */
    String PriceAfterDiscount = "0";
    /**
     * Starts false and is not tied to the GST strings, so setting a rate does not turn it on.
     */
    boolean isGSTApplicable = false;
    String DiscountOnService = "";
    String FinalPrice = "";

    /**
     * Sets only these five fields; the package flag, index, taxes, discount and final price keep
     * their defaults until their setters run.
     */
    public BillItemModel(String serviceId, String serviceName, String providerId, String providerName, double amount) {
        ServiceId = serviceId;
        ServiceName = serviceName;
        ProviderId = providerId;
        ProviderName = providerName;
        Amount = amount;
    }

    public double getAmount() {
        return Amount;
    }

    public String getCGST() {
        return CGST;
    }

    public String getCGSTAmount() {
        return CGSTAmount;
    }

    public String getDiscountOnService() {
        return DiscountOnService;
    }

    public String getFinalPrice() {
        return FinalPrice;
    }

    public String getIGST() {
        return IGST;
    }

    public String getIGSTAmount() {
        return IGSTAmount;
    }

    public int getIndex() {
        return Index;
    }

    public String getPackageId() {
        return PackageId;
    }

    public String getPriceAfterDiscount() {
        return PriceAfterDiscount;
    }

    public String getProviderId() {
        return ProviderId;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public String getSGST() {
        return SGST;
    }

    public String getSGSTAmount() {
        return SGSTAmount;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public boolean isGSTApplicable() {
        return isGSTApplicable;
    }

    public boolean isPackage() {
        return isPackage;
    }

    public void setAmount(double amount) {
        this.Amount = amount;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public void setCGSTAmount(String CGSTAmount) {
        this.CGSTAmount = CGSTAmount;
    }

    public void setDiscountOnService(String discountOnService) {
        this.DiscountOnService = discountOnService;
    }

    public void setFinalPrice(String finalPrice) {
        this.FinalPrice = finalPrice;
    }

    public void setGSTApplicable(boolean GSTApplicable) {
        isGSTApplicable = GSTApplicable;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    public void setIGSTAmount(String IGSTAmount) {
        this.IGSTAmount = IGSTAmount;
    }

    public void setIndex(int index) {
        this.Index = index;
    }

    public void setPackage(boolean aPackage) {
        isPackage = aPackage;
    }

    public void setPackageId(String packageId) {
        this.PackageId = packageId;
    }

    public void setPriceAfterDiscount(String priceAfterDiscount) {
        PriceAfterDiscount = priceAfterDiscount;
    }

    public void setProviderId(String providerId) {
        this.ProviderId = providerId;
    }

    public void setProviderName(String providerName) {
        this.ProviderName = providerName;
    }

    public void setSGST(String SGST) {
        this.SGST = SGST;
    }

    public void setSGSTAmount(String SGSTAmount) {
        this.SGSTAmount = SGSTAmount;
    }

    public void setServiceId(String serviceId) {
        this.ServiceId = serviceId;
    }

    public void setServiceName(String servicesName) {
        this.ServiceName = servicesName;
    }

}
