/*
 * Tests the appointment set-up reached from Settings. Each test builds SettingActivity, clicks its
 * appointment row and then polls with waitForDelayed until the expected requests have gone out and
 * the fragments are present under their simple class names as tags. The first test adds a slot
 * through SetupAppointmentFragment: a reversed time range must be refused with no request sent,
 * then a valid range is saved, and finally the booking link is requested. The second test seeds a
 * slot, opens it from the list and saves a changed capacity. The clinic location seeded once for
 * the class is the one the slots use.
 */
package appointment.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.settings.SettingActivity;
import standin.AppointmentCommands;
import standin.LoggedInDoctor;

/**
 * From Settings, the appointment set-up lists the doctor's time slots, adds one through the
 * slot editor and creates the booking link.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentSetupTest extends LoggedInDoctor {

    @BeforeClass
    public static void seed() {
        // Seeded once for the class; the first test expects the location name, Main clinic, in the
        // listed row, and the second uses the first key of the locations map as its slot's
        // location.
        standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
    }

    /** Runs the main looper and its delayed tasks (the base's waitFor runs only those due) until done, for 20 seconds at most. */
    static void waitForDelayed(BooleanSupplier done) throws InterruptedException {
        // Each of at most 400 rounds advances the looper clock by 100 ms, running the delayed
        // tasks due in that span, and then sleeps 50 ms of real time. The sleeps add up to the 20
        // second cap (400 × 50 ms) and give work on other threads time to post back.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // A final idle runs whatever the last round queued, including when the condition held at
        // once and the loop never ran.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the row's time picker, sets the time, confirms it, then idles the looper so the row's
     * listener has written the chosen time before the next step.
     */
    static void pickTime(View row, int hour, int minute) {
        row.performClick();
        // The cast depends on the row's click having shown a TimePickerDialog as the newest
        // dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slotAndBookingLinkFromSettings() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        // The Settings row that opens the appointment set-up; the fragment has begun loading once
        // both the API url and the doctor's time slots have been requested.
        settings.findViewById(R.id.relative_layout27).performClick();
        waitForDelayed(() -> sent("get_appointmentapi_url") && sent("api_get_all_doctor_time_slot"));
        // The fragment is looked up by the tag equal to its simple class name.
        AppointmentSetupFragment setup = (AppointmentSetupFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(AppointmentSetupFragment.class.getSimpleName());

        // The logo image opens the slot editor, which is ready once it is attached and has asked
        // for the slot lengths.
        setup.binding.logoImage.performClick();
        waitForDelayed(() -> settings.getSupportFragmentManager().findFragmentByTag(SetupAppointmentFragment.class.getSimpleName()) != null
                && sent("api_get_all_lenght_of_timeslots"));
        SetupAppointmentFragment editor = (SetupAppointmentFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(SetupAppointmentFragment.class.getSimpleName());
        // The spinner is filled from the slot lengths reply; selecting index 3 needs at least four
        // entries, hence the count greater than 3.
        waitForDelayed(() -> editor.binding.thirdSpinner.getCount() > 3);
        editor.binding.thirdSpinner.setSelection(3);
        // as the date pickers write them
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        // Start and end dates are both today.
        editor.binding.firstOptionText.setText(today);
        editor.binding.secondOptionText.setText(today);
        // a to-time before the from-time is refused on the screen, and nothing is sent
        pickTime(editor.binding.thirdOptionRow, 11, 0);
        pickTime(editor.binding.fourthOptionRow, 9, 0);
        editor.binding.firstInput.setText("2");
        editor.binding.firstButton.performClick();
        // The wait ends on either outcome, a create request or a dialog mentioning conflicts, so
        // the assertion below sees which one happened instead of running into the time cap.
        waitForDelayed(() -> sent("api_create_new_slot")
                || texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("conflicts"));
        assertFalse(sent("api_create_new_slot"));
        // The same editor is reused with the valid range from 9:00 to 11:00, and the capacity of 2
        // is typed again before saving.
        pickTime(editor.binding.thirdOptionRow, 9, 0);
        pickTime(editor.binding.fourthOptionRow, 11, 0);
        editor.binding.firstInput.setText("2");
        editor.binding.firstButton.performClick();
        // Gives access to the slots and booking links recorded from the requests.
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        waitForDelayed(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("created successfully"));
        // Once the success dialog is confirmed, the list is expected to show the new slot starting
        // at 09:00 AM.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        waitForDelayed(() -> rows(setup.binding.listView).contains("09:00 AM"));

        // The slot is stored with the 24-hour StartTime 09:00 while the list shows 09:00 AM; get
        // throws if no stored slot starts at that time.
        JsonObject slot = appointments.timeSlots.values().stream()
                .filter(s -> s.get("StartTime").getAsString().equals("09:00")).findFirst().get();
        // The capacity typed into firstInput is saved as MaximumNoOfPeople.
        assertEquals("2", slot.get("MaximumNoOfPeople").getAsString());
        assertTrue(rows(setup.binding.listView).contains("Main clinic"));

        // The right button asks for the booking link; the wait needs both a stored link for this
        // doctor and the title text showing that same link.
        setup.binding.rightButton.performClick();
        waitForDelayed(() -> appointments.bookingLinks.containsKey(doctorId)
                && setup.binding.titleText.getText().toString().equals(appointments.bookingLinks.get(doctorId)));
        assertEquals(appointments.bookingLinks.get(doctorId), setup.binding.titleText.getText().toString());
    }

    @Test
    public void tappingASlotRowOpensItInTheEditor() throws Exception {
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // A slot from 14:00 to 16:00 for today at the first stored location; the editor below is
        // expected to show 4 in its capacity field.
        String slotId = appointments.addTimeSlot(doctorId, standIns.api.locations.keySet().iterator().next(), "14:00", "16:00", 30,
                day, day, 4, 2, 4);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        settings.findViewById(R.id.relative_layout27).performClick();
        // A one-element array lets the lambda store the fragment it finds, since a captured local
        // must be effectively final.
        AppointmentSetupFragment[] setup = new AppointmentSetupFragment[1];
        // Waits until the fragment exists and its list shows the seeded slot's 02:00 PM start.
        waitForDelayed(() -> (setup[0] = (AppointmentSetupFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(AppointmentSetupFragment.class.getSimpleName())) != null
                && rows(setup[0].binding.listView).contains("02:00 PM"));
        RecyclerView list = setup[0].binding.listView;
        // Clicks the container of each bound row whose text shows 02:00 PM.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (texts(row.itemView).contains("02:00 PM")) row.itemView.findViewById(R.id.slot_container).performClick();
        }
        // Opening a slot makes the editor fetch it by its id.
        waitForDelayed(() -> sent("api_get_by_timeslotid"));
        SetupAppointmentFragment editor = (SetupAppointmentFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(SetupAppointmentFragment.class.getSimpleName());
        // Waits for the fetched capacity of 4 before replacing it with 6.
        waitForDelayed(() -> editor.binding.firstInput.getText().toString().equals("4"));
        editor.binding.firstInput.setText("6");
        editor.binding.firstButton.performClick();
        waitForDelayed(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Time slot updated successfully"));

        // The update is stored under the seeded slot's own id.
        assertEquals("6", appointments.timeSlots.get(slotId).get("MaximumNoOfPeople").getAsString());
    }
}
