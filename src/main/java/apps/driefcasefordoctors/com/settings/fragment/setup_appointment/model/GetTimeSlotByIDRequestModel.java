/*
 * Request naming one time slot by id. It also declares an inner LstWeekDay type with the same
 * fields as the weekday entry in GetTimeSlotByIDResponseModel.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetTimeSlotByIDRequestModel extends RequestBaseModel {
    private String TimeSlotId;

    public String getTimeSlotId() {
        return TimeSlotId;
    }

    public void setTimeSlotId(String timeSlotId) {
        TimeSlotId = timeSlotId;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing request. Its own TimeSlotId field
     * hides the outer TimeSlotId inside this class.
     */
    public class LstWeekDay {
        @Override
        public String toString() {
            // Prints the inner TimeSlotId, not the request's, because the inner field hides the
            // outer one.
            return "ClassPojo [TimeSlotId = " + TimeSlotId + ", IsChecked = " + IsChecked + ", WeekDay = " + WeekDay + "]";
        }

        /**
         * The checked state is held as a String, so true or false arrives as text.
         */
        private String IsChecked;

        private String TimeSlotId;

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
