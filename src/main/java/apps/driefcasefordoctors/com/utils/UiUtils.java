package apps.driefcasefordoctors.com.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import apps.driefcasefordoctors.com.R;

/**
 * Messages of the doctor and letterhead screens.
 */
public class UiUtils {
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** Remote key of the last profile picture prepared for upload. */
    public static String filePath;
    /** Remote key of the letterhead logo prepared for upload. */
    public static String currentLetterHeadPath;

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Exit animation of a screen closed by its back control. */
    public static void applyBackTransition(Activity activity) {
        activity.overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}
