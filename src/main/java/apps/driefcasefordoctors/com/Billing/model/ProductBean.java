/*
 * Carries one product's id, name and minimum quantity, all set by the constructor, plus a GST flag
 * that the constructor leaves at its default.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class ProductBean {

    /**
     * Unlike the other models, these fields have no initial value; the constructor stores what it
     * is given, null included.
     */
    String ProductId,ProductName,MinQnty;
    /**
     * Defaults to true for every new instance, and only setGSTApplied(false) turns it off.
     */
    boolean IsGSTApplied=true;

    public ProductBean(String productId, String productName,String minQnty) {
        ProductId = productId;
        ProductName = productName;
        MinQnty = minQnty;
    }

    public String getMinQnty() {
        return MinQnty;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public boolean isGSTApplied() {
        return IsGSTApplied;
    }

    public void setGSTApplied(boolean GSTApplied) {
        IsGSTApplied = GSTApplied;
    }

    public void setMinQnty(String minQnty) {
        MinQnty = minQnty;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }
}
