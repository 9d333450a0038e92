/*
 * Carries a product's basic data: doctor and assistant ids, product id and name, a minimum
 * quantity and the IsGSTApplicable flag. All are strings, on top of the fields inherited from
 * RequestBaseModel.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SaveProductInfoRequest extends RequestBaseModel {

    /**
     * IsGSTApplicable starts as the text "true", while the other fields start empty. It is stored
     * as a string and never parsed here.
     */
    String MasterDoctorId = "", AssistantId = "",ProductId = "", ProductName = "",MinQnt = "",IsGSTApplicable = "true";

    /**
     * The accessor pair named AssistantDoctorId reads and writes the AssistantId field, the same
     * field name the other requests use for the assistant.
     */
    public String getAssistantDoctorId() {
        return AssistantId;
    }

    public String getIsGSTApplicable() {
        return IsGSTApplicable;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getMinQnt() {
        return MinQnt;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setAssistantDoctorId(String assistantDoctorId) {
        AssistantId = assistantDoctorId;
    }

    public void setIsGSTApplicable(String isGSTApplicable) {
        IsGSTApplicable = isGSTApplicable;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setMinQnt(String minQnt) {
        MinQnt = minQnt;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }
}
