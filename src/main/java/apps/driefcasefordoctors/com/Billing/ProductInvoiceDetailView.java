/*
 * Callbacks the invoice detail screen implements: receiving supplier, amount-unit and unit
 * dropdown lists, the invoice item list and a purchase invoice id, and acting on a single item to
 * delete or edit it.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.ProductModel;
import apps.driefcasefordoctors.com.Billing.model.SupplierModel;
import apps.driefcasefordoctors.com.Billing.model.UnitModel;

import java.util.ArrayList;

public interface ProductInvoiceDetailView {
    void setDropdown(ArrayList<SupplierModel> alSupplierList, ArrayList<AmountUnitModel> alAmountUnitList, ArrayList<UnitModel> alUnitList);

    void setProductList(ArrayList<ProductModel> alInvoiceProductList);

    void deleteProduct(ProductModel productModel);

    void editProductDetails(ProductModel productModel);

    void setPurchaseInvoiceId(String purchaseInvoiceId);
}
