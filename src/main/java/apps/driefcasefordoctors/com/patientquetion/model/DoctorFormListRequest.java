/*
 * Request naming a doctor and whether all of that doctor's forms are wanted. Both fields have
 * defaults, so an untouched request holds an empty id and false.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DoctorFormListRequest extends RequestBaseModel
{

    String DoctorId = "";
    boolean AllForms = false;

    public boolean getAllForms() {
        return AllForms;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setAllForms(boolean allForms) {
        AllForms = allForms;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }
}
