/*
 * Orders SubSlotListWrapper items by their from-time, which is parsed as 12-hour "hh:mma", so
 * "09:30AM" sorts before "01:15PM".
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import apps.driefcasefordoctors.com.appointments.new_appointment.model.SubSlotListWrapper;

import app.util2.DateUtils;

import java.util.Comparator;
import java.util.Date;

// Orders sub-slots by their start time; unparsable times compare as equal
final class SubSlotTimeComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        // The casts sit outside the try, so an item of another type throws ClassCastException
        // instead of comparing as equal.
        SubSlotListWrapper p1 = (SubSlotListWrapper) o1;
        SubSlotListWrapper p2 = (SubSlotListWrapper) o2;
        try {
            Date dateTime = DateUtils.parseDate(p1.getFromTime(), "hh:mma");
            Date datetime2 = DateUtils.parseDate(p2.getFromTime(), "hh:mma");

            return dateTime.compareTo(datetime2);
        } catch (Exception ex) {
            return 0;
        }

    }
}
