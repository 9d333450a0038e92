/*
 * Callbacks that ProductDetailApiImpl uses to hand over the four dropdown lists, a non-empty
 * product list and the message from a successful save.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;
import apps.driefcasefordoctors.com.Billing.model.ProductBean;
import apps.driefcasefordoctors.com.Billing.model.SupplierModel;
import apps.driefcasefordoctors.com.Billing.model.UnitModel;

import java.util.ArrayList;

public interface ProductDetailView {

    void setDropdown(ArrayList<ManufacturerModel> alManufacturer, ArrayList<SupplierModel> alSupplier, ArrayList<AmountUnitModel> alAmountUnit, ArrayList<UnitModel> alUnit);
    void setProductSpinner(ArrayList<ProductBean> alProductList);
    void showMsg(String msg);

}
