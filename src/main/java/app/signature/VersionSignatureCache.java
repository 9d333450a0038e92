/*
 * Gives each package one version-based cache key and keeps it in a static concurrent map for the
 * life of the process. The key is built from PackageManager's versionCode on the first request,
 * and UiModeSignature uses it as its delegate key.
 */
package app.signature;

import app.prescription.callbacks.ObservationUtils;

import com.bumptech.glide.load.Key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A map of package name to version key based obtained from {@link
 * PackageInfo#versionCode}.
 */
public final class VersionSignatureCache {
    private static final ConcurrentHashMap CACHE = new ConcurrentHashMap<>();

    public static Key getVersionSignature(Context context) {
        String packageName = context.getPackageName();
        Key result = (Key) CACHE.get(packageName);
        if (result == null) {
            PackageInfo info = null;
            try {
                // Flags 0 request no extra package details, because only versionCode is read.
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), /*flags=*/ 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", ObservationUtils.newBuilder("Cannot resolve info for").append(context.getPackageName()).toString(), e);
            }
            // Falls back to a random key when the package info cannot be resolved.
            String versionCode =
                    info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
            result = new ObjectKey(versionCode);
            // putIfAbsent settles races between threads. If another thread stored a key first,
            // that key is returned, so all callers for a package share one key.
            Key previous = (Key) CACHE.putIfAbsent(packageName, result);
            if (previous != null) {
                result = previous;
            }
        }
        return result;
    }
}
