/*
 * Carries the fields of a family-member request as plain strings on top of whatever
 * RequestBaseModel already holds: ids for the member, the owning user, the relationship and the
 * doctor or assistant, plus name, contact, birth date, gender, blood group and a type. Each getter
 * and setter reads or writes one field directly. None of them validates, trims or converts
 * anything, so callers must supply values already in the form the receiver expects.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MemberRequestModel extends RequestBaseModel
{
    /**
     * UserMemberId and MemberOfUserId are two separate ids stored side by side. Setting one never
     * touches the other, and either may stay null if no setter is called.
     */
    private String UserMemberId;
    private String MemberOfUserId;
    /**
     * MstRelationshipId is held as a plain string. Nothing here ties it to a Model_Relationship
     * object or checks it against one.
     */
    private String MstRelationshipId;
    private String FirstName;
    private String LastName;
    private String Email;
    private String MobileNo;
    /**
     * BirthDate is kept as a String, so its format is whatever the caller passes in. Nothing in
     * this class parses it or checks it.
     */
    private String BirthDate;
    private String Gender;
    private String BloodGroup;
    private String MasterDoctorId;
    private String DoctorAssistantId;
    /**
     * Type is a free-form string, and no set of allowed values is enforced here.
     */
    private String Type;

    public String getUserMemberId() {
        return UserMemberId;
    }

    public void setUserMemberId(String userMemberId) {
        UserMemberId = userMemberId;
    }

    public String getMemberOfUserId() {
        return MemberOfUserId;
    }

    public void setMemberOfUserId(String memberOfUserId) {
        MemberOfUserId = memberOfUserId;
    }

    public String getMstRelationshipId() {
        return MstRelationshipId;
    }

    public void setMstRelationshipId(String mstRelationshipId) {
        MstRelationshipId = mstRelationshipId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getBloodGroup() {
        return BloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        BloodGroup = bloodGroup;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
