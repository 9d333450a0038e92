package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.view.View;

final class MondayClickListener implements View.OnClickListener {
    final RecurringAppointmentActivity activity;

    /**
     * Toggles Monday for the recurring appointment. Day code 2 is checked as an Integer in
     * availableDays but stored as the String "2" in selectedWeekDays and slotsByDay.
     */
    public final void onClick(View v) {
        if (!activity.validateToDate()) {
            return;
        }else {
            // Only days listed in the doctor's availability can be toggled.
            if (activity.availableDays != null && activity.availableDays.size() > 0 && activity.availableDays.contains(2)) {
                activity.clearInputs();
                if (activity.mondaySelected) {
                    RecurringAppointmentActivity.applyDayHighlight(activity, activity.binding.dateLabel, activity.binding.noteText);


                    activity.mondaySelected = false;
                    this.activity.selectedWeekDays.remove("2");
                    this.activity.slotsByDay.remove("2");
                    // After removing Monday, slots are reloaded for the days still selected.
                    activity.new SlotsTask().execute(new String[]{""});
                } else {
                    RecurringAppointmentActivity.applyDayHighlightAlt(activity, activity.binding.dateLabel, activity.binding.noteText);
                    activity.selectedWeekDays.add("2");
                    activity.mondaySelected = true;
                    // Loads Monday's slots for the new selection.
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
