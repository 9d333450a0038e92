package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

/**
 * Response body for a tracker report: the Result wrapper holds three lists, one of report entries
 * with a combined date-time, one of bare date-time pairs, and one of history entries with date and
 * time split apart. The nested classes are non-static inner classes, so building one directly with
 * new needs an instance of the class around it. List setters and getters pass the same ArrayList
 * reference without copying, so a change made through one holder is seen by all of them. Any field
 * never set stays null, so an absent Result or list gives null from its getter, not an empty list.
 */
public class TrackerReportResponseModel extends ResponseBaseModel {

    /**
     * Null until setResult runs, so a caller that reaches into the lists without checking gets a
     * NullPointerException when it is absent.
     */
    private TrackerReportResponseWrapper Result;

    /**
     * Returns the stored wrapper reference, so callers share one instance with this response.
     */
    public TrackerReportResponseWrapper getResult() {
        return Result;
    }

    public void setResult(TrackerReportResponseWrapper result) {
        Result = result;
    }

    /**
     * Inner class, so new TrackerReportResponseWrapper() only compiles with an enclosing
     * TrackerReportResponseModel instance, as in model.new TrackerReportResponseWrapper().
     */
    public class TrackerReportResponseWrapper {

        /**
         * Each list field has the same name as its element class. Inside this wrapper, the simple
         * name refers to the class where a type is expected and to the field inside an expression.
         */
        private ArrayList<TrackerReportList> TrackerReportList;
        private ArrayList<TrackerDateTimeList> TrackerDateTimeList;
        private ArrayList<TrackerReportHistoryList> TrackerReportHistoryList;

        /**
         * Returns null, not an empty list, if the matching list was never set.
         */
        public ArrayList<TrackerDateTimeList> getTrackerDateTimeList() {
            return TrackerDateTimeList;
        }

        public ArrayList<TrackerReportHistoryList> getTrackerReportHistoryList() {
            return TrackerReportHistoryList;
        }

        public ArrayList<TrackerReportList> getTrackerReportList() {
            return TrackerReportList;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getTrackerDateTimeList.
         */
        public void setTrackerDateTimeList(ArrayList<TrackerDateTimeList> trackerDateTimeList) {
            TrackerDateTimeList = trackerDateTimeList;
        }

        public void setTrackerReportHistoryList(ArrayList<TrackerReportHistoryList> trackerReportHistoryList) {
            TrackerReportHistoryList = trackerReportHistoryList;
        }

        public void setTrackerReportList(ArrayList<TrackerReportList> trackerReportList) {
            TrackerReportList = trackerReportList;
        }

        /**
         * One report entry, in which HealthDateTime holds date and time in one string, unlike
         * TrackerReportHistoryList. The fields are public, so they can be read or written directly
         * as well as through the accessors, which add no checks.
         */
        public class TrackerReportList {

            /**
             * Field order matches TrackerReportListModel's constructor parameters one for one.
             */
            public String HealthDetailId;
            public String HealthMasterId;
            public String HealthTypeId;
            public String HealthType;
            public String HealthParameterKey;
            public String HealthDetailValue;
            public String HealthDetailComment;
            public String HealthDateTime;

            public void setHealthDateTime(String healthDateTime) {
                HealthDateTime = healthDateTime;
            }

            public void setHealthDetailComment(String healthDetailComment) {
                HealthDetailComment = healthDetailComment;
            }

            public void setHealthDetailId(String healthDetailId) {
                HealthDetailId = healthDetailId;
            }

            public void setHealthDetailValue(String healthDetailValue) {
                HealthDetailValue = healthDetailValue;
            }

            public void setHealthMasterId(String healthMasterId) {
                HealthMasterId = healthMasterId;
            }

            public void setHealthParameterKey(String healthParameterKey) {
                HealthParameterKey = healthParameterKey;
            }

            public void setHealthType(String healthType) {
                HealthType = healthType;
            }

            public void setHealthTypeId(String healthTypeId) {
                HealthTypeId = healthTypeId;
            }

            /**
             * Returned exactly as stored, with no formatting.
             */
            public String getHealthDateTime() {
                return HealthDateTime;
            }

            public String getHealthDetailComment() {
                return HealthDetailComment;
            }

            public String getHealthDetailId() {
                return HealthDetailId;
            }

            public String getHealthDetailValue() {
                return HealthDetailValue;
            }

            public String getHealthMasterId() {
                return HealthMasterId;
            }

            public String getHealthParameterKey() {
                return HealthParameterKey;
            }

            public String getHealthType() {
                return HealthType;
            }

            public String getHealthTypeId() {
                return HealthTypeId;
            }
        }

        /**
         * A date and time pair with no values attached; the same two fields also appear in each
         * TrackerReportHistoryList entry.
         */
        public class TrackerDateTimeList {

            public String HealthDate;
            public String HealthTime;

            public void setHealthDate(String healthDate) {
                HealthDate = healthDate;
            }

            public void setHealthTime(String healthTime) {
                HealthTime = healthTime;
            }

            public String getHealthDate() {
                return HealthDate;
            }

            public String getHealthTime() {
                return HealthTime;
            }

        }

        /**
         * One history entry: like TrackerReportList, but with HealthDate and HealthTime as
         * separate strings and no HealthType field.
         */
        public class TrackerReportHistoryList {


            /**
             * Field order matches TrackerReportHistoryModel's constructor parameters one for one.
             */
            public String HealthDetailId;
            public String HealthMasterId;
            public String HealthTypeId;
            public String HealthParameterKey;
            public String HealthDetailValue;
            public String HealthDetailComment;
            /**
             * Stored as received; nothing here parses or checks the format of the date or time.
             */
            public String HealthDate;
            public String HealthTime;

            public void setHealthDate(String healthDate) {
                HealthDate = healthDate;
            }

            public void setHealthDetailComment(String healthDetailComment) {
                HealthDetailComment = healthDetailComment;
            }

            public void setHealthDetailId(String healthDetailId) {
                HealthDetailId = healthDetailId;
            }

            public void setHealthDetailValue(String healthDetailValue) {
                HealthDetailValue = healthDetailValue;
            }

            public void setHealthMasterId(String healthMasterId) {
                HealthMasterId = healthMasterId;
            }

            public void setHealthParameterKey(String healthParameterKey) {
                HealthParameterKey = healthParameterKey;
            }

            public void setHealthTime(String healthTime) {
                HealthTime = healthTime;
            }

            public void setHealthTypeId(String healthTypeId) {
                HealthTypeId = healthTypeId;
            }

            public String getHealthDate() {
                return HealthDate;
            }

            public String getHealthDetailComment() {
                return HealthDetailComment;
            }

            public String getHealthDetailId() {
                return HealthDetailId;
            }

            public String getHealthDetailValue() {
                return HealthDetailValue;
            }

            public String getHealthMasterId() {
                return HealthMasterId;
            }

            public String getHealthParameterKey() {
                return HealthParameterKey;
            }

            public String getHealthTime() {
                return HealthTime;
            }

            public String getHealthTypeId() {
                return HealthTypeId;
            }
        }

    }


}
