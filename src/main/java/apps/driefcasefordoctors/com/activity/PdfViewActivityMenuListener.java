/*
 * Handles the PDF view screen's popup menu: choosing editPrescription opens PrescriptionActivity
 * in edit mode with the patient and document ids, then deletes the screen's temporary files and
 * finishes it.
 */
package apps.driefcasefordoctors.com.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class PdfViewActivityMenuListener implements PopupMenu.OnMenuItemClickListener
{
    final PdfViewActivity activity;

    PdfViewActivityMenuListener(PdfViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem)
    {
        int itemId = menuItem.getItemId();

        if (itemId == R.id.editPrescription)
        {
            Intent intent = new Intent(activity, PrescriptionActivity.class);
            intent.putExtra("patientId",EvraVoDoctorApplication.getPatientId());
            intent.putExtra("documentID", activity.documentId);
            intent.putExtra("isEditPrescription",true);
            // The editor is started before this screen finishes, so it takes the viewer's place in
            // the back stack.
            activity.startActivity(intent);
            activity.deleteTempFiles();
            activity.finish();
        }
        // True is returned for every item, so other menu choices are consumed without any action.
        return true;
    }

}
