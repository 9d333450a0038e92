/*
 * Extends the shared response base with a Result whose wrapper type declares no members, so the
 * wrapper itself carries no data. Result is null until set.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class BillInvoiceNumberSaveResponse extends ResponseBaseModel {
    public BillInvoiceNumberSaveWrapper Result;

    public BillInvoiceNumberSaveWrapper getResult() {
        return Result;
    }

    public void setResult(BillInvoiceNumberSaveWrapper result) {
        this.Result = result;
    }

    public class BillInvoiceNumberSaveWrapper
    {

    }

}
