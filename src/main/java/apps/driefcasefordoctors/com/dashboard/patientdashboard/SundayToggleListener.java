/*
 * Handles clicks on the Sunday toggle with the same steps as the Saturday listener, using day
 * number 1 and the monthLabel and errorText views. If the to-date is valid and the doctor's day
 * list contains 1, it flips sundaySelected. Deselecting removes key "1" and reloads slots;
 * selecting calls selectWeekDay.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.view.View;

final class SundayToggleListener implements View.OnClickListener {
    final RecurringAppointmentActivity activity;

    SundayToggleListener(RecurringAppointmentActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // If the to-date is invalid, the click changes nothing.
        if (!activity.validateToDate()) return;

        // Sunday (day 1) can only be toggled when it is in the doctor's day list
        if (activity.weekDayIds != null &&
                activity.weekDayIds.size() > 0 &&
                activity.weekDayIds.contains(1)) {

            // Inputs are cleared on both select and deselect.
            activity.clearInputs();
            if (activity.sundaySelected) {
                RecurringAppointmentActivity.setDayUnselectedColors(activity, activity.binding.monthLabel, activity.binding.errorText);
                activity.sundaySelected = false;
                activity.selectedWeekDays.remove("1");
                // This day's slots are removed before SlotLoadTask runs, so the reload no longer
                // includes Sunday.
                activity.slotsByDay.remove("1");
                activity.new SlotLoadTask().execute("");
            } else {
                RecurringAppointmentActivity.setDaySelectedColors(activity, activity.binding.monthLabel, activity.binding.errorText);
                activity.sundaySelected = true;
                activity.selectedWeekDays.add("1");
                // selectWeekDay takes the integer day and the display name.
                activity.selectWeekDay(1, "Sunday");
            }
        } else {
            activity.showDoctorUnavailable("Sunday");
        }
    }
}
