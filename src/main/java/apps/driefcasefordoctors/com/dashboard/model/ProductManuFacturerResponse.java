/*
 * Holds a server reply that carries tax rates plus manufacturer and price lists for products, all
 * as string fields inside nested holders. The class extends ResponseBaseModel and adds one Result
 * of type ProductManuFacturerWrapper. That wrapper owns the CGST, SGST and IGST strings and two
 * lists: one of ProductManuFacturer entries and one of ProductPrice entries. A ProductPrice is
 * linked to a manufacturer only through its ManufacturerId string, so pairing a price with a name
 * means comparing that field against the entries in ProductManufacturerList. Every nested class is
 * a non-static inner class, so code that builds one directly needs an enclosing response, as in
 * response.new ProductPrice().
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ProductManuFacturerResponse extends ResponseBaseModel {

    /**
     * The tax strings start empty and both lists start empty, so a wrapper with nothing else set
     * still returns non-null values. The list setters replace the list reference, so passing null
     * removes that guarantee.
     */
    public class ProductManuFacturerWrapper {
        String CGST= "" ;
        String SGST= "";
        String IGST= "" ;
        ArrayList<ProductManuFacturer> ProductManufacturerList = new ArrayList<>();
        ArrayList<ProductPrice> ProductPriceList = new ArrayList<>();

        public String getCGST() {
            return CGST;
        }

        public String getIGST() {
            return IGST;
        }

        public ArrayList<ProductManuFacturer> getProductManufacturerList() {
            return ProductManufacturerList;
        }

        public ArrayList<ProductPrice> getProductPriceList() {
            return ProductPriceList;
        }

        public String getSGST() {
            return SGST;
        }

        public void setCGST(String CGST) {
            this.CGST = CGST;
        }

        public void setIGST(String IGST) {
            this.IGST = IGST;
        }

        public void setProductManufacturerList(ArrayList<ProductManuFacturer> productManufacturerList) {
            ProductManufacturerList = productManufacturerList;
        }

        public void setProductPriceList(ArrayList<ProductPrice> productPriceList) {
            ProductPriceList = productPriceList;
        }

        public void setSGST(String SGST) {
            this.SGST = SGST;
        }
    }

    /**
     * Every field, including quantities and prices, is a String that defaults to empty. Arithmetic
     * needs parsing first, and an empty value fails Integer or Double parsing.
     */
    public class ProductPrice {
        String ManufacturerId = "";
        String PriceID = "";
        String Price = "";
        String TotalQnty = "";
        String SellQnty = "";
        String AvailableQnt = "";
        String NetPrice = "";

        public String getAvailableQnt() {
            return AvailableQnt;
        }

        public String getManufacturerId() {
            return ManufacturerId;
        }

        public String getNetPrice() {
            return NetPrice;
        }

        public String getPrice() {
            return Price;
        }

        public String getPriceID() {
            return PriceID;
        }

        public String getSellQnty() {
            return SellQnty;
        }

        public String getTotalQnty() {
            return TotalQnty;
        }

        public void setAvailableQnt(String availableQnt) {
            AvailableQnt = availableQnt;
        }

        public void setManufacturerId(String manufacturerId) {
            ManufacturerId = manufacturerId;
        }

        public void setNetPrice(String netPrice) {
            NetPrice = netPrice;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public void setPriceID(String priceID) {
            PriceID = priceID;
        }

        public void setSellQnty(String sellQnty) {
            SellQnty = sellQnty;
        }

        public void setTotalQnty(String totalQnty) {
            TotalQnty = totalQnty;
        }
    }

    public class ProductManuFacturer {
        String ManufacturerId = "";
        String ManufacturerName = "";

        public String getManufacturerId() {
            return ManufacturerId;
        }

        public String getManufacturerName() {
            return ManufacturerName;
        }

        public void setManufacturerId(String manufacturerId) {
            ManufacturerId = manufacturerId;
        }

        public void setManufacturerName(String manufacturerName) {
            ManufacturerName = manufacturerName;
        }
    }

    public ProductManuFacturerWrapper getResult() {
        return Result;
    }

    public void setResult(ProductManuFacturerWrapper result) {
        Result = result;
    }

    /**
     * Public and with no initializer, so it stays null until set; callers of getResult must check
     * for null.
     */
    public ProductManuFacturerWrapper Result;
}
