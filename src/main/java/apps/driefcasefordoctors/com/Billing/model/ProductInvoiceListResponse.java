/*
 * Holds a list of product invoice records. The response keeps one wrapper in Result, and the
 * wrapper owns ProductInvoiceList. Each ProductInvoice is a flat set of text fields covering the
 * product, batch, manufacturer and supplier (both id and name), invoice reference and date,
 * quantity, units, prices, discount, and the three GST rates with their amounts. Callers get the
 * wrapper, walk the list, and read each record through its getters.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ProductInvoiceListResponse extends ResponseBaseModel {

    /**
     * Result has no initial value, so getResult() returns null until it is assigned; check it
     * before reading the list.
     */
    public ProductInvoiceListWrapper Result;

    public ProductInvoiceListWrapper getResult() {
        return Result;
    }

    public void setResult(ProductInvoiceListWrapper result) {
        Result = result;
    }

    /**
     * A non-static inner class, so a wrapper needs an enclosing response instance, as response.new
     * ProductInvoiceListWrapper().
     */
    public class ProductInvoiceListWrapper
    {
        /**
         * The list is public and also behind a getter, so both routes reach the same list object.
         * It starts empty, and setProductInvoiceList replaces the reference, null included.
         */
        public ArrayList<ProductInvoice>ProductInvoiceList=new ArrayList<>();

        public ArrayList<ProductInvoice> getProductInvoiceList() {
            return ProductInvoiceList;
        }

        public void setProductInvoiceList(ArrayList<ProductInvoice> productInvoiceList) {
            ProductInvoiceList = productInvoiceList;
        }

        /**
         * An inner class of the wrapper, so each record is bound to a wrapper instance and is
         * created with wrapper.new ProductInvoice(). Unlike ProductDetailModel, a record carries
         * display names (ManufacturerName, SupplierName, AmountUnitType) and the invoice reference
         * and date, but has no IsDelete, SrNo, index or GST flag.
         */
        public class ProductInvoice
        {
            /**
             * All 25 fields start as "" and hold text exactly as set. Amounts, rates and
             * quantities are not numbers here, so parsing them, including the empty default, is up
             * to the caller.
             */
            String ProductId="", ProductName="",MinQnty="",ProductDetailId="",ManufacturerId="",ManufacturerName ="",
                    SupplierId="",SupplierName="",BatchNo="",InvoiceRefNo="",SupplyQnty="",UnitId="",MRP="",AmountUnitId="",AmountUnitType="",
                    Discount="",Rate="",CGST="",IGST="",SGST="",NetPrice="",InvoiceDate="",CGSTAmount="",SGSTAmount="",IGSTAmount="";

            public String getAmountUnitId() {
                return AmountUnitId;
            }

            public String getAmountUnitType() {
                return AmountUnitType;
            }

            public String getBatchNo() {
                return BatchNo;
            }

            public String getCGST() {
                return CGST;
            }

            /**
             * The GST amount getters return their own stored strings; nothing here derives
             * CGSTAmount, SGSTAmount or IGSTAmount from NetPrice and the rates.
             */
            public String getCGSTAmount() {
                return CGSTAmount;
            }

            public String getDiscount() {
                return Discount;
            }

            public String getIGST() {
                return IGST;
            }

            public String getIGSTAmount() {
                return IGSTAmount;
            }

            /**
             * InvoiceDate is plain text; no date format is parsed or checked, so its layout is
             * whatever was set.
             */
            public String getInvoiceDate() {
                return InvoiceDate;
            }

            public String getInvoiceRefNo() {
                return InvoiceRefNo;
            }

            public String getMRP() {
                return MRP;
            }

            public String getManufacturerId() {
                return ManufacturerId;
            }

            public String getManufacturerName() {
                return ManufacturerName;
            }

            /**
             * MinQnty also appears, as text, in ProductBean and
             * ProductListResponse.ProductDetails.
             */
            public String getMinQnty() {
                return MinQnty;
            }

            public String getNetPrice() {
                return NetPrice;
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

            public String getSupplierId() {
                return SupplierId;
            }

            public String getSupplierName() {
                return SupplierName;
            }

            public String getSupplyQnty() {
                return SupplyQnty;
            }

            public String getUnitId() {
                return UnitId;
            }

            /**
             * Each setter stores its argument as is, with no trimming or validation, and a null
             * passed in is returned later by the getter.
             */
            public void setAmountUnitId(String amountUnitId) {
                AmountUnitId = amountUnitId;
            }

            public void setAmountUnitType(String amountUnitType) {
                AmountUnitType = amountUnitType;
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

            public void setIGST(String IGST) {
                this.IGST = IGST;
            }

            public void setIGSTAmount(String IGSTAmount) {
                this.IGSTAmount = IGSTAmount;
            }

            public void setInvoiceDate(String invoiceDate) {
                InvoiceDate = invoiceDate;
            }

            public void setInvoiceRefNo(String invoiceRefNo) {
                InvoiceRefNo = invoiceRefNo;
            }

            /**
             * Where the parameter shares the field's name, as with MRP and the GST fields, this.
             * is needed to write the field rather than the parameter.
             */
            public void setMRP(String MRP) {
                this.MRP = MRP;
            }

            public void setManufacturerId(String manufacturerId) {
                ManufacturerId = manufacturerId;
            }

            public void setManufacturerName(String manufacturerName) {
                ManufacturerName = manufacturerName;
            }

            public void setMinQnty(String minQnty) {
                MinQnty = minQnty;
            }

            public void setNetPrice(String netPrice) {
                NetPrice = netPrice;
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

            public void setSupplierId(String supplierId) {
                SupplierId = supplierId;
            }

            public void setSupplierName(String supplierName) {
                SupplierName = supplierName;
            }

            public void setSupplyQnty(String supplyQnty) {
                SupplyQnty = supplyQnty;
            }

            public void setUnitId(String unitId) {
                UnitId = unitId;
            }
        }

    }
}
