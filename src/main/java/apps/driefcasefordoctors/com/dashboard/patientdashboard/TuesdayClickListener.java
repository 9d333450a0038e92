/*
 * Click handler that toggles Tuesday in the recurring appointment's weekday selection. It paints
 * dayLabel and extraText as selected or unselected and keeps tuesdaySelected, selectedWeekDays and
 * slotsByDay in step.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.view.View;

final class TuesdayClickListener implements View.OnClickListener {
    final RecurringAppointmentActivity activity;

    /**
     * Toggles Tuesday, day code 3. It is checked as an Integer in weekDayIds but kept as the
     * String "3" in selectedWeekDays and slotsByDay.
     */
    public final void onClick(View v) {
        // A failed to-date check returns before any state or colour changes.
        if (!activity.validateToDate()) {
            return;
        }else {
            // Tuesday toggles only when weekDayIds contains 3; otherwise showDoctorUnavailable
            // reports it and nothing changes.
            if (activity.weekDayIds != null && activity.weekDayIds.size() > 0 && activity.weekDayIds.contains(3)) {
                // clearInputs runs for both selecting and deselecting, before the day's state
                // changes.
                activity.clearInputs();
                if (activity.tuesdaySelected) {
                    RecurringAppointmentActivity.setDayUnselectedColors(activity, activity.binding.dayLabel, activity.binding.extraText);


                    activity.tuesdaySelected = false;
                    this.activity.selectedWeekDays.remove("3");
                    this.activity.slotsByDay.remove("3");
                    // After Tuesday's entries are dropped, a SlotLoadTask is started with a single
                    // empty-string argument.
                    activity.new SlotLoadTask().execute(new String[]{""});
                } else {
                    RecurringAppointmentActivity.setDaySelectedColors(activity, activity.binding.dayLabel, activity.binding.extraText);


                    activity.tuesdaySelected = true;
                    activity.selectedWeekDays.add("3");
                    // The selecting branch gives selectWeekDay the day code and name instead of
                    // starting a SlotLoadTask itself.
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
