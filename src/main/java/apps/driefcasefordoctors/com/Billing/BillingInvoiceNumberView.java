/*
 * Callbacks that BillingInvoiceNumberApiImpl uses to hand fetched invoice settings and card
 * surcharges to the screen.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;

import java.util.ArrayList;

public interface BillingInvoiceNumberView {
    /**
     * isDefine keeps the server's string form, while isGST arrives already parsed to a boolean.
     */
    void setData(String billSettingId,String invoiceNumber,String isDefine, boolean isGST,String gstNumber);
    void setCardSurcharges(ArrayList<CardSurchargeModel> cardSurchargeModels, ArrayList<AmountUnitModel> amountUnitModels);
}
