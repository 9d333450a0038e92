/*
 * Hosts the document scanner screen. The native libraries are loaded once along with the class. On
 * a fresh start only, onCreate reads the image-path extra and adds a ScanFragment to
 * R.id.linearscan, with the image URI and path as arguments. The two native methods resolve
 * against those loaded libraries.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import apps.driefcasefordoctors.com.R;

import app.callbacks2.ScannerCallback;
import app.reports.ScanFragment;

import java.io.File;

public class ScanActivity extends Activity implements ScannerCallback {

    private String imagePath;

    static {
        System.loadLibrary("opencv_java3");
        System.loadLibrary("Scanner");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_content_scanner);
        imagePath = this.getIntent()
                .getStringExtra("image-path");
        // The URI is built from a bare file path, so it has no scheme.
        Uri imageUri = Uri.parse(new File(imagePath).getPath());
        // On recreation the framework restores the fragment, so adding it again would create a
        // duplicate.
        if (savedInstanceState != null) {
            return;
        }
        Fragment scanFragment = new ScanFragment();
        Bundle args = new Bundle();
        args.putParcelable("selectedBitmap", imageUri);
        args.putString("image-path", imagePath);
        scanFragment.setArguments(args);
        FragmentTransaction transaction =
                (FragmentTransaction) this.getFragmentManager()
                        .beginTransaction();
        transaction.add(R.id.linearscan, scanFragment);
        transaction.commit();
    }

    public native float[] getPoints(Bitmap bitmap);

    public native Bitmap getScannedBitmap(Bitmap bitmap, float x1, float y1,
                                          float x2, float y2, float x3, float y3, float x4, float y4);
}
