/*
 * Loads further patients in the background: each start spawns a thread that counts the patients
 * already in the local database and passes that count to PatientListLoader as its start limit
 * before fetching.
 */
package apps.driefcasefordoctors.com.services;

import app.reports.PatientListLoader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

public class LoadPatientListForegroundService extends Service {
    public static final String CHANNEL_ID = "ForegroundServiceChannel";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Work runs on a separate thread because onStartCommand is called on the main thread;
        // errors are printed and otherwise ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int patientCount = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).countTotalPatient();
                    PatientListLoader patientListLoader = new PatientListLoader();
                    patientListLoader.setStartLimit(patientCount);
                    patientListLoader.fetchPatientList();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    int retries = EvraVoDoctorApplication.retryCount;
                }
            }
        }).start();


        // If the process is killed, the system does not restart this service.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Registers the channel under CHANNEL_ID with default importance and the title shown to the
     * user.
     */
    private void createNotificationChannel() {
        NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_ID,
                "Loading Patient List...",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(serviceChannel);
    }
}
