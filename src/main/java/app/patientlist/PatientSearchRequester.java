/*
 * Sends a patient search to the server and reshapes the reply for the patient list. searchPatients
 * checks connectivity, shows the shared loader and enqueues the call. The Retrofit callback then
 * dismisses the loader and parses the body with Gson. Only when RequestSigner accepts the response
 * and it carries no error flag does it build a parent list and a child map of MemberDetails for
 * PatientListView.setPatientList. Error responses, failed calls and an offline device each end in
 * an alert, and every alert casts the context to Activity, so the context must be one.
 */
package app.patientlist;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.MemberDetails;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import R.ResponseHelper;
import app.reports.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PatientSearchRequester {

    Context context;
    PatientListView listener;

    public PatientSearchRequester(Context context , PatientListView listener) {
        this.context = context;
        this.listener = listener;
    }

    public void searchPatients(final PatientSearchRequestModel requestModel) {
        if (NetworkUtils.isNetworkConnected()) {

            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
            String jsonInString = new Gson().toJson(requestModel);

            // The call runs asynchronously; on Android, Retrofit delivers the callbacks on the
            // main thread, so they can touch dialogs and the listener directly.
            Call<String> responseBodyCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).onSearchPatient(requestModel);
            responseBodyCall.enqueue(new Callback<String>() {

                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance().dismiss();

                    String result = (String) UiHelper.dismissLoaderAndGetBody(response);
                    // A response that is not successful, or that fails signature verification,
                    // ends with only the loader dismissed: no alert is shown and the list is not
                    // updated.
                    if (response.isSuccessful()) {
                        PatientSearchResponseModel responseModel = new PatientSearchResponseModel();
                        responseModel = new Gson().fromJson(response.body(), PatientSearchResponseModel.class);

                        String json = new Gson().toJson(responseModel);
                        if (new RequestSigner().verifyResponse(response, response.body())) {

                            if (responseModel.isError() != true) {

                                ArrayList<MemberDetails> parentList = new ArrayList<>();
                                HashMap<String, ArrayList<MemberDetails>> childHashMap = new HashMap<>();

                                // Masters are paired with their members by a nested scan over both
                                // lists. Masters A and B with members x and y of A and z of C give
                                // parents [A, B] and map {A: [x, y]}; B gets no map key and z is
                                // left out.
                                for(int i = 0 ; i < responseModel.getResult().getMasterList().size() ; i++) {

                                    String userId = ((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(responseModel, i)).getUserMemberId();
                                    MemberDetails parentItem = new MemberDetails(((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(responseModel, i)).getUserMemberId(), ((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(responseModel, i)).getFirstName(),((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(responseModel, i)).getLastName(),((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(responseModel, i)).getMobileNumber(),false);
                                    parentList.add(parentItem);

                                    for(int j = 0 ; j < responseModel.getResult().getMemberList().size() ; j++) {

                                        if (userId.equals(responseModel.getResult().getMemberList().get(j).getMemberOfUserId())) {
                                            MemberDetails childItem = new MemberDetails(responseModel.getResult().getMemberList().get(j).getUserMemberId(), responseModel.getResult().getMemberList().get(j).getFirstName(), responseModel.getResult().getMemberList().get(j).getLastName(), responseModel.getResult().getMemberList().get(j).getMobileNumber(), false);

                                            // A member list is created the first time a master
                                            // gets a match, so masters without members have no map
                                            // entry and the consumer must handle a missing key.
                                            if (childHashMap.containsKey(userId)) {

                                                childHashMap.get(userId).add(childItem);

                                            } else {

                                                final ArrayList<MemberDetails> chList = new ArrayList<MemberDetails>();
                                                chList.add(childItem);
                                                childHashMap.put(userId, chList);
                                            }
                                        }
                                    }
                                }
                                final int splPosition = parentList.size();
                                listener.setPatientList(parentList,childHashMap);

                            } else {

                                // Error code 101 shows the fixed not-registered text; any other
                                // error shows the server's message.
                                if (responseModel.getErrorCode() == 101) {
                                    MiscUtilsKt.showAlertFromResource(context, R.string.patient_not_registered, EvravoAlertDialog.getInstance(), (Activity) context);
                                } else {
                                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, responseModel.getMessage());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    // Some throwables carry no message, so their toString is shown instead.
                    String message = t.getMessage() != null ? t.getMessage() : t.toString();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, message);
                }
            });


        } else {
            // While offline no request is sent, and the user sees only the connection alert.
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
        }

    }

}
