package apps.driefcasefordoctors.com.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.util.ReflectionHelpers;

import app.evravo.network.ResourceIds;
import app.util2.AppUtils;
import app.util2.CryptoUtils;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.receivers.ConnectivityReciever;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import standin.LoggedInDoctor;

/**
 * Background upload of pending documents, download kept encrypted at rest, remote logging.
 * Conscrypt is off: with it as first provider the JDK's TLS (the AWS SDK's Cognito call) cannot start.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BackgroundServicesTest extends LoggedInDoctor {

    @BeforeClass
    public static void useStandInBucket() {
        // The bucket the queue screen stores from get_abdm_setting (AbdmSettingCallback).
        ResourceIds.textA = "standin-bucket";
    }

    /** A one-page document of that patient saved offline, the only one pending; its page is returned. */
    static File pending(String patientId, String documentId, String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getFilesDir(), ".EvraVoDoctor/PendingUpload/" + doctorId + "/" + patientId + "/" + documentId);
        folder.mkdirs();
        File page = new File(folder, "page1.jpg");
        Files.write(page.toPath(), text.getBytes(StandardCharsets.UTF_8));
        UploadDocumentRequestModel offline = new UploadDocumentRequestModel();
        offline.setDocumentId(documentId);
        offline.setPatientId(patientId);
        MessagesDataSource store = MessagesDataSource.getmMessageDataSourceInstance(app);
        for (UploadDocumentRequestModel earlier : store.getPendingUploadList()) store.deletePendingUpload(earlier.getDocumentId());
        store.createPendingDocument(offline, "page1.jpg", "0", page.getAbsolutePath(), doctorId + "/" + patientId + "/" + documentId + "/page1.jpg");
        return page;
    }

    /** The dispatcher's upload job, then the Wi-Fi job, each run until it stops itself. */
    static void runBothUploadJobsUntilTheyStop() throws Exception {
        UploadDocumentJobService dispatched = Robolectric.buildService(UploadDocumentJobService.class, new Intent().putExtra("tag", "upload"))
                .create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(dispatched).isStoppedBySelf());
        assertTrue(shadowOf(dispatched).isStoppedBySelf());
        JobUploadDocumentOnWifi onWifi = Robolectric.setupService(JobUploadDocumentOnWifi.class);
        assertTrue(onWifi.onStartJob(null));
        waitFor(() -> shadowOf(onWifi).isStoppedBySelf());
        assertTrue(shadowOf(onWifi).isStoppedBySelf());
    }

    /** A document saved offline is uploaded by the job the connectivity receiver schedules. */
    @Test
    public void pendingDocumentIsUploadedWhenTheNetworkComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getFilesDir(), ".EvraVoDoctor/PendingUpload/" + doctorId + "/P-21/D-21");
        folder.mkdirs();
        File page = new File(folder, "page1.jpg");
        byte[] content = "scanned lab report".getBytes(StandardCharsets.UTF_8);
        Files.write(page.toPath(), content);
        UploadDocumentRequestModel offline = new UploadDocumentRequestModel();
        offline.setDocumentId("D-21");
        offline.setPatientId("P-21");
        offline.setDoctorAssistantId(doctorId);
        offline.setCreatedBy(doctorId);
        offline.setName("Dr. Demo Doctor");
        String key = doctorId + "/P-21/D-21/page1.jpg";
        MessagesDataSource store = MessagesDataSource.getmMessageDataSourceInstance(app);
        // The database singleton outlives other test classes: their pending documents go first.
        for (UploadDocumentRequestModel earlier : store.getPendingUploadList()) store.deletePendingUpload(earlier.getDocumentId());
        store.createPendingDocument(offline, "page1.jpg", "0", page.getAbsolutePath(), key);

        EvraVoDoctorApplication.setUploadWithWifi(false);
        new ConnectivityReciever().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(JobUploadDocumentOnWifi.class.getName(), jobs.get(0).getService().getClassName());

        JobUploadDocumentOnWifi job = Robolectric.setupService(JobUploadDocumentOnWifi.class);
        assertTrue(job.onStartJob(null));
        waitFor(() -> sent("api_upload_document"));
        assertArrayEquals(content, standIns.objectStore.objects.get("standin-bucket/" + key));
        waitFor(() -> store.getPendingUploadList().isEmpty());
        assertTrue(store.getPendingUploadList().isEmpty());
        assertFalse(page.exists());
        assertTrue(shadowOf(job).getIsJobFinished());
    }

    /** The dispatcher's upload job keeps running while its uploads go on and finishes once the queue is empty. */
    @Test
    public void dispatchedUploadJobFinishesWhenTheQueueIsEmpty() throws Exception {
        pending("P-24", "D-24", "discharge summary");
        MessagesDataSource store = MessagesDataSource.getmMessageDataSourceInstance(RuntimeEnvironment.getApplication());

        UploadDocumentJobService job = Robolectric.buildService(UploadDocumentJobService.class, new Intent().putExtra("tag", "upload"))
                .create().startCommand(0, 1).get();
        assertFalse(shadowOf(job).isStoppedBySelf());
        waitFor(() -> store.getPendingUploadList().isEmpty() && shadowOf(job).isStoppedBySelf());
        assertTrue(store.getPendingUploadList().isEmpty());
        assertTrue(shadowOf(job).isStoppedBySelf());
    }

    /** With the server unreachable both upload jobs ask for a token, then stop; the document stays pending for the next run. */
    @Test
    public void uploadJobsStopWhenTheServerIsUnreachable() throws Exception {
        File page = pending("P-25", "D-25", "x-ray report");
        MessagesDataSource store = MessagesDataSource.getmMessageDataSourceInstance(RuntimeEnvironment.getApplication());

        String host = System.getProperty("driefcase.api.host");
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            runBothUploadJobsUntilTheyStop();
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        assertEquals(1, store.getPendingUploadList().size());
        assertTrue(page.exists());
        store.deletePendingUpload("D-25");
    }

    /** A document the server answers with an error is posted once by each upload job, which then stops; it stays pending for the next run. */
    @Test
    public void uploadJobsStopWhenTheServerRejectsTheDocument() throws Exception {
        File page = pending("P-26", "D-26", "ecg strip");
        MessagesDataSource store = MessagesDataSource.getmMessageDataSourceInstance(RuntimeEnvironment.getApplication());

        // The backend's error answer (ResponseBaseModel) in place of the stand-in's upload command.
        Map<String, Object> commands = ReflectionHelpers.getField(standIns.api, "commands");
        Object upload = commands.get("api_upload_document");
        commands.put("api_upload_document", Proxy.newProxyInstance(upload.getClass().getClassLoader(), upload.getClass().getInterfaces(),
                (proxy, method, args) -> JsonParser.parseString("{\"IsError\":true,\"ErrorCode\":1,\"Message\":\"Patient not found\"}").getAsJsonObject()));
        int before = received("api_upload_document");
        try {
            runBothUploadJobsUntilTheyStop();
        } finally {
            commands.put("api_upload_document", upload);
        }
        assertEquals(before + 2, received("api_upload_document"));
        assertEquals(1, store.getPendingUploadList().size());
        assertTrue(page.exists());
        store.deletePendingUpload("D-26");
    }

    /** A file the file store cannot take ends each upload job, with one token request, instead of starting the request over; the document stays pending. */
    @Test
    public void uploadJobsStopWhenAFileCannotBeUploaded() throws Exception {
        File page = pending("P-27", "D-27", "blood sugar chart");
        MessagesDataSource store = MessagesDataSource.getmMessageDataSourceInstance(RuntimeEnvironment.getApplication());

        int tokens = received("api_get_openid_token_for_aws");
        int uploads = received("api_upload_document");
        String s3 = System.getProperty("driefcase.s3.endpoint");
        System.setProperty("driefcase.s3.endpoint", "http://127.0.0.1:1");
        try {
            runBothUploadJobsUntilTheyStop();
        } finally {
            System.setProperty("driefcase.s3.endpoint", s3);
        }
        assertEquals(tokens + 2, received("api_get_openid_token_for_aws"));
        assertEquals(uploads, received("api_upload_document"));
        assertEquals(1, store.getPendingUploadList().size());
        assertTrue(page.exists());
        store.deletePendingUpload("D-27");
    }

    /** A stored PDF is fetched from S3 and kept on the device encrypted under a key kept in SQLite. */
    @Test
    public void downloadedDocumentIsStoredEncrypted() throws Exception {
        byte[] pdf = "%PDF-1.4 blood count".getBytes(StandardCharsets.UTF_8);
        standIns.objectStore.objects.put("standin-bucket/docs/P-22/report.pdf", pdf);
        standIns.objectStore.contentTypes.put("standin-bucket/docs/P-22/report.pdf", "application/pdf");
        EvraVoDoctorApplication.setPatientId("P-22");
        // What the caller's api_get_openid_token_for_aws callback stores before starting the service.
        EvraVoDoctorApplication.setIdentityId("ap-south-1:standin-" + doctorId);
        EvraVoDoctorApplication.setToken("standin-token-" + doctorId);
        Bundle[] result = new Bundle[1];
        int[] status = new int[1];
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                status[0] = resultCode;
                result[0] = resultData;
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_SYNC, null, app, DownloadFileService.class);
        intent.putExtra("DocumentPath", "docs/P-22/report.pdf");
        intent.putExtra("receiver", receiver);
        intent.putExtra("DocumentId", "D-22");
        intent.putExtra("BucketName", "standin-bucket");
        intent.putExtra("TotalFileCount", 1);
        intent.putExtra("TotalFileDownloadCount", 1);
        Robolectric.buildService(DownloadFileService.class, intent).create().startCommand(0, 1);

        waitFor(() -> result[0] != null);
        assertEquals(13, status[0]);
        byte[] stored = Files.readAllBytes(new File(result[0].getString("pdfFile")).toPath());
        assertFalse(new String(stored, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        String storedKey = MessagesDataSource.getmMessageDataSourceInstance(app).getSecretKey("P-22", "D-22", doctorId);
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CryptoUtils.decodeKey(storedKey), "AES"));
        assertArrayEquals(pdf, cipher.doFinal(stored));
    }

    /** A document of a type not kept on the device is reported failed to the caller. */
    @Test
    public void documentOfAnotherTypeIsReportedFailed() throws Exception {
        standIns.objectStore.objects.put("standin-bucket/docs/P-23/letter.docx", "referral letter".getBytes(StandardCharsets.UTF_8));
        EvraVoDoctorApplication.setPatientId("P-23");
        EvraVoDoctorApplication.setIdentityId("ap-south-1:standin-" + doctorId);
        EvraVoDoctorApplication.setToken("standin-token-" + doctorId);
        int[] status = new int[1];
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                status[0] = resultCode;
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_SYNC, null, app, DownloadFileService.class);
        intent.putExtra("DocumentPath", "docs/P-23/letter.docx");
        intent.putExtra("receiver", receiver);
        intent.putExtra("DocumentId", "D-23");
        intent.putExtra("BucketName", "standin-bucket");
        intent.putExtra("TotalFileCount", 1);
        intent.putExtra("TotalFileDownloadCount", 1);
        Robolectric.buildService(DownloadFileService.class, intent).create().startCommand(0, 1);

        waitFor(() -> status[0] != 0);
        assertEquals(12, status[0]);
    }

    /** An API log line reaches the log collector through the logging worker once the logging key is set. */
    @Test
    public void apiResponseIsLoggedRemotely() throws Exception {
        // What AwsKeysCallback stores from the CloudWatchToken answer.
        EvraVoDoctorApplication.setAwsAccessKey("standin-access-key");
        try {
            // The worker sets its handler on its own thread once started: a line logged before that is lost (a loaded machine).
            waitFor(() -> ReflectionHelpers.getField(EvraVoDoctorApplication.getOrStartWorker(), "handler") != null);
            AppUtils.logApiResponse(200, "Old Api: hfr_search_facility", "{\"facilityId\":\"IN2700001\"}",
                    "{\"IsError\":false}", "hfr_search_facility", "", "Response", "");
            waitFor(() -> standIns.logs.lines.stream().anyMatch(l -> l.contains("hfr_search_facility")));
            String line = standIns.logs.lines.stream().filter(l -> l.contains("hfr_search_facility")).findFirst().get();
            JsonObject entry = JsonParser.parseString(line).getAsJsonObject();
            assertTrue(entry.get("group").getAsString().startsWith(doctorId + "_common_log_"));
            assertEquals("/aws/EvravoConnectApp/log/live", entry.get("stream").getAsString());
            assertTrue(entry.get("msg").getAsString().contains("IN2700001"));
        } finally {
            EvraVoDoctorApplication.setAwsAccessKey("");
        }
    }
}
