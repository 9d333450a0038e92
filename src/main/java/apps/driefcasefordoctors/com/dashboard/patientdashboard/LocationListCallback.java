/*
 * Handles the location-list response and fills the screen's end spinner with the locations that
 * are not deleted. The loader is dismissed on both success and failure. When a response is
 * successful, verified and error-free, it rebuilds activity.locations from scratch and drops a
 * location whose id matches the one added just before it. It repeats the final entry, then
 * installs a new ListItemAdapter with the false flag and selects the first entry.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Activity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListResponseModel;

import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.ListItemAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class LocationListCallback implements Callback<String> {
    final AppointmentRepository owner;

    LocationListCallback(AppointmentRepository owner) {
        this.owner = owner;
    }
    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance(owner.context).dismiss();
        MiscUtilsKt.showAlertFromResource(owner.context, R.string.error_message, EvravoAlertDialog.getInstance(), (Activity) (owner.context));
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before the status check, so an unsuccessful response only closes the loader.
        LoaderDialog.getInstance(owner.context).dismiss();
        (response).toString();
        if ((response).isSuccessful()) {
            GetLocationListResponseModel getLocationListResponseModel = new GetLocationListResponseModel();
            Gson gson = new Gson();
            getLocationListResponseModel = gson.fromJson(response.body(), GetLocationListResponseModel.class);

            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (getLocationListResponseModel.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) (owner.context), (getLocationListResponseModel).getMessage());
                } else {
                    ArrayList<GetLocationListResponseModel.LocationList> locationList = (getLocationListResponseModel).getResult().getLocationList();
                    RecurringAppointmentActivity activity = (RecurringAppointmentActivity) owner.listener;
                    // Cleared first, so repeated loads replace the list instead of adding to it.
                    activity.locations.clear();
                    // Keeps non-deleted locations, skipping one that repeats the previously added location
                    int addedCount = 0;
                    for (int index = 0; index < locationList.size(); index++) {
                        // Boolean.parseBoolean is true only for "true" in any letter case, so a
                        // null or other value counts as not deleted and is kept.
                        if (!Boolean.parseBoolean(locationList.get(index).getIsDeleted())) {
                            // This tests the input index, not addedCount. If item 0 is deleted,
                            // the first kept item falls to the final else branch and is added
                            // without a comparison.
                            if (index == 0) {
                                activity.locations.add(locationList.get(index));
                            } else if (addedCount != 0) {
                                // The comparison is only with the last kept entry, so ids A, A, B,
                                // A become A, B, A. The duplicate A is dropped, but the later A is
                                // kept.
                                if (activity.locations.get(addedCount - 1).getLocationId().equals(locationList.get(index).getLocationId())) {
                                    // Skipping with continue also skips the increment, so
                                    // addedCount keeps matching the size of activity.locations.
                                    continue;
                                }
                                activity.locations.add(locationList.get(index));
                            } else {
                                activity.locations.add(locationList.get(index));
                            }
                            // Counts only the entries added, so addedCount - 1 always points at
                            // the last kept location.
                            addedCount++;
                        }
                    }
                    // ListItemAdapter hides the last item, so the last kept location is repeated.
                    if (activity.locations.size() > 0) {
                        activity.locations.add(activity.locations.get(activity.locations.size() - 1));
                    }
                    // Built after the duplicate entry is appended, so the adapter receives the
                    // padded list.
                    ListItemAdapter adapter = new ListItemAdapter(activity.activity, activity.locations, false);
                    activity.binding.endSpinner.setAdapter(adapter);
                    if (activity.locations.size() > 0) {
                        try {
                            activity.binding.endSpinner.setSelection(0);
                        } catch (Exception e) {
                        }
                    }
                }
            }


        }
    }
}
