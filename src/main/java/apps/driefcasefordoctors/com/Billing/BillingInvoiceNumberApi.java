/*
 * Operations for the invoice settings screen: load card surcharges, load current invoice settings,
 * and save numbering mode, surcharges and GST details.
 */
package apps.driefcasefordoctors.com.Billing;

import java.util.ArrayList;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;

public interface BillingInvoiceNumberApi {
    void getCardSurcharges();
    void getBillInvoiceNumber();
    void insertBillInvoiceNumber(String userid, boolean useBillNumberSeries, ArrayList<CardSurchargeModel> cardSurchargeModels
      , boolean gstEnable, String gstNumber );
}
