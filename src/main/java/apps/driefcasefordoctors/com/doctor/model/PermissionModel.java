/*
 * One permission with its id, its name and a checked flag, as held in the permission lists of
 * AddDoctorAssistantRequestModel and DoctorAssistantResult.
 */
package apps.driefcasefordoctors.com.doctor.model;

public class PermissionModel {

    private String PermissionId;
    private String PermissionName;
    /**
     * IsChecked is package-private and defaults to false; isChecked and setChecked read and write
     * it.
     */
    boolean IsChecked;

    public String getPermissionId() {
        return PermissionId;
    }

    public String getPermissionName() {
        return PermissionName;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public void setPermissionId(String PermissionId) {
        this.PermissionId = PermissionId;
    }

    public void setPermissionName(String PermissionName) {
        this.PermissionName = PermissionName;
    }

}
