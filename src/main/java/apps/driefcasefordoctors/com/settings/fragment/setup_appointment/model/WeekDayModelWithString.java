/*
 * Same shape as WeekDayModel except that WeekDay is a String. IsChecked starts false and both
 * strings start null.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

public class WeekDayModelWithString {

    private boolean IsChecked;

    private String TimeSlotId;

    /**
     * The two weekday types share no supertype, so converting from WeekDayModel needs
     * String.valueOf, which turns day 3 into "3".
     */
    private String WeekDay;

    public String getTimeSlotId() {
        return TimeSlotId;
    }

    public String getWeekDay() {
        return WeekDay;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public void setTimeSlotId(String timeSlotId) {
        TimeSlotId = timeSlotId;
    }

    public void setWeekDay(String weekDay) {
        WeekDay = weekDay;
    }
}
