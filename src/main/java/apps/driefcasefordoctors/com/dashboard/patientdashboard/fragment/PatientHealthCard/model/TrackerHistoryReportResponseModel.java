package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

/**
 * Response body for a tracker history lookup: its Result holds a wrapper of three lists, report
 * entries with one combined date-time string, bare date and time pairs, and history entries with
 * date and time split into two strings. The nested classes repeat the layout of
 * TrackerReportResponseModel field for field, as non-static inner classes, so building one
 * directly with new needs an instance of the enclosing class. Every field starts null, and the
 * accessors store and return references as given, with no copying or checks.
 */
public class TrackerHistoryReportResponseModel extends ResponseBaseModel {

    /**
     * Typed with TrackerReportResponseModel's wrapper, not the TrackerReportResponseWrapper nested
     * below, so code that reads getResult works with that file's classes.
     */
    private TrackerReportResponseModel.TrackerReportResponseWrapper Result;

    /**
     * Returns null until setResult is called, so callers must check it before asking for any list.
     */
    public TrackerReportResponseModel.TrackerReportResponseWrapper getResult() {
        return Result;
    }

    public void setResult(TrackerReportResponseModel.TrackerReportResponseWrapper result) {
        Result = result;
    }

    /**
     * Inner class: direct construction needs an enclosing TrackerHistoryReportResponseModel
     * instance, written as response.new TrackerReportResponseWrapper().
     */
    public class TrackerReportResponseWrapper {

        /**
         * The element types are the nested classes of TrackerReportResponseModel. The full
         * qualification is what makes them refer there, because inside this wrapper the simple
         * names would resolve to the classes nested below.
         */
        private ArrayList<TrackerReportResponseModel.TrackerReportResponseWrapper.TrackerReportList> TrackerReportList;
        private ArrayList<TrackerReportResponseModel.TrackerReportResponseWrapper.TrackerDateTimeList> TrackerDateTimeList;
        private ArrayList<TrackerReportResponseModel.TrackerReportResponseWrapper.TrackerReportHistoryList> TrackerReportHistoryList;

        /**
         * Returns the stored list itself, or null if none was set, so edits made through it change
         * what this wrapper holds.
         */
        public ArrayList<TrackerReportResponseModel.TrackerReportResponseWrapper.TrackerDateTimeList> getTrackerDateTimeList() {
            return TrackerDateTimeList;
        }

        public ArrayList<TrackerReportResponseModel.TrackerReportResponseWrapper.TrackerReportHistoryList> getTrackerReportHistoryList() {
            return TrackerReportHistoryList;
        }

        public ArrayList<TrackerReportResponseModel.TrackerReportResponseWrapper.TrackerReportList> getTrackerReportList() {
            return TrackerReportList;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public void setTrackerDateTimeList(ArrayList<TrackerReportResponseModel.TrackerReportResponseWrapper.TrackerDateTimeList> trackerDateTimeList) {
            TrackerDateTimeList = trackerDateTimeList;
        }

        public void setTrackerReportHistoryList(ArrayList<TrackerReportResponseModel.TrackerReportResponseWrapper.TrackerReportHistoryList> trackerReportHistoryList) {
            TrackerReportHistoryList = trackerReportHistoryList;
        }

        public void setTrackerReportList(ArrayList<TrackerReportResponseModel.TrackerReportResponseWrapper.TrackerReportList> trackerReportList) {
            TrackerReportList = trackerReportList;
        }

        /**
         * One report entry as declared here, with HealthDateTime as a single string and a
         * HealthType text alongside its HealthTypeId. The fields are public, so the accessors are
         * not the only way to read or change them.
         */
        public class TrackerReportList {

            /**
             * Field order matches the parameter order of TrackerReportListModel's constructor one
             * for one.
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
             * Returns the string exactly as stored, or null if it was never set.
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
         * A date and time pair on its own, with no health values attached.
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
         * One history entry: like TrackerReportList, but with date and time as two strings and no
         * HealthType field.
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
             * Stored as received; nothing here parses, validates or combines date and time.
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
