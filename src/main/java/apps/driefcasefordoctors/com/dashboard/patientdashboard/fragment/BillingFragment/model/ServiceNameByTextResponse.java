/*
 * Carries search results in three levels: the response holds a Result wrapper, which holds a list
 * of ServiceNameByText items. Each item describes one service with its id, name, amount, an
 * IsGSTApplicable flag and three tax values. All values are Strings; the three tax fields default
 * to "0" and the rest to empty. The inner types are non-static, so each item needs an enclosing
 * wrapper instance.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ServiceNameByTextResponse extends ResponseBaseModel
{
    /**
     * No initializer, so this stays null until it is set.
     */
    public ServiceNameByTextWrapper Result;

    public ServiceNameByTextWrapper getResult() {
        return Result;
    }

    public void setResult(ServiceNameByTextWrapper result) {
        Result = result;
    }
    public class ServiceNameByTextWrapper
    {
        public ArrayList<ServiceNameByText> getServiceList() {
            return ServiceList;
        }

        public void setServiceList(ArrayList<ServiceNameByText> serviceList) {
            ServiceList = serviceList;
        }

        /**
         * Public and also reachable through accessors. It starts empty, and getServiceList returns
         * this same object, not a copy.
         */
        public ArrayList<ServiceNameByText> ServiceList=new ArrayList<>();
        public class ServiceNameByText
        {
            String ServicesID="";
            String ServiceName="";
            String Amount="";
            String IsGSTApplicable="";
            /**
             * Tax values default to "0" rather than empty, so reading them before a setter runs
             * gives zero text. Nothing here links them to IsGSTApplicable, so they are not cleared
             * when that flag is off.
             */
            String CGST="0";
            String SGST="0";
            String IGST="0";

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

            public String getServiceName() {
                return ServiceName;
            }

            public String getServicesID() {
                return ServicesID;
            }

            public void setAmount(String amount) {
                Amount = amount;
            }

            /**
             * The parameter shares the field's name, so "this." is needed to reach the field. The
             * SGST and IGST setters follow the same pattern.
             */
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

            public void setServiceName(String serviceName) {
                ServiceName = serviceName;
            }

            public void setServicesID(String servicesID) {
                ServicesID = servicesID;
            }
        }
    }
}
