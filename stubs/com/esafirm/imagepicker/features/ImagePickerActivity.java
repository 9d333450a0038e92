/*
 * Stand-in for com.esafirm.imagepicker.features.ImagePickerActivity of the esafirm android-image-picker library
 * (not served by Maven Central). Lets the user pick images with the system's ACTION_GET_CONTENT, copies each into
 * the app's cache folder and returns them as model.Image in the "selectedImages" extra.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {

    static final String EXTRA_SINGLE = "single";
    private static final int RC_GET_CONTENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The library shows its own grid of the device's images; this stub hands the choice to
            // the system's content picker instead, so a content URI comes back as a copy in the
            // cache folder rather than as the image's own file path.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(EXTRA_SINGLE, false));
            startActivityForResult(intent, RC_GET_CONTENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            try {
                images.add(toImage(i, uris.get(i)));
            } catch (IOException e) {
                // an image that can't be read is left out
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, images);
        setResult(RESULT_OK, result);
        finish();
    }

    private Image toImage(long id, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return new Image(id, file.getName(), file.getAbsolutePath());
        }
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + id + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return new Image(id, file.getName(), file.getAbsolutePath());
    }
}
