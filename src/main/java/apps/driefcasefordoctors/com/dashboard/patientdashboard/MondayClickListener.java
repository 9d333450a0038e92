/*
 * Click handler that toggles Monday in the recurring appointment's weekday selection. It paints
 * dateLabel and noteText as selected or unselected and keeps mondaySelected, selectedWeekDays and
 * slotsByDay in step.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.view.View;

final class MondayClickListener implements View.OnClickListener {
    final RecurringAppointmentActivity activity;

    /**
     * Toggles Monday for the recurring appointment. Day code 2 is checked as an Integer in
     * weekDayIds but stored as the String "2" in selectedWeekDays and slotsByDay.
     */
    public final void onClick(View v) {
        // A failed to-date check ends the click with no state or colour change.
        if (!activity.validateToDate()) {
            return;
        }else {
            // Monday toggles only when weekDayIds contains 2; otherwise showDoctorUnavailable
            // reports it and nothing changes.
            if (activity.weekDayIds != null && activity.weekDayIds.size() > 0 && activity.weekDayIds.contains(2)) {
                // clearInputs runs for both selecting and deselecting, before the day's state
                // changes.
                activity.clearInputs();
                if (activity.mondaySelected) {
                    RecurringAppointmentActivity.setDayUnselectedColors(activity, activity.binding.dateLabel, activity.binding.noteText);


                    activity.mondaySelected = false;
                    this.activity.selectedWeekDays.remove("2");
                    this.activity.slotsByDay.remove("2");
                    // After Monday's entries are removed, a SlotLoadTask is started with a single
                    // empty-string argument.
                    activity.new SlotLoadTask().execute(new String[]{""});
                } else {
                    RecurringAppointmentActivity.setDaySelectedColors(activity, activity.binding.dateLabel, activity.binding.noteText);
                    activity.selectedWeekDays.add("2");
                    activity.mondaySelected = true;
                    // The selecting branch hands the day code and name to selectWeekDay rather
                    // than starting a SlotLoadTask itself.
                    activity.selectWeekDay(2, "Monday");
                }
            } else {
                activity.showDoctorUnavailable("Monday");
                return;
            }
        }
    }

    MondayClickListener(final RecurringAppointmentActivity activity) {
        this.activity = activity;
    }
}
