/*
 * Requests for product dropdown data, the product list and saving product details.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.SaveProductDetailsRequest;

public interface ProductDetailApi {

    void getProductDetailDropdownAll();
    void getProductList();
    void saveProductDetails(SaveProductDetailsRequest mSaveProductDetailsRequest);

}
