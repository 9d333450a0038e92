/*
 * Handles clicks on the Saturday toggle. After the to-date passes validation, it switches Saturday
 * in or out of the selection, but only if the doctor's day list contains 7. Turning the day off
 * updates colors, removes its string key "7" from the selected days and slot map, and starts a new
 * SlotLoadTask. Turning it on delegates loading to selectWeekDay.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.view.View;

final class SaturdayToggleListener implements View.OnClickListener {
    final RecurringAppointmentActivity activity;

    SaturdayToggleListener(RecurringAppointmentActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // If the to-date is invalid, the click changes nothing.
        if (!activity.validateToDate()) return;

        // Saturday (day 7) can only be toggled when it is in the doctor's day list
        if (activity.weekDayIds != null &&
                activity.weekDayIds.size() > 0 &&
                activity.weekDayIds.contains(7)) {

            // Inputs are cleared whichever way the toggle goes, before any state changes.
            activity.clearInputs();
            if (activity.saturdaySelected) {
                RecurringAppointmentActivity.setDayUnselectedColors(activity, activity.binding.weekdayLabel, activity.binding.hintText);
                activity.saturdaySelected = false;
                // weekDayIds holds the integer 7, while these collections are keyed by the string
                // "7".
                activity.selectedWeekDays.remove("7");
                activity.slotsByDay.remove("7");
                activity.new SlotLoadTask().execute("");
            } else {
                RecurringAppointmentActivity.setDaySelectedColors(activity, activity.binding.weekdayLabel, activity.binding.hintText);
                activity.saturdaySelected = true;
                activity.selectedWeekDays.add("7");
                activity.selectWeekDay(7, "Saturday");
            }

        } else {
            // Shown when the day list is null, empty or lacks 7.
            activity.showDoctorUnavailable("Saturday");
        }
    }
}
