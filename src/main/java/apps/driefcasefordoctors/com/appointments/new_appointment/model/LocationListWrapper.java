/*
 * One clinic location as parsed from JSON: three address lines, name, ID, phone number, created
 * and updated strings, and three flags. Only the name and the allocated and checked flags have
 * setters, so the other fields, including the deleted flag, are fixed once parsed.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

public class LocationListWrapper {
    private String Address1;
    private String Address2;
    private String Address3;
    private String CreatedDtm;
    /**
     * Booleans default to false when the JSON omits them. The getters drop the Is prefix, but the
     * JSON keys keep it, because Gson uses the field names.
     */
    private boolean IsAllocated;
    private boolean IsChecked;
    private boolean IsDeleted;
    private String Location;
    private String LocationId;
    private String MobileNumber;
    private String UpdatedDtm;

    public String getAddress1() {
        return this.Address1;
    }

    public String getAddress2() {
        return this.Address2;
    }

    public String getAddress3() {
        return this.Address3;
    }

    public String getCreatedDtm() {
        return this.CreatedDtm;
    }

    public String getLocation() {
        return this.Location;
    }

    public String getLocationId() {
        return this.LocationId;
    }

    public String getMobileNumber() {
        return this.MobileNumber;
    }

    public String getUpdatedDtm() {
        return this.UpdatedDtm;
    }

    public boolean isAllocated() {
        return this.IsAllocated;
    }

    public boolean isChecked() {
        return this.IsChecked;
    }

    public boolean isDeleted() {
        return this.IsDeleted;
    }

    public void setAllocated(boolean allocated) {
        this.IsAllocated = allocated;
    }

    public void setChecked(boolean checked) {
        this.IsChecked = checked;
    }

    public void setLocation(String location) {
        this.Location = location;
    }
}
