package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.view.View;

/**
 * Click handler for the Sunday button. The day list holds the integer 1, while the selection and
 * slot maps use the string key "1". Keep them in step.
 */
final class SundayToggleListener implements View.OnClickListener {
    final RecurringAppointmentActivity activity;

    SundayToggleListener(RecurringAppointmentActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // Nothing is toggled unless the to-date passes validation.
        if (!activity.validateToDate()) return;

        // Sunday (day 1) can only be toggled when it is in the doctor's day list
        if (activity.unavailableDays != null &&
                activity.unavailableDays.size() > 0 &&
                activity.unavailableDays.contains(1)) {

            // Inputs are cleared before either branch, whichever way the toggle goes.
            activity.clearInputs();
            if (activity.sundaySelected) {
                RecurringAppointmentActivity.applyDayHighlight(activity, activity.binding.monthLabel, activity.binding.errorText);
                activity.sundaySelected = false;
                activity.selectedWeekDays.remove("1");
                // Deselecting drops Sunday's slots and refreshes what remains.
                activity.slotsByDay.remove("1");
                activity.new RefreshSlotsTask().execute("");
            } else {
                RecurringAppointmentActivity.applyDayHighlightAlt(activity, activity.binding.monthLabel, activity.binding.errorText);
                activity.sundaySelected = true;
                activity.selectedWeekDays.add("1");
                activity.selectWeekDay(1, "Sunday");
            }
        } else {
            activity.showDoctorUnavailable("Sunday");
        }
    }
}
