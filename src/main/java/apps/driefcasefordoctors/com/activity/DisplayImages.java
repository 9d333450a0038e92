/*
 * Shows the images stored for one document in a swipeable pager and removes the decrypted copies
 * made beside them. onCreate lists the document's folder, pairs each file path with a decrypted
 * path that has "-dec" before the extension, and hands both lists to ImagePagerAdapter. onPause
 * and the back key delete every file whose name contains "-dec", and onPause also sets
 * reloadPending, so a later grant of permission request 2 rebuilds both lists and the adapter.
 * onResume closes the loading dialog opened in onCreate and hides the navigation button at either
 * end of the document sequence.
 */
package apps.driefcasefordoctors.com.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.tornevia.DocumentNavButtonListener;
import app.tornevia.DocumentNavigator;
import app.tornevia.LoadingDialogHolder;
import app.melrero.ui.ImagePagerAdapter;

import java.io.File;
import java.util.ArrayList;

public class DisplayImages extends AppCompatActivity
{

    /**
     * Static, so one flag is shared by every instance of this screen: onPause sets it, and the
     * permission result clears it once the pager has been rebuilt.
     */
    public static Boolean reloadPending = false;

    /**
     * Full path of each file in the document folder, in the order listFiles returned them.
     */
    ArrayList<String> imagePaths;
    /**
     * Decrypted-copy path for the file at the same index in imagePaths; the two lists are filled
     * together so they keep the same length and order.
     */
    ArrayList<String> decryptedPaths;
    ImagePagerAdapter pagerAdapter;
    String documentId;

    TextView prevButton;
    TextView nextButton;

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // Shown before the layout is set; onResume dismisses it.
        LoadingDialogHolder.getInstance().showDialog();

        setContentView(R.layout.activity_display_images);
        documentId=this.getIntent().getStringExtra("DocumentID");
        View header = findViewById(R.id.header_layout);

        TextView titleView = ((ViewGroup) header).findViewById(R.id.header_title_text);
        TextView titleText = ((ViewGroup) header).findViewById(R.id.header_title);
        titleText.setText("Document");
        titleView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        titleView.setVisibility(View.VISIBLE);
        titleView.setOnClickListener(new DisplayImagesCloseListener(this));
        imagePaths=new ArrayList<String>();
        EvraVoDoctorApplication.initAnalytics(this);

        decryptedPaths=new ArrayList<String>();



        //navigation
        prevButton = findViewById(R.id.previous_button);
        nextButton = findViewById(R.id.next_button);
        prevButton.setOnClickListener(new DocumentNavButtonListener(this));
        nextButton.setOnClickListener(new DocumentNavButtonListener(this));

        String root = getFilesDir().getAbsolutePath();

        // The folder is files dir/.EvraVoDoctor/Download/<master doctor id>/<patient
        // id>/<documentId>. The same path is rebuilt in onKeyDown, onPause and the permission
        // result, so all four must change together.
        File directory = new File(root, ".EvraVoDoctor" + File.separator + "Download" + File.separator + EvraVoDoctorApplication.getMasterDoctorId() + File.separator + EvraVoDoctorApplication.getPatientId() + File.separator + documentId);
        // listFiles gives null when the folder is absent, which is why the loop below only runs
        // after exists() is checked.
        File list[] = directory.listFiles();


        if (directory.exists()) {

            // Every file in the folder is treated as an image, so decrypted copies from an earlier
            // visit have to be gone by now; onPause and the back key remove them.
            for (int j = 0; j < list.length; j++) {

                imagePaths.add(list[j].getPath());

                String filePath=list[j].getPath();
                int dotPos = filePath.lastIndexOf('.');
                // Splits at the last dot, so /d/scan.v2.jpg becomes /d/scan.v2-dec.jpg.
                String decFilePath = filePath.substring(0, dotPos) + "-dec" + "." + filePath.substring(dotPos + 1);

                // Index j always equals the list's current size here, so this appends and keeps
                // each entry paired with imagePaths.
                decryptedPaths.add(j,decFilePath);

            }
        }



