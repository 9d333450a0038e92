/*
 * Request body for looking up service providers. On top of what RequestBaseModel supplies, it
 * carries a doctor id, a service id and a search string.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ServiceProviderListRequest extends RequestBaseModel {

    /**
     * All three fields start as empty strings rather than null, so a filter that is never set
     * still reads as "".
     */
    String MasterDoctorId = "";
    String ServiceId = "";
    String SearchText = "";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public String getSearchText() {
        return SearchText;
    }

    public void setSearchText(String searchText) {
        SearchText = searchText;
    }
}
