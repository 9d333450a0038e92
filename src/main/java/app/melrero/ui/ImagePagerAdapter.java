/*
 * Shows encrypted images as pages of a ViewPager, one page per entry in encryptedPaths. When a
 * page is built, instantiateItem looks up the document's secret key through MessagesDataSource and
 * decrypts the encrypted file with decryptToFile into the matching decryptedPaths entry. It then
 * decodes that plain file into a bitmap and hands it to Glide. A tap on the image opens
 * PreviewImageActivity with the encrypted path and the document id. encryptedPaths and
 * decryptedPaths are parallel lists indexed by page position.
 */
package app.melrero.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.PreviewImageActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.util2.AppUtils;
import app.util2.CryptoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public final class ImagePagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;

    /**
     * Source file for each page; its size sets the page count, and index i pairs with index i of
     * decryptedPaths.
     */
    ArrayList<String> encryptedPaths = new ArrayList<>();
    /**
     * Destination path for each page's decrypted copy; it must have at least as many entries as
     * encryptedPaths, or instantiateItem throws IndexOutOfBoundsException before its try block.
     */
    ArrayList<String> decryptedPaths = new ArrayList<>();
    /**
     * Document whose secret key decrypts every page; it is also forwarded to PreviewImageActivity
     * on tap.
     */
    String documentId;

    private MessagesDataSource messagesDataSource;

    // Constructor
    public ImagePagerAdapter(Context context, ArrayList<String> encryptedPaths, ArrayList<String> decryptedPaths, String documentId) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.encryptedPaths = encryptedPaths;
        this.decryptedPaths = decryptedPaths;
        this.documentId = documentId;

        // Shared data source instance, used here only to look up the document key while a page is
        // built.
        messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
    }

    /**
     * Decrypts the whole stream into outDecryptedFile and returns that same File object. The key
     * comes from CryptoUtils.decodeKey(keyBase64) and the cipher uses the provider's default mode
     * and padding for "AES". The input stream is closed even when key decoding or cipher setup
     * throws, and any exception propagates to the caller.
     */
    public static File decryptToFile(String keyBase64, File outDecryptedFile, InputStream inEncryptedFile) throws Exception {
        // CREATE SECRET KEY SPEC
        try {
            byte[] key = CryptoUtils.decodeKey(keyBase64);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, 0, key.length, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            // Copy the Encrypted InputStream to OutputStream as Decrypted
            // OUTPUT = DECRYPTED FILE
            FileOutputStream fileOutputStream = new FileOutputStream(outDecryptedFile);
            CipherOutputStream cipherOutputStream = new CipherOutputStream(fileOutputStream, cipher);
            try {
                // Reads in chunks of up to 1 MiB (1,048,576 bytes); a read result of -1 ends the
                // loop.
                byte[] buffer = new byte[1024 * 1024];
                int bytesRead;
                while ((bytesRead = inEncryptedFile.read(buffer, 0, buffer.length)) != -1) {
                    cipherOutputStream.write(buffer, 0, bytesRead);
                }
            } finally {
                // Closing the cipher stream writes the final decrypted block and closes the file
                // stream; without it the output file would be left incomplete.
                cipherOutputStream.close();
            }
        } finally {
            inEncryptedFile.close();
        }

        return outDecryptedFile;
    }

    @Override
    public int getCount() {
        return encryptedPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated item view, whose root must be a LinearLayout for this
        // cast and for the one in destroyItem.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.preview_image_item,
                container, false);

        ImageView imgDisplay = itemView.findViewById(R.id.imgDisplay);
        TextView imagesCount = itemView.findViewById(R.id.images_count);

        // Shows a 1-based counter, e.g. position 0 of 3 images reads "1/3".
        if (encryptedPaths.size() > 0) {
            imagesCount.setText((position + 1) + "/" + encryptedPaths.size());
        }

        // OUTPUT DECRYPTED FILE
        File decryptedFile = new File(decryptedPaths.get(position));

        // Key lookup, decryption and decoding all run synchronously while the page is built; any
        // exception is logged and the page is still added, without an image.
        try {
            // Decrypt with the document's secret key
            String key = messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentId, EvraVoDoctorApplication.getMasterDoctorId());
            FileInputStream fileInputStream = new FileInputStream(encryptedPaths.get(position));
            ImagePagerAdapter.decryptToFile(key, decryptedFile, fileInputStream);

            final BitmapFactory.Options options = new BitmapFactory.Options();

            // Decodes from the freshly written plain file, so Glide only displays the in-memory
            // bitmap.
            Bitmap bmp = BitmapFactory.decodeFile(decryptedFile.getAbsolutePath(), options);
            Glide.with(context).load(bmp).into(imgDisplay);
        } catch (Exception e) {
            e.fillInStackTrace();
            int logLevel = AppUtils.logLevel;
            Log.e("ImagePagerAdapter", "Unable to load image at position " + position, e);
        }
        container.addView(itemView);
        imgDisplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PreviewImageActivity.class);

                // The preview receives the encrypted path and the document id, not the decrypted
                // copy.
                intent.putExtra("IMAGEPATH", encryptedPaths.get(position));
                intent.putExtra("DocumentId", documentId);
                context.startActivity(intent);
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
