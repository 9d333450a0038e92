/*
 * Response for a bill delete: Result's type has no members, so only the base response fields carry
 * information.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DeleteBillInfoResponseModel extends ResponseBaseModel
{
    public DeleteBillInfoWrapper Result;

    public DeleteBillInfoWrapper getResult() {
        return Result;
    }

    public void setResult(DeleteBillInfoWrapper result) {
        Result = result;
    }
    public class DeleteBillInfoWrapper{

    }

}
