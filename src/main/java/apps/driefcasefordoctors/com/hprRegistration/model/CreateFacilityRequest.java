/*
 * Request describing a facility to create: the hprId it belongs to, a name, an address line with
 * pincode and coordinates, state, district and sub-district codes, and an authToken. Every field
 * is a public String starting as "", with one getter and one setter each.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class CreateFacilityRequest extends RequestBaseModel {

    public String hprId="";
    public String facilityName="";
    public String addressLine="";
    public String addressPincode="";
    /**
     * Longitude and latitude are held as strings, so no numeric range is checked here; whatever
     * text is set is what the object holds.
     */
    public String addressLongitude="";
    public String addressLatitude="";
    public String authToken="";
    /**
     * subDistrictCode is declared apart from districtCode and stateCode, but the three are
     * independent fields, and setting one code never changes the others.
     */
    public String subDistrictCode="";

    public String districtCode="";
    public String stateCode="";

    public String getAddressLatitude() {
        return addressLatitude;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getAddressLongitude() {
        return addressLongitude;
    }

    public String getAddressPincode() {
        return addressPincode;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getHprId() {
        return hprId;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getSubDistrictCode() {
        return subDistrictCode;
    }

    /**
     * Setters only assign the field and do no trimming or validation, so a null passed in replaces
     * the empty-string default.
     */
    public void setAddressLatitude(String addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public void setAddressLongitude(String addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public void setAddressPincode(String addressPincode) {
        this.addressPincode = addressPincode;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setHprId(String hprId) {
        this.hprId = hprId;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setSubDistrictCode(String subDistrictCode) {
        this.subDistrictCode = subDistrictCode;
    }
}
