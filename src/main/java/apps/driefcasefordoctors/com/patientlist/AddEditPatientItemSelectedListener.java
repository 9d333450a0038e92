/*
 * Selection listener whose handlers are both empty, so choosing an item or clearing the selection
 * in a view using it triggers no action.
 */
package apps.driefcasefordoctors.com.patientlist;

import android.view.View;
import android.widget.AdapterView;

final class AddEditPatientItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
