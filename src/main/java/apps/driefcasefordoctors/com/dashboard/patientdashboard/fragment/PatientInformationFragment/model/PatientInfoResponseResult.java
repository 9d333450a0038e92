/*
 * Holds one patient's profile, with contact and location fields, ids, visit dates, age values and
 * a nested list of PatientMemberModel entries, and makes it Parcelable so it can be written into
 * and rebuilt from an Android Parcel. writeToParcel writes 31 values in a fixed order, and the
 * Parcel constructor reads them back in exactly that order, which is the only link between the
 * two. That order differs from the order the fields are declared in. CREATOR is what Android uses
 * to rebuild instances and arrays.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PatientInfoResponseResult implements Parcelable {
     /**
      * Parcelled as a typed list, so each member is written and read through PatientMemberModel's
      * own writeToParcel and CREATOR; a null list is written as length -1 and read back as null.
      */
     private ArrayList<PatientMemberModel> MemberList;
    private String FirstName;
    /**
     * Defaults to an empty string only for objects made with the no-arg constructor; the Parcel
     * constructor overwrites it with whatever was written, so a null written comes back null.
     */
    private String MiddleName ="";
    private String LastName;
    private int CTGender;
    private String Email;
    private String MobileNumber;
    private String BirthDate;
    private String LastVisit;
    private String PinCode;
    private String City;
    private String CityId;
    private int BloodGroup;
    private String PinCodeId;
    private String PatientProfile;
    private String PatientId;
    private String AadhaarNumber;
    /**
     * Lowercase name unlike the other fields, yet it is still parcelled, so its value survives a
     * Parcel round trip.
     */
    private boolean isChecked;
    /**
     * Age appears three ways, as this string, as the int PatientAge and as the int
     * IsPatientAgeAdded; each is stored and parcelled separately and nothing here keeps them in
     * step.
     */
    private String Age;
    private String MemberOfUserId;
    private String UserMemberId;
    private boolean IsMasterPatient;
    private boolean IsIntegrated;
    private String NextVisit;
    private String Address;
    private String PatientUniqueId;
    private String ReferenceDoctor;
    private int PatientAge;
    /**
     * An int rather than a boolean, so it is parcelled with writeInt and keeps any value, not only
     * 0 and 1.
     */
    private int IsPatientAgeAdded;
    private String AbhaAddress;
    private String AbhaNumber;

    /**
     * Leaves every field at its Java default except MiddleName; setters fill in the rest.
     */
    public PatientInfoResponseResult() {
    }

    /**
     * Must read values in exactly the order writeToParcel writes them, since a Parcel holds no
     * field names; moving one read, say CTGender ahead of LastName, would make every later read
     * pick up the wrong value.
     */
    protected PatientInfoResponseResult(Parcel in) {
        MemberList = in.createTypedArrayList(PatientMemberModel.CREATOR);
        FirstName = in.readString();
        LastName = in.readString();
        CTGender = in.readInt();
        Email = in.readString();
        MobileNumber = in.readString();
        BirthDate = in.readString();
        LastVisit = in.readString();
        PinCode = in.readString();
        City = in.readString();
        CityId = in.readString();
        BloodGroup = in.readInt();
        PinCodeId = in.readString();
        PatientProfile = in.readString();
        PatientId = in.readString();
        AadhaarNumber = in.readString();
        // Booleans come back from single bytes, where any non-zero byte means true; writeToParcel
        // writes 1 or 0.
        isChecked = in.readByte() != 0;
        Age = in.readString();
        MemberOfUserId = in.readString();
        UserMemberId = in.readString();
        IsMasterPatient = in.readByte() != 0;
        IsIntegrated = in.readByte() != 0;
        NextVisit = in.readString();
        Address = in.readString();
        PatientUniqueId = in.readString();
        ReferenceDoctor = in.readString();
        PatientAge = in.readInt();
        IsPatientAgeAdded = in.readInt();
        AbhaAddress = in.readString();
        AbhaNumber = in.readString();
        // MiddleName is read last because it is written last, even though it is declared third; a
        // new field must likewise be added at the same point in both methods.
        MiddleName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild objects from a Parcel;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Creator<PatientInfoResponseResult> CREATOR = new Creator<PatientInfoResponseResult>() {
        @Override
        public PatientInfoResponseResult createFromParcel(Parcel in) {
            return new PatientInfoResponseResult(in);
        }

        @Override
        public PatientInfoResponseResult[] newArray(int size) {
            return new PatientInfoResponseResult[size];
        }
    };

    public String getAadhaarNumber() {
        return AadhaarNumber;
    }

    public String getAbhaAddress() {
        return AbhaAddress;
    }

    public String getAbhaNumber() {
        return AbhaNumber;
    }

    public String getAddress() {
        return Address;
    }

    public String getAge() {
        return Age;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public int getBloodGroup() {
        return BloodGroup;
    }

    public int getCTGender() {
        return CTGender;
    }

    public String getCity() {
        return City;
    }

    public String getCityId() {
        return CityId;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public int getIsPatientAgeAdded() {
        return IsPatientAgeAdded;
    }

    public String getLastName() {
        return LastName;
    }

    public String getLastVisit() {
        return LastVisit;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show in this object.
     */
    public ArrayList<PatientMemberModel> getMemberList() {
        return MemberList;
    }

    public String getMemberOfUserId() {
        return MemberOfUserId;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getNextVisit() {
        return NextVisit;
    }

    public int getPatientAge() {
        return PatientAge;
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getPatientProfile() {
        return PatientProfile;
    }

    public String getPatientUniqueId() {
        return PatientUniqueId;
    }

    public String getPinCode() {
        return PinCode;
    }

    public String getPinCodeId() {
        return PinCodeId;
    }

    public String getReferenceDoctor() {
        return ReferenceDoctor;
    }

    public String getUserMemberId() {
        return UserMemberId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isIntegrated() {
        return IsIntegrated;
    }

    public boolean isMasterPatient() {
        return IsMasterPatient;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        AadhaarNumber = aadhaarNumber;
    }

    public void setAbhaAddress(String abhaAddress) {
        AbhaAddress = abhaAddress;
    }

    public void setAbhaNumber(String abhaNumber) {
        AbhaNumber = abhaNumber;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAge(String age) {
        Age = age;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setBloodGroup(int bloodGroup) {
        BloodGroup = bloodGroup;
    }

    public void setCTGender(int CTGender) {
        this.CTGender = CTGender;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setIntegrated(boolean integrated) {
        IsIntegrated = integrated;
    }

    public void setIsPatientAgeAdded(int isPatientAgeAdded) {
        IsPatientAgeAdded = isPatientAgeAdded;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLastVisit(String lastVisit) {
        LastVisit = lastVisit;
    }

    public void setMasterPatient(boolean masterPatient) {
        IsMasterPatient = masterPatient;
    }

    public void setMemberList(ArrayList<PatientMemberModel> memberList) {
        MemberList = memberList;
    }

    public void setMemberOfUserId(String memberOfUserId) {
        MemberOfUserId = memberOfUserId;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setNextVisit(String nextVisit) {
        NextVisit = nextVisit;
    }

    public void setPatientAge(int patientAge) {
        PatientAge = patientAge;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setPatientProfile(String patientProfile) {
        PatientProfile = patientProfile;
    }

    public void setPatientUniqueId(String patientUniqueId) {
        PatientUniqueId = patientUniqueId;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }

    public void setPinCodeId(String pinCodeId) {
        PinCodeId = pinCodeId;
    }

    public void setReferenceDoctor(String referenceDoctor) {
        ReferenceDoctor = referenceDoctor;
    }

    public void setUserMemberId(String userMemberId) {
        UserMemberId = userMemberId;
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 31 values in a fixed order, the member list first, then strings, ints and booleans as
     * bytes, ending with MiddleName; the flags argument i is not used, and any change here must be
     * mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes the size and then each member through
        // PatientMemberModel.writeToParcel, or -1 when the list is null.
        parcel.writeTypedList(MemberList);
        parcel.writeString(FirstName);
        parcel.writeString(LastName);
        parcel.writeInt(CTGender);
        parcel.writeString(Email);
        parcel.writeString(MobileNumber);
        parcel.writeString(BirthDate);
        parcel.writeString(LastVisit);
        parcel.writeString(PinCode);
        parcel.writeString(City);
        parcel.writeString(CityId);
        parcel.writeInt(BloodGroup);
        parcel.writeString(PinCodeId);
        parcel.writeString(PatientProfile);
        parcel.writeString(PatientId);
        parcel.writeString(AadhaarNumber);
        // Booleans are written as one byte, 1 for true and 0 for false, matching the != 0 checks
        // in the constructor.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
        parcel.writeString(Age);
        parcel.writeString(MemberOfUserId);
        parcel.writeString(UserMemberId);
        parcel.writeByte((byte) (IsMasterPatient ? 1 : 0));
        parcel.writeByte((byte) (IsIntegrated ? 1 : 0));
        parcel.writeString(NextVisit);
        parcel.writeString(Address);
        parcel.writeString(PatientUniqueId);
        parcel.writeString(ReferenceDoctor);
        parcel.writeInt(PatientAge);
        parcel.writeInt(IsPatientAgeAdded);
        parcel.writeString(AbhaAddress);
        parcel.writeString(AbhaNumber);
        parcel.writeString(MiddleName);
    }
}