        // With an empty or missing folder no adapter is created, pagerAdapter stays null and the
        // pager shows nothing.
        if(imagePaths.size()>0 && decryptedPaths.size()>0) {
            pagerAdapter = new ImagePagerAdapter(this, imagePaths,decryptedPaths,documentId);
            ViewPager vp = findViewById(R.id.pager);
            vp.setAdapter(pagerAdapter);


        }


    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {

            String root = getFilesDir().getAbsolutePath();
            File directory = new File(root, ".EvraVoDoctor" + File.separator + "Download" + File.separator + EvraVoDoctorApplication.getMasterDoctorId() + File.separator + EvraVoDoctorApplication.getPatientId() + File.separator + documentId);

            File list[] = directory.listFiles();

            if (list != null) {
                for (int j = 0; j < list.length; j++) {
                    String filePath=list[j].getName();
                    // Matches "-dec" anywhere in the name, not only just before the extension.
                    if(filePath.contains("-dec")) {
                        list[j].delete();
                    }
                }
            }
            // Cleanup runs first so the decrypted copies are deleted before the screen goes back.
            onBackPressed();

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected final void onPause()
    {
        super.onPause();
        String root = getFilesDir().getAbsolutePath();
        File directory = new File(root, ".EvraVoDoctor" + File.separator + "Download" + File.separator + EvraVoDoctorApplication.getMasterDoctorId() + File.separator + EvraVoDoctorApplication.getPatientId() + File.separator + documentId);

        File list[] = directory.listFiles();

        // Remove the decrypted copies of the images
        if (list != null) {
            for (int j = 0; j < list.length; j++) {
                String filePath=list[j].getName();
                if(filePath.contains("-dec")) {
                    list[j].delete();
                }
            }
        }





        // Marks the lists as stale so the next granted permission result lists the folder again.
        reloadPending=true;

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            // Only request code 2 is handled; any other code, or a denied or cancelled request,
            // leaves the screen as it is.
            case 2:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    if (reloadPending)
                    {
                        reloadPending = false;
                        // Both lists are emptied before relisting, otherwise every file would be
                        // added a second time.
                        imagePaths.clear();
                        decryptedPaths.clear();


                        String root = getFilesDir().getAbsolutePath();
                        File directory = new File(root, ".EvraVoDoctor" + File.separator + "Download" + File.separator + EvraVoDoctorApplication.getMasterDoctorId() + File.separator + EvraVoDoctorApplication.getPatientId() + File.separator + documentId);

                        File list[] = directory.listFiles();


                        if (directory.exists()) {

                            for (int j = 0; j < list.length; j++) {

                                imagePaths.add(list[j].getPath());

                                String filePath=list[j].getPath();
                                int dotPos = filePath.lastIndexOf('.');
                                String decFilePath = filePath.substring(0, dotPos) + "-dec" + "." + filePath.substring(dotPos + 1);

                                decryptedPaths.add(j,decFilePath);

                            }
                        }



                        if(imagePaths.size()>0 && decryptedPaths.size()>0) {
                            pagerAdapter = new ImagePagerAdapter(this, imagePaths,decryptedPaths,documentId);
                            ViewPager vp = findViewById(R.id.pager);
                            vp.setAdapter(pagerAdapter);


                        }


                    }
                    else
                    {
                        // With no reload pending the lists have not changed, so the current
                        // adapter is only asked to refresh its pages.
                        pagerAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected final void onResume()
    {
        super.onResume();

        if(LoadingDialogHolder.getInstance()!=null)
        LoadingDialogHolder.getInstance().dismissDialog();

        // Prev is hidden on the first document and Next on the last, where last means
        // selectedCount - 1; with selectedCount 4, index 3 hides Next. Neither button is made
        // visible again in this class.
        if (DocumentNavigator.getCurrentIndex() == 0)
            prevButton.setVisibility(View.INVISIBLE);
        if (EvraVoDoctorApplication.getKeyHandler() != null && DocumentNavigator.getCurrentIndex() == EvraVoDoctorApplication.getKeyHandler().selectedCount - 1)
            nextButton.setVisibility(View.INVISIBLE);

        // Finishes whatever activity DocumentNavigator holds, if any, each time this one resumes.
        if(DocumentNavigator.getActivity()!=null)
            DocumentNavigator.getActivity().finish();
    }
}
