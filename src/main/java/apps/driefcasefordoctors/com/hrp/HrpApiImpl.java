/*
 * Carries out HrpApiInterface by building request models, sending them as asynchronous Retrofit
 * calls and reporting outcomes later through the HrpApiView callbacks or EvravoAlertDialog alerts.
 * Calls through ApiClientProvider pass the request JSON to getClient and, on success, check the
 * response with RequestSigner before acting on it. Calls through RetrofitHrpEndpoidHelper instead
 * log the request and response with AppUtils. mContex is cast to Activity for every dialog, so it
 * must be an Activity. Most methods test connectivity first; searchMobileNumber sends without
 * checking.
 */
package apps.driefcasefordoctors.com.hrp;

import R.ResponseHelper;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.reports.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.api.RetrofitHrpEndpoidHelper;
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressLinkedStatusRequest;
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressLinkedStatusResponse;
import apps.driefcasefordoctors.com.hrp.model.CheckAbhaAddressAlreadyLinkedRequest;
import apps.driefcasefordoctors.com.hrp.model.CheckAbhaAddressAlreadyLinkedResponse;
import apps.driefcasefordoctors.com.hrp.model.SearchMobileNumberRequest;
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel;
import apps.driefcasefordoctors.com.models.SearchPatientByABHAResponseModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrpApiImpl implements HrpApiInterface {
    /**
     * Receives every result; each callback runs after the enqueued call completes, not during the
     * method that started it.
     */
    public HrpApiView mView;
    /**
     * Cast to Activity for the loader and alerts, so a non-Activity context throws
     * ClassCastException at the first dialog.
     */
    public Context mContex;
     public HrpApiImpl(Context mContex, HrpApiView mView) {
         this.mContex =mContex;
         this.mView = mView;
    }


    @Override
    public void callSearch(String etMMobile,String  BMSId, String RequestId)
    {
        if (NetworkUtils.isNetworkConnected()) {
            // The loader is dismissed before showcancelable, so a loader left open by an earlier
            // call is reopened rather than shown twice.
            LoaderDialog.getInstance((Activity) mContex).dismiss();
            LoaderDialog.getInstance((Activity) mContex).showcancelable();
            PatientSearchRequestModel searchRequestModel = new PatientSearchRequestModel();
            searchRequestModel.setCommandType("api_patient_search");
            searchRequestModel.setDoctorAssistantId(BMSId);
            searchRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            try {
                long mobileNo = Long.parseLong(etMMobile);
                searchRequestModel.setMobileNo(String.valueOf(mobileNo));
                searchRequestModel.setEmail("");
            } catch (NumberFormatException e) {
                //No its not a number
                searchRequestModel.setEmail(etMMobile);
                searchRequestModel.setMobileNo("");
            } catch (Exception e) {
                e.fillInStackTrace();
                searchRequestModel.setEmail(etMMobile);
                searchRequestModel.setMobileNo("");
            }
            try {
                // The loader is shown again if it is not showing. Any exception from the dialog
                // here is swallowed so the request still goes out.
                if (!LoaderDialog.getInstance((Activity) mContex).isShowing()) {
                    LoaderDialog.getInstance((Activity) mContex).showcancelable();
                }
            } catch (Exception e) {

            }
            // getClient receives the request serialized as JSON before the call is created, so the
            // model must be fully populated at this point.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(searchRequestModel)).onSearchPatient(searchRequestModel);
            String json = new Gson().toJson(searchRequestModel);


            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A non-success HTTP status only reaches the else branch below, which
                    // dismisses the loader without calling the view.
                    if (response.isSuccessful()) {
                        PatientSearchResponseModel model = new PatientSearchResponseModel();
                        model = new Gson().fromJson(response.body(), PatientSearchResponseModel.class);
                        new Gson().toJson(model);


                        // The signature check runs on the raw body. An unverified response is
                        // reported to the view as an empty, unavailable result.
                        boolean isVerifiedResponse = new RequestSigner().verifyResponse(response, response.body());
                        LoaderDialog.getInstance((Activity) mContex).dismiss();
                        if(isVerifiedResponse) {
                            String memberId = "";
                            List<PatientSearchResponseModel.MemberList> certificateListModels = null;
                            certificateListModels = new ArrayList<>();

                            // A null model, for example from an empty body, leaves the loader
                            // dismissed and sends no callback at all.
                            if (model != null) {
                                if (!model.isError()) {

                                    // Flattens the result into one list. Each master row is
                                    // followed by its family members, matched where MemberOfUserId
                                    // equals the master's UserMemberId, and then by a dummy row
                                    // holding that member count. Masters A with two members and B
                                    // with none give A, a1, a2, dummyA(count 2), B, dummyB(count
                                    // 0): six rows.
                                    for (int i = 0; i < model.getResult().getMasterList().size(); i++) {
                                        memberId = ((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(model, i)).getUserMemberId();
                                        // The two local names are the reverse of their getters,
                                        // but each value still reaches the matching setter below:
                                        // email to setMasterEmail and mobile number to
                                        // setMasterMBNumber.
                                        String mMobileNumber = ((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(model, i)).getEmail();
                                        String mEmail = ((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(model, i)).getMobileNumber();
                                        PatientSearchResponseModel.MemberList memberList = new PatientSearchResponseModel.MemberList();
                                        memberList.setFirstName(((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(model, i)).getFirstName());
                                        memberList.setLastName(model.getResult().getMasterList().get(i).getLastName());
                                        memberList.setEmail(model.getResult().getMasterList().get(i).getEmail());
                                        memberList.setBirthDate(model.getResult().getMasterList().get(i).getBirthDate());
                                        memberList.setBloodGroup(model.getResult().getMasterList().get(i).getBloodGroup());
                                        memberList.setCTGender(model.getResult().getMasterList().get(i).getCTGender());
                                        memberList.setMobileNumber(model.getResult().getMasterList().get(i).getMobileNumber());
                                        memberList.setPatientProfile(model.getResult().getMasterList().get(i).getPatientProfile());
                                        memberList.setUserMemberId(model.getResult().getMasterList().get(i).getUserMemberId());
                                        memberList.setMemberOfUserId(model.getResult().getMasterList().get(i).getMemberOfUserId());
                                        memberList.setPatient(model.getResult().getMasterList().get(i).getIsPatient());
                                        memberList.setPatientId(model.getResult().getMasterList().get(i).getPatientId());
                                        memberList.setPatientProfile(model.getResult().getMasterList().get(i).getPatientProfile());
                                        memberList.setIntegrated(model.getResult().getMasterList().get(i).getIsIntegrated());
                                        memberList.setAbhaAddress(model.getResult().getMasterList().get(i).getAbhaAddress());
                                        memberList.setMaster(true);
                                        certificateListModels.add(memberList);

                                        List<PatientSearchResponseModel.MemberList> tempList = new ArrayList<>();
                                        // Scans the whole member list once per master, so cost
                                        // grows with masters times members.
                                        for (int j = 0; j < model.getResult().getMemberList().size(); j++) {
                                            if (memberId.equals(model.getResult().getMemberList().get(j).getMemberOfUserId())) {
                                                // The member objects from the parsed response are
                                                // changed in place and then reused in the output
                                                // list, not copied.
                                                model.getResult().getMemberList().get(j).setMasterEmail(mMobileNumber);
                                                model.getResult().getMemberList().get(j).setMasterMBNumber(mEmail);

                                                tempList.add(model.getResult().getMemberList().get(j));
                                            }
                                        }
                                        // A dummy row is added even when a master has no members,
                                        // so each master contributes at least two rows.
                                        PatientSearchResponseModel.MemberList dummyList = new PatientSearchResponseModel.MemberList();
                                        dummyList.setDummy(true);
                                        dummyList.setMemberOfUserId(memberId);
                                        dummyList.setMasterEmail(mMobileNumber);
                                        dummyList.setMasterMBNumber(mEmail);
                                        dummyList.setFamilymemberCount(tempList.size());
                                        tempList.add(dummyList);
                                        certificateListModels.addAll(tempList);
                                        int familyMemberCount = dummyList.getFamilymemberCount();

                                    }
                                    // Because each master adds two or more rows, availability is
                                    // true exactly when the master list was non-empty. The
                                    // RequestId from the caller is passed back unchanged.
                                    mView.setMobileSearchResult(certificateListModels, model.getMessage(),certificateListModels.size() > 0 ? true:false,RequestId);
                                } else {
                                    // On a server error, the list passed here is still the empty
                                    // list created above, along with the server message.
                                    mView.setMobileSearchResult(certificateListModels, model.getMessage(),false,RequestId);
                                }
                            }}else{
                            mView.setMobileSearchResult(new ArrayList<>(), "",false,RequestId);
                        }

                    } else {
                        LoaderDialog.getInstance((Activity) mContex).dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance((Activity) mContex).dismiss();
                    // A network failure reports the same empty result as an unverified response,
                    // with an empty message.
                    mView.setMobileSearchResult(new ArrayList<>(), "",false,RequestId);

                }
            });

        }else {
         // When offline, the view is called synchronously with an empty result, and no loader is
         // shown.
         mView.setMobileSearchResult(new ArrayList<>(), "",false,RequestId);
        }

    }


    /**
     * Sends the same search-by-address request as searchPatientByABHAAddress. Error code 0 makes
     * it alert that the address belongs to another patient; any other code continues with
     * mView.setAbhaProfile. No loader is shown, and a failure or non-success status produces no
     * callback.
     */
    @Override
    public void checkABHAAddressAssignToAnyPatient(SearchPatientByABHAModel requestModel) {

        if (NetworkUtils.isNetworkConnected()) {
            new Gson().toJson(requestModel);
            // Status 0 marks this log entry as the request; the response entry below logs the real
            // HTTP code.
            AppUtils.logApiResponse(0, "checkABHAAddressAssignToAnyPatient Request", new Gson().toJson(requestModel), "",  "https://api.example/SearchPatientByABHA", "", "Request", "");

            RetrofitHrpEndpoidHelper.getInstance().getClient("").searchPatientByABHAAddress(requestModel).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            response.toString();
                            int satusCode = response.code();
                            String responseMash = response.body();
                            SearchPatientByABHAResponseModel mResponse = new SearchPatientByABHAResponseModel();
                            mResponse = new Gson().fromJson(response.body(), SearchPatientByABHAResponseModel.class);
                            AppUtils.logApiResponse(response.code(), "checkABHAAddressAssignToAnyPatient Response", new Gson().toJson(requestModel),new Gson().toJson(mResponse),  "https://api.example/SearchPatientByABHA", "", "Response", "");


                            // Error code 0 is treated as a patient found. The alert quotes the
                            // address taken from the request model.
                            if (mResponse.getErrorCode()==0){
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContex, "Abha address '" +requestModel.getABHAAddress()+"' linked with given HealthIdNumber is already assign to other patient");
                                    }
                            else{
                                mView.setAbhaProfile();
                               }

                        }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });

        }
     else{

            // When offline, the no_internet string resource is shown as an alert and no request is
            // sent.
            MiscUtilsKt.showAlertFromResource(mContex, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) mContex);
        }
    }

    //Check Abha address already registered
    @Override
    public void checkAbhaAddressAlreadyLinked(String abhaAdress, String doctorAssistantId) {
        // The loader is shown here and closed in both callbacks, so it stays up until the server
        // answers or the call fails.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
            CheckAbhaAddressAlreadyLinkedRequest checkAbhaAddressAlreadyLinkedRequest = new CheckAbhaAddressAlreadyLinkedRequest();
            checkAbhaAddressAlreadyLinkedRequest.setDoctorAssistantId(doctorAssistantId);
            checkAbhaAddressAlreadyLinkedRequest.setAbhaAddress(abhaAdress);
            checkAbhaAddressAlreadyLinkedRequest.setCommandType("abha_address_already_linked");
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(checkAbhaAddressAlreadyLinkedRequest)).checkAbhaAddressAlreadyLinked(checkAbhaAddressAlreadyLinkedRequest);
            String json = new Gson().toJson(checkAbhaAddressAlreadyLinkedRequest);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance().dismiss();
                    String responseMash = (String) UiHelper.dismissLoaderAndGetBody(response);
                    // Only a verified response with the error flag set has any effect. A
                    // successful check, an unverified body or a non-success status just leaves the
                    // loader closed.
                    if (response.isSuccessful()) {
                        CheckAbhaAddressAlreadyLinkedResponse model = new CheckAbhaAddressAlreadyLinkedResponse();
                        model = new Gson().fromJson(response.body(), CheckAbhaAddressAlreadyLinkedResponse.class);
                        new Gson().toJson(model);
                        boolean isVerifiedResponse = new RequestSigner().verifyResponse(response, response.body());

                        if (isVerifiedResponse) {
                            // The error flag rejects the chosen address: the selection is cleared
                            // to an empty string and the list is refreshed before the server
                            // message is shown.
                            if (model.isError()) {
                                mView.setSelectedAbhaList("");
                                mView.refreshAbhaList();
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContex,model.getMessage());

                            }
                        }


                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A failure only closes the loader, and the view is not told.
                    LoaderDialog.getInstance().dismiss();

                }
            });
        }else {
            MiscUtilsKt.showAlertFromResource(mContex, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) mContex);

        }

    }
    //Filter out Abha addresses already linked with a patient
    @Override
    public void filterAlreadyLinkedAbhaAddress(String[] abhaAddressList, String doctorAssistantId) {
        // Returns the addresses the server reports as not linked to a patient. Input [a, b, c]
        // with b linked gives [a, c]. If all three are linked, the filtered list is empty and the
        // original [a, b, c] is sent instead. Server error, unverified response and network
        // failure also send the original list. A non-success HTTP status sends nothing.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();

            // The constructor already takes both values; the setters assign the same values again
            // before the command type is set.
            AbhaAddressLinkedStatusRequest abhaAddressLinkedStatus = new AbhaAddressLinkedStatusRequest(doctorAssistantId,abhaAddressList);
            abhaAddressLinkedStatus.setDoctorAssistantId(doctorAssistantId);
            abhaAddressLinkedStatus.setAbhaAddressList(abhaAddressList);
            abhaAddressLinkedStatus.setCommandType("get_abha_address_linked_status");
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(abhaAddressLinkedStatus)).filterAlreadyLinkedAbhaAddress(abhaAddressLinkedStatus);
            String json = new Gson().toJson(abhaAddressLinkedStatus);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance().dismiss();
                    String responseMash = (String) UiHelper.dismissLoaderAndGetBody(response);
                    if (response.isSuccessful()) {
                        AbhaAddressLinkedStatusResponse model = new AbhaAddressLinkedStatusResponse();
                        model = new Gson().fromJson(response.body(), AbhaAddressLinkedStatusResponse.class);
                        new Gson().toJson(model);
                        boolean isVerifiedResponse = new RequestSigner().verifyResponse(response, response.body());

                        if (isVerifiedResponse) {
                            if (!model.isError()) {
                                List<String> filterListToString= new ArrayList<>();

                                // The order of the server's list is kept in the output array.
                                for (int i=0;i<model.getResult().getAbhaAddressList().size();i++){
                                    if (!model.getResult().getAbhaAddressList().get(i).isLinkedWithPatient()){
                                        filterListToString.add(model.getResult().getAbhaAddressList().get(i).getAbhaAddress());
                                    }
                                }
                                if (filterListToString.size()>0) {
                                   // Copies the kept addresses into an array of exactly their
                                   // count, because the view takes String[].
                                   String[] strArrayTemp = new String[filterListToString.size()];
                                   for (int j = 0; j<filterListToString.size(); j++){
                                       strArrayTemp[j] = filterListToString.get(j);
                                   }
                                   mView.setFilteredAbhaList(strArrayTemp);
                              }else {
                                    // An empty filter result falls back to the full input rather
                                    // than an empty array.
                                    mView.setFilteredAbhaList(abhaAddressList);
                                }
                            }else {
                                mView.setFilteredAbhaList(abhaAddressList);
                            }
                        }

                        else {
                            mView.setFilteredAbhaList(abhaAddressList);
                        }


                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    mView.setFilteredAbhaList(abhaAddressList);

                }
            });
        }else {
            MiscUtilsKt.showAlertFromResource(mContex, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) mContex);

        }

    }

    @Override
    public void searchMobileNumber(SearchMobileNumberRequest requestModel) {
        // Unlike the other methods, there is no connectivity check and no loader; an offline call
        // simply ends in onFailure, which does nothing.
        new Gson().toJson(requestModel);
        AppUtils.logApiResponse(0, "searchMobileNumber Request", new Gson().toJson(requestModel), "",  "https://api.example/SearchMobileNumber", "", "Request", "");

        RetrofitHrpEndpoidHelper.getInstance().getClient("").searchMobileNumber(requestModel).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Any exception while handling the body is caught and printed; for example, a null
                // parse result fails at getErrorCode. The view then gets no callback.
                try {
                    int satusCode = response.code();
                    String responseMash = response.body();
                    if (response.isSuccessful()) {
                        SearchPatientByABHAResponseModel mResponse = new SearchPatientByABHAResponseModel();
                        mResponse = new Gson().fromJson(response.body(), SearchPatientByABHAResponseModel.class);
                        AppUtils.logApiResponse(response.code(), "searchMobileNumber Response", new Gson().toJson(requestModel),new Gson().toJson(mResponse),  "https://api.example/searchMobileNumber", "", "Response", "");

                        // Code 101 shows the server's error message as an alert. Every other code
                        // passes that same message field to setSearchMobileResult.
                        if (mResponse.getErrorCode()==101){
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContex,mResponse.getErrorMessage());
                        }
                    else {
                            mView.setSearchMobileResult(mResponse.getErrorMessage());

                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @Override
    public void searchPatientByABHAAddress(SearchPatientByABHAModel requestModel) {
        // Checks whether the ABHA address already belongs to a patient before continuing. Error
        // code 0 alerts that it is taken; any other code calls mView.sendOtp. A non-success status
        // or failure gives no callback.
        if (NetworkUtils.isNetworkConnected()) {
            new Gson().toJson(requestModel);
            AppUtils.logApiResponse(0, "searchPatientByABHAAddress Request", new Gson().toJson(requestModel), "",  "https://api.example/SearchPatientByABHA", "", "Request", "");

            RetrofitHrpEndpoidHelper.getInstance().getClient("").searchPatientByABHAAddress(requestModel).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {

                                response.toString();
                                int satusCode = response.code();
                                String responseMash = response.body();
                                SearchPatientByABHAResponseModel mResponse = new SearchPatientByABHAResponseModel();
                                mResponse = new Gson().fromJson(response.body(), SearchPatientByABHAResponseModel.class);
                                AppUtils.logApiResponse(response.code(), "searchPatientByABHAAddress Response", new Gson().toJson(requestModel),new Gson().toJson(mResponse),  "https://api.example/SearchPatientByABHA", "", "Response", "");


                                if (mResponse.getErrorCode()==0){
                                     EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContex, "Abha address already assign to other patient");
                                    }
                                else {
                                   mView.sendOtp();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });

        } else {
            MiscUtilsKt.showAlertFromResource(mContex, R.string.no_internet, EvravoAlertDialog.getInstance(), (Activity) mContex);
        }

    }

}
