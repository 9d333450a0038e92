package app.patientlist;

import apps.driefcasefordoctors.com.base.BaseView;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientResponseModel;

import java.util.ArrayList;

public interface PatientView extends BaseView {
    void showPermissions(ArrayList<PermissionModel> permissionModels);
    /**
     * Receives the request model that was sent, not the response, when the server returns error
     * code 31.
     */
    void showDuplicatePatient(AddEditPatientRequestModel addEditPatientRequestModel);
    void showMessageRes(int string);
    /**
     * Values come straight from the server result, unconverted.
     */
    void showPatientIdSetting(int isPatientuniqueIdAutoGenerate, int isPredefinedPatientIdFormat, String patientIdFormat);
    void onPatientCreated(AddEditPatientResponseModel addEditPatientResponseModel);
    void onQueueAdded();
    /**
     * Called when the permission list could not be fetched. Views that wait for it to route on
     * override this; the others only hide their loader.
     */
    default void onPermissionsUnavailable() {
        hideLoader();
    }
}
