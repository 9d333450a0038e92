/*
 * Click handler that toggles Thursday in the recurring appointment's weekday selection. It paints
 * yearLabel and resultText as selected or unselected and keeps thursdaySelected, selectedWeekDays
 * and slotsByDay in step.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.view.View;

final class ThursdayClickListener implements View.OnClickListener {
    final RecurringAppointmentActivity activity;

    /**
     * Toggles Thursday, day code 5. It is checked as an Integer in weekDayIds but kept as the
     * String "5" in selectedWeekDays and slotsByDay.
     */
    public final void onClick(View v) {
        // An invalid to-date ends the click before any state or colour changes.
        if (!activity.validateToDate()) {
            return;
        }else {
            // Thursday toggles only when weekDayIds contains 5; otherwise the unavailable notice
            // is shown and nothing changes.
            if (activity.weekDayIds != null && activity.weekDayIds.size() > 0 && activity.weekDayIds.contains(5)) {
                // clearInputs runs in both branches, before the day's state changes.
                activity.clearInputs();
                if (activity.thursdaySelected) {
                    RecurringAppointmentActivity.setDayUnselectedColors(activity, activity.binding.yearLabel, activity.binding.resultText);


                    activity.thursdaySelected = false;
                    this.activity.selectedWeekDays.remove("5");
                    this.activity.slotsByDay.remove("5");
                    // Once Thursday's entries are removed, a SlotLoadTask starts with one
                    // empty-string argument.
                    activity.new SlotLoadTask().execute(new String[]{""});
                } else {
                    RecurringAppointmentActivity.setDaySelectedColors(activity, activity.binding.yearLabel, activity.binding.resultText);


                    activity.thursdaySelected = true;
                    activity.selectedWeekDays.add("5");
                    // Selecting passes the day code and display name to selectWeekDay rather than
                    // starting a SlotLoadTask here.
                    activity.selectWeekDay(5, "Thursday");
                }
            } else {
                activity.showDoctorUnavailable("Thursday");
                return;
            }
        }

    }

    ThursdayClickListener(final RecurringAppointmentActivity activity) {
        this.activity = activity;
    }
}
