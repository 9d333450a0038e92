/*
 * Request body for adding a doctor assistant, with a plain getter and setter for each field and no
 * checks. Every scalar is a String, including ids, gender, role and birth date, so a number must
 * be turned into text before it is set. The three lists hold PermissionModel,
 * DoctorLocationReqModel and DoctorLinkageAddModel entries.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class AddDoctorAssistantRequestModel extends RequestBaseModel {

    /**
     * Field names start with capitals and are used as they stand; a reflection-based JSON mapper
     * such as Gson would use them as keys, so renaming one would change the key.
     */
    private String DeviceId;
    private String DeviceType;
    private String DeviceToken;
    private String CreatedBy;
    private String FirstName;
    private String LastName;
    /**
     * Gender is text here, while DoctorAssistantResult keeps it as an int, so copying between the
     * two needs a conversion.
     */
    private String Gender;
    private String BirthDate;
    private String MobileNo;
    private String Email;
    private String Address;
    private String PincodeId;
    private String ProfileImage;
    private String RegistrationNo;
    private String RegStateId;
    private String Degree;
    private String Specialization;
    /**
     * Role is also a String here but an int in DoctorAssistantResult.
     */
    private String Role;
    private String SalutationID;
    private String CityId;
    private String Password;
    /**
     * Both id lists start empty, so getPermissionIdList and getDoctorAssistantIdList return a list
     * that can be added to before any setter is called.
     */
    private ArrayList<PermissionModel> PermissionIdList = new ArrayList<>();
    /**
     * LocationList has no initializer and stays null until setLocationList is called, so callers
     * must set it before adding locations.
     */
    private ArrayList<DoctorLocationReqModel> LocationList;
    private ArrayList<DoctorLinkageAddModel> DoctorAssistantIdList = new ArrayList<>();

    public String getAddress() {
        return Address;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getCityId() {
        return CityId;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getDegree() {
        return Degree;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public ArrayList<DoctorLinkageAddModel> getDoctorAssistantIdList() {
        return DoctorAssistantIdList;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getGender() {
        return Gender;
    }

    public String getLastName() {
        return LastName;
    }

    /**
     * Returns null when setLocationList was never called.
     */
    public ArrayList<DoctorLocationReqModel> getLocationList() {
        return LocationList;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getPassword() {
        return Password;
    }

    /**
     * Returns the stored list itself, so adding to it changes this request.
     */
    public ArrayList<PermissionModel> getPermissionIdList() {
        return PermissionIdList;
    }

    public String getPincodeId() {
        return PincodeId;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public String getRegStateId() {
        return RegStateId;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public String getRole() {
        return Role;
    }

    public String getSalutationID() {
        return SalutationID;
    }

    public String getSpecialization() {
        return Specialization;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public void setDegree(String Degree) {
        this.Degree = Degree;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public void setDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
    }

    public void setDeviceType(String DeviceType) {
        this.DeviceType = DeviceType;
    }

    /**
     * Replaces the default empty list with the given reference; passing null makes the getter
     * return null.
     */
    public void setDoctorAssistantIdList(ArrayList<DoctorLinkageAddModel> DoctorAssistantIdList) {
        this.DoctorAssistantIdList = DoctorAssistantIdList;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this
     * request.
     */
    public void setLocationList(ArrayList<DoctorLocationReqModel> LocationList) {
        this.LocationList = LocationList;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    /**
     * Works like setDoctorAssistantIdList: the empty default is dropped and the given list, or
     * null, is kept.
     */
    public void setPermissionIdList(ArrayList<PermissionModel> PermissionIdList) {
        this.PermissionIdList = PermissionIdList;
    }

    public void setPincodeId(String PincodeId) {
        this.PincodeId = PincodeId;
    }

    public void setProfileImage(String ProfileImage) {
        this.ProfileImage = ProfileImage;
    }

    public void setRegStateId(String RegStateId) {
        this.RegStateId = RegStateId;
    }

    public void setRegistrationNo(String RegistrationNo) {
        this.RegistrationNo = RegistrationNo;
    }

    public void setRole(String Role) {
        this.Role = Role;
    }

    public void setSalutationID(String SalutationID) {
        this.SalutationID = SalutationID;
    }

    public void setSpecialization(String Specialization) {
        this.Specialization = Specialization;
    }
}
