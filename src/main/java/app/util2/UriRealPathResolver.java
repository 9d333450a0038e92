/*
 * Turns an Android content or file Uri into a filesystem path string, or returns null when no case
 * applies. getRealPath first checks whether the Uri is a document Uri and branches on its
 * authority. External storage documents are mapped from their volume and relative path. Downloads
 * are resolved by display name, raw path or a downloads content Uri. Media documents are resolved
 * by type and id. Plain content Uris query the _data column, and file Uris return their own path.
 * getDataColumn does the shared content-resolver lookup, and the path field set through setPath
 * appears only in the log calls.
 */
package app.util2;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

import app.ui.MiscUtilsKt;

public final class UriRealPathResolver {
    /**
     * Returns the _data value of the first row, or null when the cursor is null or empty;
     * getColumnIndexOrThrow throws if the provider has no such column.
     */
    public final String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = new String[]{column};

        String result = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, (String)null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndexOrThrow(column);
                    String value = cursor.getString(index);
                    return value;
                }
            }
        } finally {
            // The cursor is closed on the early return and on the exception path alike.
            if (cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    public final String getRealPath(Context context, Uri uri) {
        // The second argument of every log call here is the path field trimmed, or an empty string
        // when that field is null.
        AppUtils.logInfo("UriToRealPathFinderUtility: isKitKat: " + true, this.path != null ? this.path.trim() : "");
        Cursor cursor;
        String[] projection;
        Uri contentUri = null;
        // Document Uris with any authority other than the three handled below fall through to the
        // final null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String currentPath;
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                currentPath = this.path;
                AppUtils.logInfo("UriToRealPathFinderUtility: isExternalStorageDocument: true", currentPath != null ? currentPath.trim() : "");
                String docId = DocumentsContract.getDocumentId(uri);
                // Document ids have the form volume:relative path, so "primary:DCIM/x.jpg" gives
                // type "primary" and the external storage directory plus "/DCIM/x.jpg".
                String[] split = docId.split(":");
                String type = split[0];
                currentPath = this.path;
                AppUtils.logInfo(MiscUtilsKt.concatWith("UriToRealPathFinderUtility: isExternalStorageDocument: type", type), currentPath != null ? currentPath.trim() : "");
                // Non-primary volumes map under /storage, e.g. "1234-ABCD:DCIM/x.jpg" gives
                // "/storage/1234-ABCD/DCIM/x.jpg".
                return "primary".equalsIgnoreCase(type)
                        ? split.length > 1
                            ? Environment.getExternalStorageDirectory() + "/" + split[1]
                                    : Environment.getExternalStorageDirectory() + "/"
                        : "/storage/" + docId.replace(":", "/");
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                currentPath = this.path;
                AppUtils.logInfo("UriToRealPathFinderUtility: isDownloadsDocument: true", currentPath != null ? currentPath.trim() : "");
                // The display name is tried first; a name such as "report.pdf" yields the external
                // storage directory plus "/Download/report.pdf", whether or not that file exists
                // there.
                projection = new String[]{"_display_name"};
                cursor = null;
                String fileName = null;

                try {
                    cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            String displayNameColumn = "_display_name";
                            int index = cursor.getColumnIndexOrThrow(displayNameColumn);
                            fileName = cursor.getString(index);
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }

                }

                currentPath = this.path;
                AppUtils.logInfo(MiscUtilsKt.concatWith("UriToRealPathFinderUtility: isDownloadsDocument: fileName: ", fileName), currentPath != null ? currentPath.trim() : "");
                if (fileName != null) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + "Download" + "/" + fileName;
                } else {
                    // Without a display name the document id is used, and a "raw:" id holds an
                    // absolute path that is returned only if the file exists.
                    String id = DocumentsContract.getDocumentId(uri);
                    currentPath = this.path;
                    AppUtils.logInfo(MiscUtilsKt.concatWith("UriToRealPathFinderUtility: isDownloadsDocument: id: ", id), currentPath != null ? currentPath.trim() : "");
                    if (id.startsWith("raw:")) {
                        id = id.replaceFirst("raw:", "");

                        File file = new File(id);
                        if (file.exists()) {
                            return id;
                        }
                    }

                    Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
                    contentUri = ContentUris.withAppendedId(downloadsUri, (long)Long.valueOf(id));
                    currentPath = this.path;
                    AppUtils.logInfo("UriToRealPathFinderUtility: isDownloadsDocument: contentUri: " + contentUri, currentPath != null ? currentPath.trim() : "");
                    return this.getDataColumn(context, contentUri, (String)null, (String[])null);
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                currentPath = this.path;
                AppUtils.logInfo("UriToRealPathFinderUtility: isMediaDocument: isMediaDocument: true", currentPath != null ? currentPath.trim() : "");
                String docId = DocumentsContract.getDocumentId(uri);
                // Media ids have the form type:row id, so "image:42" selects row _id 42 from the
                // external images table.
                String[] split = docId.split(":");
                String type = split[0];
                currentPath = this.path;
                AppUtils.logInfo(MiscUtilsKt.concatWith("UriToRealPathFinderUtility: isMediaDocument: type: ", type), currentPath != null ? currentPath.trim() : "");
                // Any type other than image, video or audio leaves contentUri null when it reaches
                // getDataColumn.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String message = "UriToRealPathFinderUtility: isMediaDocument: contentUri: " + contentUri;
                currentPath = this.path;
                currentPath = currentPath != null ? currentPath.trim() : "";
                AppUtils.logInfo(message, currentPath);
                String selection = "_id=?";
                // An id without a colon has no split[1] and throws ArrayIndexOutOfBoundsException
                // here.
                String[] selectionArgs = new String[]{split[1]};
                return this.getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else {
            String currentPath;
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                currentPath = this.path;
                AppUtils.logInfo("UriToRealPathFinderUtility: content: content: true", currentPath != null ? currentPath.trim() : "");
                // For this authority the last path segment itself is returned as the path, without
                // any query.
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    currentPath = this.path;
                    AppUtils.logInfo("UriToRealPathFinderUtility: content: isGooglePhotosUri: true", currentPath != null ? currentPath.trim() : "");
                    String lastPathSegment = uri.getLastPathSegment();
                    currentPath = this.path;
                    AppUtils.logInfo(MiscUtilsKt.concatWith("UriToRealPathFinderUtility: content: isGooglePhotosUri: path: ", lastPathSegment), currentPath != null ? currentPath.trim() : "");
                    return lastPathSegment;
                }

                // Other content Uris are looked up directly in their own _data column.
                return this.getDataColumn(context, uri, (String)null, (String[])null);
            }

            if ("file".equalsIgnoreCase(uri.getScheme())) {
                // A file Uri already carries the filesystem path.
                return uri.getPath();
            }
        }

        return null;
    }

    /**
     * Starts empty, so log calls receive an empty string until setPath supplies a value.
     */
    String path = "";

    public final void setPath(String path) {
        this.path = path;
    }
}
