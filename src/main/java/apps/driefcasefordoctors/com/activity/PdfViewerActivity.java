/*
 * Shows a PDF in a viewer screen along one of two paths picked by the "isFromDocumentList" intent
 * flag. From a document list, a locally stored encrypted file is decrypted with a key looked up by
 * patient, document and doctor into a sibling "-dec" file, which is then rendered. Otherwise an
 * AWS token is fetched, the S3 object is streamed and encrypted into a temp file under a freshly
 * derived key stored for the letter-head id, and then it is decrypted back into a "-dec" file and
 * rendered. Decrypted files are removed on pause and on back press, and the page counter follows
 * the viewer's load and page callbacks.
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

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;
import app.databinding.BasePdfBinding;
import app.tornevia.DocumentNavButtonListener;
import app.tornevia.DocumentNavigator;
import app.tornevia.LoadingDialogHolder;
import app.evravo.network.ApiClientProvider;
import app.util2.AppUtils;
import app.util2.CryptoUtils;
import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the PDF view's load and page-change listener, so the page counter text is
 * driven by loadComplete and onPageChanged.
 */
public class PdfViewerActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Zero-based page last reported by onPageChanged; displayPdf uses it as the default page, so a
     * redisplay opens where the reader was.
     */
    private int currentPage = 0;

    BasePdfBinding binding;
    private Uri pdfUri;
    /**
     * The "-dec" plain file written by decryptAndDisplay for the download path.
     */
    File decryptedLetterHeadFile;
    private String pdfPath, bucketName, letterHeadId;

    private boolean fromDocumentList;
    private boolean fromPrescription;
    private MessagesDataSource messagesDataSource;
    /**
     * Fixed name for the encrypted download under .EvraVoDoctor/pdf, so each download overwrites
     * the previous one.
     */
    private String tempFileName = "temp.pdf";

    String documentId;
    private AmazonS3Client s3Client;
    /**
     * When true, onPause in the download path keeps the "-dec" files; onResume sets it back to
     * false, so it covers one pause at most.
     */
    boolean keepDecryptedFiles = false;
    /**
     * Absolute path of the finished encrypted download; the empty string means no download has
     * completed, which loadPdf and the permission handler use to decide whether to download again.
     */
    private String downloadedPath = "";
    /**
     * Set by onConfigurationChanged; lets loadPdf and the permission handler reuse downloadedPath
     * instead of downloading again.
     */
    private boolean configChanged = false;
    private boolean isLetterHead = false;

    /**
     * Key of the most recent download, replaced on every DownloadPdfTask run; decryption later
     * reads the copy stored in the data source, not this field.
     */
    public static SecretKey secretKey;

    private String documentTypeId = "";

    @Override
    public void init(ViewDataBinding binder) {
        // This dialog is dismissed again in onResume.
        LoadingDialogHolder.getInstance().showDialog();
        binding = (BasePdfBinding) binder;
        messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
        documentId = getIntent().getStringExtra("DocumentID");
        pdfPath = getIntent().getStringExtra("pdfPath");
        getIntent().getStringExtra("pdfOnlinePath");
        fromDocumentList = getIntent().getBooleanExtra("isFromDocumentList", false);
        fromPrescription = getIntent().getBooleanExtra("isFromPrescription", false);

        // Any non-null value of the extra, even "false", marks the document as a letter head.
        isLetterHead = getIntent().getStringExtra("isLetterHead") != null;

        String doctorId =EvraVoDoctorApplication.getMasterDoctorId();
        String patient =EvraVoDoctorApplication.getPatientId();
        getIntent().getStringExtra("bucketName");
        // A missing extra becomes the empty string, so the later trim and compare never see null
        // from the intent.
        if (getIntent().getStringExtra("DocumentTypeId") != null) {
            documentTypeId = getIntent().getStringExtra("DocumentTypeId");
        } else {
            documentTypeId = "";
        }

        binding.previousButton.setOnClickListener(new DocumentNavButtonListener(this));
        binding.nextButton.setOnClickListener(new DocumentNavButtonListener(this));
        // Download path needs the bucket and letter-head id first, because DownloadPdfTask and
        // decryptAndDisplay read those fields.
        if (!fromDocumentList) {
            bucketName = getIntent().getStringExtra("bucketName");
            letterHeadId = getIntent().getStringExtra("letterHeadId");
            loadPdf();
        } else {
            if (pdfPath != null) {
                LoaderDialog.getInstance(this).show();
                String path = pdfPath;
                int dotIndex = path.lastIndexOf('.');
                // Inserts "-dec" before the last extension, e.g. "/d/report.pdf" becomes
                // "/d/report-dec.pdf".
                String filePathk = path.substring(0, dotIndex) + "-dec" + "." + path.substring(dotIndex + 1);
                File newFile = new File(filePathk);

                InputStream encryptedDocumentStream = null;
                try {
                    encryptedDocumentStream = new FileInputStream(pdfPath);
                    // decryptToFile closes the stream itself, and the "-dec" file it writes is
                    // what onPause later deletes.
                    decryptToFile(messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentId, EvraVoDoctorApplication.getMasterDoctorId()), newFile, encryptedDocumentStream);
                    pdfUri = Uri.fromFile(newFile);
                    pdfUri.toString();
                    displayPdf(newFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    LoaderDialog.getInstance(this).dismiss();
                }

            }
        }
        // The menu appears only for one fixed document type id, compared case-insensitively after
        // trimming.
        if (documentTypeId != null && documentTypeId.trim().equalsIgnoreCase("2D47E2F8-4B4B-4803-A600-0E3240F8FF9F")) {
            binding.menuButton.setVisibility(View.VISIBLE);
        } else {
            binding.menuButton.setVisibility(View.GONE);
        }
        binding.menuButton.setOnClickListener((view) -> {

            //Creating the instance of PopupMenu
            PopupMenu popup = new PopupMenu(PdfViewerActivity.this, view);
            //Inflating the Popup using xml file
            popup.getMenuInflater()
                    .inflate(R.menu.menu, popup.getMenu());
            // The print entry of the shared menu is hidden for this screen.
            popup.getMenu().findItem(R.id.print).setVisible(false);

            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new PdfViewerMenuListener(PdfViewerActivity.this));

            popup.show();//showing popup menu
        });

        ViewGroup actionBar = findViewById(R.id.base_action_bar);
        TextView textViewBack = actionBar.findViewById(R.id.action_bar_back);
        TextView textViewTitle = actionBar.findViewById(R.id.action_bar_title);
        ImageView imageViewAction = actionBar.findViewById(R.id.iv_pen_draw);
        textViewTitle.setText(getString(R.string.msg_patient_prescription));
        textViewBack.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        textViewBack.setVisibility(View.VISIBLE);

        // The pen action is offered only when the screen was opened from a prescription.
        if (fromPrescription) imageViewAction.setVisibility(View.VISIBLE);
        else imageViewAction.setVisibility(View.GONE);


        textViewBack.setOnClickListener(new PdfViewerCloseListener(this));
        imageViewAction.setOnClickListener(new PdfViewerActionListener(this));

    }

