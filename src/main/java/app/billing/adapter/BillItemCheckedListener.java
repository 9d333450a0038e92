/*
 * Keeps a BillItemAdapter's selection in step with its row check boxes. The changed item is read
 * from the button's tag. Checking appends it to selectedItems. Unchecking removes the first entry
 * with the same service id and then stops.
 */
package app.billing.adapter;

import android.widget.CompoundButton;

import app.util2.AppUtils;
import apps.driefcasefordoctors.com.dashboard.model.BillItemModel;

final class BillItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BillItemAdapter adapter;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BillItemModel billItemModel = (BillItemModel) compoundButton.getTag();
        String serviceName = billItemModel.getServiceName();

        int flags = AppUtils.NO_FLAGS;
        if (!z) {
            int i2 = 0;
            while (i2 < this.adapter.selectedItems.size()) {
                // Service ids are compared ignoring case, so "S1" matches "s1"; the loop advances
                // only on a mismatch.
                if (!((BillItemModel) this.adapter.selectedItems.get(i2)).getServiceId().equalsIgnoreCase(billItemModel.getServiceId())) {
                    i2++;
                } else {
                    this.adapter.selectedItems.remove(i2);
                    return;
                }
            }
            return;
        }
        // A rebind cannot add the item twice, because the adapter clears the listener before it
        // restores the check state.
        this.adapter.selectedItems.add(billItemModel);
    }

    BillItemCheckedListener(BillItemAdapter billItemAdapter) {
        this.adapter = billItemAdapter;
    }
}
