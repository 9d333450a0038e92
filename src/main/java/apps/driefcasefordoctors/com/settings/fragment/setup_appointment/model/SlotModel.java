/*
 * Describes one existing time slot: its id, location id and name, from and to times, and the
 * weekdays it applies to as WeekDayModel entries. Every accessor simply stores or returns its
 * field, with no checks.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import java.util.ArrayList;

public class SlotModel {
    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    private String FromTime;

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    private String LocationId;
    /**
     * Location holds the display name next to LocationId; the two are set separately and nothing
     * checks that they agree.
     */
    private String Location;
    private String ToTime;
    private String TimeSlotId;

    public ArrayList<WeekDayModel> getLstWeekDay() {
        return lstWeekDay;
    }

    public void setLstWeekDay(ArrayList<WeekDayModel> lstWeekDay) {
        this.lstWeekDay = lstWeekDay;
    }

    /**
     * Uses WeekDayModel, while slot creation sends WeekDayModelWithString. Generic lists of
     * different element types are not assignable to each other, so entries must be copied across.
     */
    private ArrayList<WeekDayModel> lstWeekDay;
    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public String getTimeSlotId() {
        return TimeSlotId;
    }

    public void setTimeSlotId(String timeSlotId) {
        TimeSlotId = timeSlotId;
    }

}
