/*
 * Asks a second time before logging out. On the second confirm it opens the login screen, clears
 * all saved preferences and sets the logout flag. It then calls three delete methods on the
 * message data source, closes that source, and ends every activity of this task's affinity below
 * the login screen.
 */
package apps.driefcasefordoctors.com.doctor.masterdoctor;

import android.app.Activity;
import android.content.Intent;

import app.callbacks2.ConfirmListener;
import app.util2.AppUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

final class EditMasterDoctorLogoutCallback implements ConfirmListener {

    final EditMasterDoctorActivity activity;

    EditMasterDoctorLogoutCallback(EditMasterDoctorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onPositive() {
        // activity.context is cast to Activity for the dialog, so it must be an Activity instance
        // or a ClassCastException is thrown here.
        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) activity.context, activity.getString(R.string.you_want_to_logout), new ConfirmListener() {
            @Override
            public void onPositive() {
                try {
                    // LoginActivity is started first, so it sits above this screen and is not
                    // closed when finishAffinity later ends this activity and those below it.
                    activity.startActivity(new Intent(activity.context, LoginActivity.class));
                    EvraVoDoctorApplication.clearAllPrefs();
                    EvraVoDoctorApplication.setLogout(true);
                    MessagesDataSource.getmMessageDataSourceInstance(activity.context).deleteAllLocation();
                    MessagesDataSource.getmMessageDataSourceInstance(activity.context).deleteLastCheckDTM();
                    MessagesDataSource.getmMessageDataSourceInstance(activity.context).deleteDoctorListDashboard();
                    MessagesDataSource.getmMessageDataSourceInstance(activity.context).close();
                    activity.finishAffinity();
                } catch (Exception e) {
                    e.fillInStackTrace();
                    int level = AppUtils.logLevel;
                    activity.finishAffinity();
                }
            }

            @Override
            public void onNegative() {

            }
        });
    }

    @Override
    public final void onNegative() {

    }
}
