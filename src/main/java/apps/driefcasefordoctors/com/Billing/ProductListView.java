/*
 * Callback through which a screen receives the parsed product list for display.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.ProductBean;

import java.util.ArrayList;

public interface ProductListView
{
    public void loadProductList(ArrayList<ProductBean> productBeans);
}
