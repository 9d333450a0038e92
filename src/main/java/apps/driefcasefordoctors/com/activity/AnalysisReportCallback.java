/*
 * Handles the reply to a report request for AnalysisReportActivity and shows the report in its
 * WebView. A successful reply is parsed into EncryptDataResponse and used only if RequestSigner
 * accepts it. Its two encrypted label and value pairs become query parameters on a base URL, taken
 * from the driefcase.reports.url system property or a built-in default. Server errors show the
 * returned message, while rejected, unsuccessful or failed calls show fixed alerts.
 */
package apps.driefcasefordoctors.com.activity;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.EncryptDataResponse;

import app.evravo.network.RequestSigner;
import app.prescription.callbacks.ObservationUtils;
import app.reports.UiHelper;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AnalysisReportCallback implements Callback<String> {
    final AnalysisReportActivity activity;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // This helper runs before the status check, so it applies to every response, successful or
        // not.
        String body = (String) UiHelper.dismissLoaderAndGetBody(response);

        if (response.isSuccessful()) {
            EncryptDataResponse encryptDataResponse;
            encryptDataResponse = new EncryptDataResponse();
            encryptDataResponse = new Gson().fromJson(response.body(), EncryptDataResponse.class);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (encryptDataResponse.isError()) {
                    EvravoAlertDialog.getInstance()
                            .onShowAlertDialog(activity.activity, encryptDataResponse.getMessage());
                } else {
                    String encryptedLable = encryptDataResponse.getResult().getEncryptedLable();
                    String encryptedValue = encryptDataResponse.getResult().getEncryptedValue();
                    String encryptedLable1 = encryptDataResponse.getResult().encryptedLable1;
                    String encryptedValue1 = encryptDataResponse.getResult().encryptedValue1;

                    // Pairs are appended unencoded after the base: labels a and c with values b
                    // and d give the base followed by a=b&c=d.
                    String completeurl = ObservationUtils.newBuilder(
                            System.getProperty("driefcase.reports.url", "https://reports.example/Pages/MPage/MReport/Analysis.aspx?"))
                            .append(encryptedLable)
                            .append("=")
                            .append(encryptedValue)
                            .append("&")
                            .append(encryptedLable1)
                            .append("=")
                            .append(encryptedValue1)
                            .toString();

                    // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
                    activity.binding.webView.getSettings().setBuiltInZoomControls(true);
                    activity.binding.webView.getSettings().setDisplayZoomControls(false);

                    // JavaScript and DOM storage are switched on before loadUrl, so the report
                    // page runs with them from its first load.
                    activity.binding.webView.getSettings().setJavaScriptEnabled(true);
                    activity.binding.webView.getSettings().setDomStorageEnabled(true);
                    activity.binding.webView.loadUrl(completeurl);
                }
            } else {
                // A failed verification and an unsuccessful status both end in this same retry
                // message.
                EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(activity.activity, "Unable to load the report. Please try again.");
            }
        } else {
            EvravoAlertDialog.getInstance()
                    .onShowAlertDialog(activity.activity, "Unable to load the report. Please try again.");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // On this failure path the loader is dismissed directly, since the onResponse helper is
        // never reached.
        LoaderDialog.getInstance().dismiss();
        EvravoAlertDialog.getInstance()
                .onShowAlertDialog(activity.activity, "Unable to connect. Please check your network and try again.");
    }

    AnalysisReportCallback(AnalysisReportActivity analysisReportActivity) {
        this.activity = analysisReportActivity;
    }
}
