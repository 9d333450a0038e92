/*
 * Request data asking for the providers of one service, carrying a master doctor id and a service
 * id that both start as empty strings rather than null.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ServiceProviderModelRequest extends RequestBaseModel {
    String MasterDoctorId = "";
    String ServiceId = "";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }
}
