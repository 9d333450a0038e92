/*
 * Presenter for the medicine search screen: it sends medicine search and medicine detail requests
 * through ApiClientProvider and returns parsed, signature-checked results to the view. Each method
 * checks connectivity first and shows the network error message instead of calling out when
 * offline. The request is serialised with Gson and that JSON is passed to getClient before the
 * service call; the raw string reply is parsed into a response model and must pass
 * RequestSigner.verifyResponse before the view sees it. Every view call casts the stored view to
 * SearchActivity, so any path that reaches the view throws ClassCastException unless the presenter
 * was built with a SearchActivity.
 */
package apps.driefcasefordoctors.com.prescription;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.MedicineDetailRequest;
import apps.driefcasefordoctors.com.models.MedicineDetailResponse;
import apps.driefcasefordoctors.com.prescription.model.MedicineSearchRequestModel;
import apps.driefcasefordoctors.com.prescription.model.MedicineSearchResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PrescriptionPresenter implements PrescriptionPresenterContract {

    /**
     * Target of every UI update; only the constructor assigns it.
     */
    private PrescriptionView view;
    PrescriptionPresenter(PrescriptionView view) {
        this.view = view;
    }

    /**
     * position plays no part in the request and is handed back unchanged to showMedicineList
     * together with the results.
     */
    public final void searchMedicines(final String textToBeSearched, final int position) {
        String medicineName = textToBeSearched;

        if (NetworkUtils.isNetworkConnected()) {
            MedicineSearchRequestModel searchRequestModel = new MedicineSearchRequestModel();

            // The request carries the command type, an empty last-checked value, the search text
            // and the doctor assistant id from EvraVoDoctorApplication.
            searchRequestModel.setCommandType("get_all_medicines");
            searchRequestModel.setLastCheckedDtm("");
            searchRequestModel.setSearchText(textToBeSearched);
            searchRequestModel.setDoctorAssistantID(EvraVoDoctorApplication.getDoctorId());

            // An empty search text sends nothing and shows no message, so the view keeps whatever
            // it last showed.
            if (!medicineName.isEmpty()) {
                Call<String> call=ApiClientProvider.
                        newInstance()
                        .getClient(new Gson()
                                .toJson(searchRequestModel))
                        .callMedicineSearchName(searchRequestModel);
                String jsonString=new Gson().
                        toJson(searchRequestModel);
                int logLevel = AppUtils.logLevel;
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Only 2xx replies are parsed; any other status shows the request-failed
                        // message.
                        if (response.isSuccessful()) {
                            response.toString();
                            MedicineSearchResponseModel medicineSearchResponseModel=new MedicineSearchResponseModel();
                             medicineSearchResponseModel=new Gson()
                                    .fromJson(response.body(), MedicineSearchResponseModel.class);
                            RequestSigner requestSigner=new RequestSigner();
                            // Verification runs first because of the short-circuit &&; if it
                            // fails, or the body parsed to null, the callback ends with no
                            // message.
                            if (requestSigner.verifyResponse(response,response.body()) && medicineSearchResponseModel != null) {
                                if (!medicineSearchResponseModel.isError()) {
                                    ((SearchActivity)view).showMedicineList(medicineSearchResponseModel.getResult().getMedicinesList(), position);
                                } else {
                                    // A server-side error flag only dismisses the shared loader
                                    // dialog and shows no text.
                                    LoaderDialog.getInstance().dismiss();
                                }
                            }
                        } else {
                            ((SearchActivity) view).showMessage(R.string.request_failed_try_again);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((SearchActivity) view).showMessage(R.string.request_failed_try_again);
                    }
                });
            }
        } else {
            ((SearchActivity) view).showMessage(R.string.network_error_check_connection);
        }
    }
    
    /**
     * The loader is shown before the call and dismissed first in both onResponse and onFailure, so
     * it does not stay up after a reply or a transport failure.
     */
    public final void loadMedicineDetails(final MedicineDetailRequest request) {

        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            String json=new Gson()
                    .toJson(request);
            ApiClientProvider.newInstance().getClient(json).getMedicineDetails(request)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            LoaderDialog.getInstance().dismiss();

                            MedicineDetailResponse medicineDetailResponse =new MedicineDetailResponse();
                            medicineDetailResponse=new Gson()
                                    .fromJson(response.body(),MedicineDetailResponse.class);

                            RequestSigner requestSigner=new RequestSigner();
                            // Unlike the search, the HTTP status is not checked here; when the
                            // signature check fails or the error flag is set, nothing is shown.
                            if (requestSigner.verifyResponse(response,response.body()) && !medicineDetailResponse.isError()) {
                                ((SearchActivity)view).applyMedicineDetails(medicineDetailResponse);
                            }

                        }


                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            LoaderDialog.getInstance().dismiss();
                            ((SearchActivity) view).showMessage(R.string.request_failed_try_again);
                        }
                    });
        } else {
            ((SearchActivity) view).showMessage(R.string.network_error_check_connection);
        }
    }
}
