/*
 * Checks that picking a day in the appointments calendar lists the appointments booked on that
 * day. A static seed step adds a location and a time slot for tomorrow for the logged-in doctor
 * and keeps the slot id. The test then books that slot for a new patient and opens the screen. It
 * waits for the first list to appear, then hands tomorrow's date to the screen's day-change
 * handler. Finally it waits until the list rows show the patient and the booked time.
 */
package apps.driefcasefordoctors.com.appointments.newcalendarappointment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.driefcasefordoctors.com.R;
import standin.AppointmentCommands;
import standin.LoggedInDoctor;
import standin.PatientCommands;

/**
 * The appointments of a doctor at a location on the day picked in the calendar view.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsActivityTest extends LoggedInDoctor {

    /**
     * Set by seed before any test runs and read by the test to book into this slot.
     */
    static String slotId;
    /**
     * Now plus 86,400,000 ms, which is 24 hours. It is fixed once when the class loads, so the
     * seed and the test use the same day.
     */
    static Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);

    @BeforeClass
    public static void seed() {
        String locationId = standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
        // The slot's first and last day are both this date, written as year-month-day, e.g.
        // 2025-03-14.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow);
        slotId = AppointmentCommands.of(standIns.api).addTimeSlot(doctorId, locationId, "09:00", "12:00", 30,
                day, day, 2, 1, 2, 3, 4, 5, 6, 7);
    }

    @Test
    public void appointmentsOfThePickedDay() throws Exception {
        // booked as the app books it, for a patient of the doctor
        String patientId = PatientCommands.current.addPatient(doctorId, "Nisha", "Iyer", "9555555555", "nisha@mail.example");
        // The date uses the same pattern as the slot's days, so the booking falls inside the
        // seeded range.
        AppointmentCommands.of(standIns.api).addAppointment(slotId, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow), patientId, "");
        AppointmentsActivity screen = Robolectric.buildActivity(AppointmentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppointmentsActivity.class)).setup().get();
        // Waiting for the adapter means the first load has finished. The picked day's request then
        // follows it instead of racing it.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // today's list is shown before the picked day's is asked for
        waitFor(() -> list.getAdapter() != null);

        Calendar day = Calendar.getInstance();
        day.setTime(tomorrow);
        // The view is moved to the day, and the handler is called with that same day's fields.
        // Calendar.MONTH is 0-based, so March is passed as 2.
        screen.binding.calendarView.setDate(tomorrow.getTime());
        screen.onSelectedDayChange(screen.binding.calendarView, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> rows(list).contains("Nisha Iyer"));

        assertTrue(rows(list).contains("Nisha Iyer"));
        // A row shows the booking time as day-month name-year plus the slot start, for example
        // 14-Mar-2025 09:00AM.
        assertTrue(rows(list).contains(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(tomorrow) + " 09:00AM"));
    }
}
