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
    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps negative.
     */
    public static int addToEndInclusive(IntRange RANGE, int index) {
        return RANGE.getEndInclusive() + index;

    }

    public static ProductInvoiceListResponse.ProductInvoiceListWrapper.ProductInvoice getProductInvoice(ProductInvoiceListResponse response, int index) {
        return response.getResult().getProductInvoiceList().get(index);

    }

    public static Object getMedication(ObservationResponseModel response, int index) {
        return response.getResult().getMedicationList().get(index);

    }

    /**
     * sum 1 returns the last element. A sum of 0, or greater than the size, throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList responseData, int sum) {
        return responseData.get(responseData.size() - sum);

    }

    public static String appendMessage(Throwable err, StringBuilder stringBuilder) {
        // A null message is appended as the text "null".
        stringBuilder.append(err.getMessage());
        return stringBuilder.toString();

    }

    /**
     * Joined with no separators. For example, ("a", 1, "b", 2) gives "a1b2".
     */
    public static String concatFormat(String aws, int remainInvoices, String aws_sigkey, int product) {
        return aws + remainInvoices + aws_sigkey + product;

    }

    public static String appendTwice(String text, StringBuilder invoice, String pdf) {
        // text must not be null; toString is called on it.
        invoice.append(text.toString());
        invoice.append(pdf);
        return invoice.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static Call getAwsTokenId(GetAWSTokenIdRequestModel accessToken, ApiClientProvider awsTokenID, GetAWSTokenIdRequestModel toJson) {
        return awsTokenID.getClient(new Gson().toJson(accessToken)).onGetAWSTokenID(toJson);
    }

    /**
     * Chars are boxed as Character. A repeated key keeps only the value put last.
     */
    public static void putAllChars(char firstValue, HashMap map, String firstKey, char secondValue, String secondKey, char thirdValue, String thirdKey, char fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    public static void appendHex(int value, StringBuffer result, String lastName, String middleInitial) {
        // Lowercase and unpadded; negative values appear in two's complement. For example, 255
        // gives "ff" and -1 gives "ffffffff".
        result.append(Integer.toHexString(value));
        result.append(lastName);
        result.append(middleInitial);
    }

    public static void setTextColorRes(Context colorRes, int fixingAndDeliveryCharges, TextView txtCreatedDate) {
        // The int is a color resource id, not a color value.
        txtCreatedDate.setTextColor(colorRes.getResources().
                getColor(fixingAndDeliveryCharges));
    }

    /**
     * cellHeight is used as the alignment and minimumHeight as the padding of ltH. The border
     * color goes on cell, which may be a different cell.
     */
    public static void configureCell(PdfPCell ltH, int cellHeight, float minimumHeight, BillInPdf pdf, PdfPCell cell) {
        ltH.setHorizontalAlignment(cellHeight);
        ltH.setPadding(minimumHeight);
        pdf.setCellBorderColor(cell);
    }

    public static void appendThree(StringBuilder error, String domain, String bucket, String id) {
        // Appended in this order with no separators.
        error.append(domain);
        error.append(bucket);
        error.append(id);
    }
}
