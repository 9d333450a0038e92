/*
 * Unrelated static helpers: string building on caller-owned builders, showing the shared alert
 * dialog, saving a string into encrypted preferences, simple text comparisons, checking a Retrofit
 * response, and supplying the main coroutine dispatcher factory. Methods that take a StringBuilder
 * or StringBuffer append to it, so the caller's object changes as well as any string returned.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.security.crypto.EncryptedSharedPreferences;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.SettingActivity;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import retrofit2.Response;

public final class MiscUtils {
    /**
     * Dismisses the shared LoaderDialog, then returns the EvravoAlertDialog instance for the
     * caller to use.
     */
    public static EvravoAlertDialog dismissLoaderAndGetAlertDialog() {
        LoaderDialog.getInstance().dismiss();
        return EvravoAlertDialog.getInstance();
    }

    /**
     * Works like appendIntAndString but with a single char suffix; for example, "Q" with 3 and '.'
     * gives "Q3.".
     */
    public static String appendIntAndChar(StringBuilder stringBuilder, int number, char suffix) {
        stringBuilder.append(number);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Appends to the caller's builder and returns its whole content. For example, "ab" with 5 and
     * ") " gives "ab5) ".
     */
    public static String appendIntAndString(StringBuilder stringBuilder, int number, String suffix) {
        stringBuilder.append(number);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Shows message in the shared alert dialog over activity.
     */
    public static void showAlert(String message, Activity activity) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, message);
    }

    /**
     * Always starts a new builder, so nothing the caller holds is changed; for example, "x", 2 and
     * "y" give a builder holding "x2y".
     */
    public static StringBuilder concatWithInt(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    /**
     * IntRange includes both ends: 1 to 3 yields 1, 2 and 3, and a start above end yields nothing.
     */
    public static IntIterator createIntIterator(int start, int end) {
        return new IntRange(start, end).iterator();
    }

    /**
     * Stores value under key. apply() queues the write, then commit() writes
     * synchronously before returning.
     */
    public static void savePreference(EncryptedSharedPreferences preferences, String key, String value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * Starts activityClass with an explicit Intent from activity; no extras or flags are added.
     */
    public static void startActivityOf(SettingActivity activity, Class activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /**
     * Appends in a fixed order: the result of lookup.c(key), then first, then second.
     */
    public static void appendWithLookup(org.apache.poi.util.a_2 lookup, int key, StringBuffer buffer,
                                        String first, String second) {
        buffer.append(lookup.c(key));
        buffer.append(first);
        buffer.append(second);
    }

    public static boolean isTextEqual(EditText editText, String text) {
        // Only the field text is trimmed. text is compared as given, and case matters.
        return editText.getText().toString().trim().equals(text);
    }

    /**
     * Kotlin trim removes leading and trailing whitespace from value only; other is compared as
     * given, and case matters.
     */
    public static boolean isTrimmedEqual(String value, String other) {
        return StringsKt.trim(value).toString().equals(other);
    }

    /**
     * The JSON built from the body is not kept; the result is only Retrofit's success flag, which
     * is true for HTTP codes 200 to 299.
     */
    public static boolean logResponseAndCheckSuccess(Response response, Gson gson) {
        gson.toJson(response.body());
        return response.isSuccessful();
    }

    /**
     * Returns an iterator over exactly one AndroidDispatcherFactory. Any Throwable while building
     * it is rethrown as ServiceConfigurationError, the same error type ServiceLoader throws for a
     * bad provider.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
