/*
 * Orders two objects, cast to Date, chronologically through Date.compareTo, so sorting a list of
 * dates puts the earliest first.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import java.util.Comparator;
import java.util.Date;

/**
 * Comparator for Date objects.
 */
final class DateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Date firstDate = (Date) obj;
        return firstDate.compareTo((Date) obj2);
    }
}
