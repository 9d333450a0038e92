/*
 * Reacts to the dialog that follows a save started by the preview button. Declining does nothing.
 * Accepting turns off the activity loader, deletes the locally stored download of this
 * e-prescription, opens PdfViewerActivity on the saved file when its URL and bucket are both
 * present, and then closes the preview with result code 501.
 */
package apps.driefcasefordoctors.com.prescription;

import android.content.Intent;

import apps.driefcasefordoctors.com.activity.PdfViewerActivity;
import apps.driefcasefordoctors.com.prescription.model.PrescriptionResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import app.callbacks2.ConfirmListener;

/**
 * Opens the saved prescription PDF once the save dialog is confirmed.
 */
final class SavePrescriptionDialogListener implements ConfirmListener {
    /**
     * The save reply whose result supplies the PDF URL, bucket name and e-prescription id.
     */
    final PrescriptionResponseModel model;
    final PreviewPrescriptionActivity activity;

    SavePrescriptionDialogListener(PreviewPrescriptionActivity activity, PrescriptionResponseModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onNegative() {

    }

    @Override
    public final void onPositive() {
        activity.showLoader(false);
        // If either the URL or the bucket is null the viewer is skipped, but the result code is
        // still set and the activity still finishes.
        if (model.getResult().getPdfUrl() != null && model.getResult().getBucketName() != null) {
            String eprescriptionId = model.getResult().getEprescriptionId();
            // remove the previously downloaded copy of this prescription
            try {
                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext())
                        .deleteDownloadDocument(eprescriptionId, EvraVoDoctorApplication.getPatientId(),
                                EvraVoDoctorApplication.getMasterDoctorId());
            } catch (Exception e) {
                // A failed delete is only printed, so the viewer still opens.
                e.printStackTrace();
            }
            Intent intent = new Intent(activity.getActivity(), PdfViewerActivity.class);
            intent.putExtra("isFromDocumentList", false);
            intent.putExtra("isFromPrescription", true);
            intent.putExtra("bucketName", model.getResult().getBucketName());
            intent.putExtra("pdfPath", model.getResult().getPdfUrl());
            // The letterHeadId extra carries the e-prescription id, the same id whose download was
            // deleted above.
            intent.putExtra("letterHeadId", model.getResult().getEprescriptionId());
            activity.startActivity(intent);
        }
        activity.setResult(501);
        activity.finish();
    }
}
