/*
 * Presenter for a payment settings screen with three server calls: load the per-member payment
 * list, load the teleconsulting and payment flags, and save those flags with the list. Each method
 * first checks connectivity. It then builds a request carrying a command string and the
 * application's master doctor id, and sends it asynchronously through ApiClientProvider, passing
 * the request's JSON to getClient. Replies arrive as raw strings, are parsed with Gson, and are
 * acted on only after RequestSigner.verifyResponse accepts them. Every outcome goes to the one
 * PaymentSettingView given at construction; only getPaymentSettings shows the shared LoaderDialog
 * itself, while all three dismiss it in their callbacks.
 */
package apps.driefcasefordoctors.com.Paytm;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;



import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.GetDoctorTeleconsultingStatusRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.GetDoctorTeleconsultingStatusResponse;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaytmPaymentSettingPresenterImpl implements PaytmPaymentSettingPresenter
{

    /**
     * Receives every result and error message, including those from callbacks that run after the
     * request returns; assigned once in the constructor.
     */
    private PaymentSettingView mView;

    public PaytmPaymentSettingPresenterImpl(PaymentSettingView view)
    {
        this.mView = view;
    }

    @Override
    public void getDoctorPaymentSetting()
    {

        if (NetworkUtils.isNetworkConnected())
        {

            final GetDoctorPaymentSettingRequest request = new GetDoctorPaymentSettingRequest();
            request.setCommandType("get_doctor_payment_setting");
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());


            // The same request object is serialized to JSON for getClient and sent as the call's
            // body, so both must be built from the fully populated request.
            Call<String> getDoctorPaymentSettingCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getDoctorPaymentSetting(request);
            final String response = new Gson().toJson(request);
            getDoctorPaymentSettingCall.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> response)
                {

                    // Dismissed before the status check, so the loader closes on any HTTP reply,
                    // successful or not.
                    LoaderDialog.getInstance().dismiss();
                    final String test = new Gson().toJson(response.body());
                    int debugLevel = AppUtils.logLevel;

                    // For a non-2xx status the view receives nothing.
                    if (response.isSuccessful())
                    {

                        GetDoctorPaymentSettingResponse getDoctorPaymentSettingResponse = new GetDoctorPaymentSettingResponse();

                        // The empty instance created above is discarded and replaced by the parsed
                        // body.
                        getDoctorPaymentSettingResponse = new Gson().fromJson(response.body(), GetDoctorPaymentSettingResponse.class);

                        // If the reply fails verification, the parsed content is ignored and the
                        // view is not told.
                        if (new RequestSigner().verifyResponse(response, response.body()))
                        {

                            if (getDoctorPaymentSettingResponse.isError())
                            {
                                mView.showError(getDoctorPaymentSettingResponse.getMessage());
                            }
                            else
                            {
                                ArrayList<GetDoctorPaymentListInfoModel> doctorPaymentSettingModelResponseArrayList = new ArrayList<>();
                                // Copies the six fields of each entry into a new model; for
                                // example, a result holding three entries yields a list of three
                                // in the same order.
                                for (int i = 0; i<getDoctorPaymentSettingResponse.getResult().getGetDoctorPaymentListInfo().size(); i++)
                                {
                                    doctorPaymentSettingModelResponseArrayList.add(new GetDoctorPaymentListInfoModel(
                                      getDoctorPaymentSettingResponse.getResult().getGetDoctorPaymentListInfo().get(i).DoctorAssistantId,
                                      getDoctorPaymentSettingResponse.getResult().getGetDoctorPaymentListInfo().get(i).FirstName,
                                      getDoctorPaymentSettingResponse.getResult().getGetDoctorPaymentListInfo().get(i).LastName,
                                      getDoctorPaymentSettingResponse.getResult().getGetDoctorPaymentListInfo().get(i).TeleconsultingAmount,
                                      getDoctorPaymentSettingResponse.getResult().getGetDoctorPaymentListInfo().get(i).AllowToEditTeleconsultingAmount,
                                      getDoctorPaymentSettingResponse.getResult().getGetDoctorPaymentListInfo().get(i).CTRole));

                                }
                                // An empty result leaves the view's current list untouched instead
                                // of clearing it.
                                if (doctorPaymentSettingModelResponseArrayList.size()>0)
                                {
                                    mView.setRecyclerViewList(doctorPaymentSettingModelResponseArrayList, mView);
                                    debugLevel = AppUtils.logLevel;
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    LoaderDialog.getInstance().dismiss();
                    // Reached only when no HTTP reply arrives, such as a timeout or connection
                    // error, and shows the generic string resource.
                    mView.showError(EvraVoDoctorApplication.getAppContext().getString(R.string.something_went_wrong));
                }

            });
        }
        else
        {
            // Offline: no request is sent and the connection_check message is shown.
            mView.showError(EvraVoDoctorApplication.getAppContext().getString(R.string.connection_check));
        }

    }

    @Override
    public void getPaymentSettings()
    {
        if (NetworkUtils.isNetworkConnected())
        {

            // Shown before enqueueing; the failure callback below dismisses it.
            LoaderDialog.getInstance().show();
            GetDoctorTeleconsultingStatusRequest getDoctorTeleconsultingStatusRequest = new GetDoctorTeleconsultingStatusRequest();
            getDoctorTeleconsultingStatusRequest.setCommandType("get_teleconsulting_status");
            // The master doctor id goes into the DoctorAssistantId field of this request.
            getDoctorTeleconsultingStatusRequest.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());

            final String postRequest = new Gson().toJson(getDoctorTeleconsultingStatusRequest);
            int debugLevel = AppUtils.logLevel;

            Call<String> getDoctorTeleconsultingStatusCall = ApiClientProvider.newInstance()
              .getClient(new Gson().toJson(getDoctorTeleconsultingStatusRequest)).getDoctorTeleconsultingStatus(getDoctorTeleconsultingStatusRequest);

            getDoctorTeleconsultingStatusCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Processing continues only when MiscUtilsKt.dismissLoaderAndCheck returns true
                    // for this response.
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        GetDoctorTeleconsultingStatusResponse getDoctorTeleconsultingStatusResponse = new GetDoctorTeleconsultingStatusResponse();
                        getDoctorTeleconsultingStatusResponse = new Gson().fromJson(response.body(), GetDoctorTeleconsultingStatusResponse.class);

                        String fasd = new Gson().toJson(getDoctorTeleconsultingStatusResponse);

                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (getDoctorTeleconsultingStatusResponse.isError()) {
                                mView.showError(getDoctorTeleconsultingStatusResponse.getMessage());
                            } else {

                                // Argument order is allow-teleconsulting, enable-payment, then
                                // allow-assistant-to-edit-amount.
                                mView.onGetMasterDoctorPaymentSetting(getDoctorTeleconsultingStatusResponse.getResult().isAllowTeleConsulting(),
                                        getDoctorTeleconsultingStatusResponse.getResult().isEnablePayment(), getDoctorTeleconsultingStatusResponse.getResult().isAllowAssistantToEditAmount());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure only closes the loader; no message reaches the view.
                    LoaderDialog.getInstance().dismiss();
                }
            });
        }
        else
        {
            // This offline branch passes a literal text instead of the connection_check resource
            // used by the other two methods.
            mView.showError("Something went wrong!");
        }
    }



    @Override
    public void insertUpdateDoctorPaymentSetting(int allowTeleconsulting, int enablePaymentLink, int AllowAssistantToEditTeleconsultingAmount,
                                                 ArrayList<DoctorPaymentSettingModel> doctorPaymentSettingModelArrayList)
    {

        if (NetworkUtils.isNetworkConnected())
        {

            PaymentSettingRequest request = new PaymentSettingRequest();
            request.setCommandType("insert_update_payment_setting");
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            request.setAllowTeleconsulting(allowTeleconsulting);
            request.setEnablePaymentLink(enablePaymentLink);
            request.setAllowAssistantToEditTeleconsultingAmount(AllowAssistantToEditTeleconsultingAmount);

            // Overwrites each entry's assistant-edit flag with the method argument, so all entries
            // agree with the global setting; for example, an argument of 1 and three entries gives
            // all three entries 1. The caller's model objects are changed in place.
            for (int i=0; i<doctorPaymentSettingModelArrayList.size(); i++)
            {
                doctorPaymentSettingModelArrayList.get(i).setAllowAssistantToEditTeleconsultingAmount(AllowAssistantToEditTeleconsultingAmount);
            }

            // The caller's list object itself is attached to the request.
            request.setDoctorPaymentList(doctorPaymentSettingModelArrayList);


            Call<String> insertUpdatePaymentSettingCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).insertUpdatePaymentSetting(request);
            final String response = new Gson().toJson(request);
            insertUpdatePaymentSettingCall.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> response)
                {

                    LoaderDialog.getInstance().dismiss();
                    final String test = new Gson().toJson(response.body());
                    int debugLevel = AppUtils.logLevel;

                    if (response.isSuccessful())
                    {

                        PaymentSettingResponse paymentSettingResponse = new PaymentSettingResponse();

                        paymentSettingResponse = new Gson().fromJson(response.body(), PaymentSettingResponse.class);

                        if (new RequestSigner().verifyResponse(response, response.body()))
                        {

                            // Guards the case where Gson returned null, for example for a null
                            // body.
                            if (paymentSettingResponse!=null)
                            {
                                if (paymentSettingResponse.isError())
                                {
                                    mView.showError(paymentSettingResponse.getMessage());
                                }
                                else
                                {
                                    // The server's message text is what the view shows on success.
                                    mView.onSuccessfulInsert(paymentSettingResponse.getMessage());
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    LoaderDialog.getInstance().dismiss();
                    mView.showError(EvraVoDoctorApplication.getAppContext().getString(R.string.something_went_wrong));
                }


            });
        }
        else
        {
            mView.showError(EvraVoDoctorApplication.getAppContext().getString(R.string.connection_check));
        }

    }

}
