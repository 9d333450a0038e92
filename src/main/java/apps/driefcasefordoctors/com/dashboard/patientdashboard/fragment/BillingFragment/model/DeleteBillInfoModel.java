/*
 * Carries the ids for a bill-delete request as strings on top of RequestBaseModel: bill master,
 * receipt, assistant and sales bill master ids, plus IsReceipt and IsProduct flags. Every field
 * defaults to an empty string, including IsProduct, which the receipt request defaults to "false".
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteBillInfoModel extends RequestBaseModel
{
    String BillMasterid = "";
    String Receiptid = "";
    /**
     * IsReceipt is text; nothing here checks its value or whether Receiptid is set to match.
     */
    String IsReceipt = "";
    String AssistantId = "";
    String SalesBillMasterId = "";
    String IsProduct = "";

    public String getBillMasterid() {
        return BillMasterid;
    }

    public void setBillMasterid(String billMasterid) {
        BillMasterid = billMasterid;
    }

    public String getReceiptid() {
        return Receiptid;
    }

    public void setReceiptid(String receiptid) {
        Receiptid = receiptid;
    }

    public String getIsReceipt() {
        return IsReceipt;
    }

    public void setIsReceipt(String isReceipt) {
        IsReceipt = isReceipt;
    }

    public String getAssistantId() {
        return AssistantId;
    }

    public void setAssistantId(String assistantId) {
        AssistantId = assistantId;
    }

    public String getSalesBillMasterId() {
        return SalesBillMasterId;
    }

    public void setSalesBillMasterId(String salesBillMasterId) {
        SalesBillMasterId = salesBillMasterId;
    }

    public String getIsProduct() {
        return IsProduct;
    }

    public void setIsProduct(String isProduct) {
        IsProduct = isProduct;
    }

}
