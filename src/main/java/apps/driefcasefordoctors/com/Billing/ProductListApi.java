/*
 * Requests the product list for ProductListActivity, which calls getProductList from onResume.
 */
package apps.driefcasefordoctors.com.Billing;

public interface ProductListApi {
    void getProductList();
}
