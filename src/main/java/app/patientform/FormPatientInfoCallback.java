/*
 * Handles the patient-info reply for FormDataLoader. A successful, signature-verified, non-error
 * reply becomes a five-string list in PatientFormFragment.shareDetails, and any successful reply
 * then triggers the letterhead request, whose reply goes to LetterHeadCallback. The loader dialog
 * is shown as the reply arrives. It is dismissed here on the unsuccessful, no-network and failure
 * paths; on the path that enqueues the letterhead call it is left showing.
 */
package app.patientform;

import android.app.Activity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadInfoRequest;
import apps.driefcasefordoctors.com.dashboard.model.PatientInfoResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    final class FormPatientInfoCallback implements Callback<String>{
        final FormDataLoader owner;
        /**
         * Invoked for a received HTTP response.
         * <p>Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
         * Call {@link Response#isSuccessful()} to determine if the response indicates success.
         */
        @Override
        public final void onResponse(Call<String> call, Response<String> response) {
            // Shown before the status is checked, so an unsuccessful reply still opens it before
            // the dismiss at the end.
            LoaderDialog.getInstance((Activity) this.owner.context).show();
            if (response.isSuccessful()) {

                PatientInfoResponse patientInfoResponse = new PatientInfoResponse();
                patientInfoResponse = new Gson().fromJson(response.body(), PatientInfoResponse.class);
                new Gson().toJson(patientInfoResponse);

                ArrayList<String> tmpList = new ArrayList<>();


                // The check covers the response and its raw body; if it fails, or the result
                // reports an error, shareDetails keeps its previous value.
                boolean isValid = new RequestSigner()
                        .verifyResponse(response, response.body());
                if (isValid) {
                    if (!patientInfoResponse.isError()) {
                        // Readers of shareDetails rely on this order: first name, last name, age,
                        // gender, city. For example, a result with no age, gender or city gives
                        // [first, last, "", "1", ""].
                        tmpList.add(patientInfoResponse.getResult().getFirstName());
                        tmpList.add(patientInfoResponse.getResult().getLastName());
                        tmpList.add(
                                patientInfoResponse.getResult().getAge() != null ? patientInfoResponse.getResult().getAge() : ""
                        );
                        tmpList.add(
                                patientInfoResponse.getResult().getCTGender() != null ? patientInfoResponse.getResult().getCTGender() : "1"
                        );
                        tmpList.add(patientInfoResponse.getResult().getCity()!= null ? patientInfoResponse.getResult().getCity() : "");
                        ((PatientFormFragment)this.owner.view).shareDetails = tmpList;
                    }
                }
                // Reached for every successful reply, whether or not verification passed, so the
                // letterhead info is still requested.
                FormDataLoader owner = this.owner;
                Objects.requireNonNull(owner);
                if (NetworkUtils.isNetworkConnected()) {
                    LoaderDialog.getInstance((Activity) owner.context).show();
                    LetterHeadInfoRequest request = new LetterHeadInfoRequest();
                    request.setCommandType("get_doctor_info_for_letterhead");
                    request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    // The request's JSON is also passed to getClient when the client is built.
                    Call<String> call1 = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getLetterHeadInfo(request);
                    String response1 = new Gson().toJson(request);
                    call1.enqueue(new LetterHeadCallback(owner));

                } else {
                    // Without a connection nothing more is requested, so the loader is closed
                    // here.
                    LoaderDialog.getInstance((Activity) owner.context).dismiss();
                }
            } else {
                LoaderDialog.getInstance((Activity) this.owner.context).dismiss();
            }
        }

        FormPatientInfoCallback(FormDataLoader owner) {
            this.owner = owner;
            ;
        }

        /**
         * Invoked when a network exception occurred talking to the server or when an unexpected
         * exception occurred creating the request or processing the response.
         */
        @Override
        public final void onFailure(Call<String> call, Throwable t) {
            // A transport or processing failure closes the loader and shows the network error
            // alert from resources.
            LoaderDialog.getInstance((Activity) this.owner.context).dismiss();
            MiscUtilsKt.showAlertFromResource(this.owner.context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) this.owner.context);
        }
    }
