/*
 * Nests a list of payment modes inside a Result wrapper on top of ResponseBaseModel, going from
 * the response to PaymentModeWrapper to PaymentMode items. Each item holds an id and a name as
 * Strings that default to empty. The wrapper and item types are non-static inner classes, so each
 * needs an enclosing instance to be created.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class PaymentModeResponseModel extends ResponseBaseModel
{
    /**
     * Has no initializer, so it is null until set. Check it before calling getPaymentModeList.
     */
    public PaymentModeWrapper Result;

    public PaymentModeWrapper getResult() {
        return Result;
    }

    public void setResult(PaymentModeWrapper result) {
        Result = result;
    }
public class PaymentModeWrapper
    {
        /**
         * Starts empty and is returned by reference, so callers share any later changes to it. The
         * setter can swap it for another list or for null.
         */
        ArrayList<PaymentMode> PaymentModeList=new ArrayList<>();

        public ArrayList<PaymentMode> getPaymentModeList() {
            return PaymentModeList;
        }

        public void setPaymentModeList(ArrayList<PaymentMode> paymentModeList) {
            PaymentModeList = paymentModeList;
        }

        /**
         * One of its String fields has the same name as the class. getPaymentMode and
         * setPaymentMode read and write that field.
         */
        public class PaymentMode
        {
            String PaymentModeID="";
            String PaymentMode="";

            public String getPaymentMode() {
                return PaymentMode;
            }

            public String getPaymentModeID() {
                return PaymentModeID;
            }

            public void setPaymentMode(String paymentMode) {
                PaymentMode = paymentMode;
            }

            public void setPaymentModeID(String paymentModeID) {
                PaymentModeID = paymentModeID;
            }
        }
    }

}
