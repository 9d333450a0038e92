/*
 * Request carrying one doctor identifier on top of the inherited request base.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class CreateConfigurationPatientFormRequest extends RequestBaseModel
{
    /**
     * Starts as "", not null.
     */
    String DoctorId = "";

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }
}
