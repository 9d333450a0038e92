/*
 * Callbacks through which BillingServiceApiImpl delivers the fetched service list and each newly
 * saved service to the billing screen.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.ServicesModel;

import java.util.ArrayList;

public interface BillingServicePresenter {
    void showServiceList(ArrayList<ServicesModel> servicesModelArrayList);
    void showAddServiceDialog(ServicesModel servicesModel);
    /**
     * id is the server-assigned one, while the other values repeat what the caller sent to
     * insertService.
     */
    void updateServiceList(String id,String serviceName,double amount,boolean isGST,String cgst,String sgst,String igst);

}
