/*
 * Decides once, while constructing, whether data collection starts enabled, and afterwards only
 * reports that flag through isEnabled. The value comes from a boolean stored in a per-name
 * preferences file if one exists. Otherwise it comes from a manifest meta-data entry under the
 * same key, and otherwise it is true.
 */
package app.datacollection;

import com.google.firebase.events.Publisher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class DataCollectionPreference {
    private final Publisher listener;
    private boolean enabled;

    public DataCollectionPreference(
            Context context, String prefName, Publisher listener) {
        // Preferences live in device-protected storage when the helper supplies such a context; a
        // null result falls back to the given context.
        Context storageContext = androidx.core.content.ContextCompat.createDeviceProtectedStorageContext(context);
        if (storageContext == null) storageContext = context;
        SharedPreferences prefs =
                storageContext
                        .getSharedPreferences(
                                "com.google.firebase.common.prefs:" + prefName, Context.MODE_PRIVATE);
        this.listener = listener;

        boolean defaultValue = true;

        // Because contains was checked first, the true default passed to getBoolean here is never
        // used.
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            defaultValue = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Fall back to the manifest meta-data when no stored value exists
            try {
                PackageManager pm = storageContext.getPackageManager();
                if (pm != null) {
                    ApplicationInfo ai =
                            pm.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
                    // Missing meta-data, a missing key or a NameNotFoundException all leave the
                    // default at true.
                    if (ai != null && ai.metaData != null && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        defaultValue = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        this.enabled = defaultValue;
    }

    /**
     * Synchronized read of a flag that is only assigned in the constructor.
     */
    public synchronized boolean isEnabled() {
        return enabled;
    }
}
