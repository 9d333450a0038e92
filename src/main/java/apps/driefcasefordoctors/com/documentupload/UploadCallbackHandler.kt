/*
 * One object serves three unrelated callback roles over an untyped target. As a photo-picker
 * result handler, it resolves picked URIs to file paths and starts DocumentUpload's upload task,
 * so target must then be a DocumentUpload. As a Firebase Deferred handler, it reads the provider
 * and writes a Crashlytics log line. As a datatransport Transformer, it encodes a session event to
 * JSON and returns its UTF-8 bytes.
 */
package apps.driefcasefordoctors.com.documentupload

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import com.google.android.datatransport.Transformer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.AutoSessionEventEncoder
import app.util2.AppUtils

class UploadCallbackHandler(val target: Any?) :
    ActivityResultCallback<Any?>, Deferred.DeferredHandler<Any?>, Transformer<Any?, ByteArray> {
    /**
     * The result is expected to be a non-null list of URIs, and an empty list only logs a debug
     * message.
     */
    override fun onActivityResult(result: Any?) {
        val documentUpload = target as DocumentUpload
        val uris = result as List<Uri>?
        DocumentUpload.activeInstance
        AppUtils.logLevel
        if (uris!!.isNotEmpty()) {
            uris.size
            val paths = ArrayList<String>()
            // Each URI is resolved through getFilePathFromUri, so the paths keep the picker's
            // order.
            for (i in uris.indices) paths.add(documentUpload.getFilePathFromUri(documentUpload, uris[i]))
            paths.size
            AppUtils.logLevel
            // The upload task starts only when at least one path exists, and all paths go to one
            // task.
            if (paths.size > 0) documentUpload.UploadFilesTask(paths)
                .execute()
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // RemoteConfigRollouts.onRolloutsAvailable inlined: that class stays out of the build (its
        // bridge type exists nowhere), so the provider is read and the registration logged here.
        provider.get()
        FirebaseCrashlytics.getInstance().log("Registering RemoteConfig Rollouts subscriber")
    }

    override fun apply(request: Any?): ByteArray {
        val transformer = target
        val requestProto = request as Any
        // The encoder uses the session event configuration, and ignoreNullValues leaves out null
        // fields, so they are missing from the JSON rather than written as null.
        val requestStr: String = JsonDataEncoderBuilder().configureWith(AutoSessionEventEncoder.CONFIG)
            .ignoreNullValues(true).build().encode(requestProto)
        Log.d("EventGDTLogger", "Session Event: $requestStr")
        // The same JSON text that is logged is returned as UTF-8 bytes for transport.
        val requestBytes = requestStr.toByteArray(Charsets.UTF_8)
        return requestBytes
    }
}
