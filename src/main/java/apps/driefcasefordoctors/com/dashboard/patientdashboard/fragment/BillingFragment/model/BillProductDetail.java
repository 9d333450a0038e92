/*
 * Describes one product line on a bill as strings: serial number, product, manufacturer and price
 * ids, quantity, three tax rates with their amounts, MRP, final price, discount and a deleted
 * flag. It extends no request or response base, so it carries only these fields.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

public class BillProductDetail {


    String SrNo = "";
    String ProductId = "";
    String ManufacturerId = "";
    String PriceId = "";
    /**
     * Quantity is text; nothing here checks that it is a whole number.
     */
    String Qnty = "";
    /**
     * The three rates default to an empty string, while the three tax amounts further down default
     * to "0", so an unset rate and an unset amount read differently.
     */
    String CGST = "";
    String SGST = "";
    String IGST = "";
    String MRP = "";
    String FinalPrice = "";
    /**
     * Defaults to the text "0"; because the flag is text, any string is accepted.
     */
    String IsDeleted = "0";
    String CGSTAmount = "0";
    String SGSTAmount = "0";
    String IGSTAmount = "0";
    /**
     * Discount defaults to "0" like the tax amounts, and FinalPrice is not derived from it or from
     * them here.
     */
    String Discount = "0";

    public String getSrNo() {
        return SrNo;
    }

    public void setSrNo(String srNo) {
        SrNo = srNo;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getManufacturerId() {
        return ManufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        ManufacturerId = manufacturerId;
    }

    public String getPriceId() {
        return PriceId;
    }

    public void setPriceId(String priceId) {
        PriceId = priceId;
    }

    public String getQnty() {
        return Qnty;
    }

    public void setQnty(String qnty) {
        Qnty = qnty;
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

    public String getMRP() {
        return MRP;
    }

    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    public String getFinalPrice() {
        return FinalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        FinalPrice = finalPrice;
    }

    public String getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        IsDeleted = isDeleted;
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
}
