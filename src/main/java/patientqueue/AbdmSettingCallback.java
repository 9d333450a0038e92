/*
 * Handles the settings response. Values are copied only when the HTTP call succeeds, passes
 * RequestSigner verification and carries no error flag: the HIP and HIU ids, the enabled flag and
 * a bucket name go into the static ResourceIds fields and the application's setters. Every path
 * then calls presenter.fetchAwsToken, so the token step follows in every case. That includes a
 * non-success code, a rejected body, an exception while parsing, and a transport failure.
 */
package patientqueue;

import apps.driefcasefordoctors.com.models.ABDMSettingResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.evravo.network.RequestSigner;
import app.evravo.network.ResourceIds;
import app.util2.AppUtils;

final class AbdmSettingCallback implements Callback<String> {
    final PatientQueuePresenterImpl presenter;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {

        try {
            String jsonStr = response.body();
            int rc = response.code();
            // The raw code and body are logged under the current patient id before any check.
            AppUtils.logToStream("PatientQueuePresenterImpl: getABDMSetting Reps: response.code: " + response.code() + " | response.body: " + (String) response.body(), EvraVoDoctorApplication.getPatientId());
            if (response.isSuccessful()) {
                ABDMSettingResponse settingResponse = new ABDMSettingResponse();
                settingResponse = new Gson().fromJson(response.body(), ABDMSettingResponse.class);
                // Both conditions are required; a response that fails either leaves the earlier
                // ids and flags untouched.
                if (new RequestSigner().verifyResponse(response, response.body()) && !settingResponse.isError()) {
                    ResourceIds.hipId = settingResponse.getResult().getHipID();
                    ResourceIds.hiuId = settingResponse.getResult().getHiuID();
                    if (settingResponse.getResult().getHiuID() == null) {
                        ResourceIds.hiuId = "";
                    }

                    // The hip null check must come before the fallback below, because that
                    // fallback calls trim on hipId.
                    if (settingResponse.getResult().getHipID() == null) {
                        ResourceIds.hipId = "";
                    }

                    // Fall back to the HIP id when no HIU id is configured.
                    if (settingResponse.getResult().getHiuID() == null || settingResponse.getResult().getHiuID().trim().equals("")) {
                        // Only the copy is trimmed; hipId itself keeps any surrounding spaces, so
                        // a hip of " X1 " gives hiuId "X1".
                        ResourceIds.hiuId = ResourceIds.hipId.trim();
                    }

                    ResourceIds.abdmEnabled = settingResponse.getResult().isABDMEnabled();
                    settingResponse.getResult().getQRCodeURL();
                    settingResponse.getResult().getQRCodeLogoURL();
                    // The resolved values are mirrored into the application's setters after the
                    // null and fallback handling.
                    EvraVoDoctorApplication.setHipId(ResourceIds.hipId);
                    EvraVoDoctorApplication.setHiuId(ResourceIds.hiuId);
                    EvraVoDoctorApplication.setAbdmSettingEnabled(ResourceIds.abdmEnabled);
                    ResourceIds.textA = settingResponse.getResult().getAwsBucketName();
                    EvraVoDoctorApplication.setAwsBucketName(settingResponse.getResult().getAwsBucketName());
                    EvraVoDoctorApplication.getHipId();
                    EvraVoDoctorApplication.getHiuId();
                    AppUtils.logToStream("PatientQueuePresenterImpl: EvraVoDoctorApplication.getHipID() Reps : " + EvraVoDoctorApplication.getHipId() + " | APIConstants.BUCKET_NAME: " + ResourceIds.textA + " | EvraVoDoctorApplication.getAwsBucketName(): " + EvraVoDoctorApplication.getAwsBucketName(), EvraVoDoctorApplication.getPatientId());
                }
            }
            // This runs for rejected and unsuccessful responses too, so the token fetch never
            // depends on the settings being valid.
            this.presenter.fetchAwsToken();
        } catch (Exception e) {

            // On an exception, values assigned before the failure remain, and the flow still
            // continues to the token fetch.
            e.printStackTrace();
            this.presenter.fetchAwsToken();
        }

    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {

        // A transport failure also continues straight to the token fetch.
        this.presenter.fetchAwsToken();
    }

    AbdmSettingCallback(PatientQueuePresenterImpl presenter2) {
        this.presenter = presenter2;
    }
}
