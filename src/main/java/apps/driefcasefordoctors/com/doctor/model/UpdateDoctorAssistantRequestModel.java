/*
 * Carries the data for updating a doctor or assistant record: id, role, name, contact details,
 * address ids, registration details, birth date, profile image and password as strings, plus three
 * lists for locations, linked entries and permissions. Each of the 21 fields is a plain getter and
 * setter pair with no checks, so ids and dates stay as text and nothing is validated or normalized
 * here. Lists are stored and returned by reference, so a caller that changes a list after setting
 * it changes the request too. Any field left unset stays null.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class UpdateDoctorAssistantRequestModel extends RequestBaseModel {
    /**
     * Id of the record being updated, held as text like every other id in this request.
     */
    private String DoctorAssistantId;
    /**
     * Role is text in this request, whereas UpdateDoctorAssistantResponseModel.Result reports it
     * as an int.
     */
    private String Role;
    private String SalutationID;
    private String FirstName;
    private String MobileNo;
    private String Email;
    private String CityId;
    private String Address;
    private String Gender;
    private String RegistrationNo;
    private String Specialization;
    private String RegStateId;
    private String Degree;
    private String LastName;
    /**
     * Kept as a string; this class imposes no date format.
     */
    private String BirthDate;
    /**
     * Its accessors sit apart from the others but behave the same, a plain get and set.
     */
    private String PincodeId;

    public String getPincodeId() {
        return PincodeId;
    }

    public void setPincodeId(String pincodeId) {
        PincodeId = pincodeId;
    }

    private String ProfileImage;
    /**
     * A plain string field with no special handling in this class.
     */
    private String Password;
    /**
     * Location entries use DoctorLocationReqModel, the request-side location type.
     */
    private ArrayList<DoctorLocationReqModel> LocationList;
    /**
     * Despite its name, this list holds DoctorLinkageAddModel entries, not plain id strings.
     */
    private ArrayList<DoctorLinkageAddModel> DoctorAssistantIdList;
    /**
     * Holds full PermissionModel entries, the same element type that PermissionResult returns.
     */
    private ArrayList<PermissionModel> PermissionIdList;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getRole() {
        return Role;
    }

    public String getSalutationID() {
        return SalutationID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getEmail() {
        return Email;
    }

    public String getCityId() {
        return CityId;
    }

    public String getAddress() {
        return Address;
    }

    public String getGender() {
        return Gender;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public String getSpecialization() {
        return Specialization;
    }

    public String getRegStateId() {
        return RegStateId;
    }

    public String getDegree() {
        return Degree;
    }

    public String getLastName() {
        return LastName;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public String getPassword() {
        return Password;
    }

    public ArrayList<DoctorLocationReqModel> getLocationList() {
        return LocationList;
    }

    public ArrayList<DoctorLinkageAddModel> getDoctorAssistantIdList() {
        return DoctorAssistantIdList;
    }

    public ArrayList<PermissionModel> getPermissionIdList() {
        return PermissionIdList;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setRole(String role) {
        Role = role;
    }

    public void setSalutationID(String salutationID) {
        SalutationID = salutationID;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public void setSpecialization(String specialization) {
        Specialization = specialization;
    }

    public void setRegStateId(String regStateId) {
        RegStateId = regStateId;
    }

    public void setDegree(String degree) {
        Degree = degree;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setLocationList(ArrayList<DoctorLocationReqModel> locationList) {
        LocationList = locationList;
    }

    public void setDoctorAssistantIdList(ArrayList<DoctorLinkageAddModel> doctorAssistantIdList) {
        DoctorAssistantIdList = doctorAssistantIdList;
    }

    public void setPermissionIdList(ArrayList<PermissionModel> permissionIdList) {
        PermissionIdList = permissionIdList;
    }
}
