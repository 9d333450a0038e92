/*
 * A full-screen, paged viewer for the stored images of one pending upload. onCreate reads the
 * document and patient ids from the intent, builds the folder path, adds each file in that folder
 * to a list and gives the list to a pager adapter. The back arrow and the hardware back key both
 * lead away from the screen.
 */
package apps.driefcasefordoctors.com.pendinguploads;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.util2.AppUtils;
import app.prescription.callbacks.TrackerUtils;
import app.pendinguploads.ui.PendingImagePagerAdapter;

import java.io.File;
import java.util.ArrayList;

public class PendingUploadsDisplayImages extends AppCompatActivity {

    /**
     * Holds the absolute path of each file found in the upload folder, in the order that listFiles
     * returned them.
     */
    ArrayList<String> imagePaths;

    PendingImagePagerAdapter adapter;

    String documentId;
   String patientId;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_display_images);
        // The extra keys are case-sensitive, and callers must use DocumentId and PatientID
        // exactly. If an extra is missing, its value is null and becomes part of the path.
        documentId = getIntent().getStringExtra("DocumentId");
        patientId = getIntent().getStringExtra("PatientID");
        ViewGroup parentLayout = findViewById(R.id.headerContianer);
        TextView tvSave = parentLayout.findViewById(R.id.backArrow);
        TextView titleHeader = parentLayout.findViewById(R.id.headerText);
        titleHeader.setText("Document");
        tvSave.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        tvSave.setVisibility(View.VISIBLE);
        // Closing through this listener also hides the keyboard before finishing.
        tvSave.setOnClickListener(new CloseImageListener(PendingUploadsDisplayImages.this));

        imagePaths = new ArrayList<>();
        EvraVoDoctorApplication.initAnalytics(this);
        new ArrayList<>();
        // The folder path is rooted at filesDir/.EvraVoDoctor/PendingUpload/, with patientId
        // and documentId appended as the last two folders.
        StringBuilder path = new StringBuilder(getFilesDir().getAbsolutePath()).append("/.EvraVoDoctor/PendingUpload/");
        TrackerUtils.appendMasterDoctorId(path, "/");
        // For patient P7 and document D3, the path ends with P7/D3, after the master doctor id
        // that TrackerUtils adds.
        String targetPath = path.append(patientId).append("/").append(documentId).toString();
        File targetDirector = new File(targetPath);
        File[] files = targetDirector.listFiles();
        // The loop runs only if the folder exists. Each entry's path goes into imagePaths, whether
        // it is an image or not.
        if (targetDirector.exists()) {
            for (int i = 0; i < files.length; i++) {
                imagePaths.add(files[i].getPath());
            }
        }
        // If no files were found, no adapter is created and the pager stays empty.
        if (imagePaths.size() > 0) {
            adapter = new PendingImagePagerAdapter(PendingUploadsDisplayImages.this, imagePaths, documentId);
            ViewPager imageViewPager = findViewById(R.id.displayPageView);
            imageViewPager.setAdapter(adapter);
        }

    }

    @Override
    protected final void onResume() {
        int logLevel = AppUtils.logLevel;
        super.onResume();
    }

    @Override
    protected final void onPause() {
        int logLevel = AppUtils.logLevel;
        super.onPause();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key calls onBackPressed, and the event still goes on to the superclass, whose
        // result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
