/*
 * Click handler that toggles Friday in the recurring appointment's weekday selection. It paints
 * subtitleText and summaryText as selected or unselected and keeps the activity's Friday flag,
 * selectedWeekDays and slotsByDay in step.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.view.View;

final class FridayClickListener implements View.OnClickListener {
    final RecurringAppointmentActivity activity;

    /**
     * Toggles Friday, day code 6. It is checked as an Integer in weekDayIds but kept as the
     * String "6" in selectedWeekDays and slotsByDay.
     */
    public final void onClick(View v) {
        // An invalid to-date stops the click before any state or colour changes.
        if (!activity.validateToDate()){
            return;
        }else {
            // Friday can only toggle when weekDayIds contains 6; otherwise the unavailable notice
            // is shown and nothing changes.
            if (activity.weekDayIds != null && activity.weekDayIds.size() > 0 && activity.weekDayIds.contains(6)) {
                // clearInputs runs in both branches, before the day's state changes.
                activity.clearInputs();
                if (activity.fridaySelected) {
                    RecurringAppointmentActivity.setDayUnselectedColors(activity, activity.binding.subtitleText, activity.binding.summaryText);
                    activity.fridaySelected = false;
                    this.activity.selectedWeekDays.remove("6");
                    this.activity.slotsByDay.remove("6");
                    // Deselecting starts a SlotLoadTask with one empty-string argument after
                    // Friday's entries are dropped.
                    activity.new SlotLoadTask().execute(new String[]{""});
                } else {
                    RecurringAppointmentActivity.setDaySelectedColors(activity, activity.binding.subtitleText, activity.binding.summaryText);


                    activity.fridaySelected = true;
                    activity.selectedWeekDays.add("6");
                    // Selecting hands the day code and display name to selectWeekDay instead of
                    // starting a SlotLoadTask here.
                    activity.selectWeekDay(6, "Friday");
                }
            } else {
                activity.showDoctorUnavailable("Friday");
                return;
            }
        }
    }

    FridayClickListener(final RecurringAppointmentActivity activity) {
        this.activity = activity;
    }
}
