/*
 * Receives the fetched certificate key string and stores it through the message data source bound
 * to the application instance, with no checks on the value.
 */
package apps.driefcasefordoctors.com.splash;

import app.util2.StringCallback;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

final class CertKeyStorer implements StringCallback {
    @Override
    public void onResult(String str) {
        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).insertCertKey(str);
    }

    CertKeyStorer() {
    }
}
