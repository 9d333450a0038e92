/*
 * Robolectric tests that drive the patient-list slot screen, RecyclerAppointmentActivity, against
 * the test API in standIns.api. That API is seeded once per class with a clinic and a 10:00–12:00
 * slot for tomorrow. Each test builds the screen, polls with waitFor until background loads land
 * in private fields, and picks a day by calling onDateSelected itself. It then either hands the
 * started intent to book() from NewAppointmentJobsTest or drives the booking screen by hand. The
 * tests share slotId and the API's appointment and time-slot maps, so they remove what they add.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment;

import static apps.driefcasefordoctors.com.appointments.new_appointment.NewAppointmentJobsTest.book;
import static org.robolectric.util.ReflectionHelpers.getField;
import static apps.driefcasefordoctors.com.appointments.new_appointment.NewAppointmentJobsTest.patientIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.bookappointment.BookAppointmentActivity;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import standin.AppointmentCommands;
import standin.LoggedInDoctor;
import databinding.BookAppointmentBinding;
import standin.PatientCommands;

/**
 * Booking for a patient from the patient list: the slot screen (doctor, clinic, day, number
 * of slots), then the booking screen, which books the picked sub slot; rescheduling moves a booked one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentBookingTest extends LoggedInDoctor {

    /**
     * Computed once at class load as now plus 24 hours in yyyy-MM-dd, so the seed and every test
     * name the same day. Run at 23:30, it gives the next calendar date.
     */
    static String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
    /**
     * Set by seed(). dayWithEveryTimePast reads its clinic from it, and
     * reschedulingMovesTheAppointment books into it.
     */
    static String slotId;

    @BeforeClass
    public static void seed() {
        String locationId = standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
        // Thirty-minute sub slots over two hours give four of them: 10:00, 10:30, 11:00 and 11:30.
        slotId = AppointmentCommands.of(standIns.api).addTimeSlot(doctorId, locationId, "10:00", "12:00", 30,
                tomorrow, tomorrow, 1, 1, 2, 3, 4, 5, 6, 7);
    }

    @Test
    public void bookingFromThePatientList() throws Exception {
        RecyclerAppointmentActivity slots = Robolectric.buildActivity(RecyclerAppointmentActivity.class, patientIntent(RecyclerAppointmentActivity.class)).setup().get();
        // The day list can only fill once the screen has asked for the doctor's timings, so the
        // test waits for that request first.
        waitFor(() -> sent("api_list_doctor_timings"));
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tomorrow);
        // the days with slots are worked out off the main thread (SlotLoaderTask)
        waitFor(() -> ((java.util.List<?>) getField(slots, "availableDays")).contains(CalendarDay.from(day)));
        // Marking the date only moves the calendar; the screen's own handler is then called
        // directly so it loads that day's sub slots.
        slots.binding.calendar.setSelectedDate(day);
        slots.onDateSelected(slots.binding.calendar, CalendarDay.from(day), true);
        // the count is checked against the sub slots of the reply, not just the request
        waitFor(() -> getField(slots, "subSlots") != null && !((java.util.List<?>) getField(slots, "subSlots")).isEmpty());
        // One sub slot is asked for, so the booking lands on the day's first, 10:00, as checked
        // below.
        slots.binding.noteInput.setText("1");
        slots.binding.saveButton.performClick();
        // book() checks the started screen is BookAppointmentActivity, confirms, waits for the
        // success dialog, and returns the single stored appointment after clearing the map.
        JsonObject booked = book(shadowOf(slots).getNextStartedActivity());

        assertEquals("P7", booked.get("PatientId").getAsString());
        // The stored time uses dd-MMM-yyyy, a space, and the time with no space before AM, e.g.
        // "10:00AM".
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day) + " 10:00AM", booked.get("AppointmentDateTime").getAsString());
    }

    @Test
    public void dayWithEveryTimePast() throws Exception {
        // today's only slot ended at half past midnight, so each of its sub slots is expired
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        String locationId = appointments.timeSlots.get(slotId).get("LocationId").getAsString();
        // The slot is put at the seeded clinic so the screen, opening on that clinic, lists today
        // among its days.
        String pastId = appointments.addTimeSlot(doctorId, locationId, "00:00", "00:30", 30, today, today, 1, 1, 2, 3, 4, 5, 6, 7);
        try {
            RecyclerAppointmentActivity slots = Robolectric.buildActivity(RecyclerAppointmentActivity.class, patientIntent(RecyclerAppointmentActivity.class)).setup().get();
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(today);
            // Today still counts as a day with slots although all its sub slots have passed; the
            // warning only comes once it is picked.
            waitFor(() -> ((java.util.List<?>) getField(slots, "availableDays")).contains(CalendarDay.from(day)));
            slots.onDateSelected(slots.binding.calendar, CalendarDay.from(day), true);
            String noTime = slots.getString(R.string.warning_time_slot_not_available);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(noTime));
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(noTime));
            // With nothing left to book, the duration picker's first entry becomes a placeholder
            // instead of a length.
            assertEquals("No Time Slot", slots.binding.durationPicker.getDisplayedValues()[0]);
        } finally {
            // Removed in finally so today's expired slot can't reach later tests even when an
            // assertion fails.
            appointments.timeSlots.remove(pastId);
        }
    }

    /** Rescheduling, from the calendar row's action: another sub slot of the day moves the appointment, which stays one. */
    @Test
    public void reschedulingMovesTheAppointment() throws Exception {
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        // The patient must exist for the booking screen's search by mobile number to find them.
        String patientId = PatientCommands.current.addPatient(doctorId, "Meera", "Das", "9333333333", "meera@mail.example");
        // The stored record of this appointment supplies the extras the reschedule intent carries
        // below.
        String id = appointments.addAppointment(slotId, tomorrow, patientId, "");
        JsonObject appointment = appointments.appointments.get(id);
        // the extras of AppointmentCalendarFragment's reschedule action
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecyclerAppointmentActivity.class)
                .putExtra("AppointmentId", id).putExtra("TimeSlotId", slotId)
                .putExtra("LocationId", appointment.get("LocationId").getAsString())
                .putExtra("DoctorName", appointment.get("DoctorName").getAsString()).putExtra("PatientId", patientId)
                .putExtra("AppointmentDateTime", appointment.get("AppointmentDateTime").getAsString())
                .putExtra("NoOfSlotBooked", 1).putExtra("Remark", "").putExtra("Email", "meera@mail.example")
                .putExtra("selectedDoctorId", doctorId).putExtra("Editing", true);
        RecyclerAppointmentActivity slots = Robolectric.buildActivity(RecyclerAppointmentActivity.class, intent).setup().get();
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tomorrow);
        waitFor(() -> ((java.util.List<?>) getField(slots, "availableDays")).contains(CalendarDay.from(day)));
        slots.binding.calendar.setSelectedDate(day);
        slots.onDateSelected(slots.binding.calendar, CalendarDay.from(day), true);
        // The chips are laid out by the RecyclerView only after the day's sub slots arrive, so the
        // test polls until the 10:30AM one exists.
        waitFor(() -> chip(slots, "10:30AM") != null);
        chip(slots, "10:30AM").performClick();
        slots.binding.saveButton.performClick();

        // The booking screen, with the patient found by mobile number as the row gives no name.
        BookAppointmentActivity booking = Robolectric.buildActivity(BookAppointmentActivity.class, shadowOf(slots).getNextStartedActivity()).setup().get();
        waitFor(() -> !((String) getField(booking, "amountText")).isEmpty());
        ((BookAppointmentBinding) getField(booking, "binding")).firstEditText.setText("9333333333");
        booking.findViewById(R.id.done_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listUserFound) != null);
        ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listUserFound)).performItemClick(null, 0, 0);
        booking.findViewById(R.id.first_button_3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Appointment rescheduled successfully"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Appointment rescheduled successfully"));
        // Still one appointment means the existing one was moved, not a second one added.
        assertEquals(1, appointments.appointments.size());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day) + " 10:30AM",
                appointments.appointments.get(id).get("AppointmentDateTime").getAsString());
        // Emptied so book() in other tests, which takes the map's first value, sees only its own
        // booking.
        appointments.appointments.clear();
    }

    /** The sub slot chip of the slot screen's open hour showing that time, or null. */
    static View chip(RecyclerAppointmentActivity slots, String time) {
        // Only the rows the RecyclerView has currently laid out are searched, so an off-screen
        // chip reads as null.
        RecyclerView row = slots.binding.slotList;
        for (int i = 0; i < row.getChildCount(); i++)
            if (texts(row.getChildAt(i)).trim().equals(time)) return row.getChildAt(i);
        // A null lets waitFor keep polling until the chip appears.
        return null;
    }
}
