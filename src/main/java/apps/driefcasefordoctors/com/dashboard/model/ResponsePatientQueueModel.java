/*
 * Holds a patient-queue response in three nested levels. The outer response extends
 * ResponseBaseModel and keeps one PatientQueueListWrapper in Result. That wrapper holds an
 * ArrayList of PatientList entries, along with role, last-checked time and mobile-verification
 * data. The inner classes are non-static, so each PatientList instance is tied to a wrapper
 * instance, and each wrapper to a response instance. Every method only reads or writes one field,
 * and nothing validates, copies or orders the data, so callers see exactly what was stored.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponsePatientQueueModel extends ResponseBaseModel
{
    /**
     * Null until setResult is called, so callers reading getResult() must handle a missing
     * wrapper.
     */
    private PatientQueueListWrapper	Result;

    public PatientQueueListWrapper getResult() {
        return Result;
    }

    public void setResult(PatientQueueListWrapper result) {
        Result = result;
    }

    /**
     * Because this is a non-static inner class, a wrapper can only be created by hand through an
     * existing response, as response.new PatientQueueListWrapper().
     */
    public class PatientQueueListWrapper
    {
        /**
         * Starts at 0 and stays 0 unless setCTRole is called.
         */
        private int			    CTRole = 0;
        /**
         * Kept as raw text with no parsing or format check, and it stays null until set, unlike
         * MobileNumber below, which starts as an empty string.
         */
        private String          LastCheckedDtm;
        private boolean         IsMobileVerified;
        private String          MobileNumber = "";
        /**
         * Initialized to an empty list, so a fresh wrapper returns an empty list from
         * getPatientQueueList rather than null.
         */
        private ArrayList<PatientList> PatientQueueList = new ArrayList<>();

        public int getCTRole() {
            return CTRole;
        }


        public String getLastCheckedDtm() {
            return LastCheckedDtm;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public boolean isMobileVerified() {
            return IsMobileVerified;
        }

        public void setCTRole(int CTRole) {
            this.CTRole = CTRole;
        }


        public void setLastCheckedDtm(String lastCheckedDtm) {
            LastCheckedDtm = lastCheckedDtm;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public void setMobileVerified(boolean mobileVerified) {
            IsMobileVerified = mobileVerified;
        }

        /**
         * Also non-static, so creating one by hand needs a wrapper instance, as wrapper.new
         * PatientList().
         */
        public class PatientList
        {
            private String			FirstName;
            private String			LastName;
            private String			MobileNumber;
            /**
             * Walk-in status is held as a String, not a boolean, and starts null, so callers must
             * compare its text themselves.
             */
            private String			IsWalkIn;
            private String			Email;
            private String			PatientId;
            private String			QueueId;
            private String			QueueDateTime;
            /**
             * PendingAmount, PatientUniqueId and ABHAAddress start as empty strings, while the
             * other String fields start null, so an unset value reads differently depending on the
             * field.
             */
            private String			PendingAmount = "";
            /**
             * Defaults to 0 when never set, which cannot be told apart from a token explicitly set
             * to 0.
             */
            private int				TokenNo;
            private String			PatientProfile;
            private String			PatientUniqueId = "";
            private String			ABHAAddress = "";
            private boolean			IsDeleted;
            private boolean			IsDummyPatient;
            private boolean			IsFromScanAndShare;

            public String getABHAAddress() {
                return ABHAAddress;
            }

            public String getEmail() {
                return Email;
            }

            public String getFirstName() {
                return FirstName;
            }

            public String getIsWalkIn() {
                return IsWalkIn;
            }

            public String getLastName() {
                return LastName;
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

            public String getQueueDateTime() {
                return QueueDateTime;
            }

            public String getQueueId() {
                return QueueId;
            }

            public int getTokenNo() {
                return TokenNo;
            }

            public boolean isDeleted() {
                return IsDeleted;
            }

            public boolean isDummyPatient() {
                return IsDummyPatient;
            }

            public boolean isFromScanAndShare() {
                return IsFromScanAndShare;
            }

            public void setABHAAddress(String ABHAAddress) {
                this.ABHAAddress = ABHAAddress;
            }

            public void setDeleted(boolean deleted) {
                IsDeleted = deleted;
            }

            public void setDummyPatient(boolean dummyPatient) {
                IsDummyPatient = dummyPatient;
            }

            public void setEmail(String email) {
                Email = email;
            }

            public void setFirstName(String firstName) {
                FirstName = firstName;
            }

            public void setFromScanAndShare(boolean fromScanAndShare) {
                IsFromScanAndShare = fromScanAndShare;
            }

            public void setIsWalkIn(String isWalkIn) {
                IsWalkIn = isWalkIn;
            }

            public void setLastName(String lastName) {
                LastName = lastName;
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

            public void setQueueDateTime(String queueDateTime) {
                QueueDateTime = queueDateTime;
            }

            public void setQueueId(String queueId) {
                QueueId = queueId;
            }

            public void setTokenNo(int tokenNo) {
                TokenNo = tokenNo;
            }
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this wrapper's contents.
         */
        public ArrayList<PatientList> getPatientQueueList() {
            return PatientQueueList;
        }

        /**
         * Stores the given reference as is, so passing null makes later getPatientQueueList calls
         * return null.
         */
        public void setPatientQueueList(ArrayList<PatientList> patientQueueList) {
            PatientQueueList = patientQueueList;
        }
    }
}
