/*
 * Fetches several patients' answers to a form and hands them, reshaped, to the
 * DownloadPatientFormActivity behind the listener. loadPatientForm checks connectivity, stamps the
 * request with a command type and enqueues a Retrofit call on a client built from the request's
 * JSON. The callback verifies the signature and builds the question order, question names,
 * distinct patient ids and answers keyed by patient and question. It then starts that activity's
 * FormShareTask with them. Without a network, or when the call fails, an alert is shown from a
 * string resource.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.PatientFormInfoRequest;
import apps.driefcasefordoctors.com.patientquetion.model.PatientFormInfoResponse;

import app.doctorform.PatientFormListener;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DownloadPatientFormLoader {
    /**
     * Used both as a Context and cast to Activity for alerts, so it must be an Activity;
     * PatientListCallback reads it too.
     */
    Context context;
    /**
     * Cast to DownloadPatientFormActivity when a reply arrives, so the listener passed in must be
     * that activity.
     */
    PatientFormListener view;

    public DownloadPatientFormLoader(Context context2, PatientFormListener patientFormListener) {
        this.context = context2;
        this.view = patientFormListener;
    }

    /**
     * Mutates the given request by setting its command type before sending it.
     */
    public final void loadPatientForm(PatientFormInfoRequest patientFormInfoRequest) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(this.context);
            // Set before serialising, so the JSON handed to getClient already carries the command
            // type.
            patientFormInfoRequest.setCommandType("api_get_multiple_patient_form");
            Call<String> patientFormInfo = ApiClientProvider.newInstance().getClient(new Gson().toJson(patientFormInfoRequest)).getPatientFormInfo(patientFormInfoRequest);
            new Gson().toJson(patientFormInfoRequest);
            patientFormInfo.enqueue(new Callback<String>() {
                @Override // retrofit2.Callback
                public final void onFailure(Call<String> call, Throwable t) {
                    // Any call failure shows the request_fail string; the context is cast to
                    // Activity, so a non-Activity context throws ClassCastException.
                    MiscUtilsKt.showAlertFromResource(DownloadPatientFormLoader.this.context, R.string.request_fail, EvravoAlertDialog.getInstance(), (Activity) DownloadPatientFormLoader.this.context);
                }

                @Override // retrofit2.Callback
                public final void onResponse(Call<String> call, Response<String> response) {
                    // Processing continues only when UiHelper.dismissAndCheckSuccess returns true
                    // for this response.
                    if (UiHelper.dismissAndCheckSuccess(DownloadPatientFormLoader.this.context, response)) {
                        PatientFormInfoResponse patientFormInfoResponse = new PatientFormInfoResponse();
                        patientFormInfoResponse = (PatientFormInfoResponse) new Gson().fromJson(response.body(), PatientFormInfoResponse.class);
                        new Gson().toJson(response.body());
                        // Parsing comes first, but a reply that fails signature verification is
                        // dropped without any message.
                        if (!new RequestSigner().verifyResponse(response, response.body())) {
                            return;
                        }
                        if (patientFormInfoResponse.isError()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) DownloadPatientFormLoader.this.context, patientFormInfoResponse.getMessage());
                            return;
                        }
                        // Question ids in reply order, question id to name, answer key to answer,
                        // and distinct patient ids in first-seen order.
                        ArrayList arrayList = new ArrayList();
                        HashMap hashMap = new HashMap();
                        HashMap hashMap2 = new HashMap();
                        ArrayList arrayList2 = new ArrayList();
                        for (int i = 0; i < patientFormInfoResponse.getResult().getQuestionList().size(); i++) {
                            // A repeated question id is listed twice, while the name map keeps the
                            // last name seen for it.
                            arrayList.add(patientFormInfoResponse.getResult().getQuestionList().get(i).getQuestionId());
                            hashMap.put(patientFormInfoResponse.getResult().getQuestionList().get(i).getQuestionId(), patientFormInfoResponse.getResult().getQuestionList().get(i).getQuestionName());
                        }
                        // answers are keyed by "<patientId>_<questionId>"
                        for (int i2 = 0; i2 < patientFormInfoResponse.getResult().getPatientFormAns().size(); i2++) {
                            if (!arrayList2.contains(patientFormInfoResponse.getResult().getPatientFormAns().get(i2).getPatientId())) {
                                arrayList2.add(patientFormInfoResponse.getResult().getPatientFormAns().get(i2).getPatientId());
                            }
                            // Example: patient P7 answering question Q2 with "Yes" stores "P7_Q2"
                            // -> "Yes". A repeated pair overwrites the earlier answer, and a null
                            // id is concatenated as the text "null".
                            hashMap2.put(patientFormInfoResponse.getResult().getPatientFormAns().get(i2).getPatientId() + "_" + patientFormInfoResponse.getResult().getPatientFormAns().get(i2).getQuestionId(), patientFormInfoResponse.getResult().getPatientFormAns().get(i2).getQuestionAns());
                        }
                        ((DownloadPatientFormActivity) DownloadPatientFormLoader.this.view).new FormShareTask(arrayList2, arrayList, hashMap, hashMap2).execute("");
                    }
                }
            });
            // Returning here keeps the no-internet alert below from also showing once the call is
            // queued.
            return;
        }
        // Reached only when there is no network; no request is made.
        EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
        Context context2 = this.context;
        MiscUtilsKt.showAlertFromResource(context2, R.string.error_no_internet, instance, (Activity) context2);
    }
}
