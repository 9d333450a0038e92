/*
 * Shows a PDF that is kept on disk only in AES-encrypted form, decrypting it into a sibling "-dec"
 * file just before rendering. When opened from a document list, init decrypts a local file with a
 * key looked up by patient, document and doctor. Otherwise requestPdfLoad calls downloadPdf, which
 * fetches an identity token and then runs DownloadPdfTask. That task derives a fresh key, stores
 * it under the letterhead id, pulls the object from S3 and writes it encrypted. onPostExecute then
 * hands the file to openLocalPdf, which decrypts it with the stored letterhead key and displays
 * it. onPause, onBackPressed and deleteTempFiles remove the plaintext "-dec" copies and the
 * downloaded files.
 */
package apps.driefcasefordoctors.com.activity;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;
import app.tornevia.DocumentNavButtonListener;
import app.tornevia.DocumentNavigator;
import app.tornevia.LoadingDialogHolder;
import app.databinding.BasePdfBinding;
import app.evravo.network.ApiClientProvider;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.CryptoUtils;
import app.util2.NetworkUtils;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectInputStream;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own load and page-change listener, so displayPdf registers this activity and gets
 * loadComplete and onPageChanged back.
 */
public class PdfViewActivity extends BaseActivity implements OnLoadCompleteListener, OnPageChangeListener {

