/*
 * Downloads one document file from an S3 bucket, stores it in app-private storage encrypted with
 * AES, and reports the outcome through a ResultReceiver passed in the start intent. onStartCommand
 * copies the intent extras into fields and hands them as strings to a DownloadFile AsyncTask. Its
 * doInBackground chooses a local file name, derives or reuses the static key yourKey, records that
 * key in MessagesDataSource, streams the object through a CipherOutputStream and returns a
 * five-item result list. onPostExecute reads that list by position, updates the database on
 * success and sends the status code and a Bundle to the receiver. Because yourKey is static, later
 * image downloads in a set encrypt with whichever key was last stored there.
 */
package apps.driefcasefordoctors.com.services;

import app.util2.AppUtils;
import app.util2.CryptoUtils;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.os.StrictMode;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectInputStream;

import eu.janmuller.android.simplecropimage.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class DownloadFileService extends Service {

    /**
     * The copy loop declares its own local bufferLength, so this static field is not written by
     * it.
     */
    public static int bufferLength;
    boolean mAllowRebind;
    String BucketName;
    int mCurrentdocno;
    int mImageDownloadCount = 0;
    int mStartMode;
    IBinder mBinder;
    ArrayList<String> docDetails;
    InputStream inputStream = null;
    int index = 0;
    int totalFileCount = 0;
    /**
     * Result codes passed to receiver.send: 11 is the status stored when a download record is
     * created, and the task also uses the literals 12 for a failed fetch or write and 13 for a
     * finished encrypted file.
     */
    public static final int DOWNLOAD_SUCCESS = 11;

    public static final int DOWNLOAD_ERROR = 10;
    public ResultReceiver receiver;
    /**
     * Replaced with a new client on every download in doInBackground; being static, all instances
     * share the latest one.
     */
    private static AmazonS3Client s3Client;
    /**
     * Copy buffer size: 1,048,576 bytes per read.
     */
    private static final int MEGABYTE = 1024 * 1024;
    String mGroupName = "", mMemberName = "", mMemberId = "";
    String fileUrl, documentID;
    String fileName = null;
    /**
     * Encryption key shared by all download tasks; written by generateKey and by the task, and set
     * to null when key creation or the database swap fails, after which the encryption step throws
     * and the download is marked 12.
     */
    public static SecretKey yourKey;
    public File pdfFile;
    public File folder;
    int documentStatus = DOWNLOAD_SUCCESS;
    //define global encryption method
    private static String algorithm = "AES";
    private MessagesDataSource mDataSource;

    public DownloadFileService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    /**
     * Runs PBKDF2 with HMAC-SHA256 over the passphrase and salt for 1000 iterations, asking for a
     * 256-bit key. Each call overwrites the shared yourKey as well as returning it.
     */
    public static SecretKey generateKey(char[] passphraseOrPin, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        int iterations = 1000;
        int outputKeyLength = 256;
        // Number of PBKDF2 hardening rounds to use.
        SecretKeyFactory secretKeyFactory = SecretKeyFactory
                .getInstance("PBKDF2WithHmacSHA256");
        KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations,
                outputKeyLength);
        yourKey = secretKeyFactory.generateSecret(keySpec);
        return yourKey;
    }

    // Method to generate a PBKDF2 salt generated from random bytes.
    public static SecretKey generateSalt() throws NoSuchAlgorithmException {
        // Salt source: a fresh 256-bit AES key from SecureRandom, whose 32 encoded bytes callers
        // pass as the PBKDF2 salt, so every derivation uses a new salt.
        SecureRandom random = new SecureRandom();
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        int outputKeyLength = 256;
        keyGen.init(outputKeyLength, random);
        SecretKey secretKey = keyGen.generateKey();
        return secretKey;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        docDetails = new ArrayList<>();
        mCurrentdocno = intent.getIntExtra("CurrentDocumentNo", 0);
        index = 0;
        int noFlags = AppUtils.NO_FLAGS;
        mDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());

        // receiver gets the final status; the remaining extras name the S3 object, the document,
        // the bucket and the counters that the task parses back from strings.
        receiver = intent.getParcelableExtra("receiver");
        fileUrl = intent.getStringExtra("DocumentPath");
        documentID = intent.getStringExtra("DocumentId");
        BucketName = intent.getStringExtra("BucketName");
        totalFileCount = intent.getIntExtra("TotalFileCount", 0);
        mImageDownloadCount = intent.getIntExtra("TotalFileDownloadCount", 0);

        // Integers travel as strings because the task takes String varargs; doInBackground parses
        // args[3] and args[4] back. Each start creates its own task on AsyncTask's default serial
        // executor.
        new DownloadFile().execute(fileUrl, documentID, BucketName, String.valueOf(totalFileCount), String.valueOf(mImageDownloadCount));

        // If the process is killed, the system restarts the service and delivers this same intent
        // again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return mAllowRebind;
    }

    @Override
    public void onRebind(Intent intent) {

    }

    @Override
    public void onDestroy() {
        int noFlags = AppUtils.NO_FLAGS;
    }

    /**
     * The fields below shadow the service fields of the same names, so values the task sets
     * (pdfFile, documentStatus, the counters) stay inside the task and leave it only through the
     * returned list.
     */
    class DownloadFile extends AsyncTask<String, Void, ArrayList<String>> {
        public File pdfFile;
        String BucketName;
        public File folder;
        String documentID;
        ArrayList<String> docDetails;

        int documentStatus = DOWNLOAD_SUCCESS;
        int mImageDownloadCount;
        int totalFileCount;

        protected void onPreExecute() {
            super.onPreExecute();
            docDetails = new ArrayList<>();
        }

        protected ArrayList<String> doInBackground(String... args) {

            String FileName = null;
            // Permits everything in this thread's StrictMode policy ahead of the blocking network
            // and file work that follows.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            String fileUrl = args[0];
            documentID = args[1];
            BucketName = args[2];
            totalFileCount = Integer.parseInt(args[3]);
            mImageDownloadCount = Integer.parseInt(args[4]);

            String downloadImageCountFlage = args[4];
            S3ObjectInputStream inputStream = null;


            // Local file name by extension: a PDF is named after documentID, an image after the
            // running count, which is then incremented. Example: count 0 and a URL ending .png
            // gives "0.png" and count 1. Only the PDF test lower-cases the URL, so a mixed-case
            // image extension such as .Png matches no branch and FileName stays null.
            if (fileUrl.toLowerCase().contains(".pdf") || fileUrl.contains(".PDF")) {
                FileName = documentID + ".pdf";
            } else if (fileUrl.contains(".png") || fileUrl.contains(".PNG")) {
                FileName = mImageDownloadCount++ + ".png";
            }
            else if (fileUrl.contains(".jpg") || fileUrl.contains(".JPG")) {
                FileName = mImageDownloadCount++ + ".jpg";
            }
            else if (fileUrl.contains(".jpeg") || fileUrl.contains(".JPEG")) {
                FileName = mImageDownloadCount++ + ".jpeg";
            }

            char[] yourKey = "PASSPHRASE_PLACEHOLDER".toCharArray();
            try {
                // A new key is made for every PDF and for the first image of a set (count 1 after
                // the increment above); later images skip this block and encrypt with the key
                // already in yourKey. This test looks for "pdf" without the dot, unlike the naming
                // test above.
                if (fileUrl.toLowerCase().contains("pdf") || fileUrl.contains(".PDF")) {
                    DownloadFileService.yourKey = generateKey(yourKey, generateSalt().getEncoded());

                    // If a key is already stored for this patient, document and doctor, the
                    // download record is deleted and recreated holding the new encoded key; if the
                    // delete fails, yourKey is cleared and nothing is recorded.
                    if (mDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentID, EvraVoDoctorApplication.getMasterDoctorId()) != null && !mDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentID, EvraVoDoctorApplication.getMasterDoctorId()).
                            equalsIgnoreCase("")) {
                        if (mDataSource.deleteDownloadDocument(documentID, EvraVoDoctorApplication.getPatientId(), EvraVoDoctorApplication.getMasterDoctorId())) {
                            documentStatus = DOWNLOAD_SUCCESS;
                            mDataSource.createdownloadDoc(documentID, EvraVoDoctorApplication.getPatientId(), EvraVoDoctorApplication.getMasterDoctorId(), CryptoUtils.encodeKey(DownloadFileService.yourKey.getEncoded()), documentStatus, totalFileCount);
                        } else {
                            DownloadFileService.yourKey = null;
                        }
                    } else {
                        // No stored key yet: the record is created straight away with status 11
                        // and the expected file count.
                        documentStatus = DOWNLOAD_SUCCESS;
                        mDataSource.createdownloadDoc(documentID, EvraVoDoctorApplication.getPatientId(), EvraVoDoctorApplication.getMasterDoctorId(), CryptoUtils.encodeKey(DownloadFileService.yourKey.getEncoded()), documentStatus, totalFileCount);
                    }
                } else if (mImageDownloadCount == 1) {
                    DownloadFileService.yourKey = generateKey(yourKey, generateSalt().getEncoded());
                    Objects.toString(DownloadFileService.yourKey);

                    if (mDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentID, EvraVoDoctorApplication.getMasterDoctorId()) != null && !mDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentID, EvraVoDoctorApplication.getMasterDoctorId()).
                            equalsIgnoreCase("")) {
                        if (mDataSource.deleteDownloadDocument(documentID, EvraVoDoctorApplication.getPatientId(), EvraVoDoctorApplication.getMasterDoctorId())) {
                            documentStatus = DOWNLOAD_SUCCESS;
                            mDataSource.createdownloadDoc(documentID, EvraVoDoctorApplication.getPatientId(), EvraVoDoctorApplication.getMasterDoctorId(), CryptoUtils.encodeKey(DownloadFileService.yourKey.getEncoded()), documentStatus, totalFileCount);
                        } else {
                            DownloadFileService.yourKey = null;
                        }
                    } else {
                        documentStatus = DOWNLOAD_SUCCESS;
                        mDataSource.createdownloadDoc(documentID, EvraVoDoctorApplication.getPatientId(), EvraVoDoctorApplication.getMasterDoctorId(), CryptoUtils.encodeKey(DownloadFileService.yourKey.getEncoded()), documentStatus, totalFileCount);
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                // Key derivation failed: clearing the key makes the encryption step below fail, so
                // the download ends with status 12.
                e.fillInStackTrace();
                DownloadFileService.yourKey = null;
            } catch (InvalidKeySpecException e) {
                e.fillInStackTrace();
                DownloadFileService.yourKey = null;
            }
            try {

                // Files go under the app's private files directory, one folder per doctor, patient
                // and document; mkdirs creates any missing parents.
                File mydir = new File(getApplicationContext().getFilesDir().getAbsolutePath(),
                        ".EvraVoDoctor/Download/" + EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + documentID);
                mydir.mkdirs();
                pdfFile = new File(mydir, FileName);
                pdfFile.length();
                GetObjectRequest req = new GetObjectRequest(BucketName, fileUrl);
                com.amazonaws.ClientConfiguration clientConfiguration = new com.amazonaws.ClientConfiguration();
                clientConfiguration.setProtocol(com.amazonaws.Protocol.HTTPS);
                // Order matters: the connection timeout is read from the socket timeout before
                // that is changed, so both end up at five times the default socket timeout.
                clientConfiguration.setConnectionTimeout(clientConfiguration.getSocketTimeout() * 5);
                clientConfiguration.setSocketTimeout(clientConfiguration.getSocketTimeout() * 5);

                s3Client = new AmazonS3Client(AppUtils.getCredentialsProvider(getApplicationContext()), clientConfiguration);
                s3Client.setRegion(com.amazonaws.regions.Region.getRegion(com.amazonaws.regions.Regions.AP_SOUTH_1));
                // The driefcase.s3.endpoint system property can override the endpoint; otherwise
                // the ap-south-1 regional endpoint is used.
                s3Client.setEndpoint(System.getProperty("driefcase.s3.endpoint", "s3.ap-south-1.amazonaws.com"));
                S3Object s3object = s3Client.getObject(req);
                S3ObjectInputStream objectContent = s3object.getObjectContent();

                // The open object stream is kept for the copy step; nothing is read from it here.
                inputStream = objectContent;
            } catch (Exception e) {
                e.printStackTrace();
                e.fillInStackTrace();
                // Fetch failure: status 12 is written to the database at once, and the count is
                // stepped back so the reported count leaves this file out.
                documentStatus = 12;
                --mImageDownloadCount;
                mDataSource.UpdateDocumentStatus(documentID, EvraVoDoctorApplication.getPatientId(), EvraVoDoctorApplication.getMasterDoctorId(), documentStatus);
            }

            Objects.toString(DownloadFileService.yourKey);
            FileOutputStream src = null;
            CipherOutputStream cipherOutputStream = null;
            try {

                byte[] encodedKey = DownloadFileService.yourKey.getEncoded();
                new String(encodedKey);
                // The derived key bytes are wrapped as a plain AES key; Cipher.getInstance("AES")
                // uses the provider's default mode and padding, so reading the file back needs
                // that same transformation and the key stored in the database.
                Key key = new SecretKeySpec(encodedKey, 0, encodedKey.length, algorithm);
                Cipher cipher = Cipher.getInstance(algorithm);
                cipher.init(Cipher.ENCRYPT_MODE, key);
                src = new FileOutputStream(pdfFile);
                cipherOutputStream = new CipherOutputStream(src, cipher);
                byte[] buffer = new byte[MEGABYTE];
                int bufferLength = 0;
                // Streams the object through the cipher up to 1 MiB at a time; read returns -1 at
                // end of stream, and closing the cipher stream writes the final padded block.
                while ((bufferLength = inputStream.read(buffer, 0, MEGABYTE)) != -1) {
                    cipherOutputStream.write(buffer, 0, bufferLength);
                }
                cipherOutputStream.close();
                inputStream.close();
                // 13 is set only after both streams have closed without an exception.
                documentStatus = 13;
            } catch (Exception e) {
                e.fillInStackTrace();
                documentStatus = 12;
                --mImageDownloadCount;
                mDataSource.UpdateDocumentStatus(documentID, EvraVoDoctorApplication.getPatientId(), EvraVoDoctorApplication.getMasterDoctorId(), documentStatus);
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike, so every stream opened above gets closed.
                Util.closeSilently(cipherOutputStream);
                Util.closeSilently(src);
                Util.closeSilently(inputStream);
            }
            Objects.toString(pdfFile != null ? Long.valueOf(pdfFile.length()) : "pdfFile = null");
            // Result list layout read by onPostExecute by index: 0 document id, 1 file path or
            // empty string, 2 status, 3 total file count, 4 image count after this file.
            if (docDetails.size() > 0)
                docDetails.clear();
            docDetails.add(documentID);
            if (pdfFile != null) {
                docDetails.add(pdfFile.getAbsolutePath());
            } else {
                docDetails.add("");
            }
            docDetails.add(String.valueOf(documentStatus));
            docDetails.add(String.valueOf(totalFileCount));
            docDetails.add(String.valueOf(mImageDownloadCount));
            return docDetails;

        }

        /**
         * Runs on the main thread with doInBackground's list. Only status 13 marks the document
         * downloaded in the database; any other status is still sent to the receiver with a Bundle
         * holding the id, file path and both counts. An exception here, a null receiver included,
         * is swallowed and nothing is sent.
         */
        protected void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            String documentId = result.get(0);
            // An empty string at index 1 yields a File with an empty path, which still goes into
            // the bundle.
            File document = new File(result.get(1));
            int status = Integer.parseInt(result.get(2));
            int totalFileCount = Integer.parseInt(result.get(3));
            try {
                Bundle bundle = new Bundle();
                bundle.putString("DocumentId", documentId);
                bundle.putString("pdfFile", document.toString());
                bundle.putInt("TotalFileCount", totalFileCount);
                bundle.putInt("ImageDownloadCount", Integer.parseInt(result.get(4)));
                String filePath = document.getPath();
                String s = document.toString();
                int noFlags = AppUtils.NO_FLAGS;
                Objects.toString(document.getAbsoluteFile());
                // 13 marks a completed and encrypted download
                if (status == 13) {

                    mDataSource.updateDocumentDownloadSuccess(documentId);
                    mDataSource.UpdateDocumentStatus(documentID, EvraVoDoctorApplication.getPatientId(), EvraVoDoctorApplication.getMasterDoctorId(), status);
                }
                receiver.send(status, bundle);
            } catch (Exception e) {
                e.getMessage();
                int noFlags = AppUtils.NO_FLAGS;
            }
        }


    }


}
