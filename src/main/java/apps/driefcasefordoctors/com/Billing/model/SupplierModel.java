/*
 * Plain holder for one supplier's id and name, set together by the constructor and changeable
 * through setters. Unlike the supplier request and response types, it has no base class.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class SupplierModel {
    String SupplierId = "";
    String SupplierName = "";

    public SupplierModel(String supplierId, String supplierName) {
        SupplierId = supplierId;
        SupplierName = supplierName;
    }

    public String getSupplierId() {
        return SupplierId;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierId(String supplierId) {
        SupplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }
}
