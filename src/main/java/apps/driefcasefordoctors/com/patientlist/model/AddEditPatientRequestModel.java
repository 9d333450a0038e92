/*
 * Holds the values a caller fills in to add or edit a patient, as a RequestBaseModel subclass with
 * only accessors and a toString. Identity, contact, date, age and id values are all kept as
 * strings, so nothing here parses or checks them. Some fields start null, some start as empty
 * strings, and AbhaCreatedVia starts as "Android", so an unset value reads differently from field
 * to field. Every field has a getter and setter pair, and the public ones can also be read or
 * written directly, which reaches the same value.
 */
package apps.driefcasefordoctors.com.patientlist.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AddEditPatientRequestModel extends RequestBaseModel {

    /**
     * These have no initialisers, so they stay null until their setters run; a caller that skips
     * one leaves null, not an empty string.
     */
    private String MasterDoctorId, LastName, BirthDate, MobileNo, LocationId, AadharNumber, Email;
    private String PatientProfile, BloodGroup, DoctorAssistantId, Address, Gender, FirstName, PincodeId;
    /**
     * type, PatientId, MemberOfUserId, PatientUniqueId and UserMemberId are also null by default,
     * unlike the empty-string fields declared further down.
     */
    private String type, PatientId, MemberOfUserId, PatientUniqueId, UserMemberId;
    /**
     * Age is a free string and isEnterAge is a separate flag; nothing in this class ties either
     * one to BirthDate, so keeping the three consistent is left to the caller.
     */
    public String Age;
    public boolean IsPatientCreateAsFamilyMember;
    public boolean isEnterAge = false;
    /**
     * AddMember and IsPatientCreateAsFamilyMember are independent booleans that both default to
     * false; setting one does not change the other.
     */
    private boolean AddMember;
    /**
     * These default to empty rather than null, so a request built without calling their setters
     * still holds non-null strings.
     */
    public String ReferenceDoctor = "";
    public boolean IsAbhaCreated;
    public String UserDetailId = "";
    public String AbhaAddress = "";
    /**
     * pincode holds a value separate from PincodeId, and setting one leaves the other untouched.
     */
    public String pincode = "";


    /**
     * Every new instance carries the literal "Android" here unless setAbhaCreatedVia replaces it.
     */
    public String AbhaCreatedVia = "Android";
    public String HealthIdNumber = "";

    public String MiddleName = "";

    /**
     * Prints fifteen fields under the label ClassPojo, with null fields shown as "null"; Age, the
     * ABHA fields, MiddleName, PatientId, member ids and the flags are left out, so this output
     * cannot show them.
     */
    @Override
    public String toString() {
        return "ClassPojo [" +
                "MasterDoctorId = " + MasterDoctorId +
                ", type = " + type +
                ", LastName = " + LastName +
                ", BirthDate = " + BirthDate +
                ", MobileNo = " + MobileNo +
                ", LocationId = " + LocationId +
                ", AadharNumber = " + AadharNumber +
                ", PatientProfile = " + PatientProfile +
                ", Email = " + Email +
                ", BloodGroup = " + BloodGroup +
                ", DoctorAssistantId = " + DoctorAssistantId +
                ", Address = " + Address +
                ", Gender = " + Gender +
                ", FirstName = " + FirstName +
                ", PincodeId = " + PincodeId +
                "]";
    }

    /**
     * The accessor names drop the Is prefix, so the bean property is patientCreateAsFamilyMember
     * while the public field is IsPatientCreateAsFamilyMember.
     */
    public boolean isPatientCreateAsFamilyMember() {
        return IsPatientCreateAsFamilyMember;
    }

    public void setPatientCreateAsFamilyMember(boolean patientCreateAsFamilyMember) {
        IsPatientCreateAsFamilyMember = patientCreateAsFamilyMember;
    }

    public String getUserMemberId() {
        return UserMemberId;
    }

    public void setUserMemberId(String userMemberId) {
        UserMemberId = userMemberId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public boolean isAddMember() {
        return AddMember;
    }

    public void setAddMember(boolean addMember) {
        AddMember = addMember;
    }

    public String getPatientUniqueId() {
        return PatientUniqueId;
    }

    public void setPatientUniqueId(String patientUniqueId) {
        PatientUniqueId = patientUniqueId;
    }


    public boolean isEnterAge() {
        return isEnterAge;
    }

    public void setEnterAge(boolean enterAge) {
        isEnterAge = enterAge;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getUserDetailId() {
        return UserDetailId;
    }

    public void setUserDetailId(String userDetailId) {
        UserDetailId = userDetailId;
    }

    public String getAbhaAddress() {
        return AbhaAddress;
    }

    public void setAbhaAddress(String abhaAddress) {
        AbhaAddress = abhaAddress;
    }

    public String getHealthIdNumber() {
        return HealthIdNumber;
    }

    public void setHealthIdNumber(String healthIdNumber) {
        HealthIdNumber = healthIdNumber;
    }

    public String getAbhaCreatedVia() {
        return AbhaCreatedVia;
    }

    public void setAbhaCreatedVia(String abhaCreatedVia) {
        AbhaCreatedVia = abhaCreatedVia;
    }

    public boolean isAbhaCreated() {
        return IsAbhaCreated;
    }

    public void setAbhaCreated(boolean abhaCreated) {
        IsAbhaCreated = abhaCreated;
    }

    public String getReferenceDoctor() {
        return ReferenceDoctor;
    }

    public void setReferenceDoctor(String referenceDoctor) {
        ReferenceDoctor = referenceDoctor;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    /**
     * Setters whose parameter has the same name as the field need the this. qualifier; without it
     * the parameter would be assigned to itself and the field would stay null.
     */
    public void setMasterDoctorId(String MasterDoctorId) {
        this.MasterDoctorId = MasterDoctorId;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String LocationId) {
        this.LocationId = LocationId;
    }

    public String getAadharNumber() {
        return AadharNumber;
    }

    public void setAadharNumber(String AadharNumber) {
        this.AadharNumber = AadharNumber;
    }

    public String getPatientProfile() {
        return PatientProfile;
    }

    public void setPatientProfile(String PatientProfile) {
        this.PatientProfile = PatientProfile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getBloodGroup() {
        return BloodGroup;
    }

    public void setBloodGroup(String BloodGroup) {
        this.BloodGroup = BloodGroup;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String DoctorAssistantId) {
        this.DoctorAssistantId = DoctorAssistantId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getPincodeId() {
        return PincodeId;
    }

    public void setPincodeId(String PincodeId) {
        this.PincodeId = PincodeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMemberOfUserId() {
        return MemberOfUserId;
    }

    public void setMemberOfUserId(String memberOfUserId) {
        MemberOfUserId = memberOfUserId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }


    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }
}
