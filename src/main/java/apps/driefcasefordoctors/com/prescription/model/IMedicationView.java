/*
 * Callbacks for a medication screen: edit one medicine, or search by name.
 */
package apps.driefcasefordoctors.com.prescription.model;

public interface IMedicationView {
	public void editMedicine(Medication Medication);

	public void searchText(String medicineName);
}
