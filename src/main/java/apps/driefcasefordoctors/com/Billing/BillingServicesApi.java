/*
 * Requests to load all billing services and to save one service with its GST details.
 */
package apps.driefcasefordoctors.com.Billing;

public interface BillingServicesApi {

    void getAllService();
    void insertService(String serviceId, String serviceName, String amount , boolean isGSTApplicable , String isCGST, String isSGST, String IGST);

}
