/*
 * Wraps a list of payment types in a Result field on top of ResponseBaseModel, going from the
 * response to PaymentTypeWrapper to PaymentType items. Each item carries a ServicePayTypeID and a
 * ServicePayTypeName, both Strings that default to empty. The inner classes are non-static, so
 * each item needs an enclosing wrapper instance.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class PaymentTypeResponse extends ResponseBaseModel
{
    /**
     * Null until assigned, because it has no initializer.
     */
    public PaymentTypeWrapper Result;

    public PaymentTypeWrapper getResult() {
        return Result;
    }

    public void setResult(PaymentTypeWrapper result) {
        Result = result;
    }

    public class PaymentTypeWrapper
    {
        /**
         * Empty by default. getPaymentTypeList hands out this same list object, so edits made
         * through it change the wrapper.
         */
        ArrayList<PaymentType> PaymentTypeList=new ArrayList<>();

        public ArrayList<PaymentType> getPaymentTypeList() {
            return PaymentTypeList;
        }

        public void setPaymentTypeList(ArrayList<PaymentType> paymentTypeList) {
            PaymentTypeList = paymentTypeList;
        }

        public class PaymentType
        {
            /**
             * The field and accessor names use ServicePayType rather than PaymentType, so code
             * reading an item must use getServicePayTypeID and getServicePayTypeName.
             */
            String ServicePayTypeID="";
            String ServicePayTypeName="";

            public String getServicePayTypeID() {
                return ServicePayTypeID;
            }

            public String getServicePayTypeName() {
                return ServicePayTypeName;
            }

            public void setServicePayTypeID(String servicePayTypeID) {
                ServicePayTypeID = servicePayTypeID;
            }

            public void setServicePayTypeName(String servicePayTypeName) {
                ServicePayTypeName = servicePayTypeName;
            }
        }
    }
}
