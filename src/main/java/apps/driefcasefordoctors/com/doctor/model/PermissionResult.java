/*
 * Holds a list of PermissionModel entries and a last-checked timestamp kept as text; both stay
 * null until set, and the getter returns the stored list itself.
 */
package apps.driefcasefordoctors.com.doctor.model;

import java.util.ArrayList;

public class PermissionResult {
    private ArrayList<PermissionModel> lstPermission;
    private String LastCheckedDtm;

    public String getLastCheckedDtm() { return LastCheckedDtm; }
    public ArrayList<PermissionModel> getLstPermission() {
        return lstPermission;
    }

    public void setLastCheckedDtm(String value) { this.LastCheckedDtm = value; }
    public void setLstPermission(ArrayList<PermissionModel> lstPermission) {
        this.lstPermission = lstPermission;
    }

}
