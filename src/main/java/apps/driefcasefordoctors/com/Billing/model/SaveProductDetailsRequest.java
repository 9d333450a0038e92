/*
 * Describes one product entry for a save request. It holds doctor and assistant ids, product id
 * and name, batch and invoice reference, manufacturer and supplier ids, quantities, unit, prices,
 * discount, tax values, net price and an IsAddNewInvoice flag, all as strings. It extends
 * RequestBaseModel and only stores values through plain getters and setters, with no parsing,
 * checks or computed fields.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SaveProductDetailsRequest extends RequestBaseModel {

    /**
     * Every field starts as an empty string except IsAddNewInvoice, which starts as the text
     * "false". The names SupplyQnt, MinQnt and IncoiceRefNo differ from ProductModel's SupplyQnty,
     * MinQnty and InvoiceRefNo, so copying between the two models means pairing the differently
     * named accessors one by one.
     */
    String MasterDoctorId = "", AssistantId = "", ProductId = "", ProductName = "", BatchNo = "", IncoiceRefNo = "",
            ManufacturerId = "", SupplierId = "", SupplyQnt = "", UnitId = "", MRP = "", AmountUnitId = "", Discount = "",
            Rate = "", CGST = "", SGST = "", IGST = "", NetPrice = "", MinQnt = "", IsAddNewInvoice = "false";

    public String getAmountUnitId() {
        return AmountUnitId;
    }

    public String getAssistantId() {
        return AssistantId;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public String getCGST() {
        return CGST;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getIGST() {
        return IGST;
    }

    public String getIncoiceRefNo() {
        return IncoiceRefNo;
    }

    /**
     * Returns the stored text as is, "false" unless changed; a caller needing a boolean has to
     * parse it.
     */
    public String getIsAddNewInvoice() {
        return IsAddNewInvoice;
    }

    public String getMRP() {
        return MRP;
    }

    public String getManufacturerId() {
        return ManufacturerId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getMinQnt() {
        return MinQnt;
    }

    public String getNetPrice() {
        return NetPrice;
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

    public String getSupplierId() {
        return SupplierId;
    }

    public String getSupplyQnt() {
        return SupplyQnt;
    }

    public String getUnitId() {
        return UnitId;
    }

    public void setAmountUnitId(String amountUnitId) {
        AmountUnitId = amountUnitId;
    }

    public void setAssistantId(String assistantId) {
        AssistantId = assistantId;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    public void setIncoiceRefNo(String incoiceRefNo) {
        IncoiceRefNo = incoiceRefNo;
    }

    /**
     * Nothing limits the value to "true" or "false"; any string, including null, is stored.
     */
    public void setIsAddNewInvoice(String isAddNewInvoice) {
        IsAddNewInvoice = isAddNewInvoice;
    }

    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    public void setManufacturerId(String manufacturerId) {
        ManufacturerId = manufacturerId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setMinQnt(String minQnt) {
        MinQnt = minQnt;
    }

    public void setNetPrice(String netPrice) {
        NetPrice = netPrice;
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

    public void setSupplierId(String supplierId) {
        SupplierId = supplierId;
    }

    public void setSupplyQnt(String supplyQnt) {
        SupplyQnt = supplyQnt;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }
}
