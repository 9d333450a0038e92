/*
 * Response shape for the service provider list. Result wraps a list of provider entries, and each
 * entry holds an id, a name, an amount, a GST flag and three GST rate strings. The wrapper and
 * entry types are non-static inner classes, so building one by hand needs an enclosing instance,
 * as in response.new ServiceProviderListWrapper(). The amount, GST flag and rate fields of each
 * entry have the same names and defaults as those in ServiceProviderListModel.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ServiceProviderListResponse extends ResponseBaseModel {
    public ServiceProviderListWrapper getResult() {
        return Result;
    }

    public void setResult(ServiceProviderListWrapper result) {
        Result = result;
    }

    /**
     * Result has no initializer, so it is null until set. Check it before calling
     * getServiceProviderList on it.
     */
    public ServiceProviderListWrapper Result;

    public class ServiceProviderListWrapper {
        /**
         * Starts as an empty list, so a wrapper whose list was never set yields zero entries
         * instead of null. setServiceProviderList can still replace it with null.
         */
        public ArrayList<ServiceProviderList> ServiceProviderList = new ArrayList<>();

        public ArrayList<ServiceProviderList> getServiceProviderList() {
            return ServiceProviderList;
        }

        public void setServiceProviderList(ArrayList<ServiceProviderList> serviceProviderList) {
            ServiceProviderList = serviceProviderList;
        }

        public class ServiceProviderList {
            String ServiceProviderID = "";
            String ServiceProviderName = "";

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String amount) {
                Amount = amount;
            }

            String Amount = "";

            public String getIsGSTApplicable() {
                return IsGSTApplicable;
            }

            public void setIsGSTApplicable(String isGSTApplicable) {
                IsGSTApplicable = isGSTApplicable;
            }

            String IsGSTApplicable = "";

            public String getServiceProviderID() {
                return ServiceProviderID;
            }

            public void setServiceProviderID(String serviceProviderID) {
                ServiceProviderID = serviceProviderID;
            }

            public String getServiceProviderName() {
                return ServiceProviderName;
            }

            public void setServiceProviderName(String serviceProviderName) {
                ServiceProviderName = serviceProviderName;
            }

            public String getCGST() {
                return CGST;
            }

            public void setCGST(String CGST) {
                this.CGST = CGST;
            }

            public String getSGST() {
                return SGST;
            }

            public void setSGST(String SGST) {
                this.SGST = SGST;
            }

            public String getIGST() {
                return IGST;
            }

            public void setIGST(String IGST) {
                this.IGST = IGST;
            }

            /**
             * Each GST component defaults to "0", as in ServiceProviderListModel, so an entry
             * without rates reads as zero.
             */
            String CGST = "0";
            String SGST = "0";
            String IGST = "0";
        }
    }
}
