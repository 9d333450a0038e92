package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.view.Surface;

import java.io.Closeable;

/**
 * Crop library helpers ScanFragment, DocumentUpload and DownloadFileService call.
 */
public final class Util {

    /** Closes the stream, ignoring a null stream and any error. */
    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
        }
    }

    /** The display's rotation in degrees (0, 90, 180 or 270). */
    public static int getOrientationInDegree(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
