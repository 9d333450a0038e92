package app.reports;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import com.google.gson.Gson;
import com.itextpdf.text.pdf.PdfPCell;

import kotlin.UInt;

import retrofit2.Response;

public final class UiHelper {

    /**
     * Dismisses the loader dialog and returns a new {@link Gson}.
     */
    public static Gson dismissLoaderAndCreateGson(Context context) {
        // The loader is dismissed on every call, even though the Gson does not depend on it.
        LoaderDialog.getInstance(context).dismiss();
        return new Gson();
    }

    /** Returns the trimmed text of the given {@link TextView}. */
    public static String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /** Returns {@code true} when the trimmed text of {@code textView} equals {@code value}. */
    public static boolean textEquals(TextView textView, String value) {
        // The comparison is case-sensitive, and a null value gives false.
        return textView.getText().toString().trim().equals(value);
    }

    /** Sets a background colour resource on a {@link LinearLayout}. */
    public static void setLayoutBackgroundColor(Context context, int colorRes, LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(context.getResources().getColor(colorRes));
    }

    /**
     * Sets vertical alignment, border, and padding on a {@link PdfPCell}.
     */
    public static void styleCell(PdfPCell cell, int alignment, int border, float padding) {
        cell.setVerticalAlignment(alignment);
        cell.setBorder(border);
        cell.setPadding(padding);
    }

    /**
     * Concatenates {@code base}, the int {@code value} and {@code suffix}.
     */
    public static String appendInt(String base, int value, String suffix) {
        // For example, ("a", 5, "b") gives "a5b".
        return base + value + suffix;
    }

    /** Appends a char to {@code base}. */
    public static String appendChar(String base, char value) {
        return base + value;
    }

    /** Appends a long to {@code base}. */
    public static String appendLong(String base, long value) {
        return base + value;
    }

    /**
     * Concatenates three string parts into one.
     */
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Adds an int to a {@code UInt} value and returns the result as a {@code UInt}.
     */
    public static int addUInt(UInt a, int b) {
        // Works on the raw int bits, so overflow wraps modulo 2^32 just as unsigned addition does.
        // For example, 4294967295 + 1 gives 0.
        return Integer.parseUnsignedInt(a.toString()) + b;
    }

    /**
     * Dismisses the loader dialog and returns the body of a Retrofit {@link Response}.
     *
     * @param response the Retrofit response to unwrap
     * @return the response body
     */
    public static <T> T dismissLoaderAndGetBody(Response<T> response) {
        // Uses the no-argument getInstance, unlike dismissLoaderAndCreateGson. For a response
        // that is not successful, Retrofit returns a null body.
        LoaderDialog.getInstance().dismiss();
        int statusCode = response.code();
        return response.body();
    }
}
