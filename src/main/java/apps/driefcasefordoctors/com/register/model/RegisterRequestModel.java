/*
 * Collects the fields of a registration request on top of the shared request base fields:
 * personal, contact, address, device and registration values, an email-verification flag and three
 * id lists. Values go in through setters and come back through getters. Every String field is null
 * until set, the flag starts false, and the three lists start empty. The object can travel in an
 * Android Parcel: writeToParcel writes the base part and then its own fields in a fixed order, and
 * CREATOR rebuilds it through the protected Parcel constructor, which has to read in that same
 * order.
 */
package apps.driefcasefordoctors.com.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorLocationReqModel;

import java.util.ArrayList;

public class RegisterRequestModel extends RequestBaseModel {

    private String Address;

    /**
     * Kept as a plain string; nothing in this class parses or checks its format.
     */
    private String BirthDate;

    private String CityId;

    private String CouponCode;

    private String CreatedBy;

    private String Degree;

    private String DeviceId;

    private String DeviceToken;

    private String DeviceType;

    private String Email;

    private String FirstName;

    private String Gender;

    private String LastName;

    private String MobileNo;

    private String Password;

    private String PincodeId;

    private String ProfileImage;

    private String RegStateId;

    private String RegistrationNo;

    private String Role;

    private String SalutationID;

    private String Specialization;

    /**
     * The only primitive field, so it defaults to false rather than null when it is never set.
     */
    private boolean DoNotSendEmailVerificationCode;

    /**
     * These four are plain strings, including the two that read like yes/no values. Callers pass
     * text, not booleans. They are the last strings in the parcel order.
     */
    private String HpId;
    private String HprIdNumber;
    private String InPatientFacilityAvailable;
    private String IsMobileVerified;

    /**
     * The list fields start empty rather than null, so callers can add to the list returned by the
     * getter without setting a list first. A setter given null replaces the empty list.
     * writeTypedList marks a null list, and createTypedArrayList then returns null for it.
     */
    private ArrayList<PermissionIdListModel> PermissionIdList = new ArrayList<>();
    private ArrayList<DoctorAssistantIdListModel> DoctorAssistantIdList = new ArrayList<>();
    /**
     * This list is not written to or read from the parcel, so an instance rebuilt by CREATOR holds
     * a fresh empty list here whatever the sender held. toString also leaves it out, and this
     * class has no accessor for it.
     */
    private ArrayList<DoctorLocationReqModel> LocationList = new ArrayList<>();

    /**
     * Android calls createFromParcel to rebuild the object through the protected constructor;
     * newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<RegisterRequestModel>
            CREATOR = new Parcelable.Creator<RegisterRequestModel>() {

        @Override
        public RegisterRequestModel createFromParcel(Parcel source) {
            return new RegisterRequestModel(source);
        }

        @Override
        public RegisterRequestModel[] newArray(int size) {
            return new RegisterRequestModel[size];
        }
    };


    /**
     * Leaves every String field null and the flag false; only the three list fields get their
     * empty-list initial values.
     */
    public RegisterRequestModel() {
    }

    @Override
    public String toString() {
        // Joins most fields into one string, and a null field prints as the word null. Degree,
        // SalutationID, Specialization, CouponCode, the flag and LocationList are left out. The
        // two id lists are labelled with their model class names instead of their field names.
        return "ClassPojo [PermissionIdListModel = " + PermissionIdList + ", DeviceId = " + DeviceId + ", CityId = " + CityId + ", Password = " + Password + ", ProfileImage = " + ProfileImage + ", DoctorAssistantIdListModel = " + DoctorAssistantIdList + ", DeviceType = " + DeviceType + ", LastName = " + LastName + ", BirthDate = " + BirthDate + ", RegStateId = " + RegStateId + ", RegistrationNo = " + RegistrationNo + ", MobileNo = " + MobileNo + ", Email = " + Email + ", Address = " + Address + ", Gender = " + Gender + ", CreatedBy = " + CreatedBy + ", Role = " + Role + ", FirstName = " + FirstName + ", DeviceToken = " + DeviceToken + ", PincodeId = " + PincodeId + ", HpId=" + HpId + ",HprIdNumber: " + HprIdNumber + ",InPatientFacilityAvailable=" + InPatientFacilityAvailable + ",IsMobileVerified=" + IsMobileVerified + "]";
    }

