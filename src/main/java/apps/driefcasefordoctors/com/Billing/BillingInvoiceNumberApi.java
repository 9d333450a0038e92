package apps.driefcasefordoctors.com.Billing;

import java.util.ArrayList;

public interface BillingInvoiceNumberApi {
    void getCardSurcharges();
    void getBillInvoiceNumber();
    /**
     * The first argument carries the invoice number; useBillNumberSeries is the custom-number
     * flag.
     */
    void insertBillInvoiceNumber(String userid, boolean useBillNumberSeries, ArrayList cardSurchargeModels
      , boolean gstEnable, String gstNumber );
}
