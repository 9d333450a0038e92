/*
 * Carries the result of a patient search between Android components: the outer model wraps one
 * Result, which holds a person's profile fields plus two optional lists of MemberList and
 * MasterList entries. Each class implements Parcelable by hand, so its writeToParcel and its
 * Parcel constructor must visit the same fields, in the same order, with matching write and read
 * calls. If one entry is added, dropped or moved on only one side, every later field is read from
 * the wrong bytes. Getters return field references directly and setters store what they are given,
 * with no checks or copies.
 */
package apps.driefcasefordoctors.com.patientlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

/**
 * The parcel form of this class covers only the Result field, because writeToParcel and the Parcel
 * constructor neither call the superclass nor touch any other state.
 */
public class PatientSearchResponseModel extends ResponseBaseModel implements Parcelable {

    /**
     * Android unmarshalling finds this public static CREATOR by name. createFromParcel delegates
     * to the protected Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<PatientSearchResponseModel> CREATOR = new Creator<PatientSearchResponseModel>() {
        @Override
        public PatientSearchResponseModel createFromParcel(Parcel in) {
            return new PatientSearchResponseModel(in);
        }

        @Override
        public PatientSearchResponseModel[] newArray(int size) {
            return new PatientSearchResponseModel[size];
        }
    };
    /**
     * The field and the nested class share the name Result. In the cast and the class literal
     * below, the name denotes the type; in other expressions it denotes this field.
     */
    private Result Result;

    /**
     * Leaves Result null until setResult is called, so a freshly built instance parcels a null
     * value.
     */
    public PatientSearchResponseModel() {
    }

