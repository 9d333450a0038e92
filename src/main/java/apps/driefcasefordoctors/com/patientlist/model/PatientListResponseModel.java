/*
 * Models the reply to a patient list fetch: a top-level LastCheckedDtm plus a Result that holds
 * the list of PatientList rows, its own LastCheckedDtm and a TotalRecord count. Result and
 * PatientList are non-static inner classes, so each instance belongs to an enclosing
 * PatientListResponseModel, and code outside this class needs an outer instance to create one with
 * new. All three types hold data only, with getters, setters and toString methods.
 */
package apps.driefcasefordoctors.com.patientlist.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class PatientListResponseModel extends ResponseBaseModel {

    /**
     * This LastCheckedDtm is separate from the one inside Result; the two can differ, and neither
     * setter copies its value into the other.
     */
    private String LastCheckedDtm;
    private Result Result;

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    /**
     * Returns the held Result object itself, so changes made through it, such as edits to its
     * list, show up for every caller holding this response.
     */
    public PatientListResponseModel.Result getResult() {
        return Result;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }

    public void setResult(PatientListResponseModel.Result result) {
        Result = result;

    }

    public class Result {
        /**
         * Starts null, so callers must check it before iterating.
         */
        private ArrayList<PatientList> PatientList;
        private String LastCheckedDtm;
        /**
         * Nothing ties this count to PatientList.size(), so a list of 20 rows can carry any
         * TotalRecord, or 0 if it was never set.
         */
        private int TotalRecord;

        /**
         * TotalRecord is not printed, so two results that differ only in that count print the
         * same.
         */
        @Override
        public String toString() {
            return "ClassPojo [PatientList = " + PatientList + ", LastCheckedDtm = " + LastCheckedDtm + "]";
        }

        public String getLastCheckedDtm() {
            return LastCheckedDtm;
        }

        public ArrayList<PatientList> getPatientList() {
            return PatientList;
        }

        public int getTotalRecord() {
            return TotalRecord;
        }

        public void setLastCheckedDtm(String lastCheckedDtm) {
            LastCheckedDtm = lastCheckedDtm;
        }

        public void setPatientList(ArrayList<PatientList> patientList) {
            PatientList = patientList;
        }

        public void setTotalRecord(int totalRecord) {
            TotalRecord = totalRecord;
        }
    }


    /**
     * One patient row. The contact and id strings start null, while the medical text fields,
     * UserDetailID, PendingAmount, PatientUniqueId, CreatedDtm and ABHAAddress start empty, so a
     * missing value reads as null or "" depending on the field.
     */
    public class PatientList {
        private String Email, FirstName, LastName, PatientId, MobileNumber, MasterEmail, MasterMobile, MemberOfUserId;
        /**
         * Both flags default to false, and their accessors drop the Is prefix: isDeleted and
         * setDeleted, isIntegrated and setIntegrated.
         */
        private boolean IsDeleted;
        private boolean IsIntegrated;
        private String PatientProfile, CurrentMedication="", MedicalHistory="", ExistingCondition="";

        private String UserDetailID = "";
        /**
         * PendingAmount is a string, so any arithmetic needs the caller to parse it, and parsing
         * the empty default with Integer.parseInt or Double.parseDouble throws
         * NumberFormatException.
         */
        private String PendingAmount = "";
        private String PatientUniqueId = "";
        private String CreatedDtm = "";

        //abha
        private String ABHAAddress = "";

        /**
         * Prints only Email, FirstName, LastName and PatientId, so rows that share these four
         * print alike.
         */
        @Override
        public String toString() {
            return "ClassPojo [Email = " + Email + ", FirstName = " + FirstName + ", LastName = " + LastName + ", PatientId = " + PatientId + "]";
        }

        public String getABHAAddress() {
            return ABHAAddress;
        }

        public String getCreatedDtm() {
            return CreatedDtm;
        }

        public String getCurrentMedication() {
            return CurrentMedication;
        }

        public String getEmail() {
            return Email;
        }

        public String getExistingCondition() {
            return ExistingCondition;
        }

        public String getFirstName() {
            return FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public String getMasterEmail() {
            return MasterEmail;
        }

        public String getMasterMobile() {
            return MasterMobile;
        }

        public String getMedicalHistory() {
            return MedicalHistory;
        }

        public String getMemberOfUserId() {
            return MemberOfUserId;
        }

        public String getMobileNumber() {
            return MobileNumber;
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

        public String getPendingAmount() {
            return PendingAmount;
        }

        public String getUserDetailID() {
            return UserDetailID;
        }

        public boolean isDeleted() {
            return IsDeleted;
        }

        public boolean isIntegrated() {
            return IsIntegrated;
        }

        public void setABHAAddress(String ABHAAddress) {
            this.ABHAAddress = ABHAAddress;
        }

        public void setCreatedDtm(String createdDtm) {
            CreatedDtm = createdDtm;
        }

        public void setCurrentMedication(String currentMedication) {
            CurrentMedication = currentMedication;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setExistingCondition(String existingCondition) {
            ExistingCondition = existingCondition;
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

        public void setMasterEmail(String masterEmail) {
            MasterEmail = masterEmail;
        }

        public void setMasterMobile(String masterMobile) {
            MasterMobile = masterMobile;
        }

        public void setMedicalHistory(String medicalHistory) {
            MedicalHistory = medicalHistory;
        }

        public void setMemberOfUserId(String memberOfUserId) {
            MemberOfUserId = memberOfUserId;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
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

        public void setPendingAmount(String pendingAmount) {
            PendingAmount = pendingAmount;
        }

        public void setUserDetailID(String userDetailID) {
            UserDetailID = userDetailID;
        }
    }
}
