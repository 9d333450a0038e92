/*
 * Fills the prescription form's cityInput field with the unit remark of the item picked from a
 * list.
 */
package app.prescription.ui;

import android.view.View;
import android.widget.AdapterView;

import apps.driefcasefordoctors.com.prescription.model.UnitRemarkModel;

final class UnitRemarkItemClickListener implements AdapterView.OnItemClickListener {
  final PrescriptionFragment owner;

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The item is read from the adapter, so the adapter must hold UnitRemarkModel objects.
    UnitRemarkModel model = (UnitRemarkModel) parent.getAdapter().getItem(position);
    String unitRemark = model.getUnitRemark();
    owner.binding.cityInput.setText(unitRemark);
  }

  UnitRemarkItemClickListener(PrescriptionFragment owner) {
    this.owner = owner;
  }
}
