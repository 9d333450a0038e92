/*
 * Decrypts a stored PDF into a sibling file with "-dec" before its extension and opens the result
 * in an external PDF viewer. run() takes the source path and document id from the Bundle, writes
 * the output into the fragment's pdfFile field, and then posts to the UI thread, which reads that
 * same field. Decryption happens only when the document's status for the current patient is 13.
 * For any other status the output file stays deleted and nothing opens.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

final class DecryptAndOpenPdfTask implements Runnable {
    final PatientVaccineListFragment fragment;
    final Bundle arguments;
    public final void run() {

        FileInputStream fileInputStream = null;
        try {
            File fin = new File(arguments.getString("pdfFile"));
            String documentId = arguments.getString("DocumentId");
            String path = fin.getPath();
            // Inserts "-dec" before the last dot, so /docs/card.pdf becomes /docs/card-dec.pdf. A
            // path with no dot makes substring throw, and the catch below absorbs that.
            String fileName = path.substring(0, path.lastIndexOf('.')) + "-dec" + "." + path.substring(path.lastIndexOf('.') + 1);

            fragment.pdfFile = new File(fileName);
            // Removing an earlier copy makes the length check on the UI thread fail unless this
            // run writes new content.
            if (fragment.pdfFile.exists()) {
                fragment.pdfFile.delete();
            }

            fileInputStream = new FileInputStream(fin.getAbsolutePath());
            if (fragment.messagesSource.getDocumentStatus(documentId, EvraVoDoctorApplication.getPatientId()) == 13) {
                String key = fragment.messagesSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentId, EvraVoDoctorApplication.getDoctorId());
                File decryptedFile = fragment.pdfFile;
                // Writes the decrypted bytes into pdfFile using the key looked up for this
                // patient, document and doctor.
                PatientVaccineListFragment.decryptToFile(key, decryptedFile, fileInputStream);
                fragment.pdfFile = decryptedFile;
                fragment.pdfFile.length();
            }


        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        // This step still runs after a caught failure, so the loader is dismissed either way.
        fragment.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                LoaderDialog.getInstance(fragment.getContext()).dismiss();

                try {
                    fragment.pdfFile.length();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LoaderDialog.getInstance(fragment.getContext()).dismiss();

                // File.length() returns 0 for a missing file, so this single check covers both a
                // deleted output and an empty one.
                if (fragment.pdfFile != null && fragment.pdfFile.length() > 0) {

                    Uri path = Uri.fromFile(fragment.pdfFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The viewer gets a FileProvider content URI under the package name plus
                    // ".provider", with a read grant, instead of a raw file path.
                    intent.setDataAndType(FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getApplicationContext().getPackageName() + ".provider", fragment.pdfFile), "application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fragment.getActivity().startActivity(intent);
                }
            }
        });


    }

    DecryptAndOpenPdfTask(final PatientVaccineListFragment fragment, final Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }
}
