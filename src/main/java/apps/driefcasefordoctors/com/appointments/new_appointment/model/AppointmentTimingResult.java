/*
 * Timing data parsed from the timing response: a type string, lists of appointment dates,
 * slot-wise day entries and sub-slots, a maximum date string and week-day integers. It has only
 * getters, so its fields are filled by reflection-based parsing such as Gson. Any key absent from
 * the JSON leaves its field null.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import java.util.List;

public class AppointmentTimingResult {
    private String Type;
    private List<AppointmentDateList> AppointmentDateList;
    /**
     * Lower-case field names here are themselves the JSON keys, unlike the capitalized ones above.
     */
    private List<LstSlotWiseDayList> lstSlotWiseDayList;
    private List<SubSlotListWrapper> lstSubSlotList;
    private String MaximumDate;
    /**
     * Integers are returned as parsed, with no range check.
     */
    private List<Integer> WeekDayList;

    public List<AppointmentDateList> getAppointmentDateList() {
        return this.AppointmentDateList;
    }

    public List<LstSlotWiseDayList> getLstSlotWiseDayList() {
        return this.lstSlotWiseDayList;
    }

    public List<SubSlotListWrapper> getLstSubSlotList() {
        return this.lstSubSlotList;
    }

    public String getMaximumDate() {
        return this.MaximumDate;
    }

    public String getType() {
        return this.Type;
    }

    public List<Integer> getWeekDayList() {
        return this.WeekDayList;
    }
}
