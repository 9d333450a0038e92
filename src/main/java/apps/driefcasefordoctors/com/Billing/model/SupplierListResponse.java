/*
 * Models the reply to a supplier-list call: Result wraps SupplierList, a list of Supplier entries
 * that each hold an id and a name.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class SupplierListResponse extends ResponseBaseModel {

    /**
     * Null until assigned, while the wrapper's list starts empty.
     */
    public SupplierListWrapper Result;

    public SupplierListWrapper getResult() {
        return Result;
    }

    public void setResult(SupplierListWrapper result) {
        Result = result;
    }

    public class SupplierListWrapper {
        /**
         * Declared inside the wrapper and non-static, so each Supplier needs a wrapper instance,
         * which itself needs a response instance.
         */
        public class Supplier {
            String SupplierId = "";
            String SupplierName = "";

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

        /**
         * Starts as an empty list, so a wrapper that never had a list set reports zero suppliers
         * rather than null.
         */
        ArrayList<Supplier> SupplierList = new ArrayList<>();

        public ArrayList<Supplier> getSupplierList() {
            return SupplierList;
        }

        public void setSupplierList(ArrayList<Supplier> supplierList) {
            SupplierList = supplierList;
        }
    }
}
