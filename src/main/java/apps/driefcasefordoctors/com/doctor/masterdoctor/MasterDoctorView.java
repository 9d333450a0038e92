/*
 * Declares the callbacks a presenter uses to drive the master doctor edit screen. They cover
 * per-field validation errors, a success signal once validation passes, and loader control. They
 * also carry error messages given as text or as resource ids, and deliver loaded data such as
 * assistant details, registered states and location lists.
 */
package apps.driefcasefordoctors.com.doctor.masterdoctor;

import java.util.ArrayList;

import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResult;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.register.model.RegisterStateResponseModel;

/**
 * What EditMasterDoctorPresenter shows on the master doctor edit screen.
 */
public interface MasterDoctorView {

    void showRegStateError();

    void showRegNoError();

    void showFirstNameError();

    void showLastNameError();

    void showFirstNameResError();

    void showLastNameResError();

    void showPasswordError();

    void showConfirmPasswordError();

    void showEmailError();

    void showMobileError();

    void showInvalidPasswordError();

    void showInvalidEmailError();

    void showPasswordMismatchError();

    void showDobError();

    void showGenderError();

    void onValidationSuccess();

    void showPasswordPolicyMessageError();

    void showNoInternet();

    /**
     * showErrorMessage takes a ready string; showErrorRes below takes a string resource id for the
     * view to resolve.
     */
    void showErrorMessage(String message);

    void showErrorRes(int messageRes);

    void hideLoader();

    void showLocationCheckError(String errorMessage);

    void hideLoaderWithContext();

    void setDoctorAssistantData(DoctorAssistantResult doctorAssistantData);

    void setRegisteredStates(ArrayList<RegisterStateResponseModel.RegStateList> states);

    void onProfilePicUpdated();

    void showErrorAndFinish(String message);

    void onPasswordChanged(String message);

    void showDobValidationError();

    void onRequestFailed();

    void setLocationList(ArrayList<LocationResponseModel.LocationList> list);
}
