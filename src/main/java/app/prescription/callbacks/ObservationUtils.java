/*
 * Static helpers, each a one- to three-step wrapper: list lookups, string building, a map fill, a
 * text colour, PDF cell set-up and an AWS token call. None of them keeps state or checks its
 * inputs.
 */
package app.prescription.callbacks;

import android.content.Context;
import android.widget.TextView;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.Billing.model.ProductInvoiceListResponse;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.BillInPdf;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationResponseModel;

import app.evravo.network.ApiClientProvider;

import com.google.gson.Gson;
import com.itextpdf.text.pdf.PdfPCell;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.ranges.IntRange;

import retrofit2.Call;

public final class ObservationUtils {
    public static int addToEndInclusive(IntRange range, int offset) {
        // For a range 2..5 and offset 3, this returns 8.
        return range.getEndInclusive() + offset;

    }

    public static ProductInvoiceListResponse.ProductInvoiceListWrapper.ProductInvoice getProductInvoice(ProductInvoiceListResponse response, int index) {
        // An index outside the invoice list throws IndexOutOfBoundsException.
        return response.getResult().getProductInvoiceList().get(index);

    }

    public static Object getMedication(ObservationResponseModel response, int index) {
        return response.getResult().getMedicationList().get(index);

    }

    /**
     * fromEnd 1 returns the last element. A fromEnd of 0, or greater than the size, throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int fromEnd) {
        return list.get(list.size() - fromEnd);

    }

    public static String appendMessage(Throwable err, StringBuilder stringBuilder) {
        stringBuilder.append(err.getMessage());
        // This returns the builder's whole content, not just the message. For example, "Error: "
        // plus the message "timeout" gives "Error: timeout", and a null message appends "null".
        return stringBuilder.toString();

    }

    public static String concat(String first, int firstNumber, String second, int secondNumber) {
        // For ("a", 1, "b", 2), this returns "a1b2".
        return first + firstNumber + second + secondNumber;

    }

    public static String appendBoth(String first, StringBuilder builder, String second) {
        // first must not be null; toString is called on it.
        builder.append(first.toString());
        builder.append(second);
        // For first "x", a builder holding "p" and second "y", this returns "pxy".
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static Call getAwsTokenId(GetAWSTokenIdRequestModel payload, ApiClientProvider clientProvider, GetAWSTokenIdRequestModel request) {
        // The payload is serialized to JSON for getClient, while request is the body sent to
        // onGetAWSTokenID. The two arguments may be different objects.
        return clientProvider.getClient(new Gson().toJson(payload)).onGetAWSTokenID(request);
    }

    public static void putAllChars(char firstValue, HashMap map, String firstKey, char secondValue, String secondKey, char thirdValue, String thirdKey, char fourthValue, String fourthKey) {
        // The chars are boxed to Character. When keys repeat, a later put overwrites an earlier
        // one, so the fourth value wins over the rest.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    public static void appendHex(int value, StringBuffer buffer, String first, String second) {
        // The hex text has no leading zeros: 10 gives "a" and 255 gives "ff". A negative value
        // gives its two's-complement form.
        buffer.append(Integer.toHexString(value));
        buffer.append(first);
        buffer.append(second);
    }

    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().
                getColor(colorRes));
    }

    /**
     * The alignment and padding are set on cell, and the border color goes on borderCell, which
     * may be a different cell.
     */
    public static void configureCell(PdfPCell cell, int alignment, float padding, BillInPdf pdf, PdfPCell borderCell) {
        cell.setHorizontalAlignment(alignment);
        cell.setPadding(padding);
        pdf.setCellBorderColor(borderCell);
    }

    public static void appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        // The three strings are appended in argument order, and nothing is returned.
        builder.append(second);
        builder.append(third);
    }
}
