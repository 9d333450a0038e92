/*
 * Response describing one time slot: its location, doctor-assistant, slot-length id, capacity,
 * daily from and to times, a date range and a list of weekday entries. The slot data sits in the
 * inner Result, whose lstWeekDay holds LstWeekDay entries, each with a weekday, a checked flag and
 * a slot id. All values are Strings, and the accessors store and return them unchanged, null
 * included. Both inner classes are non-static, so each belongs to an enclosing response object.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class GetTimeSlotByIDResponseModel extends ResponseBaseModel {


    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }


    public class Result {
        @Override
        public String toString() {
            // Prints eight fields but not ToDate or FromDate, so a printed Result does not show
            // the date range.
            return "ClassPojo [LocationId = " + LocationId + ", lstWeekDay = " + lstWeekDay + ", MaxNoOfPeople = " + MaxNoOfPeople + ", TimeSlotId = " + TimeSlotId + ", DoctorAssistantId = " + DoctorAssistantId + ", LengthOfTimeSlotId = " + LengthOfTimeSlotId + ", fromTime = " + fromTime + ", toTime = " + toTime + "]";
        }

        private String LocationId;

        /**
         * Each entry carries its own TimeSlotId, separate from the TimeSlotId on this Result;
         * nothing here checks that they match.
         */
        private ArrayList<LstWeekDay> lstWeekDay;

        private String MaxNoOfPeople;

        private String TimeSlotId;

        private String DoctorAssistantId;

        private String LengthOfTimeSlotId;

        /**
         * fromTime and toTime hold the daily time window, while FromDate and ToDate below hold the
         * date span; the similar names mean different things.
         */
        private String fromTime;

        private String toTime;
        /**
         * Neither date setter checks that FromDate comes before ToDate.
         */
        private String ToDate;
        private String FromDate;

        public String getFromDate() {
            return FromDate;
        }

        public void setFromDate(String fromDate) {
            FromDate = fromDate;
        }

        public String getDoctorAssistantId() {
            return DoctorAssistantId;
        }

        public String getToDate() {
            return ToDate;
        }

        public void setToDate(String toDate) {
            ToDate = toDate;
        }

        public void setDoctorAssistantId(String DoctorAssistantId) {
            this.DoctorAssistantId = DoctorAssistantId;
        }

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getToTime() {
            return toTime;
        }

        public void setToTime(String toTime) {
            this.toTime = toTime;
        }

        public String getLengthOfTimeSlotId() {
            return LengthOfTimeSlotId;
        }

        public void setLengthOfTimeSlotId(String LengthOfTimeSlotId) {
            this.LengthOfTimeSlotId = LengthOfTimeSlotId;
        }

        public String getLocationId() {
            return LocationId;
        }

        public void setLocationId(String LocationId) {
            this.LocationId = LocationId;
        }

        public ArrayList<LstWeekDay> getLstWeekDay() {
            return lstWeekDay;
        }

        public void setLstWeekDay(ArrayList<LstWeekDay> lstWeekDay) {
            this.lstWeekDay = lstWeekDay;
        }

        public String getMaxNoOfPeople() {
            return MaxNoOfPeople;
        }

        public void setMaxNoOfPeople(String MaxNoOfPeople) {
            this.MaxNoOfPeople = MaxNoOfPeople;
        }

        public String getTimeSlotId() {
            return TimeSlotId;
        }

        public void setTimeSlotId(String TimeSlotId) {
            this.TimeSlotId = TimeSlotId;
        }
    }

    /**
     * Has the same fields as GetTimeSlotByIDRequestModel.LstWeekDay but is a separate type.
     * Entries cannot be assigned across the two; each field has to be copied.
     */
    public class LstWeekDay {
        @Override
        public String toString() {
            return "ClassPojo [TimeSlotId = " + TimeSlotId + ", IsChecked = " + IsChecked + ", WeekDay = " + WeekDay + "]";
        }

        /**
         * The checked state is kept as text, so code reading it compares strings.
         */
        private String IsChecked;

        private String TimeSlotId;

        /**
         * Held as a String, so the weekday format is whatever the sender supplied.
         */
        private String WeekDay;


        public String getIsChecked() {
            return IsChecked;
        }

        public void setIsChecked(String IsChecked) {
            this.IsChecked = IsChecked;
        }

        public String getTimeSlotId() {
            return TimeSlotId;
        }

        public void setTimeSlotId(String TimeSlotId) {
            this.TimeSlotId = TimeSlotId;
        }

        public String getWeekDay() {
            return WeekDay;
        }

        public void setWeekDay(String WeekDay) {
            this.WeekDay = WeekDay;
        }
    }
}
