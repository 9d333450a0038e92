/*
 * Validates the create/edit assistant form and talks to the backend for it. validateInput stores
 * the name, password, email and mobile values on the presenter and, if they pass, calls
 * submitAssistant on the activity. addAssistant and updateAssistant then send whatever values the
 * last validateInput call stored. loadAssistant and loadPermissions fill the form through
 * asynchronous Retrofit calls: each string body is parsed with Gson and checked by RequestSigner
 * before anything reaches the screen. loadJuniorDoctors fills the doctor list from the local
 * database instead. Every screen call goes through the view cast to CreateEditAssistantActivity.
 */
package apps.driefcasefordoctors.com.assistant.createeditassistant;

import app.util2.AppUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import android.text.TextUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.doctor.model.AddDoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.AddDoctorAssistantResponseModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResponseModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResult;
import apps.driefcasefordoctors.com.doctor.model.DoctorLinkageAddModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorLinkageModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionRequestModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionResponseModel;
import apps.driefcasefordoctors.com.doctor.model.UpdateDoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.UpdateDoctorAssistantResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import permissions.AssistantView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreateEditAssistantPresenter {
    /**
     * Every use casts this to CreateEditAssistantActivity, so another AssistantView implementation
     * would throw ClassCastException; each public method first checks it for null and does nothing
     * when it is null.
     */
    private AssistantView view;
    /**
     * These form values start empty and are overwritten on each validateInput call; the request
     * builders read them, so validateInput has to run before addAssistant or updateAssistant.
     */
    private String firstName = "";
    private String lastName = "";
    private String password = "";
    private String email = "";
    private String mobileNumber = "";
    /**
     * Holds the junior doctors last read by loadJuniorDoctors; it is cleared before each refill,
     * so repeated loads do not pile up duplicates.
     */
    private ArrayList<DoctorLinkageModel> juniorDoctors = new ArrayList<>();

    CreateEditAssistantPresenter(AssistantView assistantView) {
        view = assistantView;
    }

    /**
     * Mode 1 runs the add rules and any other value runs the edit rules. Each branch is an else-if
     * chain, so only the first failing rule raises an alert. permissionId is only checked for
     * size, so a null list throws once that rule is reached.
     */
    public final void validateInput(int mode, String firstName, String lastName, String password, String confirmPassword, String email, String mobileNumber, ArrayList<String> permissionId) {

        // The values are stored before any check, so even rejected input replaces what an earlier
        // call stored.
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.email = email;
        this.mobileNumber = mobileNumber;

        if (view != null) {
            CreateEditAssistantActivity activity = (CreateEditAssistantActivity) view;
            // In add mode the password and confirmation are both required.
            if (mode == 1) { // add assistant
                if (TextUtils.isEmpty(firstName)) {
                    MiscUtils.showAlert("Please Enter First Name", activity);

                } else if (!firstName.matches("[a-zA-Z.? ]*")) {
                    MiscUtils.showAlert(activity.getResources().getString(R.string.error_text_fname), activity);

                } else if (TextUtils.isEmpty(lastName)) {
                    MiscUtils.showAlert("Please Enter Last Name", activity);

                } else if (!lastName.matches("[a-zA-Z.? ]*")) {
                    MiscUtils.showAlert(activity.getResources().getString(R.string.error_text_lname), activity);

                } else if (TextUtils.isEmpty(password)) {
                    MiscUtils.showAlert("Please Enter Password", activity);

                } else if (TextUtils.isEmpty(confirmPassword)) {
                    MiscUtils.showAlert("Please Enter Confirm Password", activity);

                } else if (TextUtils.isEmpty(email)) {
                    MiscUtils.showAlert("Please Enter Email", activity);

                } else if (TextUtils.isEmpty(mobileNumber)) {
                    MiscUtils.showAlert("Please Enter Mobile Number", activity);

                } else if (mobileNumber.length() < 10) {
                    MiscUtils.showAlert("Please Enter 10 digit mobile no.", activity);

                } else if (!AppUtils.isValidEmail(email)) {
                    MiscUtils.showAlert("Please Enter Valid Email", activity);

                } else if (permissionId.size() == 0) {
                    MiscUtils.showAlert(activity.getResources().getString(R.string.please_select_permission), activity);

                } else if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
                    // The password must contain at least one letter, one digit and one of the
                    // listed symbols, use only those characters, and be 8 or more long. For
                    // example, "abc12345" fails for lack of a symbol and shows password_invalid,
                    // while "abc1234!" passes and goes on to the equality check.
                    Pattern pattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=\\[{\\]};:<>|./?,-])[A-Za-z\\d!@#$%^&*()_+=\\[{\\]};:<>|./?,-]{8,}$");
                    Matcher matcher = pattern.matcher(password);
                    boolean b = matcher.matches();
                    if (!b) {
                        MiscUtils.showAlert(activity.getString(R.string.password_invalid), activity);
                    } else {
                        // Equality is checked only after the pattern passes, so a weak password
                        // gets the password_invalid alert even when the two entries differ.
                        if (password.equals(confirmPassword)) {
                            if (password.length() >= 8 && confirmPassword.length() >= 8) {
                                if (password.matches(".*\\d+.*") && confirmPassword.matches(".*\\d+.*")) {
                                    // For new assistants this is the only call to submitAssistant.
                                    activity.submitAssistant();
                                } else {
                                    activity.showPasswordRequirement();
                                }
                            } else {
                                activity.showPasswordRequirement();
                            }
                        } else {
                            MiscUtils.showAlert("Required Password and Confirm password must be same", activity);
                        }

                    }

                }
            } else { // edit assistant
                // The edit rules mirror the add rules, except that the password may be left blank.
                if (TextUtils.isEmpty(firstName)) {
                    MiscUtils.showAlert("Please Enter First Name", activity);

                } else if (!firstName.matches("[a-zA-Z.? ]*")) {
                    MiscUtils.showAlert(activity.getResources().getString(R.string.error_text_fname), activity);

                } else if (TextUtils.isEmpty(lastName)) {
                    MiscUtils.showAlert("Please Enter Last Name", activity);

                } else if (!lastName.matches("[a-zA-Z.? ]*")) {
                    MiscUtils.showAlert(activity.getResources().getString(R.string.error_text_lname), activity);

                } else if (TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
                    MiscUtils.showAlert("Please Enter Password", activity);

                } else if (!TextUtils.isEmpty(password) && TextUtils.isEmpty(confirmPassword)) {
                    MiscUtils.showAlert("Please Enter Confirm Password", activity);

                } else if (TextUtils.isEmpty(email)) {
                    MiscUtils.showAlert("Please Enter Email", activity);

                } else if (TextUtils.isEmpty(mobileNumber)) {
                    MiscUtils.showAlert("Please Enter Mobile Number", activity);

                } else if (mobileNumber.length() < 10) {
                    MiscUtils.showAlert("Please Enter 10 digit mobile no.", activity);

                } else if (!AppUtils.isValidEmail(email)) {
                    MiscUtils.showAlert("Please Enter Valid Email", activity);

                } else if (permissionId.size() == 0) {
                    MiscUtils.showAlert(activity.getResources().getString(R.string.please_select_permission), activity);

                } else if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {


                    // The same password rules as in add mode apply once both password fields are
                    // filled in.
                    Pattern pattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=\\[{\\]};:<>|./?,-])[A-Za-z\\d!@#$%^&*()_+=\\[{\\]};:<>|./?,-]{8,}$");
                    Matcher matcher = pattern.matcher(password);
                    boolean b = matcher.matches();
                    if (!b) {
                        MiscUtils.showAlert(activity.getString(R.string.password_invalid), activity);
                    } else {
                        if (password.equals(confirmPassword)) {
                            if (password.length() >= 8 && confirmPassword.length() >= 8) {
                                if (password.matches(".*\\d+.*") && confirmPassword.matches(".*\\d+.*")) {
                                    activity.submitAssistant();
                                } else {
                                    activity.showPasswordRequirement();
                                }
                            } else {
                                activity.showPasswordRequirement();
                            }
                        } else {
                            MiscUtils.showAlert("Required Password and Confirm password must be same", activity);
                        }

                    }

                } else {
                    // This branch is reached only when both password fields are blank, so
                    // submitAssistant runs with an empty stored password.
                    activity.submitAssistant();
                }
            }


        }


    }

    /**
     * Sends a registration request built from the fields stored by validateInput, plus the
     * permission and doctor lists passed in.
     */
    public final void addAssistant(ArrayList<PermissionModel> permissionId, ArrayList<DoctorLinkageModel> doctorArray) {
        if (view != null) {
            ArrayList<DoctorLinkageAddModel> doctorList = new ArrayList<>();
            // Each doctor entry, checked or not, becomes one DoctorLinkageAddModel whose
            // doctorAssistantId holds the doctor's id and which keeps the checked flag; an empty
            // doctorArray sends an empty list.
            for (DoctorLinkageModel itemModel : doctorArray) {
                DoctorLinkageAddModel addModel = new DoctorLinkageAddModel();
                addModel.setDoctorAssistantId(itemModel.getDoctorId());
                addModel.setChecked(itemModel.isChecked());
                doctorList.add(addModel);
            }



            // When there is no connection the request is never built and only showGenericError
            // runs.
            if (NetworkUtils.isNetworkConnected()) {
                AddDoctorAssistantRequestModel assistantModel = new AddDoctorAssistantRequestModel();

                // The fields this form does not collect are sent as empty strings, and the
                // location list as an empty list.
                assistantModel.setCommandType("register_doctor_assistants");
                assistantModel.setAddress("");
                assistantModel.setDegree("");
                assistantModel.setRegStateId("");
                assistantModel.setRegistrationNo("");
                assistantModel.setFirstName(firstName);
                assistantModel.setLastName(lastName);
                assistantModel.setEmail(email);
                assistantModel.setPassword(password);
                assistantModel.setMobileNo(mobileNumber);
                assistantModel.setBirthDate("");
                assistantModel.setPermissionIdList(permissionId);
                assistantModel.setRole("A");
                assistantModel.setCityId("");
                assistantModel.setPincodeId("");
                assistantModel.setGender("");
                assistantModel.setDeviceToken("123456ABCDEREOHIERJOERE");
                assistantModel.setDeviceId("994988ec4bcbde1de8");
                assistantModel.setDeviceType("a");
                assistantModel.setProfileImage("");
                // The creator is taken from the application-wide master doctor id and not from the
                // form.
                assistantModel.setCreatedBy(EvraVoDoctorApplication.getMasterDoctorId());
                assistantModel.setDoctorAssistantIdList(doctorList);
                assistantModel.setLocationList(new ArrayList<>());

                // The serialized JSON is handed to getClient while the model itself goes to the
                // call; both describe the same request.
                String json = new Gson().toJson(assistantModel);
                Call<String> request = ApiClientProvider.newInstance().getClient(json).addDoctorAssistant(assistantModel);

                // enqueue returns immediately. The callbacks run later, once the call completes,
                // and reach the activity through view.
                request.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call,
                                           Response<String> response) {

                        // A response that is not successful leads to no screen call at all.
                        if (response.isSuccessful()) {
                            AddDoctorAssistantResponseModel responseModel = new AddDoctorAssistantResponseModel();
                            responseModel = new Gson().fromJson(response.body(), AddDoctorAssistantResponseModel.class);
                            RequestSigner verifier = new RequestSigner();
                            // The parsed model is used only if RequestSigner verifies the response
                            // against its body; a failed verification shows nothing.
                            boolean verifyResponse = verifier.verifyResponse(response, response.body());
                            if (verifyResponse) {
                                if (responseModel.isError()) {
                                    ((CreateEditAssistantActivity) view).showMessage(responseModel.getMessage());

                                } else {
                                    CreateEditAssistantActivity activity = (CreateEditAssistantActivity) view;
                                    // Dismiss the loader before opening the result dialog.
                                    // ActivityFinishListener then handles what happens after the
                                    // user closes it.
                                    LoaderDialog.getInstance(activity).dismiss();
                                    // The server's message is shown in a dialog, and
                                    // ActivityFinishListener gets the activity.
                                    new ShowAlertDialog(activity, responseModel.getMessage(), new ActivityFinishListener(activity)).openDialog();
                                }

                            }
                        }


                    }

                    // A transport failure or a failed conversion of the body lands here and shows
                    // the generic error message.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((CreateEditAssistantActivity) view).showErrorMessage();
                    }
                });

            } else
                ((CreateEditAssistantActivity) view).showGenericError();
        }
    }

    private ArrayList<DoctorLinkageModel> selecteddoctor = new ArrayList<>();

    /**
     * Builds an update request the same way addAssistant builds its request, keyed by assistantId.
     * When validateInput stored an empty password in edit mode, that empty string is what gets
     * sent.
     */
    public final void updateAssistant(String assistantId, ArrayList<PermissionModel> permissionId, ArrayList<DoctorLinkageModel> doctorArray) {
        if (view != null) {
            ArrayList<DoctorLinkageAddModel> doctorList = new ArrayList<>();
            for (DoctorLinkageModel itemModel : doctorArray) {
                DoctorLinkageAddModel addModel = new DoctorLinkageAddModel();
                addModel.setDoctorAssistantId(itemModel.getDoctorId());
                addModel.setChecked(itemModel.isChecked());
                doctorList.add(addModel);
            }



            if (NetworkUtils.isNetworkConnected()) {

                UpdateDoctorAssistantRequestModel model = new UpdateDoctorAssistantRequestModel();

                // Unlike the add request, this one sets no device fields or createdBy.
                model.setCommandType("update_doctorassistant");
                model.setDoctorAssistantId(assistantId);
                model.setRegStateId("");
                model.setRegistrationNo("");
                model.setFirstName(firstName);
                model.setLastName(lastName);
                model.setEmail(email);
                model.setPassword(password);
                model.setAddress("");
                model.setMobileNo(mobileNumber);
                model.setBirthDate("");
                model.setGender("");
                model.setRole("A");
                model.setCityId("");
                model.setDegree("");
                model.setPincodeId("");
                model.setProfileImage("");
                model.setDoctorAssistantIdList(doctorList);
                model.setPermissionIdList(permissionId);
                model.setLocationList(new ArrayList<>());

                Gson gson = new Gson();
                String json = gson.toJson(model);
                Call<String> request = ApiClientProvider.newInstance().getClient(json).updateAssistantDoctor(model);
                request.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call,
                                           Response<String> response) {

                        if (response.isSuccessful()) {
                            UpdateDoctorAssistantResponseModel responseModel = new UpdateDoctorAssistantResponseModel();
                            responseModel = new Gson().fromJson(response.body(), UpdateDoctorAssistantResponseModel.class);
                            RequestSigner verifier = new RequestSigner();
                            boolean verifyResponse = verifier.verifyResponse(response, response.body());
                            if (verifyResponse) {
                                if (responseModel.isError()) {
                                    ((CreateEditAssistantActivity) view).showMessage(responseModel.getMessage());

                                } else {
                                    // When the edited assistant is the signed-in user, the
                                    // app-wide name comes from the stored form values and the
                                    // picture from the server result, so the rest of the app shows
                                    // the new details.
                                    if (assistantId.equals(EvraVoDoctorApplication.getDoctorId())) {
                                        EvraVoDoctorApplication.setFirstName(firstName);
                                        EvraVoDoctorApplication.setLastName(lastName);
                                        EvraVoDoctorApplication.setProfilePic(responseModel.getResult().getProfilePic());
                                    }
                                    CreateEditAssistantActivity activity = (CreateEditAssistantActivity) view;
                                    // The loader is dismissed only on this success path; the error
                                    // and failure paths leave it as they found it.
                                    LoaderDialog.getInstance(activity).dismiss();
                                    new ShowAlertDialog(activity, responseModel.getMessage(), new ActivityFinishListener(activity)).openDialog();
                                }

                            }
                        }


                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((CreateEditAssistantActivity) view).showErrorMessage();
                    }
                });

            } else
                ((CreateEditAssistantActivity) view).showGenericError();
        }
    }

    /**
     * Fetches one assistant by id and fills the edit form from the verified result.
     */
    public final void loadAssistant(String assistantId) {
        if (view != null) {

            if (NetworkUtils.isNetworkConnected()) {
                DoctorAssistantRequestModel model = new DoctorAssistantRequestModel();

                model.setCommandType("api_get_by_doctorassistantid");
                model.setDoctorAssistantId(assistantId);

                Gson gson = new Gson();
                String json = gson.toJson(model);
                Call<String> request = ApiClientProvider.newInstance().getClient(json).getDoctorAssistantById(model);
                request.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call,
                                           Response<String> response) {

                        if (response.isSuccessful()) {
                            DoctorAssistantResponseModel model = new DoctorAssistantResponseModel();
                            model = new Gson().fromJson(response.body(), DoctorAssistantResponseModel.class);
                            RequestSigner verifier = new RequestSigner();
                            boolean verifyResponse = verifier.verifyResponse(response, response.body());
                            if (verifyResponse) {
                                if (model.isError()) {
                                    ((CreateEditAssistantActivity) view).showMessage(model.getMessage());

                                } else {
                                    DoctorAssistantResult result = model.getResult();
                                    CreateEditAssistantActivity activity = (CreateEditAssistantActivity) view;
                                    // The binding fields are filled as named here: phoneEdit gets
                                    // the first name, addressEdit the last name, emailEdit the
                                    // email and cityEdit the mobile number.
                                    activity.binding.phoneEdit.setText(result.getFirstName());
                                    activity.binding.addressEdit.setText(result.getLastName());
                                    // No password comes back, so zipEdit only gets a hint and
                                    // stays empty; validateInput's edit branch accepts it blank
                                    // unless the confirmation is filled in.
                                    activity.binding.zipEdit.setHint(activity.getResources().getString(R.string.password_unchanged_hint));
                                    activity.binding.emailEdit.setText(result.getEmail());
                                    activity.binding.cityEdit.setText(result.getMobileNumber());
                                    // The linked doctors and permissions from the result go
                                    // straight to the activity's list views.
                                    activity.showDoctorList(result.getLstDoctorLinkage());
                                    activity.showPermissions(result.getLstPermissionList());
                                    // Dismissing the loader only here means a server error or a
                                    // failed verification shows a message without this dismiss
                                    // call.
                                    LoaderDialog.getInstance(activity).dismiss();
                                }

                            }
                        }


                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((CreateEditAssistantActivity) view).showErrorMessage();
                    }
                });

            } else
                ((CreateEditAssistantActivity) view).showGenericError();
        }
    }

    /**
     * Reads the junior doctors synchronously from the local message database, with no network
     * call, and shows them.
     */
    public final void loadJuniorDoctors() {
        if (view != null) {
            juniorDoctors.clear();
            // Clearing first makes the list an exact copy of the database contents on every call.
            juniorDoctors.addAll(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getJuniorDoctorList());
            ((CreateEditAssistantActivity) view).showDoctorList(juniorDoctors);
        }
    }

    /**
     * Fetches the full permission catalogue for selection. With no connection nothing is shown,
     * unlike the other loaders, which call showGenericError.
     */
    public final void loadPermissions() {
        if (view != null) {
            if (NetworkUtils.isNetworkConnected()) {

                PermissionRequestModel model = new PermissionRequestModel();

                model.setCommandType("api_get_all_permission");
                // An empty lastCheckedDtm is sent together with the command type.
                model.setLastCheckedDtm("");
                Gson gson = new Gson();
                String json = gson.toJson(model);
                Call<String> request = ApiClientProvider.newInstance().getClient(json).getAllPermission(model);
                request.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call,
                                           Response<String> response) {

                        if (response.isSuccessful()) {
                            PermissionResponseModel model = new PermissionResponseModel();
                            model = new Gson().fromJson(response.body(), PermissionResponseModel.class);
                            RequestSigner verifier = new RequestSigner();
                            boolean verifyResponse = verifier.verifyResponse(response, response.body());
                            if (verifyResponse) {
                                if (model.isError()) {
                                    ((CreateEditAssistantActivity) view).showMessage(model.getMessage());

                                } else {
                                    ((CreateEditAssistantActivity) view).showPermissions(model.getResult().getLstPermission());
                                    // The loader is dismissed only after the permissions are
                                    // handed to the activity.
                                    LoaderDialog.getInstance((CreateEditAssistantActivity) view).dismiss();
                                }

                            }
                        }


                    }

                    // Failures here show the same generic error as the other requests.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ((CreateEditAssistantActivity) view).showErrorMessage();
                    }
                });

            }
        }
    }
}
