/*
 * Request pairing a master doctor id with a product id. Both are package-private strings that
 * start empty and are filled through their setters, and nothing here checks that either is set
 * before the request is used.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ProductManuFacturerRequest extends RequestBaseModel{

    String MasterDoctorId = "";
    String ProductId = "";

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
