/*
 * Response whose getResult wrapper holds the SOS check as an int flag; the wrapper stays null
 * until setResult is called.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class CheckIsSOSMedicineResponse extends ResponseBaseModel {
    public CheckIsSOSMedicineWrapper Result;

    public CheckIsSOSMedicineWrapper getResult() {
        return Result;
    }

    public void setResult(CheckIsSOSMedicineWrapper result) {
        Result = result;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing response instance.
     */
    public class CheckIsSOSMedicineWrapper {
        public int IsSOS;

        public int getIsSOS() {
            return IsSOS;
        }

        public void setIsSOS(int isSOS) {
            IsSOS = isSOS;
        }
    }
}