    BasePdfBinding binding;
    String documentId;
    private MessagesDataSource messagesDataSource;
    /**
     * In document-list mode this is a local encrypted file path; otherwise it is passed to
     * DownloadPdfTask as the S3 object key.
     */
    private String pdfPath = "";
    private Uri pdfUri;
    private boolean fromDocumentList;
    private boolean fromPrescription;
    private File decryptedFile;
    /**
     * Zero-based page, updated by onPageChanged and passed as defaultPage, so a later displayPdf
     * call reopens the last viewed page.
     */
    private int currentPage = 0;
    private String bucketName;
    private String letterHeadId;
    /**
     * Every download writes this same name in the pdf folder, so each new download replaces the
     * previous one.
     */
    private String tempFileName = "temp.pdf";
    private AmazonS3Client s3Client;
    /**
     * When true, onPause keeps the decrypted letterhead files; onResume resets it to false each
     * time.
     */
    boolean skip_cleanup = false;
    /**
     * Holds the path DownloadPdfTask wrote, which is the encrypted download; it stays empty until
     * a download completes, and requestPdfLoad uses that to choose between downloading again and
     * reopening locally.
     */
    private String decryptedLetterHeadPath = "";
    /**
     * Set by onConfigurationChanged and read by requestPdfLoad and onRequestPermissionsResult.
     */
    private boolean config_changed = false;
    private boolean isLetterHead = false;
    private String documentTypeId = "";
    /**
     * Static and replaced on each DownloadPdfTask run; it is the key used to encrypt the
     * downloaded file.
     */
    public static SecretKey secretKey;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        // This holder dialog is dismissed again in onResume.
        LoadingDialogHolder.getInstance().showDialog();
        binding = (BasePdfBinding) viewDataBinding;
        messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext());
        documentId = getIntent().getStringExtra("DocumentID");
        pdfPath = getIntent().getStringExtra("pdfPath");
        String pdfOnlinePath = getIntent().getStringExtra("pdfOnlinePath");
        fromDocumentList = getIntent().getBooleanExtra("isFromDocumentList", false);
        fromPrescription = getIntent().getBooleanExtra("isFromPrescription", false);
        // Only the presence of the extra matters; any string value, even an empty one, sets the
        // flag.
        isLetterHead = getIntent().getStringExtra("isLetterHead") != null;
        getIntent().getStringExtra("bucketName");
        // Falls back to an empty string so the trim comparison below cannot meet null.
        documentTypeId = getIntent().getStringExtra("DocumentTypeId") != null ? getIntent().getStringExtra("DocumentTypeId") : "";

        binding.previousButton.setOnClickListener(new DocumentNavButtonListener(this));
        binding.nextButton.setOnClickListener(new DocumentNavButtonListener(this));


        if (fromDocumentList) {
            if (pdfPath != null) {
                String localPdfPath = pdfPath;
                LoaderDialog.getInstance(this).show();
                // Builds the plaintext path beside the encrypted file, e.g. "/a/report.pdf"
                // becomes "/a/report-dec.pdf"; a path with no dot makes substring throw, which the
                // catch below handles.
                int dotPosition = localPdfPath.lastIndexOf('.');
                String newPath = localPdfPath.substring(0, dotPosition) + "-dec" + "." + localPdfPath.substring(dotPosition + 1);
                File decryptedDocument = new File(newPath);
                FileInputStream encryptedFileInputStream;
                try {
                    encryptedFileInputStream = new FileInputStream(localPdfPath);
                    // The key comes from the database for this patient, document and doctor, and
                    // the input stream is closed inside decryptToFile.
                    decryptToFile(messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentId, EvraVoDoctorApplication.getDoctorId()), decryptedDocument, encryptedFileInputStream);
                    pdfUri = Uri.fromFile(decryptedDocument);
                    // Loading is asynchronous, and the loader shown above is dismissed in
                    // loadComplete.
                    displayPdf(decryptedDocument);
                } catch (Exception e) {
                    e.fillInStackTrace();
                    LoaderDialog.getInstance(this).dismiss();
                }
            }
        } else {
            bucketName = getIntent().getStringExtra("bucketName");
            letterHeadId = getIntent().getStringExtra("letterHeadId");
            // Records the bucket and letterhead id first, because downloadPdf and openLocalPdf
            // read them from these fields.
            requestPdfLoad();
        }

        // The overflow menu appears only for this single document type id, compared
        // case-insensitively after trimming.
        if (documentTypeId != null && documentTypeId.trim().equalsIgnoreCase("2D47E2F8-4B4B-4803-A600-0E3240F8FF9F")) {
            binding.menuButton.setVisibility(View.VISIBLE);
        } else {
            binding.menuButton.setVisibility(View.GONE);
        }

        binding.menuButton.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(PdfViewActivity.this, view);
            popupMenu.getMenuInflater().inflate(R.menu.pdf_activity_menu, popupMenu.getMenu());
            // The print entry is hidden every time the menu opens, so the menu listener never
            // receives it.
            popupMenu.getMenu().findItem(R.id.pdfPrint).setVisible(false);
            popupMenu.setOnMenuItemClickListener(new PdfViewActivityMenuListener(PdfViewActivity.this));
            popupMenu.show();
        });


        ViewGroup customActionBar = findViewById(R.id.customActionBarPdfViewActivity);
        TextView btnCloseActionBar, txtTitle;
        ImageView backButton;

        btnCloseActionBar = customActionBar.findViewById(R.id.btnCloseActionBar);
        txtTitle = customActionBar.findViewById(R.id.txtTitle);
        backButton = customActionBar.findViewById(R.id.backIconButton);

        txtTitle.setText(getString(R.string.report));

        //Closing the Activity
        btnCloseActionBar.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        btnCloseActionBar.setVisibility(View.VISIBLE);
        // The back icon is visible only when the activity was opened from a prescription.
        if (fromPrescription) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
        btnCloseActionBar.setOnClickListener(new PdfViewCloseListener(this));
        backButton.setOnClickListener(new PdfViewBackListener(this));

    }

    /**
     * Configures vertical swiping, double-tap zoom, no annotations, no password, no scroll handle
     * and no page spacing, and starts at currentPage. It registers this activity for load and page
     * callbacks before load() begins rendering.
     */
    void displayPdf(File decpdf) {
        PDFView.Configurator configurator = binding.pdfView.fromFile(decpdf);
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        configurator.defaultPage(currentPage);
        configurator.onLoad(PdfViewActivity.this);
        configurator.onPageChange(PdfViewActivity.this);
        configurator.enableAnnotationRendering(false);
        configurator.password(null);
        configurator.scrollHandle(null);
        configurator.enableAntialiasing(true);
        configurator.spacing(0);
        configurator.load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The library reports zero-based pages, so index 2 of 5 is shown as "[ 3 / 5 ]".
        currentPage = page;
        binding.pageNumberText.setText("[ " + (page + 1) + " / " + pageCount + " ]");
    }

    @Override
    public void loadComplete(int nbPages) {
        // Shows page 1 with the count read from the view; later page changes overwrite it through
        // onPageChanged.
        binding.pageNumberText.setText("[ " + (1) + " / " + binding.pdfView.getPageCount() + " ]");
        LoaderDialog.getInstance(this).dismiss();
        // Letterheads have no previous or next document, so both navigation buttons are removed
        // once loading finishes.
        if (isLetterHead) {
            binding.previousButton.setVisibility(View.GONE);
            binding.nextButton.setVisibility(View.GONE);
        }
    }

    /**
     * Decrypts the stream into out using the base64-like key string decoded by CryptoUtils and the
     * provider's default "AES" transformation, which must match the one used to encrypt. Data is
     * copied in 1 << 20 = 1,048,576-byte chunks. Any existing output file is removed first.
     */
    public static void decryptToFile(String key, File out, InputStream inputStream)
            throws Exception {
        if (out.exists()) {
            out.delete();
        }
        FileOutputStream os = null;
        try {
            byte[] valueDecoded = CryptoUtils.decodeKey(key);
            Key key1 = new SecretKeySpec(valueDecoded, 0, valueDecoded.length, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, key1);
            os = new FileOutputStream(out);
            CipherOutputStream cipherOutputStream = new CipherOutputStream(os, c);
            byte[] buf = new byte[1 << 20];
            int rc = 0;
            while ((rc = inputStream.read(buf, 0, 1 << 20)) != -1) {
                cipherOutputStream.write(buf, 0, rc);
            }
            // Closing the cipher stream processes the final padded block; a wrong key usually
            // fails here, and the exception reaches the caller after the finally block runs.
            cipherOutputStream.close();
        } finally {
            if (os != null) {
                os.close();
            }
            // The caller's input stream is always closed here, so callers must not reuse it.
            inputStream.close();
        }
    }

    @Override
    public void onBackPressed() {
        // Temporary files are removed before finishing so no plaintext copy stays behind after
        // leaving with back.
        deleteTempFiles();
        finish();
    }

    /**
     * Clears the whole pdf folder (download and its "-dec" copy), then only the "-dec" files in
     * this document's download folder.
     */
    final void deleteTempFiles() {
        // deleting temp files
        String newPdfDirPath = getFilesDir().getAbsolutePath();
        String path = newPdfDirPath + "/.EvraVoDoctor/pdf";
        File directory = new File(path);
        if (directory.isDirectory()) {
            String[] children;
            children = directory.list();
            for (int i = 0; i < children.length; i++) {
                new File(directory, children[i]).delete();
            }
        }

        try {
            String newPdfPath = getFilesDir().getAbsolutePath();
            File decDirectory = new File(newPdfPath + "/.EvraVoDoctor/Download/" + EvraVoDoctorApplication.getDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + documentId);
            // If this folder does not exist, listFiles returns null and the exception from the
            // loop is caught below.
            File[] contents = decDirectory.listFiles();
            for (int i = 0; i < contents.length; i++) {
                if (contents[i].getName().contains("-dec")) {
                    contents[i].delete();
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Needs a network connection, then requests an identity token for the doctor; only a
     * successful, non-error reply with a Result starts DownloadPdfTask. An error reply or a call
     * failure shows an alert and finishes, while an unsuccessful HTTP status or a null Result only
     * dismisses the loader.
     */
    public final void downloadPdf() {
        if (NetworkUtils.isNetworkConnected()) {
            GetAWSTokenIdRequestModel getAWSTokenIdRequestModel = new GetAWSTokenIdRequestModel();
            getAWSTokenIdRequestModel.setCommandType("api_get_openid_token_for_aws");
            getAWSTokenIdRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            ObservationUtils.getAwsTokenId(getAWSTokenIdRequestModel, ApiClientProvider.newInstance(), getAWSTokenIdRequestModel).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        GetAWSTokenResponseModel getAWSTokenResponseModel = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
                        if (getAWSTokenResponseModel.isError()) {
                            AppUtils2.showAlertAndFinish(getAWSTokenResponseModel.getMessage(), PdfViewActivity.this);
                        } else {
                            if (getAWSTokenResponseModel.Result != null) {
                                // The identity id and token are stored on the application before
                                // the download task starts.
                                EvraVoDoctorApplication.setIdentityId(getAWSTokenResponseModel.Result.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(getAWSTokenResponseModel.Result.CognitoToken);
                                PdfViewActivity.DownloadPdfTask downloadPdfTask = (PdfViewActivity.DownloadPdfTask) new PdfViewActivity.DownloadPdfTask();
                                // Argument order matches doInBackground: object key, bucket,
                                // offset, limit.
                                downloadPdfTask.execute(pdfPath, bucketName, "1", "1");
                            } else {
                                LoaderDialog.getInstance(PdfViewActivity.this).dismiss();
                            }
                        }
                    } else {
                        LoaderDialog.getInstance(PdfViewActivity.this).dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(PdfViewActivity.this).dismiss();
                    AppUtils2.showAlertAndFinish(getResources().getString(R.string.please_check_your_internet_connectivity), PdfViewActivity.this);
                }
            });
        } else {
            AppUtils2.showAlertAndFinish(getResources().getString(R.string.please_check_your_internet_connectivity), this);
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        config_changed = true;
        super.onConfigurationChanged(newConfig);
    }

    /**
     * After a configuration change, a finished download is decrypted again from disk instead of
     * being fetched anew. In every other case old temp files are cleared before downloadPdf, so a
     * stale temp.pdf cannot be shown.
     */
    public void requestPdfLoad() {
        if (config_changed) {
            if (decryptedLetterHeadPath.equals("")) {
                LoaderDialog.getInstance(this).show();
                deleteTempFiles();
                downloadPdf();
            } else {
                openLocalPdf(decryptedLetterHeadPath);
            }
        } else {
            LoaderDialog.getInstance(this).show();
            deleteTempFiles();
            downloadPdf();
        }

    }

    /**
     * Same "-dec" naming as init, but the key is the one DownloadPdfTask stored for letterHeadId,
     * matching the key it encrypted with. Failures only dismiss the loader.
     */
    public void openLocalPdf(String localPdfPath) {
        int dotPosition = localPdfPath.lastIndexOf('.');
        String newPath = localPdfPath.substring(0, dotPosition) + "-dec" + "." + localPdfPath.substring(dotPosition + 1);
        decryptedFile = new File(newPath);
        FileInputStream encryptedFileInputStream;
        try {
            encryptedFileInputStream = new FileInputStream(localPdfPath);
            decryptToFile(messagesDataSource.getSecretKeyLetterHead(letterHeadId), decryptedFile, encryptedFileInputStream);
            pdfUri = Uri.fromFile(decryptedFile);
            displayPdf(decryptedFile);
        } catch (Exception e) {
            e.fillInStackTrace();
            LoaderDialog.getInstance(this).dismiss();
        }
    }

    @Override
    protected void onResume() {
        // Closes the dialog shown in init and sets navigation buttons from DocumentNavigator's
        // index: index 0 hides previous, and the last of selectedCount hides next. INVISIBLE keeps
        // the buttons' layout space.
        super.onResume();
        if (LoadingDialogHolder.getInstance() != null) {
            LoadingDialogHolder.getInstance().dismissDialog();
        }
        if (DocumentNavigator.getCurrentIndex() == 0) {
            binding.previousButton.setVisibility(View.INVISIBLE);
        }
        if (EvraVoDoctorApplication.getKeyHandler() != null) {
            if (DocumentNavigator.getCurrentIndex() == EvraVoDoctorApplication.getKeyHandler().selectedCount - 1) {
                binding.nextButton.setVisibility(View.INVISIBLE);
            }
            // Finishes the activity DocumentNavigator holds once this one is in front.
            if (DocumentNavigator.getActivity() != null) {
               DocumentNavigator.getActivity().finish();
            }
        }
        // Outside document-list mode there is nothing to step through, so both buttons are hidden.
        if (!getIntent().getBooleanExtra("isFromDocumentList", false)) {
            binding.previousButton.setVisibility(View.INVISIBLE);
            binding.nextButton.setVisibility(View.INVISIBLE);
        }
        skip_cleanup = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 2 with the first permission granted, this repeats the requestPdfLoad
        // decision; a denial does nothing.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (config_changed) {
                    if (decryptedLetterHeadPath.equals("")) {
                        LoaderDialog.getInstance(this).show();
                        deleteTempFiles();
                        downloadPdf();
                    } else {
                        openLocalPdf(decryptedLetterHeadPath);
                    }
                } else {
                    LoaderDialog.getInstance(this).show();
                    deleteTempFiles();
                    downloadPdf();
                }
            }
        }
    }

    /**
     * Runs the download off the main thread and returns a list holding zero or one file path; an
     * empty list means failure to onPostExecute.
     */
    class DownloadPdfTask extends AsyncTask<String, String, List<String>> {

        ArrayList<String> downloadedFiles;
        String bucketName;

        public File downloadedFile;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A fresh list is created for each execution, before doInBackground fills it.
            downloadedFiles = new ArrayList<>();
        }

        @Override
        protected List<String> doInBackground(String... strings) {
            // Lifts StrictMode thread checks for the thread running this task.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            String key = strings[0];
            bucketName = strings[1];
            // Both are parsed from the "1" strings downloadPdf passes; a non-numeric value would
            // throw before any download.
            int offset = Integer.parseInt(strings[2]);
            int limit = Integer.parseInt(strings[3]);
            char[] password = {'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'};
            int iterationCount = 1000;
            // PBKDF2 parameters: 1000 iterations producing a 256-bit key.
            int keyLength = 256;
            try {

                // Generate the salt
                SecureRandom random = new SecureRandom();
                KeyGenerator keygen = KeyGenerator.getInstance("AES");
                keygen.init(256, random);
                SecretKey hmm = keygen.generateKey();
                byte[] salt = hmm.getEncoded();

                // Create the key
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
                KeySpec keySpec = new PBEKeySpec(password, salt, iterationCount, keyLength);
                // A new key is derived on every run, so each download is encrypted under a
                // different key.
                secretKey = keyFactory.generateSecret(keySpec);
                // The stored key must equal the one used to encrypt below. With no stored key
                // (null or empty) the new one is saved; otherwise the old row is deleted and
                // replaced.
                if (messagesDataSource.getSecretKeyLetterHead(letterHeadId) == null || messagesDataSource.getSecretKeyLetterHead(letterHeadId).equalsIgnoreCase("")) {
                    messagesDataSource.createDownloadLetterHead(letterHeadId, CryptoUtils.encodeKey(secretKey.getEncoded()));
                } else {
                    Boolean deleteOld = messagesDataSource.deleteDownloadLetterHead(letterHeadId);
                    if (deleteOld) {
                        byte[] aesKeyEncoded = secretKey.getEncoded();
                        messagesDataSource.createDownloadLetterHead(letterHeadId, CryptoUtils.encodeKey(aesKeyEncoded));
                    } else {
                        try {
                            byte[] oldKey = CryptoUtils.decodeKey(messagesDataSource.getSecretKeyLetterHead(letterHeadId));
                            // If the old row could not be deleted, encryption falls back to the
                            // stored key so decryption in openLocalPdf still matches.
                            secretKey = new SecretKeySpec(oldKey, "AES");
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                e.fillInStackTrace();
            } catch (InvalidKeySpecException e) {
                e.fillInStackTrace();
            }

            S3ObjectInputStream inputStream = null;
            try {
                // This local shadows the pdfPath field and holds the app files directory, not the
                // object key.
                String pdfPath = getFilesDir().getAbsolutePath();
                File pdfFile = new File(pdfPath + "/.EvraVoDoctor/pdf");
                pdfFile.mkdirs();
                downloadedFile = new File(pdfFile, tempFileName);
                GetObjectRequest req = new GetObjectRequest(bucketName, key);
                ClientConfiguration clientConfiguration = new ClientConfiguration();
                clientConfiguration.setProtocol(Protocol.HTTPS);
                // Reads the socket timeout before the next line changes it, so both end up five
                // times the original socket timeout; e.g. 15,000 ms would give 75,000 ms for each.
                clientConfiguration.setConnectionTimeout(5 * clientConfiguration.getSocketTimeout());
                clientConfiguration.setSocketTimeout(5 * clientConfiguration.getSocketTimeout());
                s3Client = new AmazonS3Client(
                        AppUtils.getCredentialsProvider(getApplicationContext()),
                        clientConfiguration);
                s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
                // The endpoint can be overridden by a system property and otherwise uses the
                // ap-south-1 host.
                s3Client.setEndpoint(System.getProperty("driefcase.s3.endpoint", "s3.ap-south-1.amazonaws.com"));
                S3Object s3Object = s3Client.getObject(req);
                inputStream = s3Object.getObjectContent();
            } catch (Exception e) {
                downloadedFile = null;
            }

            FileOutputStream os = null;
            try {
                // Encrypts with the same "AES" transformation that decryptToFile uses, so
                // openLocalPdf can reverse it.
                byte[] rawKey = secretKey.getEncoded();
                Key key1 = new SecretKeySpec(rawKey, 0, rawKey.length, "AES");
                Cipher c = Cipher.getInstance("AES");
                c.init(Cipher.ENCRYPT_MODE, key1);
                os = new FileOutputStream(downloadedFile);
                CipherOutputStream cipherOutputStream = new CipherOutputStream(os, c);
                byte[] buf = new byte[1 << 20];
                int rc = 0;
                while ((rc = inputStream.read(buf, 0, 1 << 20)) != -1) {
                    cipherOutputStream.write(buf, 0, rc);
                }
                cipherOutputStream.close();
                inputStream.close();
            } catch (Exception e) {
            } finally {
                // Closes both streams on every path; close errors are ignored so the result list
                // is still built.
                try {
                    if (os != null) {
                        os.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                }
            }

            if (downloadedFiles.size() > 0) {
                downloadedFiles.clear();
            }
            // Adds at most one path, and only when the S3 request above succeeded.
            if (downloadedFile != null)
                downloadedFiles.add(downloadedFile.getAbsolutePath());
            return downloadedFiles;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            // An empty result dismisses the loader, shows the connectivity alert and finishes the
            // activity.
            if (strings.isEmpty()) {
                LoaderDialog.getInstance(PdfViewActivity.this).dismiss();
                AppUtils2.showAlertAndFinish(getResources().getString(R.string.please_check_your_internet_connectivity), PdfViewActivity.this);
                return;
            }
            File decryptedFile = new File(strings.get(0));
            // Recording the path lets requestPdfLoad reopen this file after a configuration change
            // without downloading again.
            decryptedLetterHeadPath = decryptedFile.getAbsolutePath();
            openLocalPdf(decryptedLetterHeadPath);
        }
    }

    @Override
    protected void onPause() {
        // Document-list mode removes "-dec" files from this document's download folder. Otherwise,
        // unless skip_cleanup is set, it removes "-dec" files from the pdf folder and keeps the
        // encrypted download so it can be decrypted again.
        if (fromDocumentList) {
            try {
                String newPdfPath = getFilesDir().getAbsolutePath();
                File decDirectory = new File(newPdfPath + "/.EvraVoDoctor/Download/" + EvraVoDoctorApplication.getDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + documentId);
                File[] contents = decDirectory.listFiles();
                for (int i = 0; i < contents.length; i++) {
                    if (contents[i].getName().contains("-dec")) {
                        contents[i].delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!skip_cleanup) {
            // deleting letterhead local files
            String newPdfPath = getFilesDir().getAbsolutePath();
            File decDirectory = new File(newPdfPath + "/.EvraVoDoctor/pdf");
            File[] contents = decDirectory.listFiles();
            // Unlike the branch above, a missing folder is checked for here instead of relying on
            // a catch.
            if (contents != null) {
                for (int i = 0; i < contents.length; i++) {
                    if (contents[i].getName().contains("-dec")) {
                        contents[i].delete();
                    }
                }
            }
        }

        // Cleanup runs before the superclass pause, while the activity's fields are still set.
        super.onPause();
    }
}
