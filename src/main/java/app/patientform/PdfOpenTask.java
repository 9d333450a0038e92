/*
 * Prepares a decrypted copy of a PDF, then posts a step to the UI thread that opens it. The first
 * step derives a sibling path with a -dec suffix and deletes any earlier file there. When the
 * stored document status for the current patient is 13, it decrypts the source into that path with
 * the secret key from messagesDataSource. Both steps share owner.pdfFile: the first sets it, the
 * second reads it, and a viewer starts only if that file ends up non-empty.
 */
package app.patientform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import app.util2.AppUtils;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.io.File;
import java.io.FileInputStream;

final class PdfOpenTask implements Runnable {
    final MelreRoFragment owner;
    final Bundle args;

    @Override
    public final void run() {
        try {
            int flags  = AppUtils.NO_FLAGS;
            // A missing pdfFile argument makes the File constructor throw; the catch below absorbs
            // it and the UI step still runs.
            File selectedFile = new File(this.args.getString("pdfFile"));
            String documentId = this.args.getString("DocumentId");
            String s = selectedFile.getPath();
            // The decrypted copy sits next to the original with a "-dec" suffix before the extension
            int n = s.lastIndexOf('.');
            String suffix = "-dec";
            StringBuilder sb = new StringBuilder();
            sb.append(s.substring(0, n)).append(suffix).append('.').append(s.substring(n + 1));
            this.owner.pdfFile = new File(sb.toString());
            // Deleting first keeps a file from an earlier run from being shown when no decryption
            // happens this time.
            if (this.owner.pdfFile.exists()) {
                this.owner.pdfFile.delete();
            }
            selectedFile.getAbsolutePath();
            selectedFile.getName();
            // Try-with-resources closes the source stream whether or not decryption happens.
            try (FileInputStream in = new FileInputStream(selectedFile.getAbsolutePath())) {
            int secured = this.owner.messagesDataSource.getDocumentStatus(documentId, EvraVoDoctorApplication.getPatientId());
            if (secured == 13) {
                MelreRoFragment formFragment = this.owner;
                String patientKey = EvraVoDoctorApplication.getPatientId();
                String masterDoctorId = EvraVoDoctorApplication.getMasterDoctorId();
                String key = formFragment.messagesDataSource.getSecretKey(patientKey, documentId, masterDoctorId);
                File outFile = this.owner.pdfFile;
                MelreRoFragment.decryptToFile(key, outFile, in);
                formFragment.pdfFile = outFile;
                this.owner.pdfFile.length();
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fragment may be detached by now; without an activity the loader stays up and nothing
        // is opened.
        Activity activity = this.owner.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public final void run() {
                // The loader is dismissed even when preparation failed.
                LoaderDialog.getInstance(owner.getContext()).dismiss();
                try {
                    int n = AppUtils.NO_FLAGS;
                    owner.pdfFile.length();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LoaderDialog.getInstance(owner.getContext()).dismiss();
                if (owner.pdfFile != null && owner.pdfFile.length() > 0) {
                    Uri parse = Uri.fromFile(owner.pdfFile);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(268435456);
                    Context context = owner.getContext();
                    String string = owner.getContext().getApplicationContext().getPackageName();
                    // The authority is the package name plus .provider; the file's directory must
                    // be among that provider's configured paths or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(context, string + ".provider", owner.pdfFile);
                    intent.setDataAndType(uri, "application/pdf");
                    intent.addFlags(1);
                    owner.requireActivity().startActivity(intent);
                }
            }
        });
    }

    PdfOpenTask(MelreRoFragment melreRoFragment, Bundle bundle) {
        this.owner = melreRoFragment;
        this.args = bundle;
    }
}
