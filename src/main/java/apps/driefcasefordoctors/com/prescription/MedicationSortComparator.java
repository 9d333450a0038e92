/*
 * Orders medications by ascending sort index, for callers that accept a raw Comparator.
 */
package apps.driefcasefordoctors.com.prescription;

import apps.driefcasefordoctors.com.prescription.model.Medication;

import java.util.Comparator;

final class MedicationSortComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        Medication medication1 = (Medication) obj1;
        Medication medication2 = (Medication) obj2;
        // A negative result puts medication1 first; for example indexes 2 and 5 give -3.
        return medication1.getSortIndex() - medication2.getSortIndex();
    }
}
