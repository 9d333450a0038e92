/*
 * One entry of the add request's LocationList: a location id paired with a checked flag that
 * defaults to false.
 */
package apps.driefcasefordoctors.com.doctor.model;

public class DoctorLocationReqModel {
    private boolean IsChecked;
    private String LocationId;

    public String getLocationId() {
        return LocationId;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public void setLocationId(String LocationId) {
        this.LocationId = LocationId;
    }
}
