/*
 * Request body for a text search on services that adds MasterDoctorId and SearchText to
 * RequestBaseModel, both starting empty. The setters store each value exactly as given, with no
 * trimming or length check.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ServiceNameByTextRequest extends RequestBaseModel
{
    String MasterDoctorId="";
    String SearchText="";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getSearchText() {
        return SearchText;
    }

    public void setSearchText(String searchText) {
        SearchText = searchText;
    }
}
