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
     * Dismisses the shared loader before returning the shared alert dialog, so the alert does not
     * appear over it.
     */
    public static EvravoAlertDialog dismissLoaderAndGetAlertDialog() {
        LoaderDialog.getInstance().dismiss();
        return EvravoAlertDialog.getInstance();
    }

    /**
     * Appends to the caller's builder and returns its whole content. For example, "ab" with 5 and
     * 'x' gives "ab5x".
     */
    public static String appendIntAndChar(StringBuilder stringBuilder, int input, char input2) {
        stringBuilder.append(input);
        stringBuilder.append(input2);
        return stringBuilder.toString();
    }

    /**
     * Appends to the caller's builder and returns its whole content. For example, "ab" with 5 and
     * ") " gives "ab5) ".
     */
    public static String appendIntAndString(StringBuilder stringBuilder, int input, String input2) {
        stringBuilder.append(input);
        stringBuilder.append(input2);
        return stringBuilder.toString();
    }

    /**
     * Shows message in the shared alert dialog over activity.
     */
    public static void showAlert(String message, Activity activity) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, message);
    }

    public static StringBuilder concatWithInt(String input, int org, String org2) {
        return new StringBuilder().append(input).append(org).append(org2);
    }

    /**
     * Both ends are inclusive, so (1, 3) yields 1, 2, 3.
     */
    public static IntIterator createIntIterator(int start, int end) {
        return new IntRange(start, end).iterator();
    }

    /**
     * Stores interestedIn under the key etValue. apply() queues the write, then commit() writes
     * synchronously before returning.
     */
    public static void savePreference(EncryptedSharedPreferences etKey, String etValue, String interestedIn) {
        final SharedPreferences.Editor editor = etKey.edit();
        editor.putString(etValue, interestedIn);
        editor.apply();
        editor.commit();
    }

    public static void startActivityOf(SettingActivity act, Class compareTo) {
        act.startActivity(new Intent(act, compareTo));
    }

    /**
     * Appends in a fixed order: the result of map.c(input3), then input1, then input4.
     */
    public static void appendWithLookup(org.apache.poi.util.a_2 map, int input3, StringBuffer strBuffer,
                                        String input1, String input4) {
        strBuffer.append(map.c(input3));
        strBuffer.append(input1);
        strBuffer.append(input4);
    }

    public static boolean isTextEqual(EditText text1, String text2) {
        // Only the field text is trimmed. text2 is compared as given, and case matters.
        return text1.getText().toString().trim().equals(text2);
    }

    public static boolean isTrimmedEqual(String value1, String string) {
        return StringsKt.trim(value1).toString().equals(string);
    }

    public static boolean logResponseAndCheckSuccess(Response response, Gson gson) {
        gson.toJson(response.body());
        // True for any 2xx HTTP status.
        return response.isSuccessful();
    }

    /**
     * Returns one fixed factory in place of a service lookup. Any failure surfaces as
     * ServiceConfigurationError, as it would from ServiceLoader.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
