/*
 * Click handler that empties two folders under the app's internal files directory, the Signature
 * folder and images/.EvraVo, then hides the keyboard and finishes the UploadSignature activity.
 * The activity also serves as the Context whose files directory is used. The permission check only
 * picks which branch runs: both branches delete the same paths, and only the second catches
 * exceptions.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.content.Context;
import android.view.View;

import app.util2.AppUtils2;

import java.io.File;

final class ClearSignatureClickListener implements View.OnClickListener {
    final UploadSignature signature;

    @Override
    public final void onClick(View view) {
        Context context = this.signature;
        String[] strings = UploadSignature.strings;
        context.getFilesDir().getAbsolutePath();
        File file;
        String[] listFiles;
        String[] listFiles2;
        int length;
        int i;
        String[] listFiles3;
        String[] listFiles4;
        int length2;
        int j;
        // Delete the stored signatures and the cached image folder, then close the screen
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            file = new File(context.getFilesDir().getAbsolutePath() + "/.EvraVoDoctor/Signature");
            if (file.isDirectory()) {
                listFiles3 = file.list();
                for (length2 = listFiles3.length, j = 0; j < length2; ++j) {
                    // Only the folder's direct entries are removed; the Signature folder itself
                    // stays.
                    new File(file, listFiles3[j]).delete();
                }
            }
            file = new File(context.getFilesDir().getAbsolutePath() + "/.EvraVoDoctor/images/.EvraVo");
            if (file.isDirectory()) {
                listFiles4 = file.list();
                for (length2 = listFiles4.length, j = 0; j < length2; ++j) {
                    new File(file, listFiles4[j]).delete();
                }
                // File.delete removes a directory only when it is empty, so this succeeds only if
                // every entry above was deleted and none was a non-empty subfolder.
                file.delete();
            }
        }
        else {
            try {
                file = new File(context.getFilesDir().getAbsolutePath() + "/.EvraVoDoctor/Signature");
                if (file.isDirectory()) {
                    listFiles = file.list();
                    for (i = 0, length = listFiles.length; i < length; ++i) {
                        new File(file, listFiles[i]).delete();
                    }
                }
                file = new File(context.getFilesDir().getAbsolutePath() + "/.EvraVoDoctor/images/.EvraVo");
                if (file.isDirectory()) {
                    listFiles2 = file.list();
                    for (i = 0, length = listFiles2.length; i < length; ++i) {
                        new File(file, listFiles2[i]).delete();
                    }
                    file.delete();
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs after either branch, so the screen closes whether or not the files were removed.
        AppUtils2.hideKeyboard(this.signature);
        this.signature.finish();
    }

    ClearSignatureClickListener(UploadSignature signature) {
        this.signature = signature;
    }
}
