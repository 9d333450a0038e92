/*
 * Sends the doctor-registration and HPR/Aadhaar verification requests to the backend and hands
 * each parsed result to one of three callback views held in fields. Each public request method
 * builds a model with a fixed command type string, gets a Retrofit Call<String> from
 * ApiClientProvider built with the request's JSON, and enqueues it. Its callback parses the body
 * with Gson, checks it with RequestSigner.verifyResponse, then either shows the server's message
 * in an alert or passes the model on. A chain runs getAllSalutationsList, getDoctorSpecialities,
 * onGetAWSTokenID and then getAWSKeysForLogging, and the last two store credentials in
 * EvraVoDoctorApplication's static state. Most HPR and Aadhaar calls, and registration, send their
 * request and response to printLog after toLogJson or toRegisterLogJson strip secrets.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.evravo.network.SingletonApiClientProvider;

import app.util2.AppUtils;
import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;





import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hprRegistration.model.AadhaarOtpRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.AadhaarOtpResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.AssignHprIdToDoctorRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.CheckHprIdAlreadyLinkedRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.CheckHprIdAlreadyLinkedResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.CreateAadhaarDetailRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.CreateAadhaarDetailResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprProfileRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.HprProfileResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileNumberRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileNumberResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileOtpRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileOtpResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.MobileOtpRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.MobileOtpResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.VerifyAadhaarOtpRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.VerifyAadhaarOtpResponse;
import apps.driefcasefordoctors.com.hrp.model.ErrorModel;
import apps.driefcasefordoctors.com.models.AwsKeysRequest;
import apps.driefcasefordoctors.com.models.AwsKeysResponse;
import apps.driefcasefordoctors.com.register.model.DoctorSpecialitiesModel;
import apps.driefcasefordoctors.com.register.model.GetCityFromPincodeRequestModel;
import apps.driefcasefordoctors.com.register.model.GetCityFromPincodeResponseModel;
import apps.driefcasefordoctors.com.register.model.RegisterRequestModel;
import apps.driefcasefordoctors.com.register.model.RegisterResponseModel;
import apps.driefcasefordoctors.com.register.model.RequestGetDoctorSpecialities;
import apps.driefcasefordoctors.com.register.model.RequestValidateCouponCode;
import apps.driefcasefordoctors.com.register.model.ResponseGetDoctorSpecialities;
import apps.driefcasefordoctors.com.register.model.ResponseValidateCouponCode;
import apps.driefcasefordoctors.com.register.model.SalutationModel;
import apps.driefcasefordoctors.com.register.model.SalutationsRequestModel;
import apps.driefcasefordoctors.com.register.model.SalutationsResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nothing here runs on a fixed order except the salutation, speciality and AWS chain. Every other
 * method is one independent asynchronous round trip, and its outcome reaches the caller only
 * through the view interfaces below, never through a return value.
 */
public class HprRegisterApiImpl implements IHprRegisterApiImpl
{
    /**
     * Every alert path casts this to Activity, so the context passed in must be an Activity or
     * those casts throw ClassCastException. getRegisterUser also reads string resources through
     * it.
     */
    Context mContext;
    /**
     * Receives the Aadhaar OTP request id, the mobile OTP results, the verified user profile and
     * the created Aadhaar detail. It also takes the message in assignHprIdToDoctor and the profile
     * in setHprProfile whenever registerFromHprApi is null.
     */
    IHprRegisterApiView mView;
    /**
     * May be null for the assign and profile calls, which test it first. checkHprIdAlreadyLinked,
     * hprValidateMobileNumber and hprValidateMobileOtp call it without a check, so they need it
     * set or their success path throws NullPointerException.
     */
    IRegisterFromHprApi registerFromHprApi;
    /**
     * Receives everything from the registration form flow: salutations, specialities, the city for
     * a pincode, the registration outcome and coupon results. It is called without null checks.
     */
    IRegsiterWithoutHprView regsiterWithoutHprView;

    /**
     * Only stores the four references. No request is sent here, and null arguments are accepted
     * and fail only when a callback later reaches them.
     */
    public HprRegisterApiImpl(Context context, IHprRegisterApiView hprRegisterApiView, IRegisterFromHprApi registerFromHprApi, IRegsiterWithoutHprView regsiterWithoutHprView) {
        this.mContext = context;
        this.mView = hprRegisterApiView;
        this.registerFromHprApi = registerFromHprApi;
        this.regsiterWithoutHprView = regsiterWithoutHprView;
    }

