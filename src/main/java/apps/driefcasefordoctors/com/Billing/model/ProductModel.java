/*
 * Holds one product entry as strings: product, manufacturer and supplier ids and names, batch and
 * invoice references, quantities, prices, discount, tax rates and tax amounts. It also holds an
 * int index and an int delete flag. It implements Parcelable so an instance can be flattened into
 * a Parcel and rebuilt: CREATOR hands the Parcel to the Parcel constructor, which reads back what
 * writeToParcel wrote, in the same sequence. Everything else is plain getters and setters that
 * store and return values without validating or converting them.
 */
package apps.driefcasefordoctors.com.Billing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductModel implements Parcelable{

    /**
     * Every string field starts as an empty string, so an instance built with the no-argument
     * constructor returns "" rather than null from its getters. Quantities, prices and tax rates
     * are kept as text, and nothing in this class parses or checks them.
     */
    String ProductId = "", ProductName = "",MinQnty = "",ProductDetailId = "",ManufacturerId = "",ManufacturerName = "",
            SupplierId = "",SupplierName = "",BatchNo = "",InvoiceRefNo = "",SupplyQnty = "", UnitId = "",MRP = "",
            AmountUnitId = "",AmountUnitType = "",Discount = "",Rate = "",CGST = "",IGST = "",SGST = "",NetPrice = "",
            InvoiceDate = "";
    /**
     * The delete flag is an int starting at 0. It changes only through setIsDelete or the Parcel
     * constructor, and isDelete hands back the raw int rather than a boolean.
     */
    int IsDelete = 0;
    /**
     * These tax amounts are declared apart from the other strings, but writeToParcel writes them
     * right after InvoiceDate. Their place in the Parcel follows writeToParcel, not this
     * declaration order.
     */
    String CGSTAmount = "",SGSTAmount = "",IGSTAmount = "";

    /**
     * Carried through the Parcel and exposed by getIndex and setIndex. The 25-argument constructor
     * does not assign it, so it stays 0 unless setIndex or the Parcel constructor sets it.
     */
    int index = 0;

    /**
     * Writes the 25 string fields, the list index and the delete flag in a fixed order, and the Parcel constructor
     * reads them back one for one. Adding, removing or reordering a field here needs the same change there, or every
     * later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProductId);
        dest.writeString(ProductName);
        dest.writeString(MinQnty);
        dest.writeString(ProductDetailId);
        dest.writeString(ManufacturerId);
        dest.writeString(ManufacturerName);
        dest.writeString(SupplierId);
        dest.writeString(SupplierName);
        dest.writeString(BatchNo);
        dest.writeString(InvoiceRefNo);
        dest.writeString(SupplyQnty);
        dest.writeString(UnitId);
        dest.writeString(MRP);
        dest.writeString(AmountUnitId);
        dest.writeString(AmountUnitType);
        dest.writeString(Discount);
        dest.writeString(Rate);
        dest.writeString(CGST);
        dest.writeString(IGST);
        dest.writeString(SGST);
        dest.writeString(NetPrice);
        dest.writeString(InvoiceDate);
        dest.writeString(CGSTAmount);
        dest.writeString(SGSTAmount);
        dest.writeString(IGSTAmount);
        dest.writeInt(index);
        dest.writeInt(IsDelete);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     * createFromParcel defers to the Parcel constructor, so that constructor must stay in step
     * with writeToParcel. newArray returns an array of the requested size whose slots are all
     * null.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ProductModel createFromParcel(Parcel source) {
            return new ProductModel(source);
        }

        @Override
        public ProductModel[] newArray(int size) {
            return new ProductModel[size];
        }
    };

    /**
     * Leaves every string at its empty-string default and both ints at 0, for callers that fill
     * the instance through setters.
     */
    public  ProductModel()
    {

    }

    /**
     * Sets the 25 string fields from its arguments; index and IsDelete are not parameters and stay
     * 0. Arguments are stored as given, so passing null replaces the empty-string default with
     * null.
     */
    public ProductModel(String productId, String productName, String minQnty, String productDetailId, String manufacturerId, String manufacturerName, String supplierId, String supplierName, String batchNo, String invoiceRefNo, String supplyQnty, String unitId, String MRP, String amountUnitId, String amountUnitType, String discount, String rate, String CGST, String IGST, String SGST, String netPrice, String invoiceDate, String CGSTAmount, String SGSTAmount, String IGSTAmount) {
        this.ProductId = productId;
        this.ProductName = productName;
        this.MinQnty = minQnty;
        this.ProductDetailId = productDetailId;
        this.ManufacturerId = manufacturerId;
        this.ManufacturerName = manufacturerName;
        this.SupplierId = supplierId;
        this.SupplierName = supplierName;
        this.BatchNo = batchNo;
        this.InvoiceRefNo = invoiceRefNo;
        this.SupplyQnty = supplyQnty;
        this.UnitId = unitId;
        this.MRP = MRP;
        this.AmountUnitId = amountUnitId;
        this.AmountUnitType = amountUnitType;
        this.Discount = discount;
        this.Rate = rate;
        this.CGST = CGST;
        this.IGST = IGST;
        this.SGST = SGST;
        this.NetPrice = netPrice;
        this.InvoiceDate = invoiceDate;
        this.CGSTAmount = CGSTAmount;
        this.SGSTAmount = SGSTAmount;
        this.IGSTAmount = IGSTAmount;
    }

    /**
     * Reads 25 strings and then the two ints, index before IsDelete, exactly as writeToParcel
     * wrote them. Parcel.readString returns null for a string written as null, so a field set to
     * null before parceling comes back null, not empty.
     */
    public ProductModel(Parcel in) {
        this.ProductId = in.readString();
        this.ProductName = in.readString();
        this.MinQnty = in.readString();
        this.ProductDetailId = in.readString();
        this.ManufacturerId = in.readString();
        this.ManufacturerName = in.readString();
        this.SupplierId = in.readString();
        this.SupplierName = in.readString();
        this.BatchNo = in.readString();
        this.InvoiceRefNo = in.readString();
        this.SupplyQnty = in.readString();
        this.UnitId = in.readString();
        this.MRP = in.readString();
        this.AmountUnitId = in.readString();
        this.AmountUnitType = in.readString();
        this.Discount = in.readString();
        this.Rate = in.readString();
        this.CGST = in.readString();
        this.IGST = in.readString();
        this.SGST = in.readString();
        this.NetPrice = in.readString();
        this.InvoiceDate = in.readString();
        this.CGSTAmount = in.readString();
        this.SGSTAmount = in.readString();
        this.IGSTAmount = in.readString();
        this.index = in.readInt();
        this.IsDelete = in.readInt();
    }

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

    public int getIndex() {
        return index;
    }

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
     * Returns the stored int, 0 unless changed; no conversion to boolean happens here.
     */
    public int isDelete() {
        return IsDelete;
    }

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

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The parameter name differs from the field, but the value lands in InvoiceDate, the same
     * field writeToParcel writes after NetPrice.
     */
    public void setInvoiceDate(String invoiceData) {
        InvoiceDate = invoiceData;
    }

    public void setInvoiceRefNo(String invoiceRefNo) {
        InvoiceRefNo = invoiceRefNo;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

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

    /**
     * Returns 0 because the Parcel holds only strings and ints, with no file descriptors that
     * would call for the CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
