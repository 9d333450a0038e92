/*
 * Holds the data for an add_location call: the location's name, address lines, phone, URL,
 * coordinates and pincode. It also carries the facility and counter ids, the state, district and
 * sub-district codes, two flags for adding and linking a facility, and an auth token. Every member
 * is a plain field with a getter and setter, and no values are checked. The submit listener fills
 * it and passes it to the presenter.
 */
package apps.driefcasefordoctors.com.locationmodel.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AddLocationRequestModel extends RequestBaseModel {
    /**
     * When serialized with a default Gson, as the submit listener does, field names such as
     * IsAddAsFacility become the JSON keys, so renaming a field changes the payload.
     */
    private boolean IsAddAsFacility;
    private boolean IsLinkExistingFacilityId;
    /**
     * Public and also reachable through its getter and setter, so callers may set it directly.
     */
    public String DoctorAssistantId;
    /**
     * Starts as an empty string rather than null, so a request sent before setAuthToken still
     * carries a token value.
     */
    private String authToken = "";
    /**
     * Left at 0 unless setClinicNumber is called; the submit listener never sets it.
     */
    private int clinicNumber;
    private String Location;
    private String Address1;
    private String Address2;
    private String Address3;
    private String TelephoneNum;
    private String LocationUrl;
    /**
     * These five ids start as empty strings, while the address, location and coordinate fields
     * start as null until set.
     */
    private String FacilityId = "";
    private String stateId = "";
    private String districtId = "";
    private String subDistrictId = "";
    private String counterId = "";
    /**
     * Latitude and longitude are kept as strings and copied as given from the facility detail,
     * with no numeric parsing.
     */
    private String latitude;
    private String longitude;
    private String pincode;

    public String getAddress1() {
        return this.Address1;
    }

    public String getAddress2() {
        return this.Address2;
    }

    public String getAddress3() {
        return this.Address3;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public int getClinicNumber() {
        return this.clinicNumber;
    }

    public String getCounterId() {
        return this.counterId;
    }

    public String getDistrictId() {
        return this.districtId;
    }

    public String getDoctorAssistantId() {
        return this.DoctorAssistantId;
    }

    public String getFacilityId() {
        return this.FacilityId;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLocation() {
        return this.Location;
    }

    public String getLocationUrl() {
        return this.LocationUrl;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getPincode() {
        return this.pincode;
    }

    public String getStateId() {
        return this.stateId;
    }

    public String getSubDistrictId() {
        return this.subDistrictId;
    }

    public String getTelephoneNum() {
        return this.TelephoneNum;
    }

    /**
     * The boolean getters use the is-prefix form, so the field IsAddAsFacility is read through
     * isAddAsFacility.
     */
    public boolean isAddAsFacility() {
        return this.IsAddAsFacility;
    }

    public boolean isLinkExistingFacilityId() {
        return this.IsLinkExistingFacilityId;
    }

    public void setAddAsFacility(boolean z) {
        this.IsAddAsFacility = z;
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

    public void setAuthToken(String str) {
        this.authToken = str;
    }

    public void setClinicNumber(int i) {
        this.clinicNumber = i;
    }

    public void setCounterId(String str) {
        this.counterId = str;
    }

    public void setDistrictId(String str) {
        this.districtId = str;
    }

    public void setDoctorAssistantId(String str) {
        this.DoctorAssistantId = str;
    }

    public void setFacilityId(String str) {
        this.FacilityId = str;
    }

    public void setLatitude(String str) {
        this.latitude = str;
    }

    public void setLinkExistingFacilityId(boolean z) {
        this.IsLinkExistingFacilityId = z;
    }

    public void setLocation(String str) {
        this.Location = str;
    }

    public void setLocationUrl(String str) {
        this.LocationUrl = str;
    }

    public void setLongitude(String str) {
        this.longitude = str;
    }

    public void setPincode(String str) {
        this.pincode = str;
    }

    public void setStateId(String str) {
        this.stateId = str;
    }

    public void setSubDistrictId(String str) {
        this.subDistrictId = str;
    }

    public void setTelephoneNum(String str) {
        this.TelephoneNum = str;
    }
}
