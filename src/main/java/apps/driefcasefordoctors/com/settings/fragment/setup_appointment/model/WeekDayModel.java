/*
 * Mutable holder for one weekday entry: an int WeekDay that defaults to 0, a TimeSlotId string
 * that starts null, and an IsChecked flag that starts false and is read through isChecked and
 * written through setChecked.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

public class WeekDayModel {

    private boolean IsChecked;

    private String TimeSlotId;

    private int WeekDay;

    public String getTimeSlotId() {
        return TimeSlotId;
    }

    public int getWeekDay() {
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

    public void setWeekDay(int weekDay) {
        WeekDay = weekDay;
    }
}
