package apps.driefcasefordoctors.com.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Messages of the doctor and letterhead screens.
 */
public class UiUtils {

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
