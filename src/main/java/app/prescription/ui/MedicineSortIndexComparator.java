/*
 * Orders medications by ascending sort index, by subtracting the second item's index from the
 * first's.
 */
package app.prescription.ui;

import apps.driefcasefordoctors.com.prescription.model.Medication;

import java.util.Comparator;

final class MedicineSortIndexComparator implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    Medication p1 = (Medication) o1;
    Medication p2 = (Medication) o2;
    return p1.getSortIndex() - p2.getSortIndex();
  }
}
