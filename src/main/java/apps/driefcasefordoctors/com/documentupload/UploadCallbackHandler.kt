package apps.driefcasefordoctors.com.documentupload

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import com.google.android.datatransport.Transformer
import crashlytics.RemoteConfigListener
import app.crashlytics.RemoteConfigRollouts
import inject.Deferred
import inject.Provider
import sessions.EventGDTLogger
import sessions.SessionEvent
import sessions.SessionEvents
import app.util2.AppUtils

/**
 * One handler serves three roles: picker results, rollout listener and session-event encoder. Each
 * method casts target to the type its role needs, so target must match the interface being called.
 */
class UploadCallbackHandler(val target: Any?) :
    ActivityResultCallback<Any?>, Deferred.Handler, Transformer<Any?, ByteArray> {
    override fun onActivityResult(result: Any?) {
        val documentUpload = target as DocumentUpload
        val uris = result as List<Uri>?
        DocumentUpload.activeInstance
        AppUtils.logLevel
        // A null picker result throws here, while an empty list only logs.
        if (uris!!.isNotEmpty()) {
            uris.size
            val paths = ArrayList<Any>()
            for (i in uris.indices) paths.add(documentUpload.getFilePathFromUri(documentUpload, uris[i]))
            paths.size
            AppUtils.logLevel
            // The upload task starts only when at least one path was produced.
            if (paths.size > 0) documentUpload.UploadFilesTask(paths)
                .execute()
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    override fun attachListener(provider: Provider) {
        RemoteConfigRollouts.onRolloutsAvailable(target as RemoteConfigListener, provider)
    }

    /**
     * Encodes a SessionEvent to its string form and returns it as UTF-8 bytes.
     */
    override fun apply(request: Any?): ByteArray {
        val transformer = target as EventGDTLogger
        val requestProto = request as SessionEvent
        val requestStr: String = SessionEvents.SESSION_EVENT_ENCODER.encode(requestProto)
        Log.d("EventGDTLogger", "Session Event: $requestStr")
        val requestBytes = requestStr.toByteArray(Charsets.UTF_8)
        return requestBytes
    }
}
