/*
 * Drives the patient-queue screen by turning user actions into server commands and the answers
 * into cache writes and view updates. Each action builds a request model with a command type,
 * serializes it to get a client from ApiClientProvider, and enqueues a Retrofit call whose body
 * arrives as a String. Callbacks parse that String with Gson, usually check it with
 * RequestSigner.verifyResponse, then refresh MessagesDataSource tables and call into the fragment,
 * or show an alert. Some flows chain: a successful add reloads the queue, each doctor-list
 * response triggers the ABDM setting request, and an AWS token leads to the logging-key request.
 * Offline, the queue, doctor and permission loads fall back to cached rows.
 */
package patientqueue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment.RecyclerAppointmentActivity;
import apps.driefcasefordoctors.com.dashboard.model.AddPatientQueueRequestModel;
import apps.driefcasefordoctors.com.dashboard.model.DeleteAllPatientQueueListRequestModel;
import apps.driefcasefordoctors.com.dashboard.model.DeleteAllPatientResponseModel;
import apps.driefcasefordoctors.com.dashboard.model.DeletePatientByIDResponseModel;
import apps.driefcasefordoctors.com.dashboard.model.DeletePatientFromQueueByIdRequestModel;
import apps.driefcasefordoctors.com.dashboard.model.GetAllDoctorListRequstModel;
import apps.driefcasefordoctors.com.dashboard.model.GetDoctorListResponseModel;
import apps.driefcasefordoctors.com.dashboard.model.ReponsePatientAppointmentInfo;
import apps.driefcasefordoctors.com.dashboard.model.RequestPatientApoointmentInfo;
import apps.driefcasefordoctors.com.dashboard.model.RequestPatientQueueModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponsePatientQueueModel;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.PatientQueueUserFoundMultipleDialog;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionRequestModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionResponseModel;
import apps.driefcasefordoctors.com.hrp.model.ErrorModel;
import apps.driefcasefordoctors.com.login.model.LocationRequestModel;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.login.model.LoginRequestModel;
import apps.driefcasefordoctors.com.login.model.LoginResponseModel;
import apps.driefcasefordoctors.com.login.model.MobileLoginRequestModel;
import apps.driefcasefordoctors.com.login.model.MobileLoginResonseModel;
import apps.driefcasefordoctors.com.models.ABDMSettingRequest;
import apps.driefcasefordoctors.com.models.AwsKeysRequest;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.adapter.LocationAdapter;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.CryptoUtils;
import app.util2.DateUtils;
import app.util2.NetworkUtils;
import R.ResponseHelper;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.evravo.network.ResourceIds;
import app.evravo.network.SingletonApiClientProvider;
import app.reports.UiHelper;
import app.prescription.callbacks.TrackerUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every method reaches the screen by casting view to PatientQueueFragment and calling or assigning
 * its members, such as binding, locationList and mobileLoginResonseModel. The presenter therefore
 * works only with that fragment, and no method here calls the PatientQueueView interface directly.
 */
public final class PatientQueuePresenterImpl implements PatientQueuePresenter {
    /**
     * Package-private and cast on each use, so a view of any other PatientQueueView type throws
     * ClassCastException on the first call that touches it. Several offline branches and most
     * onResponse callbacks use it without a null check, so those paths need a view whose fragment
     * still has an activity.
     */
    PatientQueueView view;
    ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> patientQueueList = new ArrayList<>();
    /**
     * Written by the delete-all, delete-by-id and doctor-list callbacks with their verification
     * result. It holds only the outcome of whichever of those responses arrived last, so one flow
     * can overwrite another's value before it is read elsewhere.
     */
    private boolean responseVerified;

    /**
     * Keeps the given view for the presenter's lifetime. Every later call casts it to
     * PatientQueueFragment, so the caller must pass that fragment.
     */
    PatientQueuePresenterImpl(PatientQueueView v) {
        this.view = v;
    }

