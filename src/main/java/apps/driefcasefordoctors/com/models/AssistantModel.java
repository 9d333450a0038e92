/*
 * Data model for one assistant: identity, contact and address fields, a role number, a profile
 * picture, title and registration fields, and boolean flags for email, title, mobile, checked and
 * deleted. It can be built empty or through an eleven-argument constructor that covers the core
 * fields. Title, HprName and HPRNumber start empty; the other strings start null until they are
 * set.
 */
package apps.driefcasefordoctors.com.models;

public class AssistantModel {
    private String DoctorAssistantId ;
    private String FirstName ;
    private String LastName ;
    private String Address ;
    private String Email ;
    private String MobileNumber;
    private String BirthDate ;
    private String PincodeId ;
    private String Pincode ;
    private int Role;
    private String ProfilePic ;
    private String Title = "";
    private String HprName = "";
    private String HPRNumber = "";
    private boolean IsEmail;
    private boolean IsTitle;
    private boolean IsMobileNo;

    public boolean isEmail() {
        return IsEmail;
    }

    public void setTitle(boolean title) {
        IsTitle = title;
    }

    public boolean isTitle() {
        return IsTitle;
    }

    /**
     * setMobileNo writes IsMobileNo only; MobileNumber has its own setter, setMobileNumber.
     */
    public void setMobileNo(boolean mobileNo) {
        IsMobileNo = mobileNo;
    }

    public boolean isMobileNo() {
        return IsMobileNo;
    }

    /**
     * Email and Title each have a string value and a boolean flag, and their setters are
     * overloaded by argument type. setEmail(true) writes IsEmail, while setEmail("x") writes
     * Email. setTitle works the same way with IsTitle and Title.
     */
    public void setEmail(boolean email) {
        IsEmail = email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * IsChecked and IsDeleted default to false. Because the fields are private, they change only
     * through their setters.
     */
    private boolean IsChecked;
    private boolean IsDeleted;

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public String getHPRNumber() {
        return HPRNumber;
    }

    public void setHPRNumber(String HPRNumber) {
        this.HPRNumber = HPRNumber;
    }

    public String getHprName() {
        return HprName;
    }

    public void setHprName(String hprName) {
        HprName = hprName;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * The no-argument constructor leaves Role at 0, every boolean false, Title, HprName and
     * HPRNumber empty, and the other strings null.
     */
    public AssistantModel() {
    }

    /**
     * Sets the eleven core fields in parameter order. Title, HprName, HPRNumber and all five
     * boolean flags keep their defaults, so a caller that needs them must call the setters
     * afterwards.
     */
    public AssistantModel(String doctorAssistantId, String firstName, String lastName, String address, String email, String mobileNumber, String birthDate, String pincodeId, String pincode, int role, String profilePic) {
        DoctorAssistantId = doctorAssistantId;
        FirstName = firstName;
        LastName = lastName;
        Address = address;
        Email = email;
        MobileNumber = mobileNumber;
        BirthDate = birthDate;
        PincodeId = pincodeId;
        Pincode = pincode;
        Role = role;
        ProfilePic = profilePic;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public String getEmail() {
        return Email;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    /**
     * Role is a plain int with no range check here.
     */
    public int getRole() {
        return Role;
    }

    public void setRole(int role) {
        Role = role;
    }

    public String getPincodeId() {
        return PincodeId;
    }

    public void setPincodeId(String pincodeId) {
        PincodeId = pincodeId;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public String getProfilePic() {
        return ProfilePic;
    }

    public void setProfilePic(String profilePic) {
        ProfilePic = profilePic;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }
}
