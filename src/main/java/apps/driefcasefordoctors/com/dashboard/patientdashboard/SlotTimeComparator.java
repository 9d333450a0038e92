/*
 * Orders SubSlotListWrapper items by fromTime parsed with the pattern hh:mma. Any exception while
 * casting or parsing makes the pair compare as equal.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import apps.driefcasefordoctors.com.appointments.new_appointment.model.SubSlotListWrapper;

import app.util2.DateUtils;

import java.util.Comparator;

final class SlotTimeComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        try {
            return DateUtils.parseDate(((SubSlotListWrapper) obj).getFromTime(), "hh:mma").compareTo(DateUtils.parseDate(((SubSlotListWrapper) obj2).getFromTime(), "hh:mma"));
        } catch (Exception e) {
            return 0;
        }
    }

}
