/*
 * Logs the user out on confirmation. It starts the login screen, clears preferences and marks the
 * logout. It then deletes cached locations, the last-check time and the dashboard doctor list from
 * the local message store and closes it. Finally it finishes the affinity's activities.
 */
package patientqueue;

import android.content.Intent;

import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.callbacks2.ConfirmListener;

final class LogoutDialogListener implements ConfirmListener {
    final PatientQueueFragment owner;

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        // The login screen is started before finishAffinity, which finishes this activity and
        // those below it in the task, so the new screen survives.
        this.owner.startActivity(new Intent(this.owner.getActivity(), LoginActivity.class));
        EvraVoDoctorApplication.clearAllPrefs();
        EvraVoDoctorApplication.setLogout(true);
        MessagesDataSource.getmMessageDataSourceInstance(this.owner.getActivity()).deleteAllLocation();
        MessagesDataSource.getmMessageDataSourceInstance(this.owner.getActivity()).deleteLastCheckDTM();
        MessagesDataSource.getmMessageDataSourceInstance(this.owner.getActivity()).deleteDoctorListDashboard();
        MessagesDataSource.getmMessageDataSourceInstance(this.owner.getActivity()).close();
        this.owner.getActivity().finishAffinity();
    }

    LogoutDialogListener(PatientQueueFragment owner) {
        this.owner = owner;
    }
}