    public String getAddress() {
        return Address;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getCityId() {
        return CityId;
    }

    public String getCouponCode() {
        return CouponCode;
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

    /**
     * Returns the stored list itself, not a copy, so adding to it changes what writeToParcel will
     * later write.
     */
    public ArrayList<DoctorAssistantIdListModel> getDoctorAssistantIdListModel() {
        return DoctorAssistantIdList;
    }

    /**
     * Like the assistant list getter, this returns the live PermissionIdList, so changes made
     * through it land in the parcel.
     */
    public ArrayList<PermissionIdListModel> getPermissionIdListModelModel() {
        return PermissionIdList;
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

    public String getMobileNo() {
        return MobileNo;
    }

    public String getPassword() {
        return Password;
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

    public void setCouponCode(String CouponCode) {
        this.CouponCode = CouponCode;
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
     * Keeps the caller's list by reference, so later changes the caller makes show up here too.
     * Passing null replaces the default empty list with null.
     */
    public void setDoctorAssistantIdListModel(ArrayList<DoctorAssistantIdListModel> DoctorAssistantIdListModel) {
        this.DoctorAssistantIdList = DoctorAssistantIdListModel;
    }

    /**
     * Follows the same rule as setDoctorAssistantIdListModel: the given list is kept by reference,
     * and null is stored as is.
     */
    public void setPermissionIdListModel(ArrayList<PermissionIdListModel> PermissionIdList) {
        this.PermissionIdList = PermissionIdList;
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

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public void setPassword(String Password) {
        this.Password = Password;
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


    /**
     * Uses the is prefix because the field is a primitive boolean; it reads false until the setter
     * is called.
     */
    public boolean isDoNotSendEmailVerificationCode() {
        return DoNotSendEmailVerificationCode;
    }

    public void setDoNotSendEmailVerificationCode(boolean doNotSendEmailVerificationCode) {
        DoNotSendEmailVerificationCode = doNotSendEmailVerificationCode;
    }


    public String getHpId() {
        return HpId;
    }

    public void setHpId(String hpId) {
        HpId = hpId;
    }

    public String getHprIdNumber() {
        return HprIdNumber;
    }

    public void setHprIdNumber(String hprIdNumber) {
        HprIdNumber = hprIdNumber;
    }

    public String getInPatientFacilityAvailable() {
        return InPatientFacilityAvailable;
    }

    public void setInPatientFacilityAvailable(String inPatientFacilityAvailable) {
        InPatientFacilityAvailable = inPatientFacilityAvailable;
    }

    public String getIsMobileVerified() {
        return IsMobileVerified;
    }

    public void setIsMobileVerified(String isMobileVerified) {
        IsMobileVerified = isMobileVerified;
    }

    /**
     * Must read in exactly the order writeToParcel writes: the base fields first, then 26 strings
     * from DeviceId to IsMobileVerified, then the email verification flag as a byte. One missed or swapped read shifts every later value into
     * the wrong field.
     */
    protected RegisterRequestModel(Parcel in) {
        // The base class part must be read first, because writeToParcel calls super.writeToParcel
        // before it writes anything of its own.
        super(in);
        this.DeviceId = in.readString();
        this.CityId = in.readString();
        this.Password = in.readString();
        this.ProfileImage = in.readString();
        this.DeviceType = in.readString();
        this.LastName = in.readString();
        this.BirthDate = in.readString();
        this.RegStateId = in.readString();
        this.RegistrationNo = in.readString();
        this.MobileNo = in.readString();
        this.Email = in.readString();
        this.Address = in.readString();
        this.Gender = in.readString();
        this.CreatedBy = in.readString();
        this.Role = in.readString();
        this.FirstName = in.readString();
        this.DeviceToken = in.readString();
        this.PincodeId = in.readString();
        this.Degree = in.readString();
        this.SalutationID = in.readString();
        this.Specialization = in.readString();
        this.CouponCode = in.readString();

        // These four are read after CouponCode, then the flag and the permission and assistant
        // lists last; a new field has to be added at the same position in both methods.
        this.HpId = in.readString();
        this.HprIdNumber = in.readString();
        this.InPatientFacilityAvailable = in.readString();
        this.IsMobileVerified = in.readString();
        // This reverses the byte written in writeToParcel: 1 gives true and 0 gives false, and any
        // other non-zero byte would also read as true.
        this.DoNotSendEmailVerificationCode = in.readByte() != 0;
        // createTypedArrayList rebuilds each element through its CREATOR. The permission list is
        // read before the assistant list because writeToParcel writes them in that order.
        this.PermissionIdList = in.createTypedArrayList(PermissionIdListModel.CREATOR);
        this.DoctorAssistantIdList = in.createTypedArrayList(DoctorAssistantIdListModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The base fields are written first so that the constructor's super(in) reads exactly them
        // before the field reads begin.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.DeviceId);
        parcel.writeString(this.CityId);
        parcel.writeString(this.Password);
        parcel.writeString(this.ProfileImage);
        parcel.writeString(this.DeviceType);
        parcel.writeString(this.LastName);
        parcel.writeString(this.BirthDate);
        parcel.writeString(this.RegStateId);
        parcel.writeString(this.RegistrationNo);
        parcel.writeString(this.MobileNo);
        parcel.writeString(this.Email);
        parcel.writeString(this.Address);
        parcel.writeString(this.Gender);
        parcel.writeString(this.CreatedBy);
        parcel.writeString(this.Role);
        parcel.writeString(this.FirstName);
        parcel.writeString(this.DeviceToken);
        parcel.writeString(this.PincodeId);
        parcel.writeString(this.Degree);
        parcel.writeString(this.SalutationID);
        parcel.writeString(this.Specialization);
        parcel.writeString(this.CouponCode);

        // Written after CouponCode and followed by the flag and the two lists, matching the final reads.
        parcel.writeString(this.HpId);
        parcel.writeString(this.HprIdNumber);
        parcel.writeString(this.InPatientFacilityAvailable);
        parcel.writeString(this.IsMobileVerified);
        // Encodes the flag as a single byte, 1 for true and 0 for false, which the constructor
        // turns back into a boolean.
        parcel.writeByte((byte) (this.DoNotSendEmailVerificationCode ? 1 : 0));
        // writeTypedList calls writeToParcel on each element in list order. The permission list
        // goes before the assistant list, and the reads must keep the same order.
        parcel.writeTypedList(this.PermissionIdList);
        parcel.writeTypedList(this.DoctorAssistantIdList);

    }

    @Override
    public int describeContents() {
        // Returns 0 because no value written here is a file descriptor.
        return 0;
    }
}
