/*
 * Callbacks the service-provider screen implements. They fill the service spinner and the provider
 * list, open the add/edit dialog for a model or null, and report a saved provider's fields so the
 * shown list can be updated.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.ServiceProviderModel;
import apps.driefcasefordoctors.com.Billing.model.ServicesModel;

import java.util.ArrayList;

public interface BillServiceProviderView {
    void setServiceListSpinner(ArrayList<ServicesModel> alServiceList);
    void setServiceProviderList(ArrayList<ServiceProviderModel> alServiceProviderList);
    void showServiceProviderDialog(ServiceProviderModel serviceProviderModel);
    void refreshServiceProviderList(String serviceId,String serviceName,String providerId,
                                    String provideName,String amount,String cgst,String sgst,String igst,boolean isApplicable);

}
