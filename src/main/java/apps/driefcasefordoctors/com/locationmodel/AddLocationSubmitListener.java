/*
 * Handles the submit button of the facility dialog: it checks that a counter id was entered, then
 * builds an add-location request from the chosen facility's search result and the activity's state
 * and district codes. It then asks for an HPR auth token and only sends the request once the token
 * arrives. The request is handed to the activity's presenter, which is cast to LocationPresenter.
 * Afterwards the search-facility layout is hidden. The listener reads the activity's
 * facilityDialog, stateDistrictInfo, presenter and binding fields, so all of them must be set
 * before a click.
 */
package apps.driefcasefordoctors.com.locationmodel;

import android.view.View;
import android.widget.EditText;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.hprRegistration.HprLoginTokenApiImpl;
import apps.driefcasefordoctors.com.hprRegistration.IHprAuthTokenApi;
import apps.driefcasefordoctors.com.hprRegistration.model.SearchFacilityResponse;
import apps.driefcasefordoctors.com.locationmodel.model.AddLocationRequestModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.util2.AppUtils;
import app.util2.AppUtils2;

import com.google.gson.Gson;

import R.UiHelper;

import java.util.Objects;

final class AddLocationSubmitListener implements View.OnClickListener {
    final AddLocationActivity activity;
    final EditText counterIdInput;
    final SearchFacilityResponse facilityResponse;

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed and the keyboard hidden before validation, so the dialog is
        // already gone when the empty counter id alert appears.
        this.activity.facilityDialog.dismiss();
        AddLocationActivity addLocationActivity = this.activity;
        Objects.requireNonNull(addLocationActivity);
        AppUtils2.hideKeyboard(addLocationActivity);
        // When UiHelper.trimmedLength reports no characters for the counter id field, an alert is
        // shown and no request is built or sent.
        if (UiHelper.trimmedLength(this.counterIdInput) <= 0) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Please enter Counter Id");
            return;
        }
        AddLocationRequestModel request = new AddLocationRequestModel();
        request.setCommandType("add_location");
        request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
        // The facility detail is read through getResult().getFacilityDetail() without null checks,
        // so a search response missing either part throws NullPointerException here.
        request.setAddress1(this.facilityResponse.getResult().getFacilityDetail().getAddress());
        // Fields the facility search does not supply are sent as empty strings rather than left
        // null.
        request.setAddress2("");
        request.setAddress3("");
        request.setLocation(this.facilityResponse.getResult().getFacilityDetail().getFacilityName());
        request.setTelephoneNum("");
        request.setLocationUrl("");
        request.setPincode(this.facilityResponse.getResult().getFacilityDetail().getPincode());
        request.setLatitude(this.facilityResponse.getResult().getFacilityDetail().getLatitude());
        request.setLongitude(this.facilityResponse.getResult().getFacilityDetail().getLongitude());
        // Both flags are set to true, so every request from this listener adds the location as a
        // facility linked to the existing facility id.
        request.setAddAsFacility(true);
        request.setFacilityId(this.facilityResponse.getResult().getFacilityDetail().getFacilityId());
        request.setStateId(this.activity.stateDistrictInfo.getStateCode());
        request.setDistrictId(this.activity.stateDistrictInfo.getDistrictCode());
        request.setSubDistrictId(this.activity.stateDistrictInfo.getSubDistrictCode());
        request.setLinkExistingFacilityId(true);
        // The counter id is trimmed here as well, so "  12 " is sent as "12".
        request.setCounterId(this.counterIdInput.getText().toString().trim());
        // The request is sent only from inside getHprToken, so it always carries the token passed
        // to that callback.
        new HprLoginTokenApiImpl(this.activity, new IHprAuthTokenApi() {
            @Override
            public final void getHprToken(String str) {
                request.setAuthToken(str);
                new Gson().toJson(request);
                int i = AppUtils.NO_FLAGS;
                ((LocationPresenter) AddLocationSubmitListener.this.activity.presenter).addLocation(request);
                // 8 is View.GONE, so the search-facility layout is removed from the screen and
                // takes up no space.
                AddLocationSubmitListener.this.activity.binding.layoutSearchFacility.setVisibility(8);
                AddLocationSubmitListener.this.activity.facilityDialog.dismiss();
            }
        }).getHprAuthToken();
    }

    AddLocationSubmitListener(AddLocationActivity addLocationActivity, EditText editText, SearchFacilityResponse searchFacilityResponse) {
        this.activity = addLocationActivity;
        this.counterIdInput = editText;
        this.facilityResponse = searchFacilityResponse;
    }
}
