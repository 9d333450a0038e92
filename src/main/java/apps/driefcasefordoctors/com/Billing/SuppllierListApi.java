/*
 * Supplier operations implemented by SupplierListApiImpl, whose results arrive through
 * SupplierView.
 */
package apps.driefcasefordoctors.com.Billing;

public interface SuppllierListApi {

    void getSupplierList();

    void saveSupplierData(String supplierId,String supplierName);
}
