/*
 * Opens a medication for editing when its row is tapped: the Medication that MedicineAdapter
 * stored as the clicked view's tag goes to the adapter's view.
 */
package app.prescription.ui;

import android.view.View;

import apps.driefcasefordoctors.com.prescription.model.Medication;

final class EditMedicineClickListener implements View.OnClickListener {
  final MedicineAdapter adapter;

  @Override // android.view.View$OnClickListener
  public final void onClick(View v) {
    Medication medication = (Medication) v.getTag();
    adapter.view.editMedicine(medication);
  }

  EditMedicineClickListener(MedicineAdapter adapter) {
    this.adapter = adapter;
  }
}
