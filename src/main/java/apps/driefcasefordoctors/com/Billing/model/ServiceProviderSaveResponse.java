/*
 * Carries the reply to a provider save: Result wraps a single ServiceProviderId string.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ServiceProviderSaveResponse extends ResponseBaseModel {

    /**
     * Null until set. The inner wrapper needs an enclosing response instance to be created, and
     * its id defaults to "".
     */
    public ServiceProviderSaveWrapper Result;

    public ServiceProviderSaveWrapper getResult() {
        return Result;
    }

    public void setResult(ServiceProviderSaveWrapper result) {
        Result = result;
    }

    public class ServiceProviderSaveWrapper {
        String ServiceProviderId = "";

        public String getServiceProviderId() {
            return ServiceProviderId;
        }

        public void setServiceProviderId(String serviceProviderId) {
            ServiceProviderId = serviceProviderId;
        }
    }
}
