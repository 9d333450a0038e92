/*
 * Holds a mobile-login response: its Result wrapper pairs a LoginDetail with a list of permission
 * entries. The list reuses LoginResponseModel.PermissionList, so both login responses share one
 * permission type. Nothing here is Parcelable. The wrapper and detail classes are non-static inner
 * classes, so creating one with new needs an existing MobileLoginResonseModel, written as
 * outer.new LoginDetail().
 */
package apps.driefcasefordoctors.com.login.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class MobileLoginResonseModel extends ResponseBaseModel {
    /**
     * Public and null until set, so callers must check it before reaching loginDetail or
     * PermissionList.
     */
    public MobileLoginResonseWrappr Result;


    public MobileLoginResonseWrappr getResult() {
        return Result;
    }

    public void setResult(MobileLoginResonseWrappr result) {
        Result = result;
    }

    /**
     * Inner rather than static: each instance keeps a hidden reference to its enclosing response.
     * Both of its fields are null until set, since neither has a default.
     */
    public class MobileLoginResonseWrappr {
        public LoginDetail loginDetail;
        public ArrayList<LoginResponseModel.PermissionList> PermissionList;

        public LoginDetail getLoginDetail() {
            return loginDetail;
        }

        public void setLoginDetail(LoginDetail loginDetail) {
            this.loginDetail = loginDetail;
        }

        public ArrayList<LoginResponseModel.PermissionList> getPermissionList() {
            return PermissionList;
        }

        public void setPermissionList(ArrayList<LoginResponseModel.PermissionList> permissionList) {
            PermissionList = permissionList;
        }
    }

    /**
     * A flat user record. Strings default to empty, flags to false and CTRole to 0. A detail whose
     * fields were never filled therefore reads as an unblocked, unverified user with role 0 and
     * empty text, rather than throwing on null.
     */
    public class LoginDetail {
        public String UserID="";
        public String SalutationTitle = "";
        public String FirstName = "";
        public String LastName = "";
        public String Fullname = "";
        /**
         * An unset role reads as 0, the same as a real role of 0, so the two cannot be told apart.
         */
        public int CTRole = 0;
        public boolean IsBlocked = false;
        /**
         * A boolean here, whereas LoginResponseModel.Result keeps IsVerify as a String.
         */
        public boolean IsVerified = false;
        public String MasterDoctorID = "";
        public String MobileNumber = "";
        public String Email = "";
        public boolean IsMobileVerified = false;
        public String CreatedOrUpdatedBy = "";
        public String Pasword = "";
        public String HPRName = "";
        public String HPRNumber = "";

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getSalutationTitle() {
            return SalutationTitle;
        }

        public void setSalutationTitle(String salutationTitle) {
            SalutationTitle = salutationTitle;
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

        public String getFullname() {
            return Fullname;
        }

        public void setFullname(String fullname) {
            Fullname = fullname;
        }

        public int getCTRole() {
            return CTRole;
        }

        public void setCTRole(int CTRole) {
            this.CTRole = CTRole;
        }

        /**
         * The boolean accessors drop the Is prefix: isBlocked and setBlocked act on IsBlocked, and
         * the same holds for IsVerified and IsMobileVerified.
         */
        public boolean isBlocked() {
            return IsBlocked;
        }

        public void setBlocked(boolean blocked) {
            IsBlocked = blocked;
        }

        public boolean isVerified() {
            return IsVerified;
        }

        public void setVerified(boolean verified) {
            IsVerified = verified;
        }

        public String getMasterDoctorID() {
            return MasterDoctorID;
        }

        public void setMasterDoctorID(String masterDoctorID) {
            MasterDoctorID = masterDoctorID;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public boolean isMobileVerified() {
            return IsMobileVerified;
        }

        public void setMobileVerified(boolean mobileVerified) {
            IsMobileVerified = mobileVerified;
        }

        public String getCreatedOrUpdatedBy() {
            return CreatedOrUpdatedBy;
        }

        public void setCreatedOrUpdatedBy(String createdOrUpdatedBy) {
            CreatedOrUpdatedBy = createdOrUpdatedBy;
        }

        public String getPasword() {
            return Pasword;
        }

        public void setPasword(String pasword) {
            Pasword = pasword;
        }

        public String getHPRName() {
            return HPRName;
        }

        public void setHPRName(String HPRName) {
            this.HPRName = HPRName;
        }

        public String getHPRNumber() {
            return HPRNumber;
        }

        public void setHPRNumber(String HPRNumber) {
            this.HPRNumber = HPRNumber;
        }
    }
}
