/*
 * Requests of the time-slot editor: three lookups fill its pickers, one loads a stored slot, and
 * create and update send the slot's fields.
 */
package appointment.setup;

import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.WeekDayModelWithString;

import java.util.ArrayList;

/**
 * The requests of the time-slot editor, as AppointmentSlotPresenter carries them out.
 */
public interface SlotSetupPresenter {
    void fetchDoctorList();

    void fetchLocationList();

    void fetchSlotDurations();

    /**
     * dayOfWeekList carries the chosen week days; every other value, times and dates included, is
     * passed as a string.
     */
    void createTimeSlot(String doctorAssistantId, String locationId, String startTime, String endTime, String lengthOfTimeSlotId, ArrayList<WeekDayModelWithString> dayOfWeekList, String maximumNoOfPeople, String fromDate, String toDate);

    void fetchTimeSlotById(String timeSlotId);

    /**
     * Takes the same nine fields as createTimeSlot, plus the timeSlotId of the slot being changed.
     */
    void updateTimeSlot(String doctorAssistantId, String locationId, String startTime, String endTime, String lengthOfTimeSlotId, ArrayList<WeekDayModelWithString> dayOfWeekList, String maximumNoOfPeople, String fromDate, String toDate, String timeSlotId);
}
