package apps.driefcasefordoctors.com.utils;

import android.Manifest;
import android.content.Context;
import android.widget.Toast;

/**
 * Messages of the doctor and letterhead screens.
 */
public class UiUtils {
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** Remote key of the last profile picture prepared for upload. */
    public static String filePath;

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
