/*
 * Handles the reply to a location-list request and turns it into the fragment's second spinner. A
 * successful, verified reply without an error flag stores the server's last-checked time and
 * replaces every stored location with the returned list. It then reads back the stored rows for
 * doctorId and builds spinner entries from them. Server-reported errors, a 401 and transport
 * failures are shown in an alert dialog after the loader is dismissed. An unverified or unparsable
 * reply and other failing codes reuse onFailure.
 */
package app.appointments;

import app.util2.ListItemAdapter;

import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class LocationListCallback implements Callback<String> {
        final AppointmentPresenter presenter;
        /**
         * Used only to filter the locations read back after the store is replaced.
         */
        final String doctorId;

        @Override
        public final void onFailure(Call<String> call, Throwable throwable) {
            // The view or activity may be gone when the call fails, so both are checked, and
            // errors from the dialog calls are printed instead of propagating. Calls from
            // onResponse pass a null throwable, which is never read.
            if (this

                    .presenter.view != null && ((AppointmentCalendarFragment) presenter.view)
                    .getActivity() != null) {
                try {
                    LoaderDialog.getInstance(((AppointmentCalendarFragment) presenter.view)
                            .getActivity())
                            .dismiss();
                    EvravoAlertDialog.getInstance()
                            .onShowAlertDialog(((AppointmentCalendarFragment) presenter.view)
                                            .getActivity(),
                                    ((AppointmentCalendarFragment) presenter.view)
                                            .getActivity()
                                            .getString(R.string.error_message_for_failure));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        @Override
        public final void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful()) {
                LocationResponseModel locationListResponseModel = new
                        LocationResponseModel();
                // Gson returns null for an empty body, hence the null test below alongside the
                // signature check.
                locationListResponseModel =
                        new
                                Gson()
                                .fromJson(
                                        response.body(),
                                        LocationResponseModel.
                                                class
                                );
                if (new
                        RequestSigner()
                        .verifyResponse(
                                response,
                                response.body()
                        )
                        && locationListResponseModel != null) {
                    if (!locationListResponseModel.isError()) {
                        EvraVoDoctorApplication.setLastCheckedDtmWorkLocation(locationListResponseModel.getLastCheckedDtm());
                        // All stored locations are deleted before the new list is added, so the
                        // store follows this reply rather than merging with earlier ones.
                        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance())
                                .deleteAllLocation();
                        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance())
                                .addLocationList(locationListResponseModel.getResult()
                                        .getLocationList());
                        AppointmentView view = presenter.view;
                        // Reading back from the store instead of the reply means the spinner
                        // reflects only what the data source returns for doctorId.
                        ArrayList<LocationResponseModel.LocationList> locationListDb = MessagesDataSource
                                .getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance())
                                .getLocationList(doctorId);
                        AppointmentCalendarFragment fragment = (AppointmentCalendarFragment) view;
                        // spinner entries: "All" when no location is stored, followed by an empty entry
                        ArrayList<String> locationNames = new ArrayList<>();
                        if (locationListDb.size() == 0) {
                            locationNames.add("All");
                        } else {
                            // For example, two stored locations A and B give the entries A, B and
                            // then the empty one, with names added in the order the store returns
                            // them.
                            for (int i = 0; i < locationListDb.size(); i++) {
                                locationNames.add(locationListDb.get(i).getLocation());
                                locationListDb.get(i).getLocation();
                            }
                        }
                        locationNames.add("");
                        ListItemAdapter adapter = new ListItemAdapter(fragment.getActivity(), locationNames, true);
                        fragment.binding.secondSpinner.setAdapter(adapter);
                        // Index 0 is the first stored location, or "All" when the store is empty.
                        fragment.binding.secondSpinner.setSelection(0);
                        fragment.binding.secondSpinner.setOnTouchListener(new HideKeyboardListener(fragment));
                        // The listener gets the same list the names came from, so entry positions
                        // line up with stored rows. Neither "All" nor the trailing empty entry has
                        // a row behind it.
                        fragment.binding.secondSpinner.setOnItemSelectedListener(new LocationSelectionListener(fragment, locationListDb));
                        LoaderDialog.getInstance(((AppointmentCalendarFragment) presenter.view)
                                .getActivity())
                                .dismiss();
                    } else {
                        LoaderDialog.getInstance(((AppointmentCalendarFragment) presenter.view)
                                .getActivity())
                                .dismiss();
                        EvravoAlertDialog.getInstance()
                                .onShowAlertDialog(((AppointmentCalendarFragment) presenter.view)
                                        .getActivity(), locationListResponseModel.getMessage()
                                );
                    }
                } else {
                    // An unverified reply or a null model is handled as a transport failure.
                    onFailure(call, null);
                }
                return;
            }
            // A 401 is reported as an expired access token. Other unsuccessful codes get the
            // failure message.
            if (response.code() == 401) {
                LoaderDialog.getInstance(((AppointmentCalendarFragment) presenter.view)
                        .getActivity())
                        .dismiss();
                EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(((AppointmentCalendarFragment) presenter.view)
                                .getActivity(), ((AppointmentCalendarFragment) presenter.view)
                                .getActivity()
                                .getString(R.string.access_token_expired));
            } else {
                onFailure(call, null);
            }
        }

        LocationListCallback(AppointmentPresenter presenter, String doctorId) {
            this.presenter = presenter;
            this.doctorId = doctorId;
        }
    }
