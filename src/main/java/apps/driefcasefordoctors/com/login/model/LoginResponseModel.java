/*
 * Holds the outcome of a login as an Android Parcelable so it can be passed between components.
 * The outer object wraps a single Result. writeToParcel hands that Result to Parcel.writeValue,
 * which records its class and then calls Result.writeToParcel. The Parcel constructor reverses
 * this through readValue and Result.CREATOR. Result and PermissionList each flatten their strings
 * in a fixed order, and their Parcel constructors must read them back in that same order.
 */
package apps.driefcasefordoctors.com.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class LoginResponseModel extends ResponseBaseModel implements Parcelable
{
    /**
     * The field shares its name with the nested type, so the code writes LoginResponseModel.Result
     * wherever it needs the type, to keep the two apart.
     */
    private Result Result;


    /**
     * Android calls this to rebuild the object from a Parcel; it simply delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<LoginResponseModel> CREATOR = new Creator<LoginResponseModel>() {
        @Override
        public LoginResponseModel createFromParcel(Parcel in) {
            return new LoginResponseModel(in);
        }

        @Override
        public LoginResponseModel[] newArray(int size) {
            return new LoginResponseModel[size];
        }
    };

    /**
     * Leaves Result null until setResult is called.
     */
    public LoginResponseModel() {}

    public Result getResult ()
    {
        return Result;
    }

    public void setResult (Result Result)
    {
        this.Result = Result;
    }

    /**
     * Reverses writeToParcel: readValue needs Result's class loader to locate Result.CREATOR, and
     * it yields null if null was written.
     */
    protected LoginResponseModel(Parcel in) {
        Result = (LoginResponseModel.Result) in.readValue(LoginResponseModel.Result.class.getClassLoader());
    }

    /**
     * Returns 0 because nothing in the parcel needs special handling, such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue accepts a null Result and writes the Parcelable's class before its fields, which
     * is what readValue in the constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(Result);
    }


    /**
     * User details returned by login, together with permissions. The only constructor is the
     * protected Parcel one, so code outside this package cannot create a Result with new.
     */
    public static class Result implements Parcelable
    {
        private String ProfilePic;

        private ArrayList<PermissionList> PermissionList;

        private String DoctorAssistantId;

        private String FirstName;

        /**
         * HPRName and HPRNumber start empty rather than null, but the Parcel constructor
         * overwrites them with whatever was written, null included.
         */
        private String HPRName = "";

        private String HPRNumber = "";

        private String IsVerify;

        private String LastName;

        private String MasterDoctorId;

        private String MobileNumber;

        private String Role;

        /**
         * A Parcel has no field names, so these reads must follow writeToParcel exactly: IsVerify,
         * MasterDoctorId, DoctorAssistantId, FirstName, LastName, MobileNumber, Role, HPRName,
         * HPRNumber. Swapping two reads silently swaps the values. ProfilePic and PermissionList
         * are not read, so they stay null on a rebuilt object.
         */
        protected Result(Parcel in)
        {
            IsVerify = in.readString();
            MasterDoctorId = in.readString();
            DoctorAssistantId = in.readString();
            FirstName = in.readString();
            LastName = in.readString();
            MobileNumber = in.readString();
            Role = in.readString();
            HPRName = in.readString();
            HPRNumber = in.readString();
        }

        public static final Creator<Result> CREATOR = new Creator<Result>()
        {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size)
            {
                return new Result[size];
            }
        };

        /**
         * Nothing in this class assigns ProfilePic, so on an object rebuilt from a parcel this
         * returns null.
         */
        public String getProfilePic ()
        {
            return ProfilePic;
        }

        public ArrayList<PermissionList> getPermissionList ()
        {
            return PermissionList;
        }

        public void setPermissionList (ArrayList<PermissionList> PermissionList)
        {
            this.PermissionList = PermissionList;
        }

        public String getDoctorAssistantId ()
        {
            return DoctorAssistantId;
        }

        public void setDoctorAssistantId (String DoctorAssistantId)
        {
            this.DoctorAssistantId = DoctorAssistantId;
        }

        public String getFristName ()
        {
            return FirstName;
        }

        public void setFristName (String FirstName)
        {
            this.FirstName = FirstName;
        }

        public String getHPRName ()
        {
            return HPRName;
        }

        public void setHPRName (String HPRName)
        {
            this.HPRName = HPRName;
        }

        public String getHPRNumber ()
        {
            return HPRNumber;
        }

        public void setHPRNumber (String HPRNumber)
        {
            this.HPRNumber = HPRNumber;
        }

        public String getIsVerify ()
        {
            return IsVerify;
        }

        public void setIsVerify (String IsVerify)
        {
            this.IsVerify = IsVerify;
        }

        public String getLastName ()
        {
            return LastName;
        }

        public void setLastName (String LastName)
        {
            this.LastName = LastName;
        }

        public String getMasterDoctorId ()
        {
            return MasterDoctorId;
        }

        public void setMasterDoctorId (String MasterDoctorId)
        {
            this.MasterDoctorId = MasterDoctorId;
        }

        public String getMobileNumber ()
        {
            return MobileNumber;
        }

        public void setMobileNumber (String MobileNumber)
        {
            this.MobileNumber = MobileNumber;
        }

        public String getRole ()
        {
            return Role;
        }

        public void setRole (String Role)
        {
            this.Role = Role;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nine strings in the order the Parcel constructor reads them. A new field must go
         * at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(IsVerify);
            parcel.writeString(MasterDoctorId);
            parcel.writeString(DoctorAssistantId);
            parcel.writeString(FirstName);
            parcel.writeString(LastName);
            parcel.writeString(MobileNumber);
            parcel.writeString(Role);
            parcel.writeString(HPRName);
            parcel.writeString(HPRNumber);
        }

        /**
         * Includes PermissionList, which the parcel does not carry, and leaves out ProfilePic and
         * Role.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [IsVerify = "+IsVerify+", PermissionList = "+PermissionList+", MasterDoctorId = "+MasterDoctorId+", DoctorAssistantId = "+DoctorAssistantId+", FirstName = "+FirstName+", LastName = "+LastName+", MobileNumber = "+MobileNumber+", HPRName = "+HPRName+", HPRNumber = "+HPRNumber+"]";
        }
    }

    /**
     * One permission entry, also used by MobileLoginResonseModel. Unlike Result, it has a public
     * no-argument constructor, so it can be built empty and filled through setters.
     */
    public static class PermissionList implements Parcelable
    {
        private String IsChecked;

        private String PermissionId;

        private String PermissionName;

        public PermissionList() {}

        /**
         * Reads PermissionId, IsChecked and PermissionName, in the same order writeToParcel writes
         * them.
         */
        protected PermissionList(Parcel in)
        {
            PermissionId = in.readString();
            IsChecked = in.readString();
            PermissionName = in.readString();
        }

        public static final Creator<PermissionList> CREATOR = new Creator<PermissionList>() {
            @Override
            public PermissionList createFromParcel(Parcel in) {
                return new PermissionList(in);
            }

            @Override
            public PermissionList[] newArray(int size) {
                return new PermissionList[size];
            }
        };

        public String getIsChecked ()
        {
            return IsChecked;
        }

        public void setIsChecked (String IsChecked)
        {
            this.IsChecked = IsChecked;
        }

        public String getPermissionId ()
        {
            return PermissionId;
        }

        public void setPermissionId (String PermissionId)
        {
            this.PermissionId = PermissionId;
        }

        public String getPermissionName ()
        {
            return PermissionName;
        }

        public void setPermissionName (String PermissionName)
        {
            this.PermissionName = PermissionName;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [PermissionId = "+PermissionId+", IsChecked = "+IsChecked+", PermissionName = "+PermissionName+"]";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(PermissionId);
            parcel.writeString(IsChecked);
            parcel.writeString(PermissionName);
        }
    }
}