    /**
     * readValue reads the type tag and class name that writeValue stored, and uses the given class
     * loader to find the nested Result's CREATOR. It returns null when a null was written, and the
     * cast throws ClassCastException if the parcel holds some other type at this position.
     */
    protected PatientSearchResponseModel(Parcel in) {
        Result = (Result) in.readValue(Result.class.getClassLoader());
    }

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag, and for a Parcelable also its class name, ahead of the
        // contents. That lets the constructor rebuild a Result without being told the type, and a
        // null Result is written as a null marker.
        dest.writeValue(Result);
    }

    //========================Result Pojo class=================================
    public static class Result implements Parcelable {

        /**
         * Same pattern as the outer CREATOR: each instance rebuilt from a parcel goes through the
         * protected Result(Parcel) constructor.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
        /**
         * Starts as an empty string, but the Parcel constructor overwrites it with whatever
         * readString returns, which is null if null was written.
         */
        private String MiddleName = "";
        private String AadhaarNumber;
        private String Pincode;
        private String CityId;
        private String AbhaAddress ;
        private String AbhaNumber ;
        private String PinCodeId;
        private String LastName;
        private String BirthDate;
        private String City;
        /**
         * Either list may be null. The parcel code keeps null distinct from an empty list by
         * writing a flag byte before each list.
         */
        private ArrayList<MemberList> MemberList;
        private ArrayList<MasterList> MasterList;
        private String PatientProfile;
        private String CTGender;
        private String Email;
        private String BloodGroup;
        private String FirstName;
        private String PatientId;
        private String MobileNumber;
        private String MemberOfUserId;
        private String UserMemberId;
        /**
         * Both flags default to false and travel through the parcel as single bytes.
         */
        private boolean IsPatient;
        private boolean IsIntegrated;
        private String UserDetailID;
        /**
         * Defaults to 0 and is the only int in Result's parcel layout, written with writeInt and
         * read with readInt.
         */
        private int FamilymemberCount;

        /**
         * This is Result's only constructor. The read order is fixed: seven strings from Pincode
         * to City, the MemberList block, the MasterList block, nine strings from PatientProfile to
         * UserMemberId, two flag bytes, three strings, FamilymemberCount as an int, and MiddleName
         * last.
         */
        protected Result(Parcel in) {
            Pincode = in.readString();
            CityId = in.readString();
            AadhaarNumber = in.readString();
            PinCodeId = in.readString();
            LastName = in.readString();
            BirthDate = in.readString();
            City = in.readString();
            // A flag of 0x01 means a list follows. Any other byte, including the 0x00 written for
            // a null list, leaves the field null and reads nothing further for it.
            if (in.readByte() == 0x01) {
                MemberList = new ArrayList<MemberList>();
                // readList appends into the new list, using MemberList's class loader to find each
                // element's CREATOR. Generic types are erased at runtime, so the elements are
                // whatever Parcelables the parcel holds.
                in.readList(MemberList, MemberList.class.getClassLoader());
            } else {
                MemberList = null;
            }
            // Same flag-then-list scheme as MemberList. It must stay after the MemberList block
            // because writeToParcel writes the two blocks in that order.
            if (in.readByte() == 0x01) {
                MasterList = new ArrayList<MasterList>();
                in.readList(MasterList, MasterList.class.getClassLoader());
            } else {
                MasterList = null;
            }
            PatientProfile = in.readString();
            CTGender = in.readString();
            Email = in.readString();
            BloodGroup = in.readString();
            FirstName = in.readString();
            PatientId = in.readString();
            MobileNumber = in.readString();
            MemberOfUserId = in.readString();
            UserMemberId = in.readString();
            // Any non-zero byte reads as true; writeToParcel writes only 0x01 or 0x00.
            IsPatient = in.readByte() != 0x00;
            IsIntegrated = in.readByte() != 0x00;
            UserDetailID = in.readString();
            AbhaAddress = in.readString();
            AbhaNumber = in.readString();
            // readInt must sit exactly between AbhaNumber and MiddleName. Reading it as a string
            // here would misalign MiddleName.
            FamilymemberCount = in.readInt();
            // MiddleName is last on both sides. A new field appended after it must also be
            // appended last in writeToParcel.
            MiddleName = in.readString();
        }

        public int getFamilymemberCount() {
            return FamilymemberCount;
        }

        public void setFamilymemberCount(int familymemberCount) {
            FamilymemberCount = familymemberCount;
        }

        public String getUserMemberId() {
            return UserMemberId;
        }

        public void setUserMemberId(String userMemberId) {
            UserMemberId = userMemberId;
        }

        /**
         * The pair is spelled getPinCode and setPinCode while the field is Pincode. MasterList and
         * MemberList spell theirs getPincode, so callers must use the spelling of the class they
         * hold.
         */
        public String getPinCode() {
            return Pincode;
        }

        public void setPinCode(String Pincode) {
            this.Pincode = Pincode;
        }

        public String getCityId() {
            return CityId;
        }

        public void setCityId(String CityId) {
            this.CityId = CityId;
        }

        public String getAadhaarNumber() {
            return AadhaarNumber;
        }

        public void setAadhaarNumber(String AadhaarNumber) {
            this.AadhaarNumber = AadhaarNumber;
        }

        public String getPinCodeId() {
            return PinCodeId;
        }

        public void setPinCodeId(String PinCodeId) {
            this.PinCodeId = PinCodeId;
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

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        /**
         * Returns the live list rather than a copy, so changes the caller makes show up in this
         * Result and in any later parcel. The value may be null.
         */
        public ArrayList<MemberList> getMemberList() {
            return MemberList;
        }

        /**
         * Stores the passed reference as is. Passing null makes writeToParcel emit only a 0x00
         * flag for this list.
         */
        public void setMemberList(ArrayList<MemberList> MemberList) {
            this.MemberList = MemberList;
        }

        /**
         * Like getMemberList, this returns the stored list itself, which may be null.
         */
        public ArrayList<MasterList> getMasterList() {
            return MasterList;
        }

        public void setMasterList(ArrayList<MasterList> MasterList) {
            this.MasterList = MasterList;
        }

        public String getPatientProfile() {
            return PatientProfile;
        }

        public void setPatientProfile(String PatientProfile) {
            this.PatientProfile = PatientProfile;
        }

        public String getCTGender() {
            return CTGender;
        }

        public void setCTGender(String CTGender) {
            this.CTGender = CTGender;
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

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String PatientId) {
            this.PatientId = PatientId;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public String getMemberOfUserId() {
            return MemberOfUserId;
        }

        public void setMemberOfUserId(String MemberOfUserId) {
            this.MemberOfUserId = MemberOfUserId;
        }

        @Override
        public String toString() {
            // Builds a debug string from a subset of fields. Each MemberList entry is printed
            // through its own toString, and a null list prints as null. MiddleName, MasterList,
            // MemberOfUserId, UserMemberId, both flags, UserDetailID and FamilymemberCount are not
            // included.
            return "ClassPojo--1--> [AbhaAddress = "+AbhaAddress+", PinCode = " + Pincode + ", CityId = " + CityId + ", AadhaarNumber = " + AadhaarNumber + ", PinCodeId = " + PinCodeId + ", LastName = " + LastName + ", BirthDate = " + BirthDate + ", City = " + City + ", MemberList = " + MemberList + ", PatientProfile = " + PatientProfile + ", CTGender = " + CTGender + ", Email = " + Email + ", BloodGroup = " + BloodGroup + ", FirstName = " + FirstName + ", PatientId = " + PatientId + ", MobileNumber = " + MobileNumber +", AbhaNumber= "+AbhaNumber + "]";
        }

        public boolean isPatient() {
            return IsPatient;
        }

        /**
         * Named setPatient, with isPatient as the getter. MasterList uses setIsPatient and
         * getIsPatient for the same kind of field.
         */
        public void setPatient(boolean patient) {
            IsPatient = patient;
        }

        public boolean isIntegrated() {
            return IsIntegrated;
        }

        public void setIntegrated(boolean integrated) {
            IsIntegrated = integrated;
        }

        /**
         * Writes in the order the Parcel constructor reads. An empty MemberList produces 0x01,
         * then writeList's size of 0, and comes back as an empty list. A null MemberList produces
         * only 0x00 and comes back null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Pincode);
            dest.writeString(CityId);
            dest.writeString(AadhaarNumber);
            dest.writeString(PinCodeId);
            dest.writeString(LastName);
            dest.writeString(BirthDate);
            dest.writeString(City);
            if (MemberList == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                // writeList writes the element count and then each element through writeValue.
                // Each MemberList is therefore stored with its class name and later rebuilt
                // through its own CREATOR.
                dest.writeList(MemberList);
            }
            if (MasterList == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(MasterList);
            }
            dest.writeString(PatientProfile);
            dest.writeString(CTGender);
            dest.writeString(Email);
            dest.writeString(BloodGroup);
            dest.writeString(FirstName);
            dest.writeString(PatientId);
            dest.writeString(MobileNumber);
            dest.writeString(MemberOfUserId);
            dest.writeString(UserMemberId);
            // Booleans are encoded as one byte each, 0x01 for true and 0x00 for false, matching
            // the non-zero test on the read side.
            dest.writeByte((byte) (IsPatient ? 0x01 : 0x00));
            dest.writeByte((byte) (IsIntegrated ? 0x01 : 0x00));
            dest.writeString(UserDetailID);
            dest.writeString(AbhaAddress);
            dest.writeString(AbhaNumber);
            // The writeInt pairs with the readInt at the same position. Swapping it with a
            // neighbouring string call would shift every later read.
            dest.writeInt(FamilymemberCount);
            dest.writeString(MiddleName);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flags value is 0.
            return 0;
        }

        public String getUserDetailID() {
            return UserDetailID;
        }

        public void setUserDetailID(String userDetailID) {
            UserDetailID = userDetailID;
        }

        public String getAbhaAddress() {
            return AbhaAddress;
        }

        public void setAbhaAddress(String abhaAddress) {
            AbhaAddress = abhaAddress;
        }

        public String getAbhaNumber() {
            return AbhaNumber;
        }

        public void setAbhaNumber(String abhaNumber) {
            AbhaNumber = abhaNumber;
        }

        public String  getMiddleName() {
            return MiddleName;
        }

        public void setMiddleName( String MiddleName) {
            this.MiddleName = MiddleName;
        }
    }

    //==================================MasterList pojo=======================================
    public static class MasterList implements Parcelable {

        /**
         * Used by Result's readList when rebuilding its MasterList, through the class name that
         * writeList stored for each element.
         */
        public static final Creator<MasterList> CREATOR = new Creator<MasterList>() {
            @Override
            public MasterList createFromParcel(Parcel in) {
                return new MasterList(in);
            }

            @Override
            public MasterList[] newArray(int size) {
                return new MasterList[size];
            }
        };
        /**
         * Defaults to an empty string for instances built with the no-arg constructor. After a
         * parcel round trip, it holds whatever readString returns.
         */
        private String MiddleName = "";
        private String AadhaarNumber;
        private String AbhaAddress ;
        private String AbhaNumber ;
        private String Pincode;
        private String MemberOfUserId;
        private String LastName;
        private String BirthDate;
        private String City;
        private String PatientProfile;
        private String CTGender;
        private String Email;
        private String UserMemberId;
        private boolean IsPatient;
        private boolean IsIntegrated;
        /**
         * The parcel also carries this flag, between IsIntegrated and BloodGroup, so a checked
         * state survives the round trip.
         */
        private boolean isChecked;
        private String BloodGroup;
        private String MstRelationshipId;
        private String FirstName;
        private String PincodeId;
        private String PatientId;
        private String MobileNumber;
        private String UserDetailID;

        /**
         * Leaves all strings null except MiddleName, which is an empty string, and all three flags
         * false.
         */
        public MasterList() {
        }

        /**
         * Read order: ten strings from AadhaarNumber to UserMemberId, three flag bytes, then ten
         * strings from BloodGroup to MiddleName. Unlike Result, this layout has no list flags and
         * no int.
         */
        protected MasterList(Parcel in) {
            AadhaarNumber = in.readString();
            Pincode = in.readString();
            MemberOfUserId = in.readString();
            LastName = in.readString();
            BirthDate = in.readString();
            City = in.readString();
            PatientProfile = in.readString();
            CTGender = in.readString();
            Email = in.readString();
            UserMemberId = in.readString();
            IsPatient = in.readByte() != 0x00;
            IsIntegrated = in.readByte() != 0x00;
            isChecked = in.readByte() != 0x00;
            BloodGroup = in.readString();
            MstRelationshipId = in.readString();
            FirstName = in.readString();
            PincodeId = in.readString();
            PatientId = in.readString();
            MobileNumber = in.readString();
            UserDetailID = in.readString();
            AbhaAddress = in.readString();
            AbhaNumber = in.readString();
            MiddleName = in.readString();
        }

        public String getAadhaarNumber() {
            return AadhaarNumber;
        }

        public void setAadhaarNumber(String AadhaarNumber) {
            this.AadhaarNumber = AadhaarNumber;
        }

        public String getPincode() {
            return Pincode;
        }

        public void setPincode(String Pincode) {
            this.Pincode = Pincode;
        }

        public String getMemberOfUserId() {
            return MemberOfUserId;
        }

        public void setMemberOfUserId(String MemberOfUserId) {
            this.MemberOfUserId = MemberOfUserId;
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

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getPatientProfile() {
            return PatientProfile;
        }

        public void setPatientProfile(String PatientProfile) {
            this.PatientProfile = PatientProfile;
        }

        public String getCTGender() {
            return CTGender;
        }

        public void setCTGender(String CTGender) {
            this.CTGender = CTGender;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getUserMemberId() {
            return UserMemberId;
        }

        public void setUserMemberId(String UserMemberId) {
            this.UserMemberId = UserMemberId;
        }

        /**
         * Named getIsPatient rather than isPatient, so code written against Result or MemberList
         * does not compile against MasterList without renaming.
         */
        public boolean getIsPatient() {
            return IsPatient;
        }

        public void setIsPatient(boolean IsPatient) {
            this.IsPatient = IsPatient;
        }

        public boolean getIsIntegrated() {
            return IsIntegrated;
        }

        public void setIsIntegrated(boolean IsIntegrated) {
            this.IsIntegrated = IsIntegrated;
        }

        /**
         * Reports the same flag that the parcel carries in its third boolean byte.
         */
        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Changes only this object. The parent Result still references the same instance through
         * its MasterList, so the change is visible there.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getBloodGroup() {
            return BloodGroup;
        }

        public void setBloodGroup(String BloodGroup) {
            this.BloodGroup = BloodGroup;
        }

        public String getMstRelationshipId() {
            return MstRelationshipId;
        }

        public void setMstRelationshipId(String MstRelationshipId) {
            this.MstRelationshipId = MstRelationshipId;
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

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String PatientId) {
            this.PatientId = PatientId;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the Parcel constructor step for step. Any field added to one method has to
            // go into the other at the same position.
            dest.writeString(AadhaarNumber);
            dest.writeString(Pincode);
            dest.writeString(MemberOfUserId);
            dest.writeString(LastName);
            dest.writeString(BirthDate);
            dest.writeString(City);
            dest.writeString(PatientProfile);
            dest.writeString(CTGender);
            dest.writeString(Email);
            dest.writeString(UserMemberId);
            // Three consecutive flag bytes, in the order IsPatient, IsIntegrated, isChecked.
            // Reordering them here without the constructor would swap the flags silently, since
            // all three are bytes.
            dest.writeByte((byte) (IsPatient ? 0x01 : 0x00));
            dest.writeByte((byte) (IsIntegrated ? 0x01 : 0x00));
            dest.writeByte((byte) (isChecked ? 0x01 : 0x00));
            dest.writeString(BloodGroup);
            dest.writeString(MstRelationshipId);
            dest.writeString(FirstName);
            dest.writeString(PincodeId);
            dest.writeString(PatientId);
            dest.writeString(MobileNumber);
            dest.writeString(UserDetailID);
            dest.writeString(AbhaAddress);
            dest.writeString(AbhaNumber);
            // Written last, matching the final readString in the constructor.
            dest.writeString(MiddleName);
        }

        public String getUserDetailID() {
            return UserDetailID;
        }

        public void setUserDetailID(String userDetailID) {
            UserDetailID = userDetailID;
        }

        public String getAbhaAddress() {
            return AbhaAddress;
        }

        public void setAbhaAddress(String abhaAddress) {
            AbhaAddress = abhaAddress;
        }

        public String getAbhaNumber() {
            return AbhaNumber;
        }

        public void setAbhaNumber(String abhaNumber) {
            AbhaNumber = abhaNumber;
        }

        public String  getMiddleName() {
            return MiddleName;
        }

        public void setMiddleName( String MiddleName) {
            this.MiddleName = MiddleName;
        }

        @Override
        public String toString() {
            // Debug string that, unlike Result's, includes IsPatient and IsIntegrated. It leaves
            // out isChecked, UserDetailID and MiddleName.
            return "ClassPojo--3--> ["+"AbhaAddress = "+AbhaAddress+", AadhaarNumber = " + AadhaarNumber + ", Pincode = " + Pincode + ", MemberOfUserId = " + MemberOfUserId + ", LastName = " + LastName + ", BirthDate = " + BirthDate + ", City = " + City + ", PatientProfile = " + PatientProfile + ", CTGender = " + CTGender + ", Email = " + Email + ", UserMemberId = " + UserMemberId + ", IsPatient = " + IsPatient + ", IsIntegrated = " + IsIntegrated + ", BloodGroup = " + BloodGroup + ", MstRelationshipId = " + MstRelationshipId + ", FirstName = " + FirstName + ", PincodeId = " + PincodeId + ", PatientId = " + PatientId + ", MobileNumber = " + MobileNumber +", AbhaNumber= "+AbhaNumber + "]";
        }
    }

    //================================MemberList pojo=================================
    public static class MemberList implements Parcelable {
        /**
         * These three flags open this class's parcel layout, ahead of every string, so their order
         * is fixed on both sides.
         */
        private String MiddleName = "";
        private boolean isChecked;
        private boolean isDummy;
        private boolean isMaster;
        /**
         * Used by Result's readList, through the class name stored by writeList, to rebuild each
         * MemberList entry.
         */
        public static final Creator<MemberList> CREATOR = new Creator<MemberList>() {
            @Override
            public MemberList createFromParcel(Parcel in) {
                return new MemberList(in);
            }

            @Override
            public MemberList[] newArray(int size) {
                return new MemberList[size];
            }
        };
        private String PatientProfile;
        private String CTGender;
        private String UserMemberId;
        private String Email;
        private String BloodGroup;
        private String MstRelationshipId;
        private String FirstName;
        private String LastName;
        private String BirthDate;
        private String MobileNumber;
        private String MemberOfUserId;
        private String PatientId;
        private boolean IsPatient;
        private boolean IsIntegrated;
        private String Pincode;
        private String City;
        private String AadhaarNumber;
        private String PincodeId;
        /**
         * MasterEmail and MasterMBNumber exist only in this class. Their slot in the parcel falls
         * between PincodeId and UserDetailID.
         */
        private String MasterEmail;
        private String MasterMBNumber;
        private String UserDetailID;
        private String AbhaAddress;
        private String AbhaNumber;
        /**
         * Defaults to 0. It is parceled as an int just before MiddleName, as in Result.
         */
        private int FamilymemberCount;

        /**
         * Read order: three flag bytes, twelve strings from PatientProfile to PatientId, two more
         * flag bytes, nine strings from Pincode to AbhaNumber, FamilymemberCount as an int, and
         * MiddleName last.
         */
        protected MemberList(Parcel in) {
            // Any non-zero byte reads as true; writeToParcel writes only 0x01 or 0x00.
            isChecked = in.readByte() != 0x00;
            isDummy = in.readByte() != 0x00;
            isMaster = in.readByte() != 0x00;
            PatientProfile = in.readString();
            CTGender = in.readString();
            UserMemberId = in.readString();
            Email = in.readString();
            BloodGroup = in.readString();
            MstRelationshipId = in.readString();
            FirstName = in.readString();
            LastName = in.readString();
            BirthDate = in.readString();
            MobileNumber = in.readString();
            MemberOfUserId = in.readString();
            PatientId = in.readString();
            IsPatient = in.readByte() != 0x00;
            IsIntegrated = in.readByte() != 0x00;
            Pincode = in.readString();
            City = in.readString();
            AadhaarNumber = in.readString();
            PincodeId = in.readString();
            MasterEmail = in.readString();
            MasterMBNumber = in.readString();
            UserDetailID = in.readString();
            AbhaAddress = in.readString();
            AbhaNumber = in.readString();
            // Reading this int anywhere but between AbhaNumber and MiddleName would misread
            // MiddleName.
            FamilymemberCount = in.readInt();
            MiddleName = in.readString();
        }

        public int getFamilymemberCount() {
            return FamilymemberCount;
        }

        public void setFamilymemberCount(int familymemberCount) {
            FamilymemberCount = familymemberCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the constructor: the five flag bytes come in two groups, three at the start
            // and two after PatientId, and each must stay in its group.
            dest.writeByte((byte) (isChecked ? 0x01 : 0x00));
            dest.writeByte((byte) (isDummy ? 0x01 : 0x00));
            dest.writeByte((byte) (isMaster ? 0x01 : 0x00));
            dest.writeString(PatientProfile);
            dest.writeString(CTGender);
            dest.writeString(UserMemberId);
            dest.writeString(Email);
            dest.writeString(BloodGroup);
            dest.writeString(MstRelationshipId);
            dest.writeString(FirstName);
            dest.writeString(LastName);
            dest.writeString(BirthDate);
            dest.writeString(MobileNumber);
            dest.writeString(MemberOfUserId);
            dest.writeString(PatientId);
            dest.writeByte((byte) (IsPatient ? 0x01 : 0x00));
            dest.writeByte((byte) (IsIntegrated ? 0x01 : 0x00));
            dest.writeString(Pincode);
            dest.writeString(City);
            dest.writeString(AadhaarNumber);
            dest.writeString(PincodeId);
            dest.writeString(MasterEmail);
            dest.writeString(MasterMBNumber);
            dest.writeString(UserDetailID);
            dest.writeString(AbhaAddress);
            dest.writeString(AbhaNumber);
            // writeInt pairs with the readInt at the same position. Changing its type on one side
            // only would corrupt MiddleName.
            dest.writeInt(FamilymemberCount);
            dest.writeString(MiddleName);
        }

        /**
         * Leaves strings null except MiddleName, which is an empty string, all four flags false
         * and FamilymemberCount 0.
         */
        public MemberList() {
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getPatientProfile() {
            return PatientProfile;
        }

        public void setPatientProfile(String PatientProfile) {
            this.PatientProfile = PatientProfile;
        }

        public String getCTGender() {
            return CTGender;
        }

        public void setCTGender(String CTGender) {
            this.CTGender = CTGender;
        }

        public String getUserMemberId() {
            return UserMemberId;
        }

        public void setUserMemberId(String UserMemberId) {
            this.UserMemberId = UserMemberId;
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

        public String getMstRelationshipId() {
            return MstRelationshipId;
        }

        public void setMstRelationshipId(String MstRelationshipId) {
            this.MstRelationshipId = MstRelationshipId;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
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

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public String getMemberOfUserId() {
            return MemberOfUserId;
        }

        public void setMemberOfUserId(String MemberOfUserId) {
            this.MemberOfUserId = MemberOfUserId;
        }

        public String getPatientId() {
            return PatientId;
        }

        public void setPatientId(String PatientId) {
            this.PatientId = PatientId;
        }

        public boolean isPatient() {
            return IsPatient;
        }

        public void setPatient(boolean patient) {
            IsPatient = patient;
        }

        public boolean isIntegrated() {
            return IsIntegrated;
        }

        public void setIntegrated(boolean integrated) {
            IsIntegrated = integrated;
        }

        public String getPincode() {
            return Pincode;
        }

        public void setPincode(String Pincode) {
            this.Pincode = Pincode;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getAadhaarNumber() {
            return AadhaarNumber;
        }

        public void setAadhaarNumber(String AadhaarNumber) {
            this.AadhaarNumber = AadhaarNumber;
        }

        public String getPincodeId() {
            return PincodeId;
        }

        public void setPincodeId(String PincodeId) {
            this.PincodeId = PincodeId;
        }

        public String getMasterEmail() {
            return MasterEmail;
        }

        public void setMasterEmail(String MasterEmail) {
            this.MasterEmail = MasterEmail;
        }

        public String getMasterMBNumber() {
            return MasterMBNumber;
        }

        public void setMasterMBNumber(String MasterMBNumber) {
            this.MasterMBNumber = MasterMBNumber;
        }

        /**
         * Reports the second flag byte of the parcel layout. It is kept apart from isChecked and
         * isMaster only by position.
         */
        public boolean isDummy() {
            return isDummy;
        }

        public void setDummy(boolean dummy) {
            isDummy = dummy;
        }

        /**
         * Reports the third flag byte of the parcel layout.
         */
        public boolean isMaster() {
            return isMaster;
        }

        public void setMaster(boolean master) {
            isMaster = master;
        }

        public String getUserDetailID() {
            return UserDetailID;
        }

        public void setUserDetailID(String userDetailID) {
            UserDetailID = userDetailID;
        }

        public String getAbhaAddress() {
            return AbhaAddress;
        }

        public void setAbhaAddress(String abhaAddress) {
            AbhaAddress = abhaAddress;
        }

        public String getAbhaNumber() {
            return AbhaNumber;
        }

        public void setAbhaNumber(String abhaNumber) {
            AbhaNumber = abhaNumber;
        }

        public String  getMiddleName() {
            return MiddleName;
        }

        public void setMiddleName( String MiddleName) {
            this.MiddleName = MiddleName;
        }

        @Override
        public String toString() {
            // Debug string limited to AbhaAddress and the fields from PatientProfile to
            // MobileNumber. The flags, MemberOfUserId, PatientId, the address and pincode fields,
            // the Master fields, UserDetailID, AbhaNumber, FamilymemberCount and MiddleName are
            // left out. The same subset is what Result's toString prints for each member.
            return "ClassPojo--2--> [AbhaAddress = "+AbhaAddress+", PatientProfile = " + PatientProfile + ", CTGender = " + CTGender + ", UserMemberId = " + UserMemberId + ", Email = " + Email + ", BloodGroup = " + BloodGroup + ", MstRelationshipId = " + MstRelationshipId + ", FirstName = " + FirstName + ", LastName = " + LastName + ", BirthDate = " + BirthDate + ", MobileNumber = " + MobileNumber + "]";
        }
    }
}
