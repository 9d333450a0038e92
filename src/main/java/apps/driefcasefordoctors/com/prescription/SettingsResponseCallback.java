package apps.driefcasefordoctors.com.prescription;

import apps.driefcasefordoctors.com.settings.model.SettingRequestModel;
import apps.driefcasefordoctors.com.settings.model.SettingResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SettingsResponseCallback implements Callback<String> {
    final SettingRequestModel requestModel;

    final PrescriptionActivity activity;

    /**
     * Failures are ignored, so the stored settings keep their previous values.
     */
    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The body is parsed only once finishLoading accepts the response.
        if (MiscUtilsKt.finishLoading(response)) {
            SettingResponseModel model = new SettingResponseModel();
            model = new Gson().fromJson(response.body(), SettingResponseModel.class);
            boolean isVerified = (new RequestSigner()).verifyResponse(response, response.body());
            AppUtils.logApiResponse(response.code(), "Old API: api_get_all_setting Response", (new Gson()).toJson(this.requestModel), (new Gson()).toJson(model), "api_get_all_setting", EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());
            // Settings are applied only when the signature verifies, the model is not an error and
            // the list is non-empty. Only the first entry is read.
            if (isVerified && model != null && !model.isError() && !model.getResult().getSettingList().isEmpty()) {
                ArrayList<SettingResponseModel.SettingList> settingList = model.getResult().getSettingList();
                EvraVoDoctorApplication.setUploadWithWifi(Boolean.valueOf(settingList.get(0).getUploadDocumentOnlyOnwifi()));
                EvraVoDoctorApplication.setSettingComplaint(Boolean.valueOf(settingList.get(0)
                        .getComplaintsShareClinicalNoteWithPatient()));
                EvraVoDoctorApplication.setSettingObservation(Boolean.valueOf(settingList.get(0)
                        .getObservationShareClinicalNoteWithPatient()));
                EvraVoDoctorApplication.setSettingDiagnosis(Boolean.valueOf(settingList.get(0)
                        .getDignosisShareClinicalNoteWithPatient()));
            }

        }
    }

    SettingsResponseCallback(final PrescriptionActivity activity, final SettingRequestModel requestModel) {
        this.activity = activity;
        this.requestModel = requestModel;
    }
}
