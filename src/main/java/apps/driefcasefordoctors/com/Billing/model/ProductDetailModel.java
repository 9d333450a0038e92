/*
 * Holds one product line: product, batch, manufacturer, quantity, unit, prices, discount and the
 * three GST rates with separate amount fields. Nearly every value is kept as a string and copied
 * in and out through getter and setter pairs, so any arithmetic happens in the callers. The
 * exceptions are the int index, the double dAfterDiscountNetPrice and the boolean IsGSTApplicable.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class ProductDetailModel
{
    /**
     * All of these start as "", except IsDelete at "0" and SrNo at "1". A caller that parses MRP,
     * Rate, Discount or a GST rate before it is set gets an empty string, which Double.parseDouble
     * rejects with NumberFormatException.
     */
    String ProductId = "", ProductName = "", ProductDetailId = "", ManufacturerId = "", BatchNo = "", SupplyQnty = "",
            UnitId = "", MRP = "", AmountUnitId = "", Discount = "", Rate = "", CGST = "", IGST="", SGST = "", NetPrice = "", IsDelete = "0",SrNo="1", AmountPaid="",PriceId="";
    /**
     * The index is a plain int that defaults to 0; nothing in this class ties it to SrNo, which is
     * held separately as text.
     */
    int index=0;
    /**
     * The per-tax amount strings are kept apart from the rate strings CGST, SGST and IGST. Setting
     * a rate does not update its amount, so the caller must set both.
     */
    String CGSTAmount="",SGSTAmount="", IGSTAmount="";
    /**
     * The one price kept as a double, defaulting to 0. It is independent of NetPrice and
     * FinalPrice, which are not recomputed when it changes.
     */
    double dAfterDiscountNetPrice=0;
    /**
     * Defaults to true; its getter and setter are isGSTApplicable and setGSTApplicable, with the
     * Is prefix dropped.
     */
    boolean IsGSTApplicable =true;
    /**
     * These two start as "0" instead of "", so they parse as zero before any setter runs.
     */
    String DiscountOnProduct="0",FinalPrice="0";

    public String getAmountPaid() {
        return AmountPaid;
    }

    public String getAmountUnitId() {
        return AmountUnitId;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public String getCGST() {
        return CGST;
    }

    public String getCGSTAmount() {
        return CGSTAmount;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getDiscountOnProduct() {
        return DiscountOnProduct;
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
        return index;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public String getMRP() {
        return MRP;
    }

    public String getManufacturerId() {
        return ManufacturerId;
    }

    public String getNetPrice() {
        return NetPrice;
    }

    public String getPriceId() {
        return PriceId;
    }

    public String getProductDetailId() {
        return ProductDetailId;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getRate() {
        return Rate;
    }

    public String getSGST() {
        return SGST;
    }

    public String getSGSTAmount() {
        return SGSTAmount;
    }

    public String getSrNo() {
        return SrNo;
    }

    public String getSupplyQnty() {
        return SupplyQnty;
    }

    public String getUnitId() {
        return UnitId;
    }

    public double getdAfterDiscountNetPrice() {
        return dAfterDiscountNetPrice;
    }

    public boolean isGSTApplicable() {
        return IsGSTApplicable;
    }

    public void setAmountPaid(String amountPaid) {
        AmountPaid = amountPaid;
    }

    public void setAmountUnitId(String amountUnitId) {
        AmountUnitId = amountUnitId;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public void setCGSTAmount(String CGSTAmount) {
        this.CGSTAmount = CGSTAmount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setDiscountOnProduct(String discountOnProduct) {
        DiscountOnProduct = discountOnProduct;
    }

    public void setFinalPrice(String finalPrice) {
        FinalPrice = finalPrice;
    }

    public void setGSTApplicable(boolean GSTApplicable) {
        IsGSTApplicable = GSTApplicable;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    public void setIGSTAmount(String IGSTAmount) {
        this.IGSTAmount = IGSTAmount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Stores the text as given; only the default "0" is fixed here, and no other value is checked.
     */
    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
    }

    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    public void setManufacturerId(String manufacturerId) {
        ManufacturerId = manufacturerId;
    }

    public void setNetPrice(String netPrice) {
        NetPrice = netPrice;
    }

    public void setPriceId(String priceId) {
        PriceId = priceId;
    }

    public void setProductDetailId(String productDetailId) {
        ProductDetailId = productDetailId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public void setSGST(String SGST) {
        this.SGST = SGST;
    }

    public void setSGSTAmount(String SGSTAmount) {
        this.SGSTAmount = SGSTAmount;
    }

    public void setSrNo(String srNo) {
        SrNo = srNo;
    }

    public void setSupplyQnty(String supplyQnty) {
        SupplyQnty = supplyQnty;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }

    public void setdAfterDiscountNetPrice(double dAfterDiscountNetPrice) {
        this.dAfterDiscountNetPrice = dAfterDiscountNetPrice;
    }
}
