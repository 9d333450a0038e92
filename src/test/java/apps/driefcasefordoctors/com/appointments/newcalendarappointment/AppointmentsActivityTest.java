package apps.driefcasefordoctors.com.appointments.newcalendarappointment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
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

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.AppointmentCommands;
import standin.StandIns;

/**
 * S6: the appointments of a doctor at a location on the day picked in the calendar view.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsActivityTest {

    static StandIns standIns;
    static String doctorId;
    static String slotId;
    static Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
        doctorId = standIns.api.addUser("doctor@clinic.example", "Passw0rd!", "9000000000", "Demo", "Doctor");
        String locationId = standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow);
        slotId = AppointmentCommands.of(standIns.api).addTimeSlot(doctorId, locationId, "09:00", "12:00", 30,
                day, day, 2, 1, 2, 3, 4, 5, 6, 7);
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

    static boolean sent(String commandType, String key, String value) {
        synchronized (standIns.api) {
            for (JsonObject r : standIns.api.received)
                if (r.has("CommandType") && r.get("CommandType").getAsString().equals(commandType)
                        && (key == null || r.has(key) && r.get(key).getAsString().equals(value))) return true;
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

    /** The rows the list's adapter draws. */
    static String rows(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            all.append(texts(holder.itemView));
        }
        return all.toString();
    }

    @Test
    public void appointmentsOfThePickedDay() throws Exception {
        AppointmentCommands.of(standIns.api).addAppointment(slotId, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow),
                "P3", "Nisha Iyer", "9555555555", "nisha@mail.example", "");
        logIn();
        AppointmentsActivity screen = Robolectric.buildActivity(AppointmentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppointmentsActivity.class)).setup().get();
        waitFor(() -> sent("api_appointment_list", null, null));

        Calendar day = Calendar.getInstance();
        day.setTime(tomorrow);
        screen.binding.calendarView.setDate(tomorrow.getTime());
        screen.onSelectedDayChange(screen.binding.calendarView, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list).contains("Nisha Iyer"));

        assertTrue(rows(list).contains("Nisha Iyer"));
        assertTrue(rows(list).contains(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(tomorrow) + " 09:00AM"));
    }
}
