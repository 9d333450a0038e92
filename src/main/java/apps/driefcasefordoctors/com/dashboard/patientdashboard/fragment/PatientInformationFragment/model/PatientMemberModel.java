/*
 * Holds one member record tied to a patient, with names, contact details, ids, CTGender and
 * BloodGroup as ints, and several boolean flags. It is Parcelable so that a
 * PatientInfoResponseResult can carry a list of members through a Parcel. writeToParcel writes 15
 * values in a fixed order, and the Parcel constructor reads them back in the same order, which
 * differs from the order the fields are declared in.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientMemberModel implements Parcelable {
    private String MstRelationshipId;
    private String PatientId;
    private String BirthDate;
    private String Email;
    private String FirstName;
    private String LastName;
    private String MobileNumber;
    private String UserMemberId;
    private int BloodGroup;
    private boolean IsDeleted;
    private int CTGender;
    private boolean IsIntegrated;
    private String MemberOfUserId;
    private boolean IsMasterPatient;
    private boolean IsPatient;

    public PatientMemberModel() {
    }

    /**
     * Public here, unlike the protected Parcel constructor in PatientInfoResponseResult, so other
     * code can also build a member straight from a Parcel; it still must read the values in
     * exactly the order writeToParcel wrote them.
     */
    public PatientMemberModel(Parcel in) {
        FirstName = in.readString();
        LastName = in.readString();
        Email = in.readString();
        UserMemberId = in.readString();
        // MstRelationshipId is read fifth because it is written fifth, not first as declared;
        // moving either side alone shifts every later read.
        MstRelationshipId = in.readString();
        MobileNumber = in.readString();
        BirthDate = in.readString();
        CTGender = in.readInt();
        BloodGroup = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        IsIntegrated = in.readByte() != 0;
        MemberOfUserId = in.readString();
        IsMasterPatient = in.readByte() != 0;
        PatientId = in.readString();
        IsPatient = in.readByte() != 0;
        // IsDeleted is the last value, matching its place at the end of writeToParcel.
        IsDeleted = in.readByte() != 0;
    }

    /**
     * Static CREATOR that Android uses to rebuild members, including inside createTypedArrayList
     * in PatientInfoResponseResult; newArray only allocates an array of nulls.
     */
    public static final Creator<PatientMemberModel> CREATOR = new Creator<PatientMemberModel>() {
        @Override
        public PatientMemberModel createFromParcel(Parcel in) {
            return new PatientMemberModel(in);
        }

        @Override
        public PatientMemberModel[] newArray(int size) {
            return new PatientMemberModel[size];
        }
    };

    public String getBirthDate() {
        return BirthDate;
    }

    public int getBloodGroup() {
        return BloodGroup;
    }

    public int getCTGender() {
        return CTGender;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getMemberOfUserId() {
        return MemberOfUserId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getMstRelationshipId() {
        return MstRelationshipId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getUserMemberId() {
        return UserMemberId;
    }

    /**
     * The boolean accessors drop the Is prefix, so IsDeleted is read by isDeleted() and written by
     * setDeleted().
     */
    public boolean isDeleted() {
        return IsDeleted;
    }

    public boolean isIntegrated() {
        return IsIntegrated;
    }

    public boolean isMasterPatient() {
        return IsMasterPatient;
    }

    public boolean isPatient() {
        return IsPatient;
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

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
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

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMasterPatient(boolean masterPatient) {
        IsMasterPatient = masterPatient;
    }

    public void setMemberOfUserId(String memberOfUserId) {
        MemberOfUserId = memberOfUserId;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setMstRelationshipId(String mstRelationshipId) {
        MstRelationshipId = mstRelationshipId;
    }

    public void setPatient(boolean patient) {
        IsPatient = patient;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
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
     * Writes 15 values, nine strings, two ints and four booleans as single bytes, ignoring the
     * flags argument i; a change here needs the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(FirstName);
        parcel.writeString(LastName);
        parcel.writeString(Email);
        parcel.writeString(UserMemberId);
        parcel.writeString(MstRelationshipId);
        parcel.writeString(MobileNumber);
        parcel.writeString(BirthDate);
        parcel.writeInt(CTGender);
        parcel.writeInt(BloodGroup);
        parcel.writeByte((byte) (IsIntegrated ? 1 : 0));
        parcel.writeString(MemberOfUserId);
        parcel.writeByte((byte) (IsMasterPatient ? 1 : 0));
        parcel.writeString(PatientId);
        parcel.writeByte((byte) (IsPatient ? 1 : 0));
        parcel.writeByte((byte) (IsDeleted ? 1 : 0));
    }
}
