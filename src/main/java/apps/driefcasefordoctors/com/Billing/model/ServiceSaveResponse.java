/*
 * Holds the reply to a service save: Result wraps one ServiceId string that defaults to "", and
 * Result stays null until assigned.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ServiceSaveResponse extends ResponseBaseModel {
    public ServiceSaveWrapper Result;

    public ServiceSaveWrapper getResult() {
        return Result;
    }

    public void setResult(ServiceSaveWrapper result) {
        Result = result;
    }

    /**
     * An inner class, so it is created through a ServiceSaveResponse instance.
     */
    public class ServiceSaveWrapper {
        String ServiceId = "";

        public String getServiceId() {
            return ServiceId;
        }

        public void setServiceId(String serviceId) {
            ServiceId = serviceId;
        }
    }
}
