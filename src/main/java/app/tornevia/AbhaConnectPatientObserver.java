package app.tornevia;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

/**
 * Observer for the ABHA connect result on the documents screen. It dismisses the shared loader.
 */
final class AbhaConnectPatientObserver implements Observer {
    final PatientDocumentsFragment screen;

    AbhaConnectPatientObserver(PatientDocumentsFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onChanged(Object value) {
        LoaderDialog.getInstance().dismiss();
    }
}
