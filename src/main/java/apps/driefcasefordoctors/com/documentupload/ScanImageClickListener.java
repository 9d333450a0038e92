/*
 * Opens ScanActivity for one picked image. The path at position in the shared path list is decoded
 * at reduced size, the bitmap is inserted into the media store, and ScanActivity starts for result
 * with request code 3, carrying the new content Uri and the original path. The activity then
 * records previousPosition and sets isFromCamera to false. Any exception along the way is caught
 * and shown as a short toast.
 */
package apps.driefcasefordoctors.com.documentupload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import apps.driefcasefordoctors.com.activity.ScanActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

final class ScanImageClickListener implements View.OnClickListener {

    final int position;

    final DocumentUpload.ImageAdapter holder;

    @Override
    public final void onClick(View view) {
        try {
            DocumentUpload documentUpload = holder.documentUpload;
            // position indexes the shared static path list. An out-of-range index throws and is
            // reported to the user by the catch below.
            String path = EvraVoDoctorApplication.stringList.get(position);
            DocumentUpload activeInstance = DocumentUpload.activeInstance;
            // Sample large images down, using the smaller of the two side ratios against 500px
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Example: a 1000-wide, 2000-high image gives a height ratio of round(4.0) = 4 and a
            // width ratio of round(2.0) = 2, so 2 is used and it decodes near 500x1000; images at
            // or under 500 on both sides keep 1.
            int sampleSize = 1;
            // The first pass only fills in the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            if (outHeight > 500 || outWidth > 500) {
                float maxSize = 500;
                sampleSize = Math.round(outHeight / maxSize);
                int widthRatio = Math.round(outWidth / maxSize);
                if (sampleSize >= widthRatio) {
                    sampleSize = widthRatio;
                }
            }
            options.inSampleSize = sampleSize;
            // The second pass decodes the pixels with the chosen sample size.
            options.inJustDecodeBounds = false;
            // decodeFile returns null for an unreadable file, which makes the compress call below
            // throw into the catch.
            documentUpload.placeholderBitmap = BitmapFactory.decodeFile(path, options);
            Context applicationContext = holder.documentUpload.getApplicationContext();
            Bitmap bitmap = holder.documentUpload.placeholderBitmap;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // insertImage stores the bitmap under the title "Title" and returns its content Uri
            // string; a null return makes Uri.parse throw, which ends in the toast.
            Uri parse = Uri.parse(MediaStore.Images.Media.insertImage(applicationContext.getContentResolver(), bitmap, "Title", null));
            Objects.requireNonNull(holder.documentUpload);
            Intent intent = new Intent(holder.documentUpload, ScanActivity.class);
            intent.putExtra("imageUri", parse.toString());
            intent.putExtra("image-path", EvraVoDoctorApplication.stringList.get(position));
            // Request code 3 marks this launch when the result comes back to the activity.
            holder.documentUpload.startActivityForResult(intent, 3);
            // These are set after the launch call, but the result arrives later, so they are in
            // place before it is handled.
            holder.documentUpload.previousPosition = position;
            holder.documentUpload.isFromCamera = Boolean.FALSE;
            Boolean isFromCamera = holder.documentUpload.isFromCamera;
        } catch (Exception e) {
            e.fillInStackTrace();
            // Decode, insert and launch failures all end here, with only a generic toast for the
            // user.
            Toast.makeText(view.getContext(), "Unable to open image", Toast.LENGTH_SHORT).show();
        }
    }

    ScanImageClickListener(DocumentUpload.ImageAdapter imageAdapter, int position) {
        this.holder = imageAdapter;
        this.position = position;
    }
}
