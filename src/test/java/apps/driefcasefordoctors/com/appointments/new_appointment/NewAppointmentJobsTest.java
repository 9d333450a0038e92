package apps.driefcasefordoctors.com.appointments.new_appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.ScheduleBinding;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.bookappointment.BookAppointmentActivity;
import apps.driefcasefordoctors.com.appointments.new_appointment.ClockAppointment.NewClockAppointmentActivity;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.LocationListWrapper;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.AppointmentCommands;
import standin.LoggedInDoctor;
import standin.PatientCommands;

/**
 * A new appointment picked on the calendar (or the clock face), booked through the
 * booking screen; an ad-hoc slot added for a day, with a patient found by mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAppointmentJobsTest extends LoggedInDoctor {

    static String locationId;
    static String slotId;
    static String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));

    @BeforeClass
    public static void seed() {
        // a spinner's setSelection tells its listener once, on layout, as on a device (the ad-hoc
        // screen's doctor spinner empties the location list the location spinner shows)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        locationId = standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
        slotId = AppointmentCommands.of(standIns.api).addTimeSlot(doctorId, locationId, "10:00", "12:00", 30,
                tomorrow, tomorrow, 1, 1, 2, 3, 4, 5, 6, 7);
    }

    @AfterClass
    public static void clearSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    public static Intent patientIntent(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("PatientID", "P7");
        intent.putExtra("PatientName", "Meera Das");
        intent.putExtra("mbNumber", "9333333333");
        intent.putExtra("emailID", "meera@mail.example");
        intent.putExtra("fromPQ", false);
        return intent;
    }

    /** Books on the booking screen the slot screen started; returns the stored appointment. */
    public static JsonObject book(Intent book) throws InterruptedException {
        assertEquals(BookAppointmentActivity.class.getName(), book.getComponent().getClassName());
        BookAppointmentActivity booking = Robolectric.buildActivity(BookAppointmentActivity.class, book).setup().get();
        // the fee the booking sends comes with the teleconsulting reply
        waitFor(() -> !((String) getField(booking, "amountText")).isEmpty());
        booking.findViewById(R.id.first_button_3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Appointment booked successfully"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Appointment booked successfully"));
        // the booking screen stays usable under the confirmation
        assertFalse(LoaderDialog.getInstance().isShowing());
        JsonObject booked = appointments.appointments.values().iterator().next();
        appointments.appointments.clear();
        return booked;
    }

    @Test
    public void newAppointmentByCalendar() throws Exception {
        NewAppointmentActivity screen = Robolectric.buildActivity(NewAppointmentActivity.class, patientIntent(NewAppointmentActivity.class)).setup().get();
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tomorrow);
        // the days with slots are worked out off the main thread (AvailableDaysTask)
        waitFor(() -> ((java.util.List<?>) getField(screen, "availableDays")).contains(CalendarDay.from(day)));
        screen.binding.calendarView.setSelectedDate(day);
        screen.onDateSelected(screen.binding.calendarView, CalendarDay.from(day), true);
        // the count is checked against the sub slots of the reply, not just the request
        waitFor(() -> getField(screen, "subSlots") != null && !((java.util.List<?>) getField(screen, "subSlots")).isEmpty());
        screen.binding.inputField.setText("2");
        assertTrue(screen.binding.footerText.getText().toString().contains("10:00 AM to 11:00 AM"));
        screen.binding.actionButton.performClick();

        JsonObject booked = book(shadowOf(screen).getNextStartedActivity());
        assertEquals("P7", booked.get("PatientId").getAsString());
        assertEquals(2, booked.get("NoOfSlotBooked").getAsInt());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day) + " 10:00AM", booked.get("AppointmentDateTime").getAsString());

        // a patient without an e-mail address is booked the same way
        screen.binding.actionButton.performClick();
        Intent again = shadowOf(screen).getNextStartedActivity();
        again.getBundleExtra("bundleDATA").remove("emailID");
        assertEquals("P7", book(again).get("PatientId").getAsString());
    }

    @Test
    public void newAppointmentByClock() throws Exception {
        NewClockAppointmentActivity screen = Robolectric.buildActivity(NewClockAppointmentActivity.class, patientIntent(NewClockAppointmentActivity.class)).setup().get();
        ScheduleBinding binding = (ScheduleBinding) getField(screen, "binding");
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tomorrow);
        waitFor(() -> ((java.util.List<?>) getField(screen, "enabledDates")).contains(CalendarDay.from(day)));
        binding.calendarView.setSelectedDate(day);
        screen.onDateSelected(binding.calendarView, CalendarDay.from(day), true);
        waitFor(() -> getField(screen, "subSlots") != null && !((java.util.List<?>) getField(screen, "subSlots")).isEmpty());
        // the clock moves a time between two sub slots on to the later one, so the minute goes first
        binding.timePicker.setMinute(30);
        binding.timePicker.setHour(10);
        binding.saveButton.performClick();

        JsonObject booked = book(shadowOf(screen).getNextStartedActivity());
        assertEquals("P7", booked.get("PatientId").getAsString());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day) + " 10:30AM", booked.get("AppointmentDateTime").getAsString());
    }

    /** The extras AppointmentCalendarFragment's reschedule action gives, for a one-sub-slot appointment at 10:00 AM tomorrow. */
    static Intent rescheduleIntent(String appointmentId, String clinicId) throws Exception {
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tomorrow);
        return patientIntent(NewClockAppointmentActivity.class).putExtra("Editing", true)
                .putExtra("AppointmentId", appointmentId).putExtra("LocationId", clinicId).putExtra("DoctorName", "Demo Doctor")
                .putExtra("NoOfSlotBooked", 1).putExtra("PatientId", "P7").putExtra("Email", "meera@mail.example").putExtra("Remark", "")
                .putExtra("AppointmentDateTime", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day) + " 10:00AM");
    }

    /** Rescheduling on the clock face opens on the appointment's clinic, though a clinic unticked for the doctor comes first in the reply. */
    @Test
    public void clockRescheduleOpensOnTheAppointmentsClinic() throws Exception {
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        String hill = standIns.api.addLocation(doctorId, "Hill clinic", "2 Hill Road");
        List<String> clinics = new ArrayList<>();
        for (JsonObject l : standIns.api.locations.values())
            if (doctorId.equals(l.get("MasterDoctorId").getAsString())) clinics.add(l.get("LocationId").getAsString());
        // the doctor's first clinic in the reply is unticked for him; the appointment is at his last
        String unticked = clinics.get(0), booked = clinics.get(clinics.size() - 1);
        standIns.api.checkedLocations.put(doctorId + "/" + unticked, false);
        String hillSlot = appointments.addTimeSlot(doctorId, booked, "10:00", "12:00", 30, tomorrow, tomorrow, 1, 1, 2, 3, 4, 5, 6, 7);
        String id = appointments.addAppointment(hillSlot, tomorrow, "P7", "");
        try {
            NewClockAppointmentActivity screen = Robolectric.buildActivity(NewClockAppointmentActivity.class, rescheduleIntent(id, booked)).setup().get();
            ScheduleBinding binding = (ScheduleBinding) getField(screen, "binding");
            waitFor(() -> getField(screen, "locationList") != null && ((List<?>) getField(screen, "locationList")).size() > 1);
            assertEquals(booked, ((LocationListWrapper) binding.typeSpinner.getSelectedItem()).getLocationId());
        } finally {
            appointments.appointments.remove(id);
            appointments.timeSlots.remove(hillSlot);
            standIns.api.checkedLocations.remove(doctorId + "/" + unticked);
            standIns.api.locations.remove(hill);
        }
    }

    /** Rescheduling on the clock face loads the appointment's day by itself; a longer duration passes on as many sub slots. */
    @Test
    public void clockRescheduleForLongerPassesOnThatManySubSlots() throws Exception {
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        String id = appointments.addAppointment(slotId, tomorrow, "P7", "");
        try {
            NewClockAppointmentActivity screen = Robolectric.buildActivity(NewClockAppointmentActivity.class, rescheduleIntent(id, locationId)).setup().get();
            ScheduleBinding binding = (ScheduleBinding) getField(screen, "binding");
            // the screen picks the appointment's day itself and shows its sub slots
            waitFor(() -> getField(screen, "subSlots") != null && !((List<?>) getField(screen, "subSlots")).isEmpty());
            // an hour and a half from the appointment's own 10:00 sub slot: three sub slots
            binding.statusSpinner.setSelection(2);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("3", binding.titleEdit.getText().toString());
            binding.saveButton.performClick();

            Bundle chosen = shadowOf(screen).getNextStartedActivity().getBundleExtra("bundleDATA");
            assertEquals(3, chosen.getInt("noOfSlots"));
            assertEquals(3, chosen.getParcelableArrayList("subslotlist").size());
            assertEquals("11:30AM", chosen.getString("endTime"));
        } finally {
            appointments.appointments.remove(id);
        }
    }

    /** An assistant (role 2) opens the clock face: the doctor's clinics stay once the screen's start-up loader has gone. */
    @Test
    public void clockForAnAssistantKeepsTheClinics() throws Exception {
        EvraVoDoctorApplication.setRole("2");
        NewClockAppointmentActivity screen = Robolectric.buildActivity(NewClockAppointmentActivity.class, patientIntent(NewClockAppointmentActivity.class)).setup().get();
        ScheduleBinding binding = (ScheduleBinding) getField(screen, "binding");
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tomorrow);
        // the clinic is picked and its days are in
        waitFor(() -> ((java.util.List<?>) getField(screen, "enabledDates")).contains(CalendarDay.from(day)));
        assertEquals(locationId, ((LocationListWrapper) binding.typeSpinner.getSelectedItem()).getLocationId());
        // the two seconds the screen gives its start-up loader
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(locationId, ((LocationListWrapper) binding.typeSpinner.getSelectedItem()).getLocationId());
        assertTrue(binding.typeSpinner.isEnabled());
        assertFalse(LoaderDialog.getInstance().isShowing());
    }

    /** A duration that runs past the day's last sub slot leaves nothing to book, and the screen says so. */
    @Test
    public void clockDurationPastTheDaysEnd() throws Exception {
        NewClockAppointmentActivity screen = Robolectric.buildActivity(NewClockAppointmentActivity.class, patientIntent(NewClockAppointmentActivity.class)).setup().get();
        ScheduleBinding binding = (ScheduleBinding) getField(screen, "binding");
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tomorrow);
        waitFor(() -> ((java.util.List<?>) getField(screen, "enabledDates")).contains(CalendarDay.from(day)));
        binding.calendarView.setSelectedDate(day);
        screen.onDateSelected(binding.calendarView, CalendarDay.from(day), true);
        waitFor(() -> getField(screen, "subSlots") != null && !((java.util.List<?>) getField(screen, "subSlots")).isEmpty());
        // 11:00, the sub slot before the last (the minute goes last, so the clock ends on 11:00 whatever it showed)
        binding.timePicker.setMinute(30);
        binding.timePicker.setHour(11);
        binding.timePicker.setMinute(0);
        assertTrue(binding.subtitleLabel.getText().toString().contains("11:00AM to 11:30AM"));
        // an hour and a half from 11:00 runs past the slot's end at noon
        binding.statusSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Slots not available"));
        assertEquals("", binding.subtitleLabel.getText().toString());
        binding.saveButton.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Rescheduling the day's last sub slot to start one earlier, typed for two sub slots, takes both up to the day's end. */
    @Test
    public void clockRescheduleTypedUpToTheDaysEnd() throws Exception {
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        // the appointment holds 11:30, the last sub slot: the three before it are booked first and let go again
        List<String> earlier = new ArrayList<>();
        for (int i = 0; i < 3; i++) earlier.add(appointments.addAppointment(slotId, tomorrow, "P7", ""));
        String id = appointments.addAppointment(slotId, tomorrow, "P7", "");
        for (String e : earlier) appointments.appointments.remove(e);
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tomorrow);
            Intent intent = rescheduleIntent(id, locationId)
                    .putExtra("AppointmentDateTime", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day) + " 11:30AM");
            NewClockAppointmentActivity screen = Robolectric.buildActivity(NewClockAppointmentActivity.class, intent).setup().get();
            ScheduleBinding binding = (ScheduleBinding) getField(screen, "binding");
            waitFor(() -> getField(screen, "subSlots") != null && !((List<?>) getField(screen, "subSlots")).isEmpty());
            // the clock opens on the appointment's 11:30; it moves to 11:00
            binding.timePicker.setMinute(0);
            shadowOf(Looper.getMainLooper()).idle();
            binding.titleEdit.setText("2");
            assertTrue(binding.subtitleLabel.getText().toString().contains("11:00AM to 12:00PM"));
            binding.saveButton.performClick();

            Bundle chosen = shadowOf(screen).getNextStartedActivity().getBundleExtra("bundleDATA");
            assertEquals(2, chosen.getInt("noOfSlots"));
            assertEquals(2, chosen.getParcelableArrayList("subslotlist").size());
            assertEquals("12:00PM", chosen.getString("endTime"));
        } finally {
            appointments.appointments.remove(id);
        }
    }

    @Test
    public void clockDayWithEveryTimePast() throws Exception {
        // today's only slot ended at half past midnight, so each of its sub slots is expired
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        String slotId = appointments.addTimeSlot(doctorId, locationId, "00:00", "00:30", 30, today, today, 1, 1, 2, 3, 4, 5, 6, 7);
        try {
            NewClockAppointmentActivity screen = Robolectric.buildActivity(NewClockAppointmentActivity.class, patientIntent(NewClockAppointmentActivity.class)).setup().get();
            ScheduleBinding binding = (ScheduleBinding) getField(screen, "binding");
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(today);
            waitFor(() -> ((java.util.List<?>) getField(screen, "enabledDates")).contains(CalendarDay.from(day)));
            screen.onDateSelected(binding.calendarView, CalendarDay.from(day), true);
            String noTime = screen.getString(R.string.no_time_slot_for_day);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(noTime));
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(noTime));
            assertEquals("No Time Slot", binding.minutePicker.getDisplayedValues()[0]);
        } finally {
            appointments.timeSlots.remove(slotId);
        }
    }

    @Test
    public void adHocSlotForAPatient() throws Exception {
        String patientId = PatientCommands.current.addPatient(doctorId, "Kiran", "Shah", "9444444444", "kiran@mail.example");
        Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(tomorrow);
        // as the calendar tab's ad-hoc button starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdHocAppointmentActivity.class);
        intent.putExtra("LocationId", locationId);
        intent.putExtra("flag", true);
        intent.putExtra("SelectedDate", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day));
        AdHocAppointmentActivity screen = Robolectric.buildActivity(AdHocAppointmentActivity.class, intent).setup().get();
        waitFor(() -> ((java.util.List<?>) getField(screen, "availableDates")).contains(CalendarDay.from(day)));
        screen.onDateSelected(screen.binding.calendarView, CalendarDay.from(day), true);
        pickTime(screen, R.id.from_time, 14, 0);
        pickTime(screen, R.id.to_time, 15, 0);
        screen.binding.searchInput.setText("3");
        screen.binding.noteInput.setText("9444444444");
        screen.binding.doneButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listUserFound) != null);
        android.widget.ListView found = ShadowDialog.getLatestDialog().findViewById(R.id.listUserFound);
        found.performItemClick(null, 0, 0);
        assertTrue(screen.binding.hintText.getText().toString().contains("Kiran Shah"));
        screen.findViewById(R.id.list_layout).performClick();
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Ad hoc appointment slot added successfully"));

        JsonObject booked = appointments.appointments.values().iterator().next();
        appointments.appointments.clear();
        JsonObject slot = appointments.timeSlots.get(booked.get("TimeSlotId").getAsString());
        assertEquals(patientId, booked.get("PatientId").getAsString());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(day) + " 02:00PM", booked.get("AppointmentDateTime").getAsString());
        assertEquals("3", slot.get("MaximumNoOfPeople").getAsString());
        assertEquals("15:00", slot.get("EndTime").getAsString());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Ad hoc appointment slot added successfully"));

        // a LocationId none of the doctor's clinics has leaves the first clinic picked
        intent.putExtra("LocationId", "no-such-clinic");
        AdHocAppointmentActivity other = Robolectric.buildActivity(AdHocAppointmentActivity.class, intent).setup().get();
        waitFor(() -> other.locations.size() > 1);
        assertEquals(0, other.binding.toSpinner.getSelectedItemPosition());
    }

    /** Opens the screen's time picker and sets a time in it. */
    static void pickTime(android.app.Activity screen, int field, int hour, int minute) {
        screen.findViewById(field).performClick();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
