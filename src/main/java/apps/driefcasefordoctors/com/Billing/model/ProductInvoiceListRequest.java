/*
 * Request carrying a MasterDoctorId and a ProductId on top of the RequestBaseModel fields. Both
 * are strings that stay empty until their setters are called, and neither setter checks its value.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ProductInvoiceListRequest extends RequestBaseModel {

    String MasterDoctorId="";
    String ProductId="";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }
}
