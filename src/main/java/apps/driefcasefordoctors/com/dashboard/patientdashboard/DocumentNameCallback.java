/*
 * Retrofit callback that collects video document file names into PlayVideoFileActivity. A
 * successful response body is parsed as ResponseDocumentName JSON and checked with RequestSigner
 * against the raw response. Each entry's file name is appended to documentNames only when that
 * check passes and the payload reports no error.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import apps.driefcasefordoctors.com.dashboard.model.ResponseDocumentName;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DocumentNameCallback implements Callback<String> {
    final PlayVideoFileActivity activity;

    public final void onResponse(Call<String> call, Response<String> response) {
        if (response != null && response.isSuccessful()) {
            ResponseDocumentName responseDocumentName = new ResponseDocumentName();
            responseDocumentName = new Gson().fromJson(response.body(), ResponseDocumentName.class);
            String responseDocumentNameString = new Gson().toJson(responseDocumentName);
            RequestSigner validator = new RequestSigner();
            // Names are added only when this returns true; a failed check leaves documentNames
            // untouched.
            boolean isSuccess = validator.verifyResponse(response, response.body());

            if (isSuccess) {
                if (!responseDocumentName.isError()) {
                    for (int i = 0; i < responseDocumentName.getResult().getVideoDocumentList().size(); i++) {
                        String fileNameDocumentName = ((ResponseDocumentName.DocumentNameWrapper.videoDocumentList) responseDocumentName.getResult().getVideoDocumentList().get(i)).getFileName();
                        // placeholder ends up holding the last entry's name; an empty list leaves
                        // it as it was.
                        this.activity.placeholder = ((ResponseDocumentName.DocumentNameWrapper.videoDocumentList) responseDocumentName.getResult().getVideoDocumentList().get(i)).getFileName();

                        activity.documentNames.add(activity.placeholder);
                    }
                }
            }
        }

    }

    DocumentNameCallback(final PlayVideoFileActivity activity) {
        this.activity = activity;
    }

    /**
     * A network failure adds nothing to documentNames and shows nothing to the user.
     */
    public final void onFailure(Call<String> call, Throwable t) {
        t.getMessage();
    }
}
