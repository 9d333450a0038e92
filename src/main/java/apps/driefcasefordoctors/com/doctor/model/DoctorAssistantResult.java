/*
 * Holds the assistant profile carried inside DoctorAssistantResponseModel. It covers names,
 * contact, registration, address, picture, role and gender, plus linked doctor and permission
 * lists and the HPR and ABDM values. Each field has a plain getter and setter with no checks, and
 * the setters store references as given.
 */
package apps.driefcasefordoctors.com.doctor.model;

import java.util.ArrayList;

public class DoctorAssistantResult {

    /**
     * The two lists are package-private and have no initializer, so they are null until set, and
     * code in this package can reach them without the getters.
     */
    ArrayList<DoctorLinkageModel> lstDoctorLinkage;
    ArrayList<PermissionModel> lstPermissionList;
    /**
     * Field names are used as they stand; a reflection-based JSON mapper such as Gson would match
     * them to keys of the same spelling.
     */
    private String SalutationID;
    private String Degree;
    private String Specialization;
    private String DoctorAssistantId;
    private String FirstName;
    private String LastName;
    /**
     * Named MobileNumber here, while AddDoctorAssistantRequestModel uses MobileNo, so the two
     * cannot be copied by field name.
     */
    private String MobileNumber;
    private String Email;
    private String RegistrationNo;
    /**
     * RegState and RegStateId are kept as two separate values; setting one never updates the
     * other.
     */
    private String RegState;
    private String Address;
    private String CityId;
    /**
     * Pincode and PincodeId are likewise independent of each other.
     */
    private String Pincode;
    private String PincodeId;
    /**
     * Named ProfilePic, unlike ProfileImage in AddDoctorAssistantRequestModel.
     */
    private String ProfilePic;
    private String RegStateId;
    /**
     * Role and Gender are ints that read 0 when never set, while the add request holds both as
     * Strings.
     */
    private int Role;
    private String BirthDate;
    private int Gender;
    /**
     * HPRName and HPRNumber start as empty strings, so their getters return "" rather than null
     * when nothing has set them.
     */
    private String HPRName = "";
    private String HPRNumber = "";
    /**
     * Reads false until setABDMEnabled is called.
     */
    private boolean IsABDMEnabled;

    public String getAddress() {
        return Address;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getCityId() {
        return CityId;
    }

    public String getDegree() {
        return Degree;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public int getGender() {
        return Gender;
    }

    public String getHPRName() {
        return HPRName;
    }

    public String getHPRNumber() {
        return HPRNumber;
    }

    public String getLastName() {
        return LastName;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public ArrayList<DoctorLinkageModel> getLstDoctorLinkage() {
        return lstDoctorLinkage;
    }

    public ArrayList<PermissionModel> getLstPermissionList() {
        return lstPermissionList;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getPincodeId() {
        return PincodeId;
    }

    public String getProfilePic() {
        return ProfilePic;
    }

    public String getRegState() {
        return RegState;
    }

    public String getRegStateId() {
        return RegStateId;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public int getRole() {
        return Role;
    }

    public String getSalutationID() {
        return SalutationID;
    }

    public String getSpecialization() {
        return Specialization;
    }

    public boolean isABDMEnabled() {
        return IsABDMEnabled;
    }

    /**
     * The setter and getter drop the Is prefix of IsABDMEnabled; the field keeps it.
     */
    public void setABDMEnabled(boolean ABDMEnabled) {
        IsABDMEnabled = ABDMEnabled;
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

    public void setDegree(String Degree) {
        this.Degree = Degree;
    }

    public void setDoctorAssistantId(String DoctorAssistantId) {
        this.DoctorAssistantId = DoctorAssistantId;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public void setHPRName(String HPRName) {
        this.HPRName = HPRName;
    }

    public void setHPRNumber(String HPRNumber) {
        this.HPRNumber = HPRNumber;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public void setLstDoctorLinkage(ArrayList<DoctorLinkageModel> lstDoctorLinkage) {
        this.lstDoctorLinkage = lstDoctorLinkage;
    }

    public void setLstPermissionList(ArrayList<PermissionModel> lstPermissionList) {
        this.lstPermissionList = lstPermissionList;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

    public void setPincode(String Pincode) {
        this.Pincode = Pincode;
    }

    public void setPincodeId(String PincodeId) {
        this.PincodeId = PincodeId;
    }

    public void setProfilePic(String ProfilePic) {
        this.ProfilePic = ProfilePic;
    }

    public void setRegState(String RegState) {
        this.RegState = RegState;
    }

    public void setRegStateId(String RegStateId) {
        this.RegStateId = RegStateId;
    }

    public void setRegistrationNo(String RegistrationNo) {
        this.RegistrationNo = RegistrationNo;
    }

    public void setRole(int Role) {
        this.Role = Role;
    }

    public void setSalutationID(String SalutationID) {
        this.SalutationID = SalutationID;
    }

    public void setSpecialization(String Specialization) {
        this.Specialization = Specialization;
    }
}
