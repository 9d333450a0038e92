/*
 * Shows a preview of an encrypted image file. onCreate reads the IMAGEPATH and DocumentId extras
 * and fetches the key from MessagesDataSource by patient, document and master doctor IDs. It
 * decrypts the file into a sibling copy, decodes that copy into a Bitmap, deletes it and hands the
 * bitmap to Glide. Any exception along that path is caught, which leaves the preview empty. The
 * close text and the back key both finish the activity.
 */
package apps.driefcasefordoctors.com.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.util2.AppUtils;
import app.util2.CryptoUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public class PreviewImageActivity extends AppCompatActivity implements View.OnClickListener {
	ImageView imageView;
	private String imagePath;
	private String documentId;
	private MessagesDataSource messagesDataSource;

	/**
	 * Decrypts the AES encrypted input stream into the given file.
	 */
	public static File decryptToFile (String secretKey, File outputFile, InputStream inputStream) throws Exception {
		byte[] keyBytes = CryptoUtils.decodeKey(secretKey);
		SecretKeySpec keySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
		// A bare AES transformation leaves mode and padding to the provider defaults, so the
		// encrypting side must use the same ones; a key of 16, 24 or 32 bytes picks the AES key
		// size.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, keySpec);
		FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
		CipherOutputStream cipherOutputStream = new CipherOutputStream(fileOutputStream, cipher);
		// Input is streamed in 1 MiB chunks; read returns -1 at end of input, and only the bytes
		// actually read are written.
		byte[] buffer = new byte[1048576];
		while (true) {
			int read = inputStream.read(buffer, 0, 1048576);
			if (read == -1) {
				break;
			}
			cipherOutputStream.write(buffer, 0, read);
		}
		// Closing the cipher stream finishes decryption and writes the last block; without it the
		// output file would be cut short.
		cipherOutputStream.close();
		inputStream.close();
		return outputFile;
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EvraVoDoctorApplication.initAnalytics(this);
		setContentView(R.layout.activity_previewimage_layout);
		TextView textView = findViewById(R.id.tvCloseScreen);
		textView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

		imagePath = getIntent().getStringExtra("IMAGEPATH");
		documentId = getIntent().getStringExtra("DocumentId");
		messagesDataSource = MessagesDataSource
				.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
		// For example, /x/scan.jpg becomes /x/scan-dec.jpg; a path with no dot gives -1 here, and
		// substring then throws before the try block is reached.
		int lastIndex = imagePath.lastIndexOf('.');
		imageView = findViewById(R.id.imagePreview);
		String myPath = imagePath.substring(0, lastIndex) + "-dec." + imagePath.substring(lastIndex + 1);
		File decryptedFile = new File(myPath);

		try {
			FileInputStream fis = new FileInputStream(imagePath);
			decryptToFile(messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), documentId,
					EvraVoDoctorApplication.getMasterDoctorId()), decryptedFile, fis);
			BitmapFactory.Options o = new BitmapFactory.Options();
			Bitmap bitmap = BitmapFactory.decodeFile(decryptedFile.getAbsolutePath(), o);
			// the bitmap is in memory now, so the decrypted copy is not kept on storage
			decryptedFile.delete();
			// Glide gets the in-memory bitmap, so the file deleted above is no longer needed.
			Glide.with(this).load(bitmap).into(imageView);

		} catch (Exception e) {
			e.fillInStackTrace();
			int logLevel = AppUtils.logLevel;
		}

		textView.setOnClickListener(this);
	}

	@Override
	public void onBackPressed () {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick (View v) {
		if (v.getId() == R.id.tvCloseScreen) {
			finish();
		}
	}

	@Override
	protected void onStart () {
		super.onStart();
		int count = EvraVoDoctorApplication.retryCount;
	}

	@Override
	protected void onStop () {
		super.onStop();
		int count = EvraVoDoctorApplication.retryCount;
	}

}
