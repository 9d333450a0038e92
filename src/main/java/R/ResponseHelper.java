/*
 * Static one-line helpers that read an item at an index from nested response models, read trimmed
 * EditText text, and do small string and arithmetic steps. They share no state. Each list accessor
 * calls getResult() and then a list getter, so a null result or list, or an index out of range,
 * reaches the caller as an exception.
 */
package R;

import android.widget.EditText;

import apps.driefcasefordoctors.com.dashboard.model.ResponseFollowupQuestionModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponsePatientVaccineListModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;

import java.util.ArrayList;

import kotlin.UShort;
import kotlin.jvm.functions.Function1;

public final class ResponseHelper {
    public static ResponsePatientVaccineListModel.PatientVaccineListWrapper.PatientVaccineList getVaccineAt(ResponsePatientVaccineListModel model, int index) {
        return model.getResult().getPatientVaccineList().get(index);
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside the question list.
     */
    public static Object getQuestionAt(ResponseFollowupQuestionModel model, int index) {
        return model.getResult().getQuestionDetailsList().get(index);
    }

    public static PatientSearchResponseModel.MasterList getPatientAt(PatientSearchResponseModel patientSearchResponseModel, int index) {
        return patientSearchResponseModel.getResult().getMasterList().get(index);
    }

    /**
     * The short is boxed into a UShort through its box-impl method, looked up by name, before
     * being passed to transform; reflection failures propagate as checked exceptions.
     */
    public static Object mapUShortAt(short[] array, int index, Function1 transform) throws ReflectiveOperationException {
        return transform.invoke(UShort.class.getMethod("box-impl", short.class).invoke(null, array[index]));
    }

    public static String trimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Joins both strings onto sb, records the builder's whole text in list, and returns a new
     * empty builder; sb itself keeps the text, so the caller must switch to the returned builder.
     */
    public static StringBuilder appendAndFlush(StringBuilder sb, String first, String second, ArrayList list) {
        sb.append(first);
        sb.append(second);
        list.add(sb.toString());
        return new StringBuilder();
    }

    /**
     * Scales the span from start to end and adds base, which is separate from start: end 10, start
     * 2, fraction 0.5 and base 2 give 8 × 0.5 + 2 = 6.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return ((end - start) * fraction) + base;
    }

    /**
     * Integer division truncates before the add: index 3, multiplier 5, divisor 2 and addend 1
     * give 15 / 2 = 7, plus 1 = 8; a divisor of 0 throws ArithmeticException.
     */
    public static int scaledOffset(int index, int multiplier, int divisor, int addend) {
        return ((index * multiplier) / divisor) + addend;
    }
}
