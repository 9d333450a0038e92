/*
 * Callbacks the supplier screen implements; SupplierListApiImpl calls setSupplierList with fetched
 * suppliers and updateSupplierList after a save.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.SupplierModel;

import java.util.ArrayList;

public interface SupplierView {

    void setSupplierList(ArrayList<SupplierModel> supplierList);
    void updateSupplierList(String supplierId,String supplierName);
    void showDiallog(SupplierModel model);
}
