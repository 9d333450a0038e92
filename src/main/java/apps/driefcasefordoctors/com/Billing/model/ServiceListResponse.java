/*
 * Models the reply to a service-list call. Result holds a wrapper whose BillServiceList is a list
 * of Service entries. Each entry has an id, a name, an amount, a tax-applicability flag and three
 * tax rates, all kept as strings. Reading goes from the response to getResult, then
 * getBillServiceList, then each Service's getters.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ServiceListResponse extends ResponseBaseModel {
    /**
     * Starts null; only the wrapper's list has a non-null default.
     */
    public ServiceListWrapper Result;

    public ServiceListWrapper getResult() {
        return Result;
    }

    public void setResult(ServiceListWrapper result) {
        Result = result;
    }

    /**
     * An inner class, so it is tied to an enclosing ServiceListResponse instance.
     */
    public class ServiceListWrapper {

        /**
         * Starts as an empty list, so a wrapper that never had a list assigned yields zero
         * services rather than null. The getter hands back this same list object, so changes made
         * to it show through the wrapper.
         */
        ArrayList<Service> BillServiceList=new ArrayList<>();

        public ArrayList<Service> getBillServiceList() {
            return BillServiceList;
        }

        public void setBillServiceList(ArrayList<Service> billServiceList) {
            BillServiceList = billServiceList;
        }
    }

    /**
     * Declared inside the response, not inside the wrapper, so a Service is created from a
     * response instance.
     */
    public class Service {
        String ServiceID = "";
        String ServiceName = "";
        /**
         * Amount and the three tax rates are strings and must be parsed before any arithmetic.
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

        public String getServiceName() {
            return ServiceName;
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

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }
    }
}
