/*
 * Carries one price entry for a product as seven strings: its id, price, manufacturer id, total,
 * sold and available quantities, and net price. The constructor sets all seven in a single call.
 * Every parameter is a String, so swapping two arguments still compiles and silently stores values
 * in the wrong fields.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class ProductPriceModel {
    String PriceId;
    String Price;
    String ManufacturerId;
    String TotalQnty;
    String SellQnty;
    String AvailableQnt;
    String NetPrice;

    /**
     * No field has a default, so an argument passed as null stays null and its getter returns
     * null. The three quantities are not checked against each other.
     */
    public ProductPriceModel(String priceId, String price, String manufacturerId, String totalQnty, String sellQnty, String availableQnt, String netPrice) {
        PriceId = priceId;
        Price = price;
        ManufacturerId = manufacturerId;
        TotalQnty = totalQnty;
        SellQnty = sellQnty;
        AvailableQnt = availableQnt;
        NetPrice = netPrice;
    }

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

    public String getPriceId() {
        return PriceId;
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

    public void setPriceId(String priceId) {
        PriceId = priceId;
    }

    public void setSellQnty(String sellQnty) {
        SellQnty = sellQnty;
    }

    public void setTotalQnty(String totalQnty) {
        TotalQnty = totalQnty;
    }
}
