/*
 * Shows one stored image full screen, decoded at a size close to the display so that the whole
 * file is not loaded. onCreate first reads only the image bounds and picks a power-of-two sample
 * size from the screen size. It then decodes the bitmap and gives it to Glide for display. The
 * close icon and the back button finish the activity.
 */
package apps.driefcasefordoctors.com.pendinguploads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.util2.AppUtils;

/**
 * The activity is its own click listener, and onClick handles only the close icon.
 */
public class PreviewImagePendingActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView imageView;
    private String imagePath;

    @Override
    protected final void onStart() {
        super.onStart();
        int logLevel = EvraVoDoctorApplication.retryCount;
    }

    @Override
    protected final void onStop() {
        super.onStop();
        int logLevel = EvraVoDoctorApplication.retryCount;

    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            EvraVoDoctorApplication.initAnalytics(this);

            setContentView(R.layout.activity_preview_image_pending);

            final TextView tvClose = findViewById(R.id.icon_close_preview);
            tvClose.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

            // IMAGEPATH must hold a full path to a file, because it is passed straight to
            // BitmapFactory.decodeFile.
            imagePath = getIntent().getStringExtra("IMAGEPATH");
            String DocumentId = getIntent().getStringExtra("DocumentId");
            imageView = findViewById(R.id.image_preview);


                try {
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    // A bounds-only pass fills outWidth and outHeight without allocating any
                    // pixels.
                    bmOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imagePath, bmOptions);
                    int reqWidth = getResources().getDisplayMetrics().widthPixels;
                    int reqHeight = getResources().getDisplayMetrics().heightPixels;
                    bmOptions.inSampleSize = 1;
                    // The sample size doubles only while both halved sides stay at least the
                    // screen size. For a 4000x4000 image on a 1080x1920 screen, it gives 2
                    // (2000x2000), because the next step (1000) falls below 1080. A 4000x3000
                    // image keeps 1, because 1500 is less than 1920.
                    while (bmOptions.outWidth / (bmOptions.inSampleSize * 2) >= reqWidth
                            && bmOptions.outHeight / (bmOptions.inSampleSize * 2) >= reqHeight) {
                        bmOptions.inSampleSize *= 2;
                    }
                    // This must be reset, or the second decode would return only bounds again and
                    // no bitmap.
                    bmOptions.inJustDecodeBounds = false;
                    Bitmap myBitmap = BitmapFactory.decodeFile(imagePath, bmOptions);
                    // Glide displays the bitmap that was already downsampled here instead of
                    // loading the file itself.
                    Glide.with(PreviewImagePendingActivity.this).load(myBitmap).into(imageView);
                } catch (Exception e) {
                    e.fillInStackTrace();
                    int logLevel = AppUtils.logLevel;
                }
                // The listener is attached after the try block, so the close icon works even when
                // decoding fails.
                tvClose.setOnClickListener(this);
            }

    @Override
    public final void onBackPressed() {
        // finish() is called explicitly after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onClick(final View view) {
        // Only the close icon is registered with this listener, so other ids are ignored.
        if (view.getId() == R.id.icon_close_preview) {

            finish();
        }
    }
}
