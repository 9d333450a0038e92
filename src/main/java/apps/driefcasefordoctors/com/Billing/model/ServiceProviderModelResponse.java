/*
 * Models the reply to a service-provider lookup. Result wraps BillServiceProviderList, a list of
 * ServiceProvider entries. Each entry holds a provider id, a service id, a name, an amount and tax
 * fields, all as strings. Reading goes from getResult to getBillServiceProviderList, then to each
 * entry's getters; Result is null until assigned, while the list starts empty.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ServiceProviderModelResponse extends ResponseBaseModel {
    public ServiceProviderModelWrapper Result;

    public ServiceProviderModelWrapper getResult() {
        return Result;
    }

    public void setResult(ServiceProviderModelWrapper result) {
        Result = result;
    }

    /**
     * An inner class of the response, so outside code needs a response instance to create one.
     */
    public class ServiceProviderModelWrapper {

        /**
         * Public and also exposed through a getter and setter, so callers can replace or edit the
         * list directly. The getter returns this same object, not a copy.
         */
        public ArrayList<ServiceProvider> BillServiceProviderList = new ArrayList<>();

        public ArrayList<ServiceProvider> getBillServiceProviderList() {
            return BillServiceProviderList;
        }

        public void setBillServiceProviderList(ArrayList<ServiceProvider> billServiceProviderList) {
            BillServiceProviderList = billServiceProviderList;
        }

        /**
         * Nested one level below the wrapper and non-static, so creating a ServiceProvider needs a
         * wrapper instance, which in turn needs a response instance.
         */
        public class ServiceProvider {
            String ServiceProviderID = "";
            String ServiceID = "";
            String ServiceProviderName = "";
            /**
             * Amount and the three tax rates stay strings, so they must be parsed before any sum.
             * An entry whose fields were never filled in yields "" for each of them.
             */
            String Amount = "";
            String IsGSTApplicable = "";
            String CGST = "";
            String SGST = "";
            String IGST = "";

            public String getAmount() {
                return Amount;
            }

            public String getCGST() {
                return CGST;
            }

            public String getIGST() {
                return IGST;
            }

            public String getIsGSTApplicable() {
                return IsGSTApplicable;
            }

            public String getSGST() {
                return SGST;
            }

            public String getServiceID() {
                return ServiceID;
            }

            public String getServiceProviderID() {
                return ServiceProviderID;
            }

            public String getServiceProviderName() {
                return ServiceProviderName;
            }

            public void setAmount(String amount) {
                Amount = amount;
            }

            public void setCGST(String CGST) {
                this.CGST = CGST;
            }

            public void setIGST(String IGST) {
                this.IGST = IGST;
            }

            public void setIsGSTApplicable(String isGSTApplicable) {
                IsGSTApplicable = isGSTApplicable;
            }

            public void setSGST(String SGST) {
                this.SGST = SGST;
            }

            public void setServiceID(String serviceID) {
                ServiceID = serviceID;
            }

            public void setServiceProviderID(String serviceProviderID) {
                ServiceProviderID = serviceProviderID;
            }

            public void setServiceProviderName(String serviceProviderName) {
                ServiceProviderName = serviceProviderName;
            }


        }
    }
}
