/*
 * Stateless static helpers for screen code, each taking everything it needs as arguments and
 * sharing no state with the others. They cover text measurement, indexed reads from a letterhead
 * response, applying Kotlin functions to boxed array elements, string joins, and handling a
 * Retrofit response. The service iterator at the end supplies coroutine exception handlers.
 */
package R;

import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.Fragment;


import apps.driefcasefordoctors.com.dashboard.model.LetterHeadInfoResponse;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.ULong;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import retrofit2.Response;

public final class UiHelper {
    public static int trimmedLength(EditText editText) {
        // Counts characters after trimming, so a field holding only spaces gives 0.
        return editText.getText().toString().trim().length();
    }

    public static LetterHeadInfoResponse.LetterHeadInfoWrapper.LetterHeadInfo getDoctorInfoAt(LetterHeadInfoResponse letterHeadInfoResponse, int index) {
        return letterHeadInfoResponse.getResult().getDoctorInfoForLetterHeadList().get(index);
    }

    public static Object mapCharAt(CharSequence chars, int index, Function1 transform) {
        // The char is boxed into a Character because Function1 takes an object argument.
        return transform.invoke(Character.valueOf(chars.charAt(index)));
    }

    public static Object mapULongAt(long[] array, int index, Function1 transform) throws ReflectiveOperationException {
        // ULong's box-impl has a name Java cannot spell, so it is looked up by name.
        return transform.invoke(ULong.class.getMethod("box-impl", long.class).invoke(null, array[index]));
    }

    public static String appendIndex(String str, int index) {
        // Plain concatenation: "row" and 3 give "row3".
        return str + index;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment is joined through its toString() text.
        return prefix + fragment + suffix;
    }

    public static boolean dismissAndCheckSuccess(Context context, Response response) {
        // The loader is dismissed before the success check, so it closes whether the call
        // succeeded or failed.
        LoaderDialog.getInstance(context).dismiss();
        return response.isSuccessful();
    }

    // Iterates the fixed set of registered service providers.
    public static Iterator loadServices() {
        try {
            // Builds a one-element list holding a new AndroidExceptionPreHandler; any Throwable
            // raised while building it is rethrown inside a ServiceConfigurationError that carries
            // the same message.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }
}
