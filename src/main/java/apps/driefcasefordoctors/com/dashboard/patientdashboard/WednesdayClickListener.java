/*
 * Click handler that toggles Wednesday in the recurring appointment's weekday selection. It paints
 * hourLabel and footerText as selected or unselected and keeps wednesdaySelected, selectedWeekDays
 * and slotsByDay in step.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.view.View;

final class WednesdayClickListener implements View.OnClickListener {
    final RecurringAppointmentActivity activity;

    /**
     * Toggles Wednesday, day code 4. It is checked as an Integer in weekDayIds but kept as the
     * String "4" in selectedWeekDays and slotsByDay.
     */
    public final void onClick(View v) {
        // When validateToDate fails, the click returns before touching any state or colours.
        if (!activity.validateToDate()) {
            return;
        }else {
            // Wednesday toggles only if weekDayIds contains 4; otherwise showDoctorUnavailable is
            // called and nothing changes.
            if (activity.weekDayIds != null && activity.weekDayIds.size() > 0 && activity.weekDayIds.contains(4)) {
                // clearInputs runs whichever way the toggle goes, before the day's state changes.
                activity.clearInputs();
                if (activity.wednesdaySelected) {
                    RecurringAppointmentActivity.setDayUnselectedColors(activity, activity.binding.hourLabel, activity.binding.footerText);


                    activity.wednesdaySelected = false;
                    this.activity.selectedWeekDays.remove("4");
                    this.activity.slotsByDay.remove("4");
                    // Deselection is followed by a new SlotLoadTask given one empty-string
                    // argument.
                    activity.new SlotLoadTask().execute(new String[]{""});
                } else {
                    RecurringAppointmentActivity.setDaySelectedColors(activity, activity.binding.hourLabel, activity.binding.footerText);


                    activity.wednesdaySelected = true;
                    activity.selectedWeekDays.add("4");
                    // Selection goes through selectWeekDay with the day code and name instead of a
                    // SlotLoadTask started here.
                    activity.selectWeekDay(4, "Wednesday");
                }
            } else {
                activity.showDoctorUnavailable("Wednesday");
                return;
            }
        }

    }

    WednesdayClickListener(final RecurringAppointmentActivity activity) {
        this.activity = activity;
    }
}
