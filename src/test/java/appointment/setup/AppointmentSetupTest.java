package appointment.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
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
import apps.driefcasefordoctors.com.settings.SettingActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.AppointmentCommands;
import standin.StandIns;

/**
 * S7: from Settings, the appointment set-up lists the doctor's time slots, adds one through the
 * slot editor and creates the booking link.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentSetupTest {

    static StandIns standIns;
    static String doctorId;

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
        doctorId = standIns.api.addUser("doctor@clinic.example", "Passw0rd!", "9000000000", "Demo", "Doctor");
        standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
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

    /** Runs the main looper (and its delayed tasks) until done or about ten seconds passed. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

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

    static void pickTime(View row, int hour, int minute) {
        row.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slotAndBookingLinkFromSettings() throws Exception {
        logIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        settings.findViewById(R.id.relative_layout27).performClick();
        waitFor(() -> sent("get_appointmentapi_url") && sent("api_get_all_doctor_time_slot"));
        AppointmentSetupFragment setup = (AppointmentSetupFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(AppointmentSetupFragment.class.getSimpleName());

        setup.binding.logoImage.performClick();
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(SetupAppointmentFragment.class.getSimpleName()) != null
                && sent("api_get_all_lenght_of_timeslots"));
        SetupAppointmentFragment editor = (SetupAppointmentFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(SetupAppointmentFragment.class.getSimpleName());
        waitFor(() -> editor.binding.thirdSpinner.getCount() > 3);
        editor.binding.thirdSpinner.setSelection(3);
        pickTime(editor.binding.thirdOptionRow, 9, 0);
        pickTime(editor.binding.fourthOptionRow, 11, 0);
        // as the date pickers write them
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        editor.binding.firstOptionText.setText(today);
        editor.binding.secondOptionText.setText(today);
        editor.binding.firstInput.setText("2");
        editor.binding.firstButton.performClick();
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        waitFor(() -> rows(setup.binding.listView).contains("09:00 AM"));

        JsonObject slot = appointments.timeSlots.values().stream()
                .filter(s -> s.get("StartTime").getAsString().equals("09:00")).findFirst().get();
        assertEquals("2", slot.get("MaximumNoOfPeople").getAsString());
        assertTrue(rows(setup.binding.listView).contains("Main clinic"));

        setup.binding.rightButton.performClick();
        waitFor(() -> appointments.bookingLinks.containsKey(doctorId)
                && setup.binding.titleText.getText().toString().equals(appointments.bookingLinks.get(doctorId)));
        assertEquals(appointments.bookingLinks.get(doctorId), setup.binding.titleText.getText().toString());
    }

    @Test
    public void tappingASlotRowOpensItInTheEditor() throws Exception {
        logIn();
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String slotId = appointments.addTimeSlot(doctorId, standIns.api.locations.keySet().iterator().next(), "14:00", "16:00", 30,
                day, day, 4, 2, 4);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        settings.findViewById(R.id.relative_layout27).performClick();
        AppointmentSetupFragment[] setup = new AppointmentSetupFragment[1];
        waitFor(() -> (setup[0] = (AppointmentSetupFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(AppointmentSetupFragment.class.getSimpleName())) != null
                && rows(setup[0].binding.listView).contains("02:00 PM"));
        RecyclerView list = setup[0].binding.listView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (texts(row.itemView).contains("02:00 PM")) row.itemView.findViewById(R.id.slot_container).performClick();
        }
        waitFor(() -> sent("api_get_by_timeslotid"));
        SetupAppointmentFragment editor = (SetupAppointmentFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(SetupAppointmentFragment.class.getSimpleName());
        waitFor(() -> editor.binding.firstInput.getText().toString().equals("4"));
        editor.binding.firstInput.setText("6");
        editor.binding.firstButton.performClick();
        waitFor(() -> sent("api_update_timeslot"));

        assertEquals("6", appointments.timeSlots.get(slotId).get("MaximumNoOfPeople").getAsString());
    }
}