/**
 * This method is for decrypting an AES-encrypted stream into the given file
 */
    public static void decryptToFile(String key, File outputFile, InputStream with) throws Exception {
        // Any earlier output is removed first, so the result never mixes with bytes from a
        // previous run.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        // CryptoUtils turns the stored key string into raw bytes; their count sets the AES key
        // size, e.g. 32 bytes for AES-256.
        byte[] raw = CryptoUtils.decodeKey(key);

        SecretKeySpec skeySpec = new SecretKeySpec(raw, 0, raw.length, "AES");

        // Plain "AES" uses the provider's default mode and padding, which must match the "AES"
        // cipher that encrypts in DownloadPdfTask.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            CipherOutputStream cipherOutputStream = new CipherOutputStream(fileOutputStream, cipher);
            try {
                // Copies in 1 MiB chunks, so the whole file is never held in memory.
                byte[] buffer = new byte[1024 * 1024];
                int read;

                while ((read = with.read(buffer, 0, buffer.length)) != -1) {
                    cipherOutputStream.write(buffer, 0, read);
                }
            } finally {
                // Closing the cipher stream runs the final block and padding step; without it the
                // last part of the PDF would be missing.
                cipherOutputStream.close();
            }
        } finally {
            // The input stream is closed even when decryption fails, in addition to the output
            // close in the inner finally.
            with.close();
        }

    }


    @Override
    public void loadComplete(int nbPages) {
        // Counter starts at the first page and uses the view's page count, e.g. a 5 page file
        // shows "[ 1 / 5 ]".
        binding.pageNumberText.setText(new StringBuilder().append("[ 1 / ").append(binding.pdfView.getPageCount()).append(" ]").toString());
        LoaderDialog.getInstance(this).dismiss();
        // Letter heads hide navigation, since they are not part of a browsed document list.
        if (isLetterHead) {
            binding.previousButton.setVisibility(View.GONE);
            binding.nextButton.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onPause() {

        // Deletes only "-dec" files in the per-doctor, patient and document folder; if that folder
        // is absent, listFiles gives null and the resulting exception is caught here.
        if (fromDocumentList) {
            try {

                String internalPathkk = getFilesDir().getAbsolutePath();
                File dirRec = new File(internalPathkk, ".EvraVoDoctor/Download/" + EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + documentId);
                File[] files = dirRec.listFiles();

                for (File file : files) {
                    String fileName = file.getName();
                    if (fileName.contains("-dec")) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // In the download path, "-dec" files in the shared pdf folder go unless
            // keepDecryptedFiles was set for this pause.
            if (!keepDecryptedFiles) {
                String internalPathkk = getFilesDir().getAbsolutePath();
                File dirRec = new File(internalPathkk, ".EvraVoDoctor/pdf");
                File[] files = dirRec.listFiles();

                // The folder does not exist yet if nothing was downloaded
                if (files != null) {
                    for (File file : files) {
                        String fileName = file.getName();
                        if (fileName.contains("-dec")) {
                            file.delete();
                        }
                    }
                }
            }
        }

        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
        Objects.toString(DocumentNavigator.getActivity());
        if (LoadingDialogHolder.getInstance() != null)
            LoadingDialogHolder.getInstance().dismissDialog();
        // At the first index of the list there is no previous document to move to.
        if (DocumentNavigator.getCurrentIndex() == 0) {
            binding.previousButton.setVisibility(View.INVISIBLE);
        }
        if (EvraVoDoctorApplication.getKeyHandler() != null) {
            // At the last of selectedCount documents the next button is hidden, e.g. index 2 of 3.
            if (DocumentNavigator.getCurrentIndex() == EvraVoDoctorApplication.getKeyHandler().selectedCount - 1) {
                binding.nextButton.setVisibility(View.INVISIBLE);
            }
            // Finishes the activity DocumentNavigator holds, if any, once a key handler exists.
            if (DocumentNavigator.getActivity() != null)
                DocumentNavigator.getActivity().finish();
        }
        // Outside a document list no neighbours exist, so both navigation buttons are hidden.
        if (!getIntent().getBooleanExtra("isFromDocumentList", false)) {
            binding.previousButton.setVisibility(View.INVISIBLE);
            binding.nextButton.setVisibility(View.INVISIBLE);
        }
        keepDecryptedFiles = false;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The library reports zero-based pages; they are shown one-based, e.g. page 2 of 10 shows
        // "[ 3 / 10 ]".
        currentPage = page;
        binding.pageNumberText.setText(new StringBuilder().append("[ ").append(page + 1).append(" / ").append(pageCount).append(" ]").toString());


    }

    /**
     * Inner class to download pdf from s3
     */
    final class DownloadPdfTask extends AsyncTask<String, Integer, Object> {
        /**
         * Holds at most one entry, the path of the encrypted download.
         */
        ArrayList<String> resultPaths;
        String bucketName;
        /**
         * Encrypted temp file under .EvraVoDoctor/pdf, set during doInBackground.
         */
        public File outputFile;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            resultPaths = new ArrayList<>();
        }

        @Override
        protected Object doInBackground(String... strings) {
            // Relaxes the thread policy for this background thread before any disk and network
            // work.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Arguments are object key, bucket, height and page; downloadPdf passes "1" for both
            // numbers, and non-numeric text would throw NumberFormatException here.
            String fName = strings[0];
            bucketName = strings[1];
            int height = Integer.parseInt(strings[2]);
            int page = Integer.parseInt(strings[3]);
            InputStream inputStream = null;
            char[] passwd = "PLACEHOLDER_PASSWORD".toCharArray();
            byte[] bytePasswd;

            try {
                SecretKey key = secretKey;
                // A random 256-bit AES key is generated and its bytes become the salt for PBKDF2
                // with HMAC-SHA256, 1000 iterations and a 256-bit output over passwd; that output
                // becomes secretKey.
                SecureRandom rand = new SecureRandom();
                int keyLength = 256; //key length in bits
                KeyGenerator keyGen = KeyGenerator.getInstance("AES");
                keyGen.init(keyLength, rand);
                key = keyGen.generateKey();
                bytePasswd = key.getEncoded();
                SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
                KeySpec spec = new PBEKeySpec(passwd, bytePasswd, 1000, keyLength);
                SecretKey tmp = factory.generateSecret(spec);
                secretKey = tmp;


                // An existing stored key for the letter head is deleted and replaced, and the new
                // key is stored only when the delete reports true; without one the key is simply
                // created.
                if (messagesDataSource.getSecretKeyLetterHead(letterHeadId) != null && !messagesDataSource.getSecretKeyLetterHead(letterHeadId).equalsIgnoreCase("")) {
                    Boolean deleted = messagesDataSource.deleteDownloadLetterHead(letterHeadId);
                    if (deleted) {
                        messagesDataSource.createDownloadLetterHead(letterHeadId, CryptoUtils.encodeKey(secretKey.getEncoded()));
                    }

                } else {
                    messagesDataSource.createDownloadLetterHead(letterHeadId, CryptoUtils.encodeKey(secretKey.getEncoded()));

                }
            } catch (NoSuchAlgorithmException e) {
                e.fillInStackTrace();

            } catch (InvalidKeySpecException e) {
                e.fillInStackTrace();

            }

            try {

                String internalPathkk = getFilesDir().getAbsolutePath();
                // Shared folder for downloads; mkdirs does nothing when it already exists.
                File sourceLocation = new File(internalPathkk, ".EvraVoDoctor/pdf");


                /**
                 * Make directories if they do not exist
                 */
                sourceLocation.mkdirs();


                String tempName = tempFileName;
                /**
                 * Create output file
                 */
                outputFile = new File(sourceLocation, tempName);

                /**
                 * get object request from s3,using bucket name , and path
                 */
                GetObjectRequest getObjectRequest = new GetObjectRequest(bucketName, fName);

                ClientConfiguration clientConfiguration = new ClientConfiguration();
                /**
                 * Setting properties for  s3Client object
                 */
                clientConfiguration.setProtocol(Protocol.HTTPS);
                // Connection timeout is set before the socket timeout changes, so both become five
                // times the default socket timeout, e.g. 15,000 ms would give 75,000 ms.
                clientConfiguration.setConnectionTimeout(clientConfiguration.getSocketTimeout() * 5);
                clientConfiguration.setSocketTimeout(clientConfiguration.getSocketTimeout() * 5);
                // Credentials come from AppUtils, the region is ap-south-1, and the endpoint can
                // be overridden with the "driefcase.s3.endpoint" system property.
                s3Client = new AmazonS3Client(AppUtils.getCredentialsProvider(getApplicationContext()), clientConfiguration);
                s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
                s3Client.setEndpoint(System.getProperty("driefcase.s3.endpoint", "s3.ap-south-1.amazonaws.com"));
                // Any failure setting up the client or the request returns null, which
                // onPostExecute turns into a dismissed loader.
                inputStream = s3Client.getObject(getObjectRequest).getObjectContent();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            try {
                String encodedKey = new String(secretKey.getEncoded());
                SecretKeySpec skeySpec = new SecretKeySpec(secretKey.getEncoded(), 0, secretKey.getEncoded().length,
                        "AES");

                // The S3 bytes are encrypted with secretKey as they are written, so the temp file
                // on disk holds ciphertext.
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                CipherOutputStream cipherOutputStream = new CipherOutputStream(fileOutputStream, cipher);
                try {
                    byte[] buffer = new byte[1024 * 1024];
                    int read;
                    while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
                        cipherOutputStream.write(buffer, 0, read);
                    }
                } finally {
                    // Closing writes the final cipher block before the file is decrypted again.
                    cipherOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // The S3 content stream is closed whether encryption succeeded or failed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Clears the list so it holds only this run's path.
            if (resultPaths.size() > 0)
                resultPaths.clear();

            if (outputFile != null)
                resultPaths.add(outputFile.getAbsolutePath());
            return resultPaths;
        }

        @Override
        protected void onPostExecute(Object o) {
            // A null result means download or encryption failed and only the loader is closed.
            ArrayList<String> al = (ArrayList<String>) o;
            super.onPostExecute(al);
            if (al == null) {
                LoaderDialog.getInstance(PdfViewerActivity.this).dismiss();
                return;
            }
            File outFile = new File(al.get(0));
            // The stored path lets a configuration change redisplay without downloading again.
            downloadedPath = outFile.getAbsolutePath();
            // Decryption reads the key stored for letterHeadId during doInBackground.
            decryptAndDisplay(downloadedPath);
        }
    }

    /**
     * Method to fetch an AWS token and then start downloading the pdf from s3
     */
    public void downloadPdf() {
        // Without a network an alert is shown and the screen finishes.
        if (NetworkUtils.isNetworkConnected()) {
            GetAWSTokenIdRequestModel requestModel = new GetAWSTokenIdRequestModel();
            requestModel.setCommandType("api_get_openid_token_for_aws");
            requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            new Gson().toJson(requestModel);
            // A token is requested first; only after the Cognito identity id and token are stored
            // in the application does the S3 download start.
            ObservationUtils.getAwsTokenId(requestModel, ApiClientProvider.newInstance(), requestModel).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        GetAWSTokenResponseModel tokenResponse = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);

                        // A server-side error is shown to the user and the screen finishes.
                        if (tokenResponse.isError()) {
                            AppUtils2.showAlertAndFinish(tokenResponse.getMessage(), PdfViewerActivity.this);
                        } else {
                            GetAWSTokenResponseModel.CheckAccessResponseModelWrapper result = tokenResponse.Result;
                            if (result != null) {
                                EvraVoDoctorApplication.setIdentityId(result.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(tokenResponse.Result.CognitoToken);
                                new DownloadPdfTask().execute(pdfPath, bucketName, "1", "1");
                            } else {
                                LoaderDialog.getInstance(PdfViewerActivity.this).dismiss();
                            }

                        }

                    } else {
                        LoaderDialog.getInstance(PdfViewerActivity.this).dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Any call failure is reported as no internet and finishes the screen.
                    LoaderDialog.getInstance(PdfViewerActivity.this).dismiss();
                    AppUtils2.showAlertAndFinish(getResources().getString(R.string.msg_no_internet), PdfViewerActivity.this);
                }
            });

        } else {
            AppUtils2.showAlertAndFinish(getResources().getString(R.string.msg_no_internet), this);
        }
    }

    /**
     * display the given pdf file
     */
    final void displayPdf(File pdfFile) {
        // Vertical swiping, double tap zoom, no password, no scroll handle and zero page spacing;
        // load starts rendering and calls loadComplete when done.
        PDFView.Configurator vv = binding.pdfView.fromFile(pdfFile);

        vv.enableSwipe(true);
        vv.swipeHorizontal(false);
        vv.enableDoubletap(true);
        vv.defaultPage(currentPage);
        vv.onLoad(PdfViewerActivity.this);
        vv.onPageChange(PdfViewerActivity.this);
        vv.enableAnnotationRendering(false);
        vv.password(null);
        vv.scrollHandle(null);
        vv.enableAntialiasing(true);
        vv.spacing(0);
        vv.load();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Marked before the superclass call so later loads can reuse an existing download.
        configChanged = true;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2 is handled, and its branch repeats loadPdf's choice between reusing
        // and downloading.
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted
                    if (configChanged) {
                        if (downloadedPath.equals("")) {
                            LoaderDialog.getInstance(this).show();
                            deleteDecryptedFiles();
                            downloadPdf();
                        } else {
                            decryptAndDisplay(downloadedPath);
                        }
                    } else {
                        LoaderDialog.getInstance(this).show();
                        deleteDecryptedFiles();
                        downloadPdf();
                    }
                }
                break;
            }
        }
    }

    /**
     * Empties the shared pdf folder entirely, including the encrypted temp file, then removes only
     * "-dec" files in the document folder.
     */
    final void deleteDecryptedFiles() {
        String internalPathkk = getFilesDir().getAbsolutePath();
        File dirRec = new File(internalPathkk + "/.EvraVoDoctor/pdf");
        // list can return null for a non-directory, so this check guards the loop below.
        if (dirRec.isDirectory()) {
            String[] children = dirRec.list();
            for (int i = 0; i < children.length; i++) {
                new File(dirRec, children[i]).delete();
            }
        }

        try {

            String internalPathkk1 = getFilesDir().getAbsolutePath();
            String folderPath = internalPathkk1 + "/.EvraVoDoctor/Download/" + EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + documentId;
            File dirRec1 = new File(folderPath);
            // For a missing document folder list gives null, and the resulting exception is caught
            // below.
            String[] files = dirRec1.list();
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i];
                if (fileName.contains("-dec")) {
                    new File(dirRec1, files[i]).delete();
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * With tempFileName "temp.pdf" this writes "temp-dec.pdf" beside it, a name the "-dec" cleanup
     * in onPause and deleteDecryptedFiles removes.
     */
    public final void decryptAndDisplay(String downloadedPath) {
        String path = downloadedPath;
        int dotIndex = path.lastIndexOf('.');
        String filePathk = path.substring(0, dotIndex) + "-dec" + "." + path.substring(dotIndex + 1);
        decryptedLetterHeadFile = new File(filePathk);

        InputStream encryptedDocumentStream;
        try {
            encryptedDocumentStream = new FileInputStream(downloadedPath);
            // Uses the key stored for letterHeadId, so it must run after DownloadPdfTask has
            // stored that key.
            decryptToFile(messagesDataSource.getSecretKeyLetterHead(letterHeadId), decryptedLetterHeadFile, encryptedDocumentStream);
            pdfUri = Uri.fromFile(decryptedLetterHeadFile);
            displayPdf(decryptedLetterHeadFile);
        } catch (Exception e) {
            e.printStackTrace();
            LoaderDialog.getInstance(this).dismiss();
        }
    }

    public final void loadPdf() {
        // After a configuration change with a finished download, the encrypted temp file is
        // decrypted again with no network call; otherwise old files are cleared and the download
        // restarts.
        if (configChanged) {
            if (downloadedPath.equals("")) {
                LoaderDialog.getInstance(this).show();
                deleteDecryptedFiles();
                downloadPdf();
            } else {
                decryptAndDisplay(downloadedPath);
            }
        } else {
            LoaderDialog.getInstance(this).show();
            deleteDecryptedFiles();
            downloadPdf();
        }
    }


    @Override
    public void onBackPressed() {
        // Cleans both folders before finishing, because onPause would keep "-dec" files in the
        // download path while keepDecryptedFiles is true.
        deleteDecryptedFiles();
        finish();
    }
}
