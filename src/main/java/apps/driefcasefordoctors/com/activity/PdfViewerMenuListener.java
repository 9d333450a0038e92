/*
 * Handles the PdfViewerActivity popup menu: editPrescription opens PrescriptionActivity in edit
 * mode with the patient and document ids, then deletes the viewer's decrypted files and finishes
 * it.
 */
package apps.driefcasefordoctors.com.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class PdfViewerMenuListener implements PopupMenu.OnMenuItemClickListener
{
    final PdfViewerActivity activity;

    PdfViewerMenuListener(PdfViewerActivity activity)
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
            // The editor is started first, so it takes the viewer's place once finish runs.
            activity.startActivity(intent);
            activity.deleteDecryptedFiles();
            activity.finish();
        }
        // True is returned for every item, so other menu choices are consumed without any action.
        return true;
    }

}
