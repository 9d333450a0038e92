/*
 * Drives the appointments calendar tab end to end under Robolectric. A location and a time slot
 * are seeded once for the class. Each test books appointments through AppointmentCommands, then
 * openCalendarTab builds NavigationActivity on the appointments entry and waits until the fragment
 * lists at least one appointment row. The row and rowCount helpers read the fragment's adapter
 * directly, so the checks see what the list would draw. The static selectedMenuIcon is shared with
 * the app and restored after the class.
 */
package app.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.listappointment.model.AppointmentBookEvent;
import apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment.RecyclerAppointmentActivity;
import apps.driefcasefordoctors.com.dashboard.NavigationActivity;
import standin.AppointmentCommands;
import standin.LoggedInDoctor;
import standin.PatientCommands;

/**
 * The drawer's appointments entry opens the calendar tab, which lists the day's
 * appointments of the picked doctor and location, and cancels one of them (or a whole recurring
 * series) through the row's cancel action.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentCalendarFragmentTest extends LoggedInDoctor {

    static String slotId;
    static String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    /**
     * 7 * 86400000 ms is one week ahead, formatted in the default time zone; Locale.US keeps the
     * digits ASCII.
     */
    static String nextWeek = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 7 * 86400000L));

    @BeforeClass
    public static void seed() {
        String locationId = standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
        // The slot covers 00:00 to 23:30 between today and nextWeek, the two dates the tests book
        // on, and its id is shared by both tests.
        slotId = AppointmentCommands.of(standIns.api).addTimeSlot(doctorId, locationId, "00:00", "23:30", 30,
                today, nextWeek, 5, 1, 2, 3, 4, 5, 6, 7);
    }

    @AfterClass
    public static void resetMenuIcon() {
        // selectedMenuIcon is static, so without this reset other classes building
        // NavigationActivity in the same run would open on the appointments entry.
        NavigationActivity.selectedMenuIcon = R.drawable.ic_menu_patient_queue;
    }

    /**
     * Opens the dashboard on the appointments entry of its drawer (the entry it keeps in
     * selectedMenuIcon once picked).
     */
    static AppointmentCalendarFragment openCalendarTab() throws InterruptedException {
        // Must be set before the activity is built so that the dashboard opens on this entry.
        NavigationActivity.selectedMenuIcon = R.drawable.ic_menu_appointments;
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AppointmentCalendarFragment);
        AppointmentCalendarFragment fragment = (AppointmentCalendarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The wait needs a row as well as the adapter, so a caller must book something for today
        // before opening the tab, or this wait cannot succeed.
        waitFor(() -> fragment.appointmentAdapter != null && rowCount(fragment) > 0);
        return fragment;
    }

    static int rowCount(AppointmentCalendarFragment fragment) {
        int rows = 0;
        // Only items of type 1 are counted; items of other types are skipped.
        for (int i = 0; i < fragment.appointmentAdapter.getCount(); i++)
            if (((apps.driefcasefordoctors.com.appointments.listappointment.model.Appointment) fragment.appointmentAdapter.getItem(i)).getType() == 1) rows++;
        return rows;
    }

    /** The row of the patient, drawn by the list's adapter. */
    static View row(AppointmentCalendarFragment fragment, String patientName) {
        for (int i = 0; i < fragment.appointmentAdapter.getCount(); i++) {
            // Builds a fresh view per item with no recycled view, so each call reflects the
            // adapter's current data; null comes back when no row has the name, which the cancel
            // test relies on.
            View row = fragment.appointmentAdapter.getView(i, null, fragment.binding.swipeList);
            if (texts(row).contains(patientName)) return row;
        }
        return null;
    }

    @Test
    public void calendarTabShowsTheDaysAppointments() throws Exception {
        // booked as the app books it, for a patient of the doctor
        String patientId = PatientCommands.current.addPatient(doctorId, "Asha", "Rao", "9111111111", "asha@mail.example");
        // Booked for today on the seeded slot, so openCalendarTab finds a row.
        AppointmentCommands.of(standIns.api).addAppointment(slotId, today, patientId, "");

        AppointmentCalendarFragment fragment = openCalendarTab();

        assertTrue(texts(row(fragment, "Asha Rao")).contains("Asha Rao"));
        assertEquals(View.GONE, fragment.binding.emptyContainer.getVisibility());

        // Another booked from the tab shows at once: the booking screen's confirmation posts its date.
        String other = PatientCommands.current.addPatient(doctorId, "Kiran", "Shah", "9333333333", "kiran@mail.example");
        String kiran = AppointmentCommands.of(standIns.api).addAppointment(slotId, today, other, "");
        AppointmentBookEvent booked = new AppointmentBookEvent();
        // The date part is today's weekday name and dd-MMM-yyyy with US month names, followed by a
        // time range, in the shape the booking screen's confirmation posts.
        booked.setAppontdate(new SimpleDateFormat("EEEE, dd-MMM-yyyy", Locale.US).format(new Date()) + ", 10:00 AM to 10:30 AM");
        EventBus.getDefault().post(booked);
        waitFor(() -> row(fragment, "Kiran Shah") != null);
        assertTrue(texts(row(fragment, "Kiran Shah")).contains("Kiran Shah"));

        // The row's reschedule action opens the booking screen on that appointment; it cancels nothing.
        row(fragment, "Kiran Shah").findViewById(R.id.reschedule_button).performClick();
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(RecyclerAppointmentActivity.class.getName(), next.getComponent().getClassName());
        // The Editing extra marks the started booking screen as a reschedule, and the appointment
        // must still be stored.
        assertTrue(next.getBooleanExtra("Editing", false));
        assertTrue(AppointmentCommands.of(standIns.api).appointments.containsKey(kiran));

        // A day tapped in the strip's second week is the day picked.
        fragment.binding.itemList.getChildAt(1).findViewById(R.id.dayText3).performClick();
        // dayText3 in the strip's second child picks index 3 of the second week.
        assertEquals(fragment.weeks.get(1).get(3).location, fragment.calendarAdapter.selectedDate);
        // Clears this test's bookings for today so they do not remain in the store for the other
        // test.
        AppointmentCommands.of(standIns.api).appointments.clear();
    }

    @Test
    public void cancellingARecurringAppointmentCancelsTheSeries() throws Exception {
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        String patientId = PatientCommands.current.addPatient(doctorId, "Ravi", "Kumar", "9222222222", "ravi@mail.example");
        String first = appointments.addAppointment(slotId, today, patientId, "R1");
        // Both bookings carry R1, and the checks below expect cancelling the first to remove the
        // second as well.
        String second = appointments.addAppointment(slotId, nextWeek, patientId, "R1");
        AppointmentCalendarFragment fragment = openCalendarTab();

        row(fragment, "Ravi Kumar").findViewById(R.id.appointment_cancel_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel opens a confirmation dialog, and its positive button confirms.
        dialog.findViewById(R.id.btnPositive).performClick();
        // Waits for both the store and the list to drop the row before asserting.
        waitFor(() -> !appointments.appointments.containsKey(first) && row(fragment, "Ravi Kumar") == null);

        assertFalse(appointments.appointments.containsKey(first));
        assertFalse(appointments.appointments.containsKey(second));
        assertEquals(null, row(fragment, "Ravi Kumar"));
        // the day has no appointment left: the list keeps no row (not the doctor's header either)
        assertEquals(0, fragment.appointmentAdapter.getCount());
        // The list view draws no child, and the empty-state container shows instead.
        assertEquals(0, fragment.binding.swipeList.getChildCount());
        assertEquals(View.VISIBLE, fragment.binding.emptyContainer.getVisibility());
    }
}
