package apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment;

import static apps.driefcasefordoctors.com.appointments.new_appointment.NewAppointmentJobsTest.book;
import static org.robolectric.util.ReflectionHelpers.getField;
import static apps.driefcasefordoctors.com.appointments.new_appointment.NewAppointmentJobsTest.patientIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import standin.AppointmentCommands;
import standin.LoggedInDoctor;

/**
 * S3: booking for a patient from the patient list: the slot screen (doctor, clinic, day, number
 * of slots), then the booking screen, which books the picked sub slot.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentBookingTest extends LoggedInDoctor {

    static String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));

    @BeforeClass
    public static void seed() {
        String locationId = standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
        AppointmentCommands.of(standIns.api).addTimeSlot(doctorId, locationId, "10:00", "12:00", 30,
                tomorrow, tomorrow, 1, 1, 2, 3, 4, 5, 6, 7);
    }

    @Test
    public void bookingFromThePatientList() throws Exception {
        RecyclerAppointmentActivity slots = Robolectric.buildActivity(RecyclerAppointmentActivity.class, patientIntent(RecyclerAppointmentActivity.class)).setup().get();
        waitFor(() -> sent("api_list_doctor_timings"));
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tomorrow);
        // the days with slots are worked out off the main thread (SlotLoaderTask)
        waitFor(() -> ((java.util.List<?>) getField(slots, "availableDays")).contains(CalendarDay.from(day)));
        slots.binding.calendar.setSelectedDate(day);
        slots.onDateSelected(slots.binding.calendar, CalendarDay.from(day), true);
        // the count is checked against the sub slots of the reply, not just the request
        waitFor(() -> getField(slots, "subSlots") != null && !((java.util.List<?>) getField(slots, "subSlots")).isEmpty());
        slots.binding.noteInput.setText("1");
        slots.binding.saveButton.performClick();
        JsonObject booked = book(shadowOf(slots).getNextStartedActivity());

        assertEquals("P7", booked.get("PatientId").getAsString());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day) + " 10:00AM", booked.get("AppointmentDateTime").getAsString());
    }
}
