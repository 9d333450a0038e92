package apps.driefcasefordoctors.com.login;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import java.util.ArrayList;

/**
 * An {@link IntentService} that stores the assigned permission list passed
 * in the intent extras into the local database.
 */
public class WriteToDBIntentService extends IntentService {

    public WriteToDBIntentService() {
        super("WriteToDBIntentService");
    }

    /**
     * Invoked on the worker thread; saves the permission list if one was passed.
     *
     * @param intent
     */

    @Override
    protected void onHandleIntent(Intent intent) {

        Bundle intentExtra = intent.getExtras();
        if (intentExtra != null) {
            ArrayList permissionlist = intentExtra.getParcelableArrayList("assignpermissnlist");
            if (permissionlist != null)
                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addAssignedPermissionList(permissionlist);

        }
    }

}