    /**
     * Links an HPR id and number to the doctor assistant account. On success only the server's
     * message is shown, through registerFromHprApi when it is set and through mView otherwise.
     */
    @Override
    public void assignHprIdToDoctor(String hprId, String doctorAssistantId, String hprNumber)
    {

        // Gates the whole request. When offline no loader is shown and no call is made, only the
        // internet_connection_error alert.
        if (NetworkUtils.isNetworkConnected())
        {
            // Shown before the call is built. Both the onResponse gate and onFailure dismiss it,
            // so every path that enqueues ends with it closed.
            LoaderDialog.getInstance().show();

            final AssignHprIdToDoctorRequest request = new AssignHprIdToDoctorRequest();
            request.setCommandType("assign_hprid_to_doctor");

            request.setHprId(hprId);
            request.setHprIdNumber(hprNumber);
            request.setDoctorAssistantId(doctorAssistantId);

            // getClient receives the request already serialized, so all setters must run before
            // this line. A field changed on the request afterwards would not be reflected in the
            // string given to getClient.
            Call<String> response = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).assignHprIdToDoctor(request);

           new Gson().toJson(request);

            response.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> response)
                {

                    // When this returns false the callback does nothing more: no parse, no message
                    // and no alert from this method.
                    if (MiscUtilsKt.dismissLoaderAndCheck(response))
                    {
                        CheckHprIdAlreadyLinkedResponse responseModel = new CheckHprIdAlreadyLinkedResponse();
                        // The assign reply is read with the CheckHprIdAlreadyLinkedResponse model.
                        // Only isError and getMessage are used from it.
                        responseModel = new Gson().fromJson(response.body(), CheckHprIdAlreadyLinkedResponse.class);

                        new Gson().toJson(responseModel);

                        // A body that fails verification is dropped silently, so the user sees
                        // neither an error nor the success message.
                        if (new RequestSigner().verifyResponse(response, response.body()))
                        {
                            if (responseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseModel.getMessage());

                            }else
                            {
                                // registerFromHprApi takes priority. mView gets the message only
                                // when that field was constructed as null.
                                if(registerFromHprApi!=null)
                                {     registerFromHprApi.showMsg(responseModel.getMessage());
                                }else
                                {     mView.showMsg(responseModel.getMessage());
                                }
                            }

                        }


                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    // On a transport failure the loader is closed and a generic server_error_msg
                    // alert is shown, never the server's own message.
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            // Uses the singleton dialog directly, since no loader was opened on this path.
            MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), ((Activity) mContext));
        }
    }

    /**
     * Asks whether the HPR id is already linked to an account. The parsed reply goes straight to
     * registerFromHprApi, whose verified error branch instead shows the server message.
     */
    @Override
    public void checkHprIdAlreadyLinked(String hprId)
    {
        if (NetworkUtils.isNetworkConnected())
        {
            LoaderDialog.getInstance().show();

            final CheckHprIdAlreadyLinkedRequest request = new CheckHprIdAlreadyLinkedRequest();
            request.setCommandType("api_check_hprid_already_linked");
            request.setHprId(hprId);

            Call<String> response = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).checkHprIdAlreadyLinked(request);

            new Gson().toJson(request);


            response.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> response)
                {

                    if (MiscUtilsKt.dismissLoaderAndCheck(response))
                    {
                        CheckHprIdAlreadyLinkedResponse responseModel = new CheckHprIdAlreadyLinkedResponse();
                        responseModel = new Gson().fromJson(response.body(), CheckHprIdAlreadyLinkedResponse.class);

                        new Gson().toJson(responseModel);

                        // This if has no braces, so its body is only the if/else that follows. An
                        // unverified body skips both the alert and the callback.
                        if (new RequestSigner().verifyResponse(response, response.body()))
                            if (responseModel.isError())
                            {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseModel.getMessage());

                            } else
                            {
                                // Hands over the whole response model, so the receiver decides
                                // from its contents what "already linked" means.
                                registerFromHprApi.setCheckHprIdAlreadyLinkedResponse(responseModel);
                            }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), ((Activity) mContext));
        }
    }

    /**
     * Submits the OTP for the create_aadhar_mobile_otp step together with its requestId and auth
     * token. It reuses HprValidateMobileOtpRequest, the same model hprValidateMobileOtp sends
     * under another command type.
     */
    @Override
    public void createAadhaarMobileOtpVerify(String otp, String requestId, String mAuthToken)
    {
        if (NetworkUtils.isNetworkConnected())
        {
            LoaderDialog.getInstance().show();


            final HprValidateMobileOtpRequest requestModel = new HprValidateMobileOtpRequest();

            requestModel.setCommandType("create_aadhar_mobile_otp");
            requestModel.setRequestId(requestId);
            requestModel.setOtp(otp);
            requestModel.setAuthToken(mAuthToken);

            new Gson().toJson(requestModel);

            // Status 0 makes printLog log the payload as given. toLogJson drops authToken and otp
            // from the request before it is written.
            printLog(0,"Old Api: create_aadhar_mobile_otp",toLogJson(requestModel),"","create_aadhar_mobile_otp","INFO",EvraVoDoctorApplication.getPatientId(),"Request");

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).
                    createAadhaarMobileOtpVerify(requestModel);

            call.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> responseI)
                {
                    // Called first, before isSuccessful is checked, so whatever it does to the
                    // loader happens for non-2xx responses as well.
                    String responseJs=app.reports.UiHelper.dismissLoaderAndGetBody(responseI);
                    // Retrofit's isSuccessful is true only for HTTP 2xx. Any other status ends the
                    // callback with no alert.
                    if (responseI.isSuccessful())
                    {
                        HprValidateMobileOtpResponse response = new HprValidateMobileOtpResponse();
                        response = new Gson().fromJson(responseI.body(), HprValidateMobileOtpResponse.class);
                        // The logged response is the Gson form of the parsed model, not the raw
                        // body, so fields the model lacks do not appear in the log.
                        printLog(0,"Old Api: create_aadhar_mobile_otp",toLogJson(requestModel),new Gson().toJson(response),"create_aadhar_mobile_otp","INFO",EvraVoDoctorApplication.getPatientId(),"Response");

                        if (new RequestSigner().verifyResponse(responseI, responseI.body()))
                        {
                            if (response.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, response.getMessage());

                            }else {

                                // Only a verified, non-error reply reaches the view.
                                mView.setVerifyMobileOtpResponse(response);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), ((Activity) mContext));
        }
    }

    /**
     * Fetches logging credentials using a Cognito token as the first call argument and stores key,
     * value and server type in EvraVoDoctorApplication. It uses SingletonApiClientProvider, shows
     * no loader or alert, and does nothing when offline.
     */
    public void getAWSKeysForLogging(String cognitoID)  {



        if (NetworkUtils.isNetworkConnected())
        {

            final AwsKeysRequest awsKeysRequest = new AwsKeysRequest();

            awsKeysRequest.setMasterDoctorID("YOUR_AWS_LOGS_DOCTOR_ID");

            new Gson().toJson(awsKeysRequest);

            // Unlike the other calls, this client is obtained without the request JSON.
            Call<String> responseCall =
                    SingletonApiClientProvider.getInstance().getClient().getAWSKeysForLogging(
                            cognitoID,awsKeysRequest);


            new Gson().toJson(awsKeysRequest);

            responseCall.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> responseW)
                {
                    String responseBody = responseW.body();

                    int statusReq=AppUtils.logLevel;

                    statusReq=responseW.code();
                    // Non-2xx replies change nothing, so credentials stored earlier stay in place.
                    if (responseW.isSuccessful())
                    {
                        AwsKeysResponse awsKeysResponse = new AwsKeysResponse();


                        awsKeysResponse = new Gson().fromJson(responseW.body(), AwsKeysResponse.class);

                        new Gson().toJson(awsKeysResponse);


                        // The status is trimmed and upper-cased, so " err " counts as an error.
                        // Any other status string, not only an explicit success value, is treated
                        // as success.
                        if (!awsKeysResponse.getStatus().trim().toUpperCase().equals("ERR"))
                        {
                            // Key goes to the access key, value to the secret key and server to
                            // the server type. All three are replaced together.
                            EvraVoDoctorApplication.setAwsAccessKey(awsKeysResponse.getKey());
                            EvraVoDoctorApplication.setAwsSecretKey(awsKeysResponse.getValue());
                            EvraVoDoctorApplication.setServerType(awsKeysResponse.getServer());
                            String key=EvraVoDoctorApplication.getAwsAccessKey();
                            String key2=EvraVoDoctorApplication.getAwsSecretKey();


                        }else {

                            // An ERR reply clears all three to empty strings, so credentials from
                            // an earlier successful fetch do not survive it.
                            EvraVoDoctorApplication.setAwsAccessKey("");
                            EvraVoDoctorApplication.setAwsSecretKey("");
                            EvraVoDoctorApplication.setServerType("");

                        }

                    }
                }

                // Transport failures are ignored, leaving whatever credentials were stored before.
                @Override
                public void onFailure(Call<String> call, Throwable t)
                {

                }
            });
        }

    }

    /**
     * Requests an Aadhaar OTP for the given number. isCallFromResendOtp is not sent and is passed
     * back unchanged to mView, so the view can tell a first send from a resend.
     */
    @Override
    public void getAadhaarOtp(final String authToken, String aadharNumber, final boolean isCallFromResendOtp)
    {
        if (NetworkUtils.isNetworkConnected())
        {
            LoaderDialog.getInstance().show();

            final AadhaarOtpRequest requestModel = new AadhaarOtpRequest();

            requestModel.setAadharNumber(aadharNumber);
            requestModel.setAuthToken(authToken);
            requestModel.setCommandType("get_hpr_aadhar_otp");

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getAadhaarOtp(requestModel);

            new Gson().toJson(requestModel);



            // The Aadhaar number and auth token are removed by toLogJson before this request is
            // logged.
            printLog(0,"Old Api: get_hpr_aadhar_otp",toLogJson(requestModel),"","get_hpr_aadhar_otp","INFO","common_log","Request");




            call.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> responseM)
                {
                    String responseJs=app.reports.UiHelper.dismissLoaderAndGetBody(responseM);

                    if (responseM.isSuccessful())
                    {

                        AadhaarOtpResponse otpResponse = new AadhaarOtpResponse();
                        otpResponse = new Gson().fromJson(responseM.body(), AadhaarOtpResponse.class);

                        printLog(0,"Old Api: get_hpr_aadhar_otp",toLogJson(requestModel),new Gson().toJson(otpResponse),"get_hpr_aadhar_otp","INFO", EvraVoDoctorApplication.getPatientId(),"Response");
                        if (new RequestSigner().verifyResponse(responseM, responseM.body()))
                        {
                            if (otpResponse.isError())
                            {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, otpResponse.getMessage());

                            } else
                            {
                                // On success the server's request id and its result message are
                                // forwarded together with the resend flag.
                                String requestId = otpResponse.getResult().getRequestId();

                                mView.setAadhaarOtpRequestId(requestId, isCallFromResendOtp, otpResponse.getResult().getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), ((Activity) mContext));
        }
    }

    /**
     * Starts the registration form data chain. On a response that passes the gate it always moves
     * on to getDoctorSpecialities, whether the salutations loaded, returned an error or failed
     * verification.
     */
    @Override
    public void getAllSalutationsList()
    {
        // The loader is shown before the network check, so the offline branch below must dismiss
        // it.
        LoaderDialog.getInstance(mContext).show();

        if (NetworkUtils.isNetworkConnected())
        {
            SalutationsRequestModel requestModel = new SalutationsRequestModel();
            requestModel.setCommandType("get_all_salutations");

            Call<String> responseCall =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getSalutationsList(requestModel);

            responseCall.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> response)
                {
                    // When this returns false the chain stops here, and specialities are not
                    // requested.
                    if (UiHelper.dismissAndCheckSuccess(mContext,response))
                    {

                        SalutationsResponseModel responseModel = new SalutationsResponseModel();
                        responseModel = new Gson().fromJson(response.body(), SalutationsResponseModel.class);

                        if (new RequestSigner().verifyResponse(response, response.body()))
                        {
                            // Gson returns null for an empty body, so this check keeps a missing
                            // body from reaching isError.
                            if (responseModel != null)
                            {
                                if (!responseModel.isError())
                                {
                                    ArrayList<SalutationModel> salutationList = new ArrayList<SalutationModel>();

                                    // Copies each id and title into new SalutationModel objects in
                                    // server order. An empty server list still reaches the view as
                                    // an empty list.
                                    for (int i = 0; i < responseModel.getResult().getSalutationList().size(); i++)
                                    {
                                        salutationList.add(new SalutationModel(responseModel.getResult().getSalutationList().
                                                get(i).getSalutationID(), responseModel.getResult().getSalutationList().get(i).getSalutationTitle()));
                                    }

                                    regsiterWithoutHprView.setSalutationsList(salutationList);
                                } else
                                {
                                    // The loader is dismissed again here before the server message
                                    // is shown in an alert.
                                    LoaderDialog.getInstance(mContext).dismiss();

                                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseModel.getMessage());
                                }
                            }
                        } else
                        {
                            // A failed verification dismisses the loader without any alert, and
                            // the chain continues below.
                            LoaderDialog.getInstance(mContext).dismiss();
                        }
                        // Runs after every verified or unverified outcome inside the gate, so
                        // specialities load even when salutations did not.
                        getDoctorSpecialities();

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    // A transport failure ends the chain: no specialities and no AWS token request
                    // follow.
                    LoaderDialog.getInstance(mContext).dismiss();
                    EvravoAlertDialog daloag = EvravoAlertDialog.getInstance();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            // Offline shows server_error_msg here, not internet_connection_error as most other
            // methods do.
            LoaderDialog.getInstance(mContext).dismiss();
            EvravoAlertDialog daloag = EvravoAlertDialog.getInstance();
            MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
        }
    }

    @Override
    public void getCityFromPincode(String pincode)
    {
        // This method is gated by NetworkUtils.isNetworkConnected() rather than NetworkUtils. It
        // shows no loader itself, though its paths dismiss one.
        if (NetworkUtils.isNetworkConnected())
        {
            // Looks up the city for a pincode and fills the form with the first match.
            GetCityFromPincodeRequestModel requestModel = new GetCityFromPincodeRequestModel();
            requestModel.setCommandType("get_all_city");
            // The pincode is trimmed before sending, so surrounding spaces typed by the user do
            // not reach the server. A null pincode would throw here.
            requestModel.setPincode(pincode.trim());

            Call<String> responseCall =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getCityFromPincode(requestModel);
            responseCall.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> response)
                {
                    if (response.isSuccessful())
                    {

                        GetCityFromPincodeResponseModel responseModel = new GetCityFromPincodeResponseModel();
                        responseModel = new Gson().fromJson(response.body(), GetCityFromPincodeResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body()))
                        {
                            if (responseModel != null)
                            {
                                if (!responseModel.isError())
                                {
                                    // Only the first city is used, with its name, city id and
                                    // pincode id. An empty list leaves the form unchanged but
                                    // still dismisses the loader.
                                    if (responseModel.getResult().getCityList().size() > 0)
                                    {
                                        regsiterWithoutHprView.setCity(responseModel.getResult().getCityList().get(0).getName(), responseModel.getResult().getCityList().get(0).getCityId(), responseModel.getResult().getCityList().get(0).getPinCodeId());
                                    }

                                    LoaderDialog.getInstance().dismiss();
                                } else
                                {
                                    // On a server error one call closes the loader and returns the
                                    // dialog that shows the server message.
                                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) mContext, responseModel.getMessage());
                                }
                            }
                        } else
                        {
                            LoaderDialog.getInstance().dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            // When offline the loader is dismissed even though this method never showed one, and
            // server_error_msg is shown.
            EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
            MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
        }
    }

    /**
     * Loads the speciality list for the form and then starts the AWS token step. It is also called
     * at the end of getAllSalutationsList.
     */
    @Override
    public void getDoctorSpecialities()
    {

        if (NetworkUtils.isNetworkConnected())
        {
            LoaderDialog.getInstance().show();

            final RequestGetDoctorSpecialities request = new RequestGetDoctorSpecialities();
            request.setCommandType("get_doctor_specialities");

            Call<String> response = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getDoctorSpecialities(request);

            new Gson().toJson(request);

            response.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> response)
                {
                    // Both outcomes of this gate lead to onGetAWSTokenID. The true branch reaches
                    // it only when verification passes.
                    if (MiscUtilsKt.dismissLoaderAndCheck(response))
                    {


                        ResponseGetDoctorSpecialities responseModel = new ResponseGetDoctorSpecialities();
                        responseModel = new Gson().fromJson(response.body(), ResponseGetDoctorSpecialities.class);

                        if (new RequestSigner().verifyResponse(response, response.body()))
                        {
                            // A server error shows the internet_connection_error resource rather
                            // than the server's message.
                            if (responseModel.isError())
                            {
                                EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                                MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error, instance, ((Activity) mContext));
                            } else
                            {
                                ArrayList<DoctorSpecialitiesModel> doctorSpecialitiesModelsnew = new ArrayList<DoctorSpecialitiesModel>();

                                // Two placeholder rows always come first, so the server's rows
                                // start at index 2. For example, five specialities from the server
                                // give a list of seven.
                                doctorSpecialitiesModelsnew.add(new DoctorSpecialitiesModel("0", "Select Specialities"));

                                // The second placeholder has an empty id, unlike the first, whose
                                // id is "0".
                                doctorSpecialitiesModelsnew.add(new DoctorSpecialitiesModel("", "Select"));

                                for (int i = 0; i < responseModel.getResult().getDoctorSpecialities().size(); i++)
                                {
                                    doctorSpecialitiesModelsnew.add(new DoctorSpecialitiesModel(responseModel.getResult().getDoctorSpecialities().get(i).getDoctorSpecialityId(),
                                            responseModel.getResult().getDoctorSpecialities().get(i).getSpeciality()));
                                }
                                // The view receives the full list, placeholders included.
                                regsiterWithoutHprView.getDoctorSpecialities(doctorSpecialitiesModelsnew);
                            }
                            // The AWS token step runs after any verified response, error or not.
                            // Through the else branch it also runs when finishLoading returns
                            // false, and after a failed call. It is skipped only when
                            // verification fails.
                            onGetAWSTokenID();

                        }
                    }else
                    {onGetAWSTokenID();

                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    // The alert and the AWS token step both run on a transport failure, so logging
                    // credentials are still requested.
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                    onGetAWSTokenID();
                }
            });

        } else
        {
            // Offline stops the chain without requesting the AWS token.
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error, instance, ((Activity) mContext));
        }
    }

    /**
     * Sends the mobile number for the create_aadhaar_check_mobile_number step with the requestId
     * and auth token. The verified reply goes to mView.setMobileOtpResponse.
     */
    @Override
    public void getMobileOtp(final String mobileNumber, String requestId, String mAuthToken)
    {
        if (NetworkUtils.isNetworkConnected())
        {
            LoaderDialog.getInstance().show();


            final MobileOtpRequest requestModel = new MobileOtpRequest();

            requestModel.setMobile(mobileNumber);
            requestModel.setRequestId(requestId);
            requestModel.setAuthToken(mAuthToken);
            requestModel.setCommandType("create_aadhaar_check_mobile_number");

            new Gson().toJson(requestModel);

            // The request is logged before the call object is built; toLogJson removes the auth
            // token from it.
            printLog(0,"Old Api: create_aadhaar_check_mobile_number",toLogJson(requestModel),"","create_aadhaar_check_mobile_number","INFO", EvraVoDoctorApplication.getPatientId(),"Request");


            Call<String> responseCall =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getMobileOtp(
                            requestModel);

            responseCall.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> responseM)
                {
                    String responseJs=app.reports.UiHelper.dismissLoaderAndGetBody(responseM);

                    if (responseM.isSuccessful())
                    {
                        MobileOtpResponse response = new MobileOtpResponse();
                        response = new Gson().fromJson(responseM.body(), MobileOtpResponse.class);
                        new Gson().toJson(response);
                        printLog(0,"Old Api: create_aadhaar_check_mobile_number",toLogJson(requestModel),new Gson().toJson(response),"create_aadhaar_check_mobile_number","INFO",EvraVoDoctorApplication.getPatientId(),"Response");

                        // An error reply shows the server's message; only a verified, non-error
                        // reply reaches the view.
                        if (new RequestSigner().verifyResponse(responseM, responseM.body()))
                        {
                            if (response.isError())
                            {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, response.getMessage());

                            } else
                            {

                                mView.setMobileOtpResponse(response);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), ((Activity) mContext));
        }
    }

    /**
     * Registers the doctor assistant and, on success, copies the account identity and form details
     * into EvraVoDoctorApplication before showing the confirmation through regsiterWithoutHprView.
     */
    @Override
    public void getRegisterUser(RegisterRequestModel requestModel)
    {
        if (NetworkUtils.isNetworkConnected())
        {
            // Dismissing before showing makes sure a loader left open by an earlier step does not
            // remain stacked under this one.
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            Call<String> responseCall =
                    ApiClientProvider.newInstance().getClient(gson.toJson(requestModel)).onRegistration(requestModel);

            new Gson().toJson(requestModel);

            // toRegisterLogJson removes every field holding the password before the request is
            // logged.
            printLog(0, "Old Api: register_doctor_assistants", toRegisterLogJson(requestModel), "", "register_doctor_assistants", "INFO", EvraVoDoctorApplication.getPatientId(), "Request");

            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> responseX) {
                    String responseJs = app.reports.UiHelper.dismissLoaderAndGetBody(responseX);

                    if (responseX.isSuccessful()) {
                        RegisterResponseModel responseModel = new RegisterResponseModel();
                        responseModel = new Gson().fromJson(responseX.body(), RegisterResponseModel.class);

                        printLog(0, "Old Api: register_doctor_assistants", toRegisterLogJson(requestModel), new Gson().toJson(responseModel), "register_doctor_assistants", "INFO", EvraVoDoctorApplication.getPatientId(), "Response");

                        if (new RequestSigner().verifyResponse(responseX, responseX.body())) {
                            // Guards against a null parse from an empty body before isError is
                            // read.
                            if (responseModel != null) {
                                if (!responseModel.isError()) {
                                    // Existing doctor ids are cleared first so no id from a
                                    // previous account remains. Both the doctor id and the master
                                    // doctor id are then set to the new doctorAssistantId.
                                    EvraVoDoctorApplication.clearDoctorIds();
                                    EvraVoDoctorApplication.setDoctorId(responseModel.getResult().getDoctorAssistantId());
                                    EvraVoDoctorApplication.setMasterDoctorId(responseModel.getResult().getDoctorAssistantId());
                                    // The role is fixed to "1" for every account registered here.
                                    EvraVoDoctorApplication.setRole("1");

                                    // The password is stored trimmed, so it must be non-null or
                                    // this line throws. The remaining profile fields come from the
                                    // request the user typed, not from the server reply.
                                    EvraVoDoctorApplication.setPasswd(requestModel.getPassword().trim());
                                    EvraVoDoctorApplication.setFirstName(requestModel.getFirstName());
                                    EvraVoDoctorApplication.setLastName(requestModel.getLastName());
                                    EvraVoDoctorApplication.setEmailId(requestModel.getEmail());
                                    EvraVoDoctorApplication.setHprName(requestModel.getHpId());
                                    EvraVoDoctorApplication.setHprNumber(requestModel.getHprIdNumber());
                                    EvraVoDoctorApplication.setMobileNumber(requestModel.getMobileNo());

                                    // The response model goes with the message so the view can act
                                    // on the registration result after the alert.
                                    regsiterWithoutHprView.onShowAlertDialog(mContext.getResources().getString(R.string.registration_confirmation_msg), responseModel);

                                } else {
                                    LoaderDialog.getInstance().dismiss();

                                    // Error codes 108 and 102 both show the doc_already_exist
                                    // message through the view, with the response attached. Any
                                    // other code gets a plain alert with the server's message.
                                    if (responseModel.getErrorCode() == 108)
                                    {
                                        regsiterWithoutHprView.onShowAlertDialog(mContext.getResources().getString(R.string.doc_already_exist), responseModel);

                                    } else if (responseModel.getErrorCode() == 102)
                                    {
                                        regsiterWithoutHprView.onShowAlertDialog(mContext.getResources().getString(R.string.doc_already_exist), responseModel);
                                    } else
                                    {
                                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseModel.getMessage());
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), ((Activity) mContext));
        }
    }

    /**
     * Verifies the Aadhaar OTP under get_hpr_aadhar_otp_verify. The verified reply is passed to
     * mView.setUserProfile as the user's profile.
     */
    @Override
    public void getVerifyAadhaarOtp(String authToken, String requestId, String otp)
    {
        if (NetworkUtils.isNetworkConnected())
        {
            LoaderDialog.getInstance().show();

            final VerifyAadhaarOtpRequest requestModel = new VerifyAadhaarOtpRequest();

            requestModel.setRequestId(requestId);
            requestModel.setOtp(otp);
            requestModel.setAuthToken(authToken);
            requestModel.setCommandType("get_hpr_aadhar_otp_verify");

            new Gson().toJson(requestModel);


            Call<String> responseCall =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getVerifyAadhaarOtp(
                            requestModel);

            // Logged after the call is built but before it is enqueued. The OTP and auth token are
            // removed by toLogJson.
            printLog(0,"Old Api: get_hpr_aadhar_otp_verify",toLogJson(requestModel),"","get_hpr_aadhar_otp_verify","INFO",EvraVoDoctorApplication.getPatientId(),"Request");


            responseCall.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> responseT)
                {

                    String responseJs=app.reports.UiHelper.dismissLoaderAndGetBody(responseT);

                    if (responseT.isSuccessful())
                    {

                        VerifyAadhaarOtpResponse response = new VerifyAadhaarOtpResponse();
                        response = new Gson().fromJson(responseT.body(), VerifyAadhaarOtpResponse.class);
                        printLog(0,"Old Api: get_hpr_aadhar_otp_verify",toLogJson(requestModel),new Gson().toJson(response),"get_hpr_aadhar_otp_verify","INFO",EvraVoDoctorApplication.getPatientId(),"Response");

                        // Failed verification drops the reply without an alert, as in the other
                        // HPR calls.
                        if (new RequestSigner().verifyResponse(responseT, responseT.body()))
                        {
                            if (response.isError())
                            {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, response.getMessage());

                            } else
                            {

                            mView.setUserProfile(response);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), ((Activity) mContext));
        }
    }

    /**
     * Creates the HPR record from the Aadhaar request id, email and chosen HPR id. The verified
     * reply goes to mView.setCreateAadhaarDetailResponse.
     */
    @Override
    public void hprCreateAadhaarDetail(String requestId, String emailAddress, String hprId, String mAuthToken)
    {
        if (NetworkUtils.isNetworkConnected())
        {
            LoaderDialog.getInstance().show();

            final CreateAadhaarDetailRequest requestModel = new CreateAadhaarDetailRequest();

            requestModel.setRequestId(requestId);
            requestModel.setEmail(emailAddress);
            requestModel.setHpId(hprId);
            requestModel.setAuthToken(mAuthToken);
            requestModel.setCommandType("hrp_create_aadhaar_detail");

            new Gson().toJson(requestModel);
            // The email and HPR id remain in the logged request; only authToken, otp and
            // aadharNumber are removed.
            printLog(0,"Old Api: hrp_create_aadhaar_detail",toLogJson(requestModel),"","hrp_create_aadhaar_detail","INFO", EvraVoDoctorApplication.getPatientId(),"Request");


            Call<String> responseCall =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).hprCreateAadhaarDetail(
                            requestModel);

            responseCall.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> responseP)
                {

                    String responseJs=app.reports.UiHelper.dismissLoaderAndGetBody(responseP);

                    if (responseP.isSuccessful())
                    {

                        CreateAadhaarDetailResponse response = new CreateAadhaarDetailResponse();
                        response = new Gson().fromJson(responseP.body(), CreateAadhaarDetailResponse.class);
                        printLog(0,"Old Api: hrp_create_aadhaar_detail",toLogJson(requestModel),new Gson().toJson(response),"hrp_create_aadhaar_detail","INFO",EvraVoDoctorApplication.getPatientId(),"Response");

                        if (new RequestSigner().verifyResponse(responseP, responseP.body()))
                        {
                            if (response.isError())
                            {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, response.getMessage());

                            } else
                            {


                                mView.setCreateAadhaarDetailResponse(response);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            // Offline here dismisses the loader and shows server_error_msg rather than the
            // internet error.
            EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
            MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
        }
    }

    /**
     * Asks the server to validate the mobile number linked to an HPR id number. The returned
     * request id goes with the resend flag to registerFromHprApi.
     */
    @Override
    public void hprValidateMobileNumber(String hprIDNumber, String mAuthToken, final boolean isCallFromResendOtp)
    {
        if (NetworkUtils.isNetworkConnected())
        {
            LoaderDialog.getInstance().show();

            final HprValidateMobileNumberRequest requestModel = new HprValidateMobileNumberRequest();

            requestModel.setHpr(hprIDNumber);
            requestModel.setAuthToken(mAuthToken);
            requestModel.setCommandType("hrp_validate_mobile_number");
            new Gson().toJson(requestModel);

            printLog(0,"Old Api: hrp_validate_mobile_number",toLogJson(requestModel),"","hrp_validate_mobile_number","INFO",EvraVoDoctorApplication.getPatientId(),"Request");

            Call<String> responseCall =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).hprValidateMobileNumber(
                            requestModel);

            responseCall.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> responseK)
                {
                    int statusFinal = responseK.code();
                    String responseBody = responseK.body();

                    // Gated by dismissLoaderAndCheck rather than isSuccessful, so the parse and
                    // the log run only when that helper accepts the response.
                    if (MiscUtilsKt.dismissLoaderAndCheck(responseK))
                    {
                        HprValidateMobileNumberResponse response = new HprValidateMobileNumberResponse();
                        response = new Gson().fromJson(responseK.body(), HprValidateMobileNumberResponse.class);
                        printLog(0,"Old Api: hrp_validate_mobile_number",toLogJson(requestModel),new Gson().toJson(response),"hrp_validate_mobile_number","INFO",EvraVoDoctorApplication.getPatientId(),"Response");

                        if (new RequestSigner().verifyResponse(responseK, responseK.body()))
                        {
                            if (response.isError())
                            {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, response.getMessage());

                            } else
                            {

                                // Only the request id is passed on; the rest of the result is not
                                // used here.
                                registerFromHprApi.setRequestIdFroValidateMobileNumber(response.getResult().getRequestId(), isCallFromResendOtp);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), ((Activity) mContext));
        }
    }

    /**
     * Checks the OTP for the HPR mobile number under hrp_validate_mobile_number_otp, using the
     * same request model as createAadhaarMobileOtpVerify. The result goes to registerFromHprApi.
     */
    @Override
    public void hprValidateMobileOtp(String requestId, String otp, String mAuthToken)
    {
        if (NetworkUtils.isNetworkConnected())
        {
            LoaderDialog.getInstance().show();


            final HprValidateMobileOtpRequest requestModel = new HprValidateMobileOtpRequest();

            requestModel.setCommandType("hrp_validate_mobile_number_otp");
            requestModel.setRequestId(requestId);
            requestModel.setOtp(otp);
            requestModel.setAuthToken(mAuthToken);

            new Gson().toJson(requestModel);

            printLog(0,"Old Api: hrp_validate_mobile_number_otp",toLogJson(requestModel),"","hrp_validate_mobile_number_otp","INFO",EvraVoDoctorApplication.getPatientId(),"Request");

            Call<String> responseCall =
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).hprValidateMobileOtp(
                            requestModel);

            responseCall.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> responseMO)
                {

                    String responseJs=app.reports.UiHelper.dismissLoaderAndGetBody(responseMO);

                    if (responseMO.isSuccessful())
                    {

                        HprValidateMobileOtpResponse response = new HprValidateMobileOtpResponse();
                        response = new Gson().fromJson(responseMO.body(), HprValidateMobileOtpResponse.class);
                        printLog(0,"Old Api: hrp_validate_mobile_number_otp",toLogJson(requestModel),new Gson().toJson(response),"hrp_validate_mobile_number_otp","INFO",EvraVoDoctorApplication.getPatientId(),"Response");

                        if (new RequestSigner().verifyResponse(responseMO, responseMO.body()))
                        {
                            if (response.isError())
                            {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, response.getMessage());

                            } else
                            {
                                // Only a verified, non-error reply reaches registerFromHprApi, so
                                // its handler never sees an error model.
                                registerFromHprApi.setValidateMobileOtpResponse(response);

                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error, EvravoAlertDialog.getInstance(), ((Activity) mContext));
        }
    }

    /**
     * Requests an OpenID token for AWS, stores the identity id and token, then fetches logging
     * keys with that token. It shows no loader or alert and does nothing when offline.
     */
    public void onGetAWSTokenID() {


        if (NetworkUtils.isNetworkConnected()) {

            final GetAWSTokenIdRequestModel requestModel = new GetAWSTokenIdRequestModel();

            requestModel.setCommandType("api_get_openid_token_for_aws");
            requestModel.setDoctorAssistantId("YOUR_AWS_LOGS_DOCTOR_ID");

            new Gson().toJson(requestModel);


            // The call comes from ObservationUtils rather than directly from the provider's
            // client, and the request model is passed to it twice.
            Call<String> responseCall =
                    ObservationUtils.getAwsTokenId(requestModel, ApiClientProvider.newInstance(), requestModel);

            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> responseT)
                {
                    if (responseT.isSuccessful())
                    {
                        // Parsed with TrackerUtils.newGson, and no RequestSigner check is applied
                        // to this reply.
                        GetAWSTokenResponseModel   responseModelPost = TrackerUtils.newGson().fromJson(responseT.body(), GetAWSTokenResponseModel.class);
                        new Gson().toJson(responseModelPost);

                        if (!responseModelPost.isError())
                        {
                            // A reply without a Result object changes nothing and does not start
                            // the key fetch.
                            if (responseModelPost.Result != null)
                            {
                                // The identity id and token are stored before the key fetch
                                // starts, so they are available by the time its reply arrives.
                                EvraVoDoctorApplication.setIdentityId(responseModelPost.Result.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(responseModelPost.Result.CognitoToken);

                                // The Cognito token is the value sent as getAWSKeysForLogging's
                                // cognitoID argument.
                                getAWSKeysForLogging(responseModelPost.Result.CognitoToken);

                            }
                        }
                        }
                    }




                // Failures are ignored, leaving any previously stored token in place.
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }

    }



    /**
     * Forwards one request/response pair to AppUtils.logMessage, with the master doctor id and
     * patient id read at the moment of logging. A status of 0 or 200 logs the response text as
     * given; any other status replaces it with a JSON ErrorModel. Every call here passes 0.
     */
    public void printLog(int status_code, String module_name, String requestt, String responsee, String command, String strtype, String userId,String action_type)
    {
        try
        {
            // The error branch maps 401 to "UnAuthorized" and 500 to "Internal server error".
            // Other codes keep the response text; for example 404 becomes ErrorModel("404",
            // responsee).
            if (status_code != 200 && status_code!=0) {
                ErrorModel errorModel = new ErrorModel("0", "");
                if (status_code == 401) {
                    errorModel = new ErrorModel("401", "UnAuthorized");
                } else  if (status_code == 500) {
                    errorModel = new ErrorModel("500", "Internal server error");

                } else {
                    errorModel = new ErrorModel("" + status_code, responsee);
                }
                // The error form is the Gson serialization of ErrorModel, so its JSON keys follow
                // that class's field names.
                AppUtils.logMessage(module_name,strtype, EvraVoDoctorApplication.getMasterDoctorId(),EvraVoDoctorApplication.getPatientId(), command, action_type, requestt, new Gson().toJson(errorModel));
            } else {
                AppUtils.logMessage(module_name,strtype, EvraVoDoctorApplication.getMasterDoctorId(),EvraVoDoctorApplication.getPatientId(), command, action_type, requestt, responsee);
            }

        } catch (Exception e)
        {
            // Any exception while logging is printed and swallowed, so logging never breaks the
            // callback that called it.
            e.printStackTrace();
        }
    }

    /**
     * Serializes the registration request to a JSON tree and removes every top-level string field
     * whose value equals the password, either exactly or after trimming both sides. For example, a
     * password "abc1 " also removes a field holding "abc1". A null password leaves the JSON whole.
     */
    private String toRegisterLogJson(RegisterRequestModel requestModel)
    {
        JsonObject json = new Gson().toJsonTree(requestModel).getAsJsonObject();
        String password = requestModel.getPassword();
        if (password != null)
        {
            // The entries are copied into a list first because removing keys from the live entry
            // set while iterating it would throw ConcurrentModificationException.
            for (Map.Entry<String, JsonElement> entry : new ArrayList<Map.Entry<String, JsonElement>>(json.entrySet()))
            {
                JsonElement value = entry.getValue();
                // Only top-level string primitives are compared. Values nested in objects or
                // arrays are not examined, and a non-password field that happens to equal the
                // password is removed too.
                if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                        && (password.equals(value.getAsString()) || password.trim().equals(value.getAsString().trim())))
                {
                    json.remove(entry.getKey());
                }
            }
        }
        return json.toString();
    }

    /**
     * Builds the logged form of an HPR or Aadhaar request without the auth token, the OTP and the
     * Aadhaar number, so they stay out of printLog.
     */
    private String toLogJson(Object requestModel)
    {
        // Keys are matched by their serialized names; removing an absent key does nothing, which
        // lets one helper serve every request model here.
        JsonObject json = new Gson().toJsonTree(requestModel).getAsJsonObject();
        json.remove("authToken");
        json.remove("otp");
        json.remove("aadharNumber");
        return json.toString();
    }



    /**
     * Fetches the HPR profile for an id. The result goes to registerFromHprApi when set, otherwise
     * to mView, with null standing for a server error.
     */
    @Override
    public void setHprProfile(final String hprId, String authToken)
    {
        if (NetworkUtils.isNetworkConnected())
        {
            LoaderDialog.getInstance().show();

            final HprProfileRequest requestModel = new HprProfileRequest();

            requestModel.setHpr(hprId);
            requestModel.setAuthToken(authToken);
            requestModel.setCommandType("hrp_profile");

            new Gson().toJson(requestModel);


            // The auth token is removed from the logged request by toLogJson; the HPR id stays.
            printLog(0,"Old Api: hrp_profile",toLogJson(requestModel),"","hrp_profile","INFO",EvraVoDoctorApplication.getPatientId(),"Request");

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).setHprProfile(requestModel);

            call.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> responseHRP)
                {

                    String responseJs=app.reports.UiHelper.dismissLoaderAndGetBody(responseHRP);

                    if (responseHRP.isSuccessful())
                    {

                        HprProfileResponse profileResponse = new HprProfileResponse();
                        profileResponse = new Gson().fromJson(responseHRP.body(), HprProfileResponse.class);
                        printLog(0,"Old Api: hrp_profile",toLogJson(requestModel),new Gson().toJson(profileResponse),"hrp_profile","INFO",EvraVoDoctorApplication.getPatientId(),"Response");

                        if (new RequestSigner().verifyResponse(responseHRP, responseHRP.body()))
                        {

                            // Exceptions thrown by the receiving view are caught and printed here,
                            // so a failing handler does not escape the callback.
                            try
                            {
                                if (profileResponse.isError())
                                {
                                    if (registerFromHprApi != null)
                                    {
                                        // On a server error the message is dropped and the
                                        // receiver gets null, so receivers must treat null as
                                        // failure.
                                        registerFromHprApi.setHprProfileResponse(null);
                                    } else
                                    {
                                        mView.setHprProfileResponse(null);
                                    }

                                } else
                                {

                                    if (registerFromHprApi != null)
                                    {
                                        registerFromHprApi.setHprProfileResponse(profileResponse);
                                    } else
                                    {
                                        mView.setHprProfileResponse(profileResponse);
                                    }
                                }
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        } else
        {
            // Offline shows server_error_msg after dismissing the loader, though no loader was
            // shown on this path.
            EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
            MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
        }

    }

    /**
     * Checks a coupon code. Errors go to the form as an inline coupon message rather than a
     * dialog, and success passes the coupon code id to the form.
     */
    @Override
    public void validateCouponCode(String couponCode)
    {

        if (NetworkUtils.isNetworkConnected())
        {
            LoaderDialog.getInstance().show();

            final RequestValidateCouponCode request = new RequestValidateCouponCode();
            request.setCommandType("validate_couponcode");
            request.setCouponCode(couponCode);

            Call<String> response = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).validateCouponCode(request);

            new Gson().toJson(request);

            response.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> response)
                {
                    if (MiscUtilsKt.dismissLoaderAndCheck(response))
                    {
                        ResponseValidateCouponCode profileResponse = new ResponseValidateCouponCode();
                        profileResponse = new Gson().fromJson(response.body(), ResponseValidateCouponCode.class);
                        if (new RequestSigner().verifyResponse(response, response.body()))
                        {
                            // The server's message goes to showCoupenCodeErrorMsg, so a rejected
                            // coupon never opens an alert dialog.
                            if (profileResponse.isError()) {
                                regsiterWithoutHprView.showCoupenCodeErrorMsg(profileResponse.getMessage());
                            }else
                            {
                            // Only the coupon code id from the result is forwarded.
                            regsiterWithoutHprView.setCouponCode(profileResponse.getResult().getCouponCodeId());
                            }

                        }
                    }



                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    EvravoAlertDialog daloag = MiscUtils.dismissLoaderAndGetAlertDialog();
                    MiscUtilsKt.showAlertFromResource(mContext, R.string.server_error_msg, daloag, ((Activity)mContext));
                }
            });

        }else
        {
            // Offline shows the internet_connection_error alert and sends nothing.
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            MiscUtilsKt.showAlertFromResource(mContext, R.string.internet_connection_error  , instance,  ((Activity)mContext));
        }

    }}
