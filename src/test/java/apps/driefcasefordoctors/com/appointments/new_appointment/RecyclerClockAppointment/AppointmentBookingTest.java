package apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import apps.driefcasefordoctors.com.appointments.bookappointment.BookAppointmentActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.AppointmentCommands;
import standin.StandIns;

/**
 * S3: booking for a patient from the patient list: the slot screen (doctor, clinic, day, number
 * of slots), then the booking screen, which books the picked sub slot.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentBookingTest {

    static StandIns standIns;
    static String doctorId;
    static String locationId;
    static String slotId;
    static String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
        doctorId = standIns.api.addUser("doctor@clinic.example", "Passw0rd!", "9000000000", "Demo", "Doctor");
        locationId = standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
        slotId = AppointmentCommands.of(standIns.api).addTimeSlot(doctorId, locationId, "10:00", "12:00", 30,
                tomorrow, tomorrow, 1, 1, 2, 3, 4, 5, 6, 7);
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    static void logIn() {
        RuntimeEnvironment.getApplication();
        EvraVoDoctorApplication.setDoctorId(doctorId);
        EvraVoDoctorApplication.setMasterDoctorId(doctorId);
        EvraVoDoctorApplication.setRole("1");
        EvraVoDoctorApplication.setFirstName("Demo");
        EvraVoDoctorApplication.setLastName("Doctor");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean sent(String commandType) {
        synchronized (standIns.api) {
            for (JsonObject r : standIns.api.received)
                if (r.has("CommandType") && r.get("CommandType").getAsString().equals(commandType)) return true;
        }
        return false;
    }

    static boolean timingsFor(String day) {
        synchronized (standIns.api) {
            for (JsonObject r : standIns.api.received)
                if (r.has("AppointmentDateTime") && r.get("AppointmentDateTime").getAsString().equals(day)) return true;
        }
        return false;
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void bookingFromThePatientList() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecyclerAppointmentActivity.class);
        intent.putExtra("PatientID", "P7");
        intent.putExtra("PatientName", "Meera Das");
        intent.putExtra("mbNumber", "9333333333");
        intent.putExtra("emailID", "meera@mail.example");
        intent.putExtra("fromPQ", false);
        RecyclerAppointmentActivity slots = Robolectric.buildActivity(RecyclerAppointmentActivity.class, intent).setup().get();
        waitFor(() -> sent("api_list_doctor_timings"));
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tomorrow);
        // the days with slots are worked out off the main thread (SlotLoaderTask)
        java.lang.reflect.Field available = RecyclerAppointmentActivity.class.getDeclaredField("availableDays");
        available.setAccessible(true);
        waitFor(() -> {
            try {
                return ((java.util.List<?>) available.get(slots)).contains(CalendarDay.from(day));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        slots.binding.calendar.setSelectedDate(day);
        slots.onDateSelected(slots.binding.calendar, CalendarDay.from(day), true);
        waitFor(() -> timingsFor(tomorrow));
        slots.binding.noteInput.setText("1");
        slots.binding.saveButton.performClick();
        Intent book = shadowOf(slots).getNextStartedActivity();
        assertEquals(BookAppointmentActivity.class.getName(), book.getComponent().getClassName());

        BookAppointmentActivity booking = Robolectric.buildActivity(BookAppointmentActivity.class, book).setup().get();
        waitFor(() -> sent("get_teleconsulting_status"));
        booking.findViewById(2131296429).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        waitFor(() -> !appointments.appointments.isEmpty());

        JsonObject booked = appointments.appointments.values().iterator().next();
        assertEquals("P7", booked.get("PatientId").getAsString());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day) + " 10:00AM", booked.get("AppointmentDateTime").getAsString());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Appointment booked successfully"));
    }
}
