/*
 * Holds one clinic location for a letterhead: an id, a name, three address lines and a phone
 * number, all strings. The only constructor takes all six values in that order, so there is no
 * empty instance, and each value can later be replaced through its setter.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class LetterHeadClinicInfoModel {

    String LocationId;
    String LocationName;
    String Address1;
    String Address2;
    String Address3;
    String MobileNo;

    /**
     * Arguments are stored as given with no null or blank check, so an unused address line stays
     * whatever the caller passed, such as null.
     */
    public LetterHeadClinicInfoModel(String locationId, String locationName, String address1,
                                     String address2, String address3, String mobileNo) {
        LocationId = locationId;
        LocationName = locationName;
        Address1 = address1;
        Address2 = address2;
        Address3 = address3;
        MobileNo = mobileNo;
    }

    public String getAddress1() {
        return Address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public String getAddress3() {
        return Address3;
    }

    public String getLocationId() {
        return LocationId;
    }

    public String getLocationName() {
        return LocationName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public void setAddress3(String address3) {
        Address3 = address3;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }
}
