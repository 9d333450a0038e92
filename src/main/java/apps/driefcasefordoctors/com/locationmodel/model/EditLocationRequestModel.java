/*
 * Holds the data for editing a saved location, including its name, three address lines, phone,
 * URL, clinic number and counter id. LocationId identifies the location being changed. Unlike the
 * add request, it carries no coordinates, facility ids, region codes or auth token.
 */
package apps.driefcasefordoctors.com.locationmodel.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class EditLocationRequestModel extends RequestBaseModel {
    private String Address1;
    private String Address2;
    private String Address3;
    /**
     * Public and also exposed through its getter and setter, so callers may assign it either way.
     */
    public String DoctorAssistantId;
    private String Location;
    /**
     * Names the existing location to change; it stays null unless set, like the other string
     * fields without an initializer.
     */
    private String LocationId;
    private String LocationUrl;
    private String TelephoneNum;
    /**
     * Defaults to 0 and an empty counter id, so an edit that never sets them sends those values
     * and not null.
     */
    private int clinicNumber = 0;
    private String counterId = "";

    public String getAddress1() {
        return this.Address1;
    }

    public String getAddress2() {
        return this.Address2;
    }

    public String getAddress3() {
        return this.Address3;
    }

    public int getClinicNumber() {
        return this.clinicNumber;
    }

    public String getCounterId() {
        return this.counterId;
    }

    public String getDoctorAssistantId() {
        return this.DoctorAssistantId;
    }

    public String getLocation() {
        return this.Location;
    }

    public String getLocationId() {
        return this.LocationId;
    }

    public String getLocationUrl() {
        return this.LocationUrl;
    }

    public String getTelephoneNum() {
        return this.TelephoneNum;
    }

    public void setAddress1(String str) {
        this.Address1 = str;
    }

    public void setAddress2(String str) {
        this.Address2 = str;
    }

    public void setAddress3(String str) {
        this.Address3 = str;
    }

    public void setClinicNumber(int i) {
        this.clinicNumber = i;
    }

    public void setCounterId(String str) {
        this.counterId = str;
    }

    public void setDoctorAssistantId(String str) {
        this.DoctorAssistantId = str;
    }

    public void setLocation(String str) {
        this.Location = str;
    }

    public void setLocationId(String str) {
        this.LocationId = str;
    }

    public void setLocationUrl(String str) {
        this.LocationUrl = str;
    }

    public void setTelephoneNum(String str) {
        this.TelephoneNum = str;
    }
}
