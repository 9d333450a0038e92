/*
 * Declares the callbacks the add/edit junior doctor screen gets from its presenter: per-field
 * validation errors, a signal that the input is valid, lists to fill the form, and the outcomes of
 * saving and of the profile picture upload. The interface itself fixes no call order.
 */
package view;

import java.util.ArrayList;

import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResult;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel.LocationList;
import apps.driefcasefordoctors.com.register.model.RegisterStateResponseModel.RegStateList;

/**
 * What AddJuniorDoctorPresenter shows on the add/edit junior doctor screen.
 */
public interface AddJuniorDoctorView {

    /**
     * Each show...Required or show...Error call reports one failed check, and the screen decides
     * how to display it.
     */
    void showRegStateError();

    void showRegNoError();

    void showFirstNameRequired();

    void showLastNameRequired();

    void showDegreeError();

    void showPasswordRequired();

    void showConfirmPasswordRequired();

    void showEmailRequired();

    void showMobileRequired();

    void showPasswordError();

    void showInvalidEmailError();

    void showPasswordMismatchError();

    void showDobRequired();

    void onInputValid();

    /**
     * These fill the form with permissions, locations, registration states and existing details.
     */
    void showPermissionList(ArrayList<PermissionModel> permissions);

    void setLocationList(ArrayList<LocationList> locations);

    void showPasswordPolicyError();

    void showNoInternet();

    void showMessage(String errorMsg);

    void setAssistantDetails(DoctorAssistantResult assistant);

    void setRegStateList(ArrayList<RegStateList> regStateResponseModel);

    void setAllPermissions(ArrayList<PermissionModel> permissionsList);

    void onAssistantAdded(String assistantId, String message);

    void onSaveError(String errorMsg);

    void onProfilePicUploaded(boolean isSuccess);

    void showDobValidationError();

    void onRequestFailed();

    void hideLoader();

    void showLocationSelectionError();

    void showLocationCheckError(String errorMsg);

    void hideLoaderOnly();
}
