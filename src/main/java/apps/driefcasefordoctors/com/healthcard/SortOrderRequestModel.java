/*
 * Request body for sending a new row order. It carries the two doctor ids and HealthMasterList of
 * HeathCardModel rows, which are serialised with their public field names and SortOrder values.
 */
package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class SortOrderRequestModel extends RequestBaseModel {
    String DoctorId="";
    String MasterDoctorId="";
    /**
     * Unlike the string fields it has no default, so it stays null until setHealthMasterList is
     * called, and default Gson then leaves it out.
     */
    public ArrayList<HeathCardModel> HealthMasterList;

    public String getDoctorId() {
        return DoctorId;
    }

    public ArrayList<HeathCardModel> getHealthMasterList() {
        return HealthMasterList;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setHealthMasterList(ArrayList<HeathCardModel> healthMasterList) {
        HealthMasterList = healthMasterList;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
