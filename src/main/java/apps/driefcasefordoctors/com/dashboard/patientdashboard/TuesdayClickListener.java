package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.view.View;

final class TuesdayClickListener implements View.OnClickListener {
    final RecurringAppointmentActivity activity;

    /**
     * Toggles Tuesday, day code 3. It is checked as an Integer in availableDays but kept as the
     * String "3" in selectedWeekDays and slotsByDay.
     */
    public final void onClick(View v) {
        if (!activity.validateToDate()) {
            return;
        }else {
            // Only days listed in the doctor's availability can be toggled.
            if (activity.availableDays != null && activity.availableDays.size() > 0 && activity.availableDays.contains(3)) {
                activity.clearInputs();
                if (activity.tuesdaySelected) {
                    RecurringAppointmentActivity.applyDayHighlight(activity, activity.binding.dayLabel, activity.binding.extraText);


                    activity.tuesdaySelected = false;
                    this.activity.selectedWeekDays.remove("3");
                    this.activity.slotsByDay.remove("3");
                    // After removing Tuesday, slots are reloaded for the days still selected.
                    activity.new SlotsTask().execute(new String[]{""});
                } else {
                    RecurringAppointmentActivity.applyDayHighlightAlt(activity, activity.binding.dayLabel, activity.binding.extraText);


                    activity.tuesdaySelected = true;
                    activity.selectedWeekDays.add("3");
                    // Loads Tuesday's slots for the new selection.
                    activity.selectWeekDay(3, "Tuesday");
                }
            } else {
                activity.showDoctorUnavailable("Tuesday");
                return;
            }
        }

    }

    TuesdayClickListener(final RecurringAppointmentActivity activity) {
        this.activity = activity;
    }
}
