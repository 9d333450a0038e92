/*
 * Holds the reply to a save-supplier call: a single Result wrapper carrying an insert flag and the
 * supplier's id and name.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SaveSupplierDataResponse extends ResponseBaseModel {

    /**
     * Public and null until assigned, so getResult returns null for any response whose Result was
     * never set.
     */
    public SaveSupplierDataWrapper Result;

    public SaveSupplierDataWrapper getResult() {
        return Result;
    }

    public void setResult(SaveSupplierDataWrapper result) {
        Result = result;
    }

    /**
     * A non-static inner class, so code outside the response has to create it through an enclosing
     * SaveSupplierDataResponse instance.
     */
    public class SaveSupplierDataWrapper {
        int IsInsert = 0;

        public int getIsInsert() {
            return IsInsert;
        }

        public void setIsInsert(int isInsert) {
            IsInsert = isInsert;
        }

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
}