    /**
     * Adds a patient to the queue at the location from EvraVoDoctorApplication.getClinicLocationId(). On verified
     * success it reloads the queue for the same doctorAssiatantId.
     */
    public final void addPatientToQueue(final String patientId, final String doctorAssiatantId) {
        // Connectivity is checked before the loader opens. Offline, the method only shows the
        // no-network alert, and nothing is queued locally for a later send.
        if (NetworkUtils.isNetworkConnected()==true) {
            // The loader opened here is closed by whichever callback runs. onFailure closes it
            // only while the view and its activity still exist, so a detached fragment leaves the
            // alert unshown.
            LoaderDialog.getInstance(((PatientQueueFragment)this.view).getActivity()).show();
            AddPatientQueueRequestModel requestModel = new AddPatientQueueRequestModel();
            requestModel.setCommandType("add_patient_into_queue");
            requestModel.setPatientId(patientId);
            requestModel.setDoctorAssistantId(doctorAssiatantId);
            // The location comes from the application's global clinic location, not from a
            // parameter. The caller cannot target another location without changing that global
            // first.
            requestModel.setLocationId(EvraVoDoctorApplication.getClinicLocationId());
            // getClient receives the JSON of the same model the API method sends, taken as a
            // snapshot at this point. Every field must therefore be set before this line, or the
            // string and the sent body would describe different requests.
            Call<String> addPatientQueueApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).addPatientQueueList(requestModel);
            Gson gson = new Gson();
            String requestString = gson.toJson(requestModel);
            addPatientQueueApi.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (PatientQueuePresenterImpl.this.view!=null && ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()!=null){
                        LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                        ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.err_failed));
                    }
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    ResponseBaseModel responseModel = new ResponseBaseModel();
                    Gson gson = new Gson();
                    responseModel = gson.fromJson(response.body(), ResponseBaseModel.class);
                    // Verification receives the raw body string together with the Retrofit
                    // response, not the parsed model. A body that parses cleanly can still be
                    // rejected here.
                    boolean checkVerify = (new RequestSigner()).verifyResponse(response, response.body());
                    LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                    // When verification fails, the callback ends after closing the loader, with no
                    // alert and no reload.
                    if (checkVerify==true){
                        ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(responseModel.getMessage());
                        if (responseModel.isError()!=true){
                            // The reload reuses the doctor id from the add, so the list refreshes
                            // for the same doctor. It also reopens the loader and sends the cached
                            // last-checked time for that doctor and location.
                            PatientQueuePresenterImpl.this.loadPatientQueue(doctorAssiatantId);
                        }
                    }
                }
            });
        } else
            ((PatientQueueFragment)this.view).showErrorAlert(((PatientQueueFragment)this.view).getActivity().getResources().getString(R.string.no_network));
    }

    /**
     * Loads the logged-in assistant's permissions and always hands the fragment the list as stored
     * in MessagesDataSource. Both the online and offline paths therefore deliver the same shape of
     * data. No loader is opened here, yet the failure paths close one.
     */
    public final void loadPermissions() {
        if (this.view!=null) {
            if (NetworkUtils.isNetworkConnected() == true) {
                PermissionRequestModel permissionRequestModel = new PermissionRequestModel();
                permissionRequestModel.setCommandType("api_get_all_permission");
                permissionRequestModel.setLastCheckedDtm("");
                // The request uses the logged-in doctor id from the application, not a
                // caller-supplied id, so the permissions are always those of the current login.
                permissionRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                Call<String> loadPermission = ApiClientProvider.newInstance().getClient(new Gson().toJson(permissionRequestModel)).getAllPermission(permissionRequestModel);
                loadPermission.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        PatientQueueFragment fragment = (PatientQueueFragment)view;
                        // A network failure and a server-reported error both go through
                        // AppUtils2.showAlertAndFinish with the fragment's activity and then close
                        // the loader. A failed permission load is therefore treated differently
                        // from the softer error alerts used elsewhere.
                        AppUtils2.showAlertAndFinish("Network Failure: Something went wrong!", fragment.getActivity());
                        LoaderDialog.getInstance(fragment.getActivity()).dismiss();
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A non-2xx status or a failed verification leaves the view untouched and
                        // shows no alert, so onPermissionsLoaded is never called on those paths.
                        if (response.isSuccessful()) {
                            PermissionResponseModel assignPermissionResponseModel = new PermissionResponseModel();
                            Gson gson = new Gson();
                            assignPermissionResponseModel = gson.fromJson(response.body(), PermissionResponseModel.class);
                            boolean checkVerify = (new RequestSigner()).verifyResponse(response, response.body());
                            if (checkVerify == true) {
                                if (assignPermissionResponseModel.isError() != true) {
                                    // The stored permission table is cleared and refilled from the
                                    // response. Permissions the server no longer returns therefore
                                    // disappear from the offline copy too.
                                    MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).deleteAllAssignPermissionList();
                                    MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).addPermissionList(assignPermissionResponseModel.getResult().getLstPermission());
                                    // The fragment receives the rows read back from the database,
                                    // not the parsed response list, so any ordering or shaping
                                    // done by storage applies here as it does offline.
                                    ArrayList<PermissionModel> list = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getPermissionList();
                                    ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).onPermissionsLoaded(list);
                                } else {
                                    PatientQueueFragment fragment = (PatientQueueFragment)view;
                                    AppUtils2.showAlertAndFinish(assignPermissionResponseModel.getMessage(), fragment.getActivity());
                                    LoaderDialog.getInstance(fragment.getActivity()).dismiss();
                                }
                            }
                        }
                    }
                });

            } else {
                // Offline, the cached permissions are passed straight to the fragment without an
                // alert. An empty cache yields whatever getPermissionList returns for no rows.
                ArrayList<PermissionModel> list = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getPermissionList();
                ((PatientQueueFragment)this.view).onPermissionsLoaded(list);
            }
        }


    }

    /**
     * Searches patients by mobile number or email and shows the hits in a dialog. Each master
     * account is followed by its family members and then a closing placeholder row.
     */
    public final void searchPatient(String textToSearch, String doctorAssiatantId) {
        if (NetworkUtils.isNetworkConnected()==true) {
            // The loader is closed inside the isSuccessful branch and in onFailure. Its lifetime
            // depends on which of those paths the response takes.
            LoaderDialog.getInstance(((PatientQueueFragment)this.view).getActivity()).show();
            PatientSearchRequestModel requestModel = new PatientSearchRequestModel();
            requestModel.setCommandType("api_patient_search");
            requestModel.setDoctorAssistantId(doctorAssiatantId);
            // The search is scoped by the master doctor from the application together with the
            // given assistant id.
            requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            try {
                // The text counts as a mobile number only if Long.parseLong accepts it. For
                // example, "9876543210" is sent as mobile "9876543210" with an empty email. "0987"
                // becomes "987" because the leading zero is dropped, "+123" becomes "123", and
                // "-5" stays "-5".
                long Mobileno = Long.parseLong(textToSearch);
                requestModel.setMobileNo(String.valueOf(Mobileno));
                requestModel.setEmail("");
            } catch (NumberFormatException e) {
                // Anything parseLong rejects goes out as the email with an empty mobile. This
                // covers letters, a value longer than 19 digits that overflows a long, and a null
                // search text, since parseLong(null) also throws NumberFormatException.
                requestModel.setEmail(textToSearch);
                requestModel.setMobileNo("");
            } catch (Exception e) {
                e.fillInStackTrace();
                requestModel.setEmail(textToSearch);
                requestModel.setMobileNo("");
            }
            Call<String> patientSearchApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).onSearchPatient(requestModel);
            Gson gson = new Gson();
            String requestString = gson.toJson(requestModel);
            patientSearchApi.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (PatientQueuePresenterImpl.this.view!=null && ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()!=null){
                        LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                        ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.err_failed));
                    }
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Parsing, verification and the loader dismissal all sit inside this check. A
                    // non-2xx response leaves the loader on screen and shows no message.
                    if (response.isSuccessful()) {
                        PatientSearchResponseModel patientSearchResponseModel = new PatientSearchResponseModel();
                        Gson gson = new Gson();
                        patientSearchResponseModel = gson.fromJson(response.body(), PatientSearchResponseModel.class);
                        String responseString = gson.toJson(patientSearchResponseModel);
                        boolean checkVerify = (new RequestSigner()).verifyResponse(response, response.body());
                        LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                        String dfr;
                        // Verification is checked before the parsed model is inspected. An
                        // unverified body gets the res_not_verified alert even if it reports
                        // success.
                        if (checkVerify==true){
                            if (patientSearchResponseModel!=null) {
                                if (patientSearchResponseModel.isError()!=true){
                                    ArrayList<PatientSearchResponseModel.MemberList> memberLists = new ArrayList<>();
                                    // The dialog list is flattened group by group. For masters A
                                    // (id m1) and B (id m2) and members x of m1, y of m2 and z of
                                    // m1, the result is A, x, z, placeholder(count 2), B, y,
                                    // placeholder(count 1). Within a group, members keep their
                                    // order from the member list. A member whose owner id matches
                                    // no master never appears.
                                    for (int i = 0; i < patientSearchResponseModel.getResult().getMasterList().size(); i++) {
                                        // dfr holds the master's user member id. It is matched
                                        // against each member's memberOfUserId and copied into the
                                        // placeholder row so the dialog can tie that row to its
                                        // master.
                                        dfr = ((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(patientSearchResponseModel, i)).getUserMemberId();
                                        String masterEmail = ((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(patientSearchResponseModel, i)).getEmail();
                                        String masterMobile = ((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(patientSearchResponseModel, i)).getMobileNumber();
                                        PatientSearchResponseModel.MemberList member = new PatientSearchResponseModel.MemberList();
                                        member.setFirstName(((PatientSearchResponseModel.MasterList) ResponseHelper.getPatientAt(patientSearchResponseModel, i)).getFirstName());
                                        member.setLastName(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getLastName());
                                        member.setEmail(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getEmail());
                                        member.setBirthDate(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getBirthDate());
                                        member.setBloodGroup(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getBloodGroup());
                                        member.setCTGender(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getCTGender());
                                        member.setMobileNumber(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getMobileNumber());
                                        member.setPatientProfile(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getPatientProfile());
                                        member.setUserMemberId(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getUserMemberId());
                                        member.setMemberOfUserId(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getMemberOfUserId());
                                        member.setPatient(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getIsPatient());
                                        member.setPatientId(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getPatientId());
                                        member.setPatientProfile(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getPatientProfile());
                                        member.setIntegrated(((PatientSearchResponseModel.MasterList) patientSearchResponseModel.getResult().getMasterList().get(i)).getIsIntegrated());
                                        // The master flag marks this row as the group header,
                                        // which sets it apart from family rows and from the
                                        // placeholder.
                                        member.setMaster(true);
                                        memberLists.add(member);
                                        ArrayList<PatientSearchResponseModel.MemberList> remaningMemberList = new ArrayList<>();
                                        for (int j = 0; j < patientSearchResponseModel.getResult().getMemberList().size(); j++) {
                                            // Matched members are changed in place on the response
                                            // model, receiving their master's email and mobile. If
                                            // two masters share an id, a member joins both groups
                                            // and keeps the contact details of the later master.
                                            if (dfr.equals(((PatientSearchResponseModel.MemberList) patientSearchResponseModel.getResult().getMemberList().get(j)).getMemberOfUserId())) {
                                                ((PatientSearchResponseModel.MemberList) patientSearchResponseModel.getResult().getMemberList().get(j)).setMasterEmail(masterEmail);
                                                ((PatientSearchResponseModel.MemberList) patientSearchResponseModel.getResult().getMemberList().get(j)).setMasterMBNumber(masterMobile);
                                                remaningMemberList.add((PatientSearchResponseModel.MemberList) patientSearchResponseModel.getResult().getMemberList().get(j));
                                            }
                                        }
                                        // Placeholder row closing each family group, carrying the member count
                                        PatientSearchResponseModel.MemberList structmember = new PatientSearchResponseModel.MemberList();
                                        structmember.setDummy(true);
                                        structmember.setMemberOfUserId(dfr);
                                        structmember.setMasterEmail(masterEmail);
                                        structmember.setMasterMBNumber(masterMobile);
                                        // The count is taken before the placeholder is appended,
                                        // so it equals the number of matched family members. A
                                        // master without family still gets a placeholder, with
                                        // count 0.
                                        structmember.setFamilymemberCount(remaningMemberList.size());
                                        // The placeholder is added after the members so that it
                                        // closes the group. A dialog that relies on this position
                                        // would misread the list if the order were changed.
                                        remaningMemberList.add(structmember);
                                        memberLists.addAll(remaningMemberList);
                                    }
                                    String message = patientSearchResponseModel.getMessage();
                                    PatientQueueFragment fragment = (PatientQueueFragment)PatientQueuePresenterImpl.this.view;
                                    PatientQueueUserFoundMultipleDialog foundDialog = new PatientQueueUserFoundMultipleDialog(fragment.getActivity(), fragment, memberLists, message, fragment.selectedDoctorId);
                                    // The dialog label is chosen from the search field's current
                                    // text with TextUtils.isDigitsOnly, not from the parse result
                                    // above. "+123" is searched as a mobile number but labelled as
                                    // an email. An empty field counts as digits only, so it sets
                                    // an empty mobile number. Text the user edited after the
                                    // request went out is what gets used.
                                    if (TextUtils.isDigitsOnly(fragment.binding.searchField.getText().toString().trim())) {
                                        foundDialog.setMobileNo(fragment.binding.searchField.getText().toString().trim());
                                    } else {
                                        foundDialog.setEmailid(fragment.binding.searchField.getText().toString().trim());
                                    }
                                    foundDialog.openDialog();
                                }else if (patientSearchResponseModel.getErrorCode()==101){
                                    ConfirmForDeleteDialog dialog = new ConfirmForDeleteDialog(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity(), new AddEditPatientListener((PatientQueueFragment)PatientQueuePresenterImpl.this.view), ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getString(R.string.text_attension), ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getString(R.string.txt_cancel_appointments), "Yes", "No", "");
                                    dialog.openDialog();
                                }else {
                                    ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(patientSearchResponseModel.getMessage());
                                }
                            }
                        }else {
                            ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.res_not_verified));
                        }
                    }
                }
            });
        } else {
            ((PatientQueueFragment)this.view).showErrorAlert(((PatientQueueFragment)this.view).getActivity().getResources().getString(R.string.no_network));
        }
    }

    /**
     * Logs in again with the stored email and password. The whole login JSON is RSA-encrypted with
     * a public key held in MessagesDataSource, and only the ciphertext is sent. Success asks the
     * fragment to refresh the selected doctor.
     */
    public final void login() {
        if (this.view!=null) {
            // The loader opens before the connectivity check, so the offline branch must close it
            // as well.
            LoaderDialog.getInstance(((PatientQueueFragment)this.view).getActivity()).show();
            if (NetworkUtils.isNetworkConnected() == true) {
                LoginRequestModel loginRequestModel = new LoginRequestModel();
                loginRequestModel.setCommandType("Login");
                // Device type and device token are set back to the model's own getter values. They
                // therefore carry whatever a new LoginRequestModel already holds, while the device
                // id comes from the Android id.
                loginRequestModel.setDeviceType(loginRequestModel.getDeviceType());
                loginRequestModel.setDeviceId(AppUtils2.getAndroidId());
                loginRequestModel.setDeviceToken(loginRequestModel.getDeviceToken());
                loginRequestModel.setEmail(EvraVoDoctorApplication.getEmailId());
                loginRequestModel.setPassword(EvraVoDoctorApplication.getPasswd());
                // The key string is stored by MessagesDataSource and turned into bytes by
                // CryptoUtils.decodeKey. X509EncodedKeySpec expects those bytes to be a
                // DER-encoded SubjectPublicKeyInfo structure, so anything else throws in
                // generatePublic.
                String cardKey = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getCertKey();
                String loginDataJson = new Gson().toJson(loginRequestModel);
                String base64LoginData = "";
                // The credentials are sent RSA-encrypted with the stored certificate key
                try {
                    KeyFactory factory = KeyFactory.getInstance("RSA");
                    // A missing or malformed stored key makes this line or the next one throw, and
                    // the catch below then stops the login before any request is built.
                    X509EncodedKeySpec spec = new X509EncodedKeySpec(CryptoUtils.decodeKey(cardKey));
                    PublicKey rsaPublicKey = factory.generatePublic(spec);
                    // PKCS#1 v1.5 padding limits the plaintext to the key length in bytes minus
                    // 11. With a 2048-bit key the login JSON may be at most 256 - 11 = 245 UTF-8
                    // bytes. Above that, doFinal throws IllegalBlockSizeException, and the catch
                    // below closes the loader, shows an error and sends nothing.
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    // Mode 1 is Cipher.ENCRYPT_MODE, so the stored public key encrypts the JSON.
                    cipher.init(1, rsaPublicKey);
                    // Base64.DEFAULT breaks the output into lines of 76 characters and ends it
                    // with a newline. A 256-byte ciphertext becomes 344 characters across several
                    // lines, and these line breaks are part of the payload the server receives.
                    base64LoginData = Base64.encodeToString(cipher.doFinal(loginDataJson.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
                } catch (Exception e) {
                    // Every encryption failure ends here with the err_failed alert and no network
                    // call.
                    LoaderDialog.getInstance(((PatientQueueFragment)this.view).getActivity()).dismiss();
                    ((PatientQueueFragment)this.view).showErrorAlert(((PatientQueueFragment)this.view).getActivity().getResources().getString(R.string.err_failed));
                    return;
                }
                // A second model goes out with blank credential fields, so the email and password
                // leave the device only inside the encrypted payload.
                LoginRequestModel loginRequestModelEnc = new LoginRequestModel();
                loginRequestModelEnc.setCommandType("Login");
                loginRequestModelEnc.setDeviceType("");
                loginRequestModelEnc.setDeviceId("");
                loginRequestModelEnc.setDeviceToken("");
                loginRequestModelEnc.setEmail("");
                loginRequestModelEnc.setPassword("");
                loginRequestModelEnc.setEncryptedPayLoad(base64LoginData);
                // The extra ResourceIds.textB argument is passed through to getLogin alongside the
                // model.
                Call<String> loginApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(loginRequestModelEnc)).getLogin(loginRequestModelEnc, ResourceIds.textB);
                Gson gson = new Gson();
                String json = gson.toJson(loginRequestModelEnc);
                loginApi.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (PatientQueuePresenterImpl.this.view!=null && ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()!=null){
                            LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                            ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.err_failed));
                        }
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LoginResponseModel loginResponseModel = new LoginResponseModel();
                            Gson gson = new Gson();
                            loginResponseModel = gson.fromJson(response.body(), LoginResponseModel.class);
                            boolean checkVerify = (new RequestSigner()).verifyResponse(response, response.body());
                            // A body that parses to null or fails verification ends the callback
                            // with nothing shown. The loader is closed only on the error branch.
                            if (loginResponseModel != null && checkVerify == true) {
                                if (loginResponseModel.isError() != true) {
                                    ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).refreshSelectedDoctor();
                                } else {
                                    LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                                    // Only three server error codes lead to the fragment's confirm
                                    // alert. Any other login error just closes the loader
                                    // silently.
                                    if (loginResponseModel.getErrorCode()==52 || loginResponseModel.getErrorCode()==112 ||loginResponseModel.getErrorCode()==106)
                                        ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showConfirmAlert();
                                }
                            }
                        }
                    }
                });
            } else {
                ((PatientQueueFragment)this.view).refreshSelectedDoctor();
                // Offline, the fragment still refreshes the selected doctor before the loader
                // closes and the no-network alert appears.
                LoaderDialog.getInstance(((PatientQueueFragment)this.view).getActivity()).dismiss();
                ((PatientQueueFragment)this.view).showErrorAlert(((PatientQueueFragment)this.view).getActivity().getResources().getString(R.string.no_network));
            }
        }

    }

    /**
     * Clears the whole queue for one location and assistant on the server. The matching cache rows
     * and the on-screen list are emptied only after a verified success.
     */
    public final void deleteAllPatientQueue(String locationId, final String loginDoctorAssistantId) {
        if (NetworkUtils.isNetworkConnected()==true) {
            LoaderDialog.getInstance(((PatientQueueFragment)this.view).getActivity()).show();
            DeleteAllPatientQueueListRequestModel requestModel = new DeleteAllPatientQueueListRequestModel();
            requestModel.setCommandType("delete_patient_queue_all");
            // The location is passed in by the caller here, unlike the add and load calls, which
            // read the global clinic location.
            requestModel.setLocationId(locationId);
            requestModel.setDoctorAssistantId(loginDoctorAssistantId);
            Call<String> deleteAllPatientApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).onDeletePatientQueue(requestModel);
            deleteAllPatientApi.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (PatientQueuePresenterImpl.this.view!=null && ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()!=null){
                        LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                        ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.err_failed));
                    }
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The loader closes before the status check, so every response, including a
                    // non-2xx one, removes it.
                    LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                    if (response.isSuccessful()) {
                        DeleteAllPatientResponseModel requestModel = new DeleteAllPatientResponseModel();
                        Gson gson = new Gson();
                        requestModel = gson.fromJson(response.body(), DeleteAllPatientResponseModel.class);
                        // The verification result goes into the shared field rather than a local
                        // variable, so it replaces whatever another flow stored there.
                        responseVerified = (new RequestSigner()).verifyResponse(response, response.body());
                        if (responseVerified==true){
                            ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(requestModel.getMessage());
                            if (requestModel.isError()!=true){
                                // The local delete is keyed only by the assistant id, while the
                                // server request also names the location. Any cached queue rows
                                // for this assistant are dropped, whatever their location.
                                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).deleteAllPatientQueue(loginDoctorAssistantId);
                                ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).clearQueue();
                            }
                        } else {
                            ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.res_not_verified));
                        }
                    }
                }
            });
        } else {
            ((PatientQueueFragment)this.view).showErrorAlert(((PatientQueueFragment)this.view).getActivity().getString(R.string.no_network));
        }
    }

    /**
     * Removes one queue entry by id. position is the caller's row index and is used only to update
     * the fragment's list after a verified success.
     */
    public final void deletePatientFromQueue(String queueId, final String loginDoctorAssistantId, final int position) {
        if (NetworkUtils.isNetworkConnected()==true) {
            LoaderDialog.getInstance(((PatientQueueFragment)this.view).getActivity()).show();
            DeletePatientFromQueueByIdRequestModel requestModel = new DeletePatientFromQueueByIdRequestModel();
            requestModel.setCommandType("delete_patient_queue_by_id");
            requestModel.setDoctorAssistantId(loginDoctorAssistantId);
            requestModel.setQueueId(queueId);
            Gson gson = new Gson();
            String requestString = gson.toJson(requestModel);
            Call<String> deletePatientApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).onDeletePatientQueueById(requestModel);
            deletePatientApi.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    String s = t.getMessage();
                    if (PatientQueuePresenterImpl.this.view!=null && ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()!=null){
                        LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                        ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.err_failed));
                    }
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // As with delete-all, the loader closes on every response before the status is
                    // checked.
                    LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                    if (response.isSuccessful()) {
                        DeletePatientByIDResponseModel requestModel = new DeletePatientByIDResponseModel();
                        Gson gson = new Gson();
                        requestModel = gson.fromJson(response.body(), DeletePatientByIDResponseModel.class);
                        String str = gson.toJson(requestModel);
                        ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(requestModel.getMessage());
                        responseVerified = (new RequestSigner()).verifyResponse(response, response.body());
                        if (responseVerified==true){
                            // The row index is applied after the network round trip. The caller
                            // must make sure position still points at the same row when the
                            // response arrives, or another row is removed from the view.
                            if (requestModel.isError()!=true)
                                ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).removePatientFromQueue(position);
                        }else {
                            ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.res_not_verified));
                        }
                    }
                }
            });
        } else {
            ((PatientQueueFragment)this.view).showErrorAlert(((PatientQueueFragment)this.view).getActivity().getString(R.string.no_network));
        }
    }

    /**
     * pos is the index of the doctor to select and the argument for reading the cached list back.
     * doctoID, when not null, must match the doctor at that index (or at index 0 for a one-doctor
     * list) for a row to be marked selected.
     */
    public final void loadDoctorList(final int pos, final String doctoID) {
        if (this.view!=null){
            if (NetworkUtils.isNetworkConnected()==true) {
                LoaderDialog.getInstance(((PatientQueueFragment)this.view).getActivity()).show();
                GetAllDoctorListRequstModel requestModel = new GetAllDoctorListRequstModel();
                requestModel.setCommandType("get_all_doctor");
                requestModel.setLocationId(EvraVoDoctorApplication.getClinicLocationId());
                requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                requestModel.setLastCheckedDtm("");
                Call<String> getDoctorApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).onGetDoctorList(requestModel);
                Gson gson = new Gson();
                String requestString = gson.toJson(requestModel);
                getDoctorApi.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (PatientQueuePresenterImpl.this.view!=null && ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()!=null){
                            LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                            ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.err_failed));
                        }
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                            GetDoctorListResponseModel responseModel = new GetDoctorListResponseModel();
                            Gson gson = new Gson();
                            responseModel = gson.fromJson(response.body(), GetDoctorListResponseModel.class);
                            String str = gson.toJson(responseModel);
                            boolean checkVerify = (new RequestSigner()).verifyResponse(response, response.body());
                            responseVerified = checkVerify;
                            if (checkVerify== true){
                                int i;
                                // A server error shows its message and then shows the cached
                                // doctor list, so the spinner keeps the last stored doctors.
                                if (responseModel.isError()){
                                    ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(responseModel.getMessage());
                                    ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).onDoctorListLoaded(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getDocotorList(pos));
                                } else if (responseModel.getResult().getDoctorList().size()>0){
                                    // Selection rule: with no doctoID, the doctor at pos is marked
                                    // selected, so pos must be below the list size. With a
                                    // doctoID, only the doctor at pos, or at 0 when the list has
                                    // one entry, is marked, and only if its id matches. For
                                    // doctors d1, d2, d3 with pos 1, doctoID d2 marks d2.
                                    if (doctoID!=null){
                                        if (responseModel.getResult().getDoctorList().size()>1){
                                            if (doctoID.equals(((GetDoctorListResponseModel.DoctorList) responseModel.getResult().getDoctorList().get(pos)).getDoctorAssistantId()))
                                                ((GetDoctorListResponseModel.DoctorList) responseModel.getResult().getDoctorList().get(pos)).setItemSelected(true);
                                            else{
                                                for(i = 0; i < responseModel.getResult().getDoctorList().size() && !doctoID.equals(((GetDoctorListResponseModel.DoctorList) responseModel.getResult().getDoctorList().get(i)).getDoctorAssistantId()); ++i)
                                                    ;
                                            }
                                        }else{
                                            if (doctoID.equals(((GetDoctorListResponseModel.DoctorList) responseModel.getResult().getDoctorList().get(0)).getDoctorAssistantId()))
                                                ((GetDoctorListResponseModel.DoctorList) responseModel.getResult().getDoctorList().get(0)).setItemSelected(true);
                                            else{
                                                for(i = 0; i < responseModel.getResult().getDoctorList().size() && !doctoID.equals(((GetDoctorListResponseModel.DoctorList) responseModel.getResult().getDoctorList().get(i)).getDoctorAssistantId()); ++i)
                                                    ;
                                            }
                                        }
                                    } else{
                                        ((GetDoctorListResponseModel.DoctorList) responseModel.getResult().getDoctorList().get(pos)).setItemSelected(true);
                                    }
                                    // The cached doctor table is replaced as a whole. The fragment
                                    // then receives getDocotorList(pos) read from the database,
                                    // not the parsed list, so the selection flag reaches the view
                                    // only if storage keeps it.
                                    MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).deleteDoctorAssisFull();
                                    MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).addDoctorList(responseModel.getResult().getDoctorList());
                                    ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).onDoctorListLoaded(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getDocotorList(pos));
                                } else {
                                    ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).onDoctorListLoaded(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getDocotorList(pos));
                                }
                            }else {
                                ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.res_not_verified));
                            }
                        }
                        // The ABDM setting request follows every onResponse, whatever the status
                        // or verification result. It does not follow onFailure or the offline
                        // branch.
                        PatientQueuePresenterImpl.this.getABDMSetting();
                    }
                });
            } else {
                ((PatientQueueFragment)this.view).onDoctorListLoaded(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getDocotorList(pos));
                ((PatientQueueFragment)this.view).showErrorAlert(((PatientQueueFragment)this.view).getActivity().getString(R.string.no_network));
            }
        }
    }

    /**
     * Requests the ABDM setting for the master doctor and hands the answer to AbdmSettingCallback,
     * which receives this presenter. Offline it does nothing and shows no alert.
     */
    private void getABDMSetting() {
        if (NetworkUtils.isNetworkConnected()) {
            ABDMSettingRequest abdmSettingRequest = new ABDMSettingRequest();
            abdmSettingRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            abdmSettingRequest.setCommandType("get_abdm_setting");
            // The request JSON is written to the log stream together with the current global
            // patient id.
            AppUtils.logToStream("PatientQueuePresenterImpl: getABDMSetting Reqs: " + new Gson().toJson(abdmSettingRequest), EvraVoDoctorApplication.getPatientId());
            String json = new Gson().toJson(abdmSettingRequest);
            Call<String> getAbdmCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(abdmSettingRequest)).getABDMSetting(abdmSettingRequest);
            getAbdmCall.enqueue(new AbdmSettingCallback(this));
        }
    }

    /**
     * Starts the location download. Parsing and storage run on a background thread through
     * LocationListRunnable, which receives the presenter, the parsed model and the doctor id.
     */
    public final void fetchLocations(final String doctorId) {
        LoaderDialog.getInstance(((PatientQueueFragment)this.view).getActivity()).show();
        LocationRequestModel locationRequestModel = new LocationRequestModel();
        locationRequestModel.setDoctorAssistantId(doctorId);
        locationRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        locationRequestModel.setLastCheckedDtm("");
        locationRequestModel.setCommandType("get_list_location");
        Call<String> locationApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(locationRequestModel)).getLocationList(locationRequestModel);
        Gson gson = new Gson();
        String requestString = gson.toJson(locationRequestModel);
        locationApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LocationResponseModel locationResponseModel = new LocationResponseModel();
                    Gson gson = new Gson();
                    locationResponseModel = (LocationResponseModel)gson.fromJson((String)response.body(), LocationResponseModel.class);
                    // A response shown through this flow must be 2xx, parse to a non-null model,
                    // pass verification and report no error. Otherwise nothing further happens
                    // here.
                    boolean b = (new RequestSigner()).verifyResponse(response, response.body());
                    if (locationResponseModel != null && b==true && locationResponseModel.isError() != true) {
                        LoaderDialog.getInstance().show();
                        // Each call creates its own single-thread executor, so the runnable's work
                        // happens off the callback thread.
                        Executors.newSingleThreadExecutor().execute(new LocationListRunnable(PatientQueuePresenterImpl.this, locationResponseModel, doctorId));
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }


    /**
     * Downloads the doctor's locations, replaces the cached table and fills the fragment's second
     * spinner with the locations this user may see.
     */
    public final void loadLocationList(final String doctorId) {
        LoaderDialog.getInstance(((PatientQueueFragment)this.view).getActivity()).show();
        LocationRequestModel locationRequestModel = new LocationRequestModel();
        locationRequestModel.setDoctorAssistantId(doctorId);
        locationRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        locationRequestModel.setLastCheckedDtm("");
        locationRequestModel.setCommandType("get_list_location");
        Call<String> locationApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(locationRequestModel)).getLocationList(locationRequestModel);
        Gson gson = new Gson();
        String requestString = gson.toJson(locationRequestModel);
        locationApi.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (PatientQueuePresenterImpl.this.view!=null && ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()!=null){
                    LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                    ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.err_failed));
                }
            }
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LocationResponseModel locationResponseModel = new LocationResponseModel();
                    Gson gson = new Gson();
                    locationResponseModel = (LocationResponseModel)gson.fromJson((String)response.body(), LocationResponseModel.class);
                    boolean checkVerify = (new RequestSigner()).verifyResponse(response, response.body());
                    if (locationResponseModel != null && checkVerify==true) {
                        if (locationResponseModel.isError() != true) {
                            // The server's lastCheckedDtm is passed to
                            // EvraVoDoctorApplication.setLastCheckedDtmWorkLocation before the cache is rewritten.
                            EvraVoDoctorApplication.setLastCheckedDtmWorkLocation(locationResponseModel.getResult().getLastCheckedDtm());
                            // The location table is cleared and refilled, so locations the server
                            // no longer returns also disappear from the cache.
                            MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).deleteAllLocation();
                            MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).addLocationList(locationResponseModel.getResult().getLocationList());
                            ArrayList<LocationResponseModel.LocationList> locationList = new ArrayList<>();
                            // The rows are read back per doctor from the database, not taken from
                            // the parsed response, so only stored locations for doctorId reach the
                            // spinner.
                            Iterator iterator = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getLocationList(doctorId).iterator();

                            // The outer loop runs only once: the return after the adapter is set
                            // ends the method.
                            while(true) {
                                // Role "2" sees every location, others only the checked ones
                                while(iterator.hasNext()) {
                                    LocationResponseModel.LocationList obj = (LocationResponseModel.LocationList)iterator.next();
                                    if (EvraVoDoctorApplication.getRole().equals("2")) {
                                        locationList.add(obj);
                                    } else if (obj.isChecked()==true) {
                                        locationList.add(obj);
                                    }
                                }

                                locationList.size();
                                ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).locationList=locationList;
                                // The filtered list is stored on the fragment and also backs the
                                // new adapter, so the fragment's field and the spinner share one
                                // list.
                                LocationAdapter adapter = new LocationAdapter(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getContext(), locationList);
                                ((PatientQueueFragment)view).binding.secondSpinner.setAdapter(adapter);
                                LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                                // The loader closes only on this verified success path.
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks the server to log in with a mobile number. The context must be an Activity, because the
     * offline alert casts it to one.
     */
    public final void loginWithMobile(final Context context, final String mobileNumer) {
        if (NetworkUtils.isNetworkConnected() == true) {
            LoaderDialog.getInstance().show();
            // serializeNulls makes null fields appear as JSON null in the logged request and in
            // the string given to getClient, unlike the plain Gson instances used in the other
            // methods.
            Gson gson = (new GsonBuilder()).serializeNulls().create();
            final MobileLoginRequestModel mobileLoginRequestModel = new MobileLoginRequestModel();
            mobileLoginRequestModel.setMobileNo(mobileNumer);
            mobileLoginRequestModel.setCommandType("login_using_mobile_number");
            String request = gson.toJson(mobileLoginRequestModel);
            // A response code of 0 takes logRequest's INFO branch, so the outgoing request is
            // logged with an empty response string.
            logRequest(0, "PatientQueuePresenterImpl: Mobile login Reqs", gson.toJson(mobileLoginRequestModel), "", "/User/LoginUsingMobile", "Request");
            Call<String> loginUsingMoile = ApiClientProvider.newInstance().getClient(gson.toJson(mobileLoginRequestModel)).getLoginUsingMobile(mobileLoginRequestModel);
            loginUsingMoile.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    if (PatientQueuePresenterImpl.this.view!=null && ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()!=null){
                        ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.err_failed));
                    }
                }
                public void onResponse(Call<String> call, Response<String> response) {
                    String result = (String)UiHelper.dismissLoaderAndGetBody(response);
                    if (response.isSuccessful()) {
                        MobileLoginResonseModel mobileLoginResonseModel = new MobileLoginResonseModel();
                        Gson gson = new Gson();
                        mobileLoginResonseModel = (MobileLoginResonseModel)gson.fromJson((String)response.body(), MobileLoginResonseModel.class);
                        String json = gson.toJson(mobileLoginResonseModel);
                        // The real HTTP status is logged here. A 200 logs the response JSON as is,
                        // while any other 2xx status, such as 201, is logged as an ErrorModel
                        // carrying that code and the response text.
                        logRequest(response.code(), "PatientQueuePresenterImpl: Mobile login Reps", new Gson().toJson(mobileLoginRequestModel), json, "/User/LoginUsingMobile", "Response");
                        boolean b = (new RequestSigner()).verifyResponse(response, response.body());
                        if (b== true && mobileLoginResonseModel.isError()!=true) {
                            // A blocked account shows the confirm alert and the response is not
                            // stored on the fragment. Both branches then refresh the selected
                            // doctor, so a blocked login still triggers the refresh.
                            if (mobileLoginResonseModel.getResult().getLoginDetail()!=null && mobileLoginResonseModel.getResult().getLoginDetail().isBlocked()==true) {
                                ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showConfirmAlert();
                            } else {
                                ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).mobileLoginResonseModel = mobileLoginResonseModel;
                            }
                            ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).refreshSelectedDoctor();
                        }
                    }

                }
            });
        } else {
            // The network error message is shown through the shared alert dialog instance against
            // the given context.
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity)context);
        }

    }

    /**
     * Fetches the appointment linked to a queue entry and opens the appointment screen in edit
     * mode, but only for appointments dated today or later. Offline it returns without any alert.
     */
    public final void openAppointmentForEdit(String patientQueueID) {
        if (NetworkUtils.isNetworkConnected() == true) {
            LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).show();
            RequestPatientApoointmentInfo requestPatientApoointmentInfo = new RequestPatientApoointmentInfo();
            requestPatientApoointmentInfo.setCommandType("get_appointment_by_patient_queue");
            requestPatientApoointmentInfo.setPatientQueueId(patientQueueID);
            Call<String> getAppointmentApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestPatientApoointmentInfo)).onGetPatientInfo(requestPatientApoointmentInfo);
            getAppointmentApi.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (PatientQueuePresenterImpl.this.view!=null && ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()!=null){
                        LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                        ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getResources().getString(R.string.err_failed));
                    }
                }
                public void onResponse(Call<String> call, Response<String> response) {
                    String appointMentDate = "";
                    // The loader closes as soon as any response arrives, before the status check.
                    LoaderDialog.getInstance(((PatientQueueFragment)view).getActivity()).dismiss();
                    if (response.isSuccessful()) {
                        ReponsePatientAppointmentInfo responsePatientQueueModel = new ReponsePatientAppointmentInfo();
                        Gson gson = new Gson();
                        responsePatientQueueModel = (ReponsePatientAppointmentInfo)gson.fromJson(response.body(), ReponsePatientAppointmentInfo.class);
                        String patientAppointmentJSON = gson.toJson(responsePatientQueueModel);
                        // The server's AM/PM marker is read in English; the device's default
                        // locale governs the MMM month names below.
                        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
                        Date testDate = new Date();
                        try {
                            // If the server's date-time does not parse, testDate keeps the time
                            // captured just before and appointMentDate stays empty. The check
                            // below then treats the appointment as past.
                            testDate = inputFormat.parse(responsePatientQueueModel.getResult().getAppointmentDateTime());
                            appointMentDate = AppUtils.formatDate(testDate, "dd-MMM-yyyy hh:mma");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The edit check passes when the formatted appointment day equals today's
                        // date in dd-MMM-yyyy form, or when the appointment is after the current
                        // time. A parse failure above leaves appointmentDay empty and testDate
                        // slightly earlier than now, so both tests fail and the past-appointment
                        // alert appears.
                        String appointmentDay = "";
                        String currentDate = "";
                        SimpleDateFormat inputFormat1 = new SimpleDateFormat("dd-MMM-yyyy");
                        try {
                            // The parse serves only as a gate: SimpleDateFormat reads the leading
                            // day part of "dd-MMM-yyyy hh:mma" and ignores the rest, while an
                            // empty string throws and leaves appointmentDay empty.
                            inputFormat1.parse(appointMentDate);
                            String formattedDay = AppUtils.formatDate(testDate, "dd-MMM-yyyy");
                            try {
                                currentDate = DateUtils.getCurrentDate("dd-MMM-yyyy");
                            } catch (Exception e) {
                            }
                            appointmentDay = formattedDay;
                        }catch (Exception e){

                        }
                        // Only appointments of today or later can be edited
                        if ((!appointmentDay.trim().isEmpty() && appointmentDay.trim().equals(currentDate.trim())) || testDate.after(Calendar.getInstance().getTime())) {
                            // The edit screen receives the appointment's ids, doctor name and
                            // patient id from the response, and the date in the reformatted
                            // dd-MMM-yyyy hh:mma form, not the server's original string.
                            Intent intent = new Intent(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity(), RecyclerAppointmentActivity.class);
                            intent.putExtra("AppointmentId", responsePatientQueueModel.getResult().getAppointmentId());
                            intent.putExtra("TimeSlotId", responsePatientQueueModel.getResult().getTimeSlotId());
                            intent.putExtra("LocationId", responsePatientQueueModel.getResult().getLocationId());
                            intent.putExtra("DoctorName", responsePatientQueueModel.getResult().getDoctorName());
                            intent.putExtra("PatientId", responsePatientQueueModel.getResult().getPatientId());
                            intent.putExtra("AppointmentDateTime", appointMentDate);
                            intent.putExtra("Editing", true);
                            // NoOfSlotBooked must arrive as a decimal integer string. Any other
                            // value throws NumberFormatException inside the callback and the
                            // screen does not open.
                            intent.putExtra("NoOfSlotBooked", Integer.parseInt(responsePatientQueueModel.getResult().getNoOfSlotBooked()));
                            // The global patient id is changed to this appointment's patient
                            // before the activity starts, so it stays changed after the edit
                            // screen closes.
                            EvraVoDoctorApplication.setPatientId(responsePatientQueueModel.getResult().getPatientId());
                            ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().startActivity(intent);
                        } else {
                            // Appointments that fail the date check get this alert instead of the
                            // edit screen.
                            MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity(), "Past Appointment can not be edited!");
                        }
                    }

                }
            });
        }
    }

    /**
     * Reloads the queue for one doctor at the location from EvraVoDoctorApplication.getClinicLocationId().
     * Offline, and on a server error, the view is shown the cached queue instead. A null view
     * makes this a no-op.
     */
    public final void loadPatientQueue(final String doctorAssistantId) {
        // The whole load is skipped when the view is null. Otherwise the online path reopens the
        // loader for the handoff and leaves list building to PatientQueueRunnable.
        if (this.view!=null){
            if (NetworkUtils.isNetworkConnected()==true) {
                LoaderDialog.getInstance(((PatientQueueFragment)this.view).getActivity()).show();
                RequestPatientQueueModel patientQueueRequestModel = new RequestPatientQueueModel();
                patientQueueRequestModel.setCommandType("patient_queue_get_all");
                patientQueueRequestModel.setLocationId(EvraVoDoctorApplication.getClinicLocationId());
                patientQueueRequestModel.setDoctorId(doctorAssistantId);
                patientQueueRequestModel.setLoginDoctorId(EvraVoDoctorApplication.getDoctorId());
                // The cached last-checked time is keyed by both doctor and location and sent with
                // the request, so switching location uses a separate timestamp.
                String dfr = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getLastCheckDTM(doctorAssistantId, EvraVoDoctorApplication.getClinicLocationId());
                patientQueueRequestModel.setLastCheckedDtm(dfr);
                Call<String> patientQueueApi = ApiClientProvider.newInstance().getClient(new Gson().toJson(patientQueueRequestModel)).onGetPatientQueue(patientQueueRequestModel);
                Gson gson = new Gson();
                String patientQueueReqsJSON = gson.toJson(patientQueueRequestModel);
                patientQueueApi.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        try {
                            if (PatientQueuePresenterImpl.this.view!=null && ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()!=null){
                                LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                                ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity().getString(R.string.err_failed));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The loader closes first and is reopened below only on the success path,
                        // so it stays visible while the background runnable works.
                        LoaderDialog.getInstance(((PatientQueueFragment)PatientQueuePresenterImpl.this.view).getActivity()).dismiss();
                        if (response.isSuccessful()) {
                            ResponsePatientQueueModel responsePatientQueueModel = new ResponsePatientQueueModel();
                            Gson gson = new Gson();
                            responsePatientQueueModel = gson.fromJson(response.body(), ResponsePatientQueueModel.class);
                            String patientQueueDoctorWiseJSON = gson.toJson(responsePatientQueueModel);
                            // A server error shows the message and then the cached queue for this
                            // doctor, so the screen keeps the last known list.
                            if (responsePatientQueueModel.isError()){
                                ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showErrorAlert(responsePatientQueueModel.getMessage());
                                ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).showPatientQueue(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getPatientQueueList(doctorAssistantId));
                            } else {
                                ((PatientQueueFragment)PatientQueuePresenterImpl.this.view).setLoginInfo(""+responsePatientQueueModel.getResult().isMobileVerified() , responsePatientQueueModel.getResult().getMobileNumber() , responsePatientQueueModel.getResult().getCTRole());
                                // The no-argument getInstance reopens the loader dialog that the
                                // runnable's flow is then left to close.
                                LoaderDialog.getInstance().show();
                                ExecutorService queueExecutor = Executors.newSingleThreadExecutor();
                                // PatientQueueRunnable receives the presenter, the parsed response
                                // and the doctor id, and does the queue processing off the
                                // callback thread.
                                queueExecutor.execute(new PatientQueueRunnable(PatientQueuePresenterImpl.this, responsePatientQueueModel, doctorAssistantId));
                                // shutdown does not cancel the submitted task. It lets that task
                                // finish and then frees the executor's thread.
                                queueExecutor.shutdown();
                            }
                        }
                    }
                });
            } else {
                ((PatientQueueFragment)this.view).showPatientQueue(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getPatientQueueList(doctorAssistantId));
                ((PatientQueueFragment)this.view).showErrorAlert(((PatientQueueFragment)this.view).getActivity().getString(R.string.no_network));
            }
        }

    }

    /**
     * Requests an identity id and token for AWS, stores both in the application, and passes the
     * token on to the logging-key request. Failures and offline calls end silently.
     */
    public final void fetchAwsToken() {
        if (NetworkUtils.isNetworkConnected()==true) {
            GetAWSTokenIdRequestModel getAWSTokenIdApiRequest = new GetAWSTokenIdRequestModel();
            getAWSTokenIdApiRequest.setCommandType("api_get_openid_token_for_aws");
            // The master doctor id is sent in the doctor-assistant-id field of this request.
            getAWSTokenIdApiRequest.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
            String json = new Gson().toJson(getAWSTokenIdApiRequest);
            Call<String> getAwsCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(getAWSTokenIdApiRequest)).onGetAWSTokenID(getAWSTokenIdApiRequest);
            getAwsCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        GetAWSTokenResponseModel getAWSTokenResponseModel;
                        // The body is parsed with the Gson from TrackerUtils.newGson, not a plain
                        // Gson, and no RequestSigner verification is done on this response.
                        getAWSTokenResponseModel = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
                        String responseJson = new Gson().toJson(getAWSTokenResponseModel);
                        if(!getAWSTokenResponseModel.isError()) {
                            if (getAWSTokenResponseModel.Result != null) {
                                // Both values are stored only when the response carries a Result.
                                // A successful response without one leaves the previous identity
                                // and token in place.
                                EvraVoDoctorApplication.setIdentityId(getAWSTokenResponseModel.Result.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(getAWSTokenResponseModel.Result.CognitoToken);
                                getAWSKeysForLogging(getAWSTokenResponseModel.Result.CognitoToken);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Requests logging keys with the token just received. It uses the singleton client provider,
     * not ApiClientProvider, and passes the token as its own argument.
     */
    private void getAWSKeysForLogging(String token) {
        if (NetworkUtils.isNetworkConnected()==true) {
            try {
                AwsKeysRequest keysRequest = new AwsKeysRequest();
                // The master doctor id is lowercased for this request only. A null id throws here
                // and is caught below.
                keysRequest.setMasterDoctorID(EvraVoDoctorApplication.getMasterDoctorId().toLowerCase());
                Call<String> awsKeysResponseCall = SingletonApiClientProvider.getInstance().getClient().getAWSKeysForLogging(token, keysRequest);
                awsKeysResponseCall.enqueue(new AwsKeysCallback());
            } catch (Exception e) {
                // Any exception while building or enqueuing the request is logged with its stack
                // trace and swallowed, so the caller never sees it.
                AppUtils.logToStream("PatientQueuePresenterImpl: getAWSKeysForLogging: Error : " + AppUtils.getStackTraceString(e), "");
            }
        }
    }

    /**
     * Writes one API log entry through AppUtils.logMessage, always at level INFO. The response
     * text is replaced by an ErrorModel JSON when the code is not 200 or 0. Any exception is
     * caught and only printed.
     */
    public final void logRequest (int responseCode, String title, String requestStr, String responseStr, String endPoint, String apiType) {
        try {
            // Code 0 lets a request be logged before any response exists. A code of 200 logs the
            // real response text.
            if (responseCode==200 || responseCode == 0) {
                AppUtils.logMessage(title, "INFO", EvraVoDoctorApplication.getMasterDoctorId(), EvraVoDoctorApplication.getPatientId(), endPoint, apiType, requestStr, responseStr);
            } else {
                ErrorModel errorModel = new ErrorModel("0", "");
                // 401 and 500 get fixed messages and drop the response text. For example, code 500
                // logs ErrorModel("500", "Internal server error") whatever the body said.
                if (responseCode == 401) {
                    errorModel = new ErrorModel("401", "UnAuthorized");
                } else if (responseCode == 500) {
                    errorModel = new ErrorModel("500", "Internal server error");
                } else {
                    // Every other code keeps the response text. A 404 with body "not found" logs
                    // ErrorModel("404", "not found").
                    errorModel = new ErrorModel(responseCode + "", responseStr);
                }
                AppUtils.logMessage(title, "INFO", EvraVoDoctorApplication.getMasterDoctorId(), EvraVoDoctorApplication.getPatientId(), endPoint, apiType, requestStr, new Gson().toJson(errorModel));
            }
        }catch (Exception e){
            // Logging failures are only printed, so a logging problem never breaks the API flow
            // that called this method.
            e.printStackTrace();
        }
    }
}
