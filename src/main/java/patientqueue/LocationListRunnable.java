/*
 * Refreshes the cached work locations from a server reply. It records the reply's last-checked
 * time and replaces every stored location in the local database with the reply's list. It then
 * reads back this user's locations and filters them by role. The filtered list is handed to
 * PatientQueueFragment and WorkLocationDialog on the UI thread, after which the toolbar is shown
 * and the loader dismissed. The delete must come before the add, or rows from earlier replies
 * would stay mixed in.
 */
package patientqueue;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.WorkLocationDialog;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import java.util.ArrayList;

import app.util2.AppUtils;

final class LocationListRunnable implements Runnable {
    final PatientQueuePresenterImpl presenter;
    final LocationResponseModel model;
    final String userId;

    LocationListRunnable(PatientQueuePresenterImpl presenter, LocationResponseModel model, String userId) {
        this.presenter = presenter;
        this.model = model;
        this.userId = userId;
    }

    @Override
    public final void run() {
        EvraVoDoctorApplication.setLastCheckedDtmWorkLocation(this.model.getResult().getLastCheckedDtm());
        // All stored locations are cleared, not only this user's, before the new list is inserted.
        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).deleteAllLocation();
        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addLocationList(this.model.getResult().getLocationList());
        final ArrayList<LocationResponseModel.LocationList> locationList = new ArrayList<>();
        // Rows are read back from the database filtered by userId, rather than taken straight from
        // the reply, so only this user's stored locations are considered.
        for (LocationResponseModel.LocationList locationModel : MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getLocationList(this.userId)) {
            // Role "2" keeps every location; any other role keeps only those marked checked. For
            // example, three stored locations with one checked give 3 for role 2 and 1 otherwise.
            if (!EvraVoDoctorApplication.getRole().equals("2")) {
                if (locationModel.isChecked()) {
                    locationList.add(locationModel);
                }
            } else {
                locationList.add(locationModel);
            }
        }
        // Cast to fragment implementation to access host activity and show toolbar views
        if (((PatientQueueFragment) this.presenter.view).getActivity() != null) {
            ((PatientQueueFragment) this.presenter.view).getActivity().runOnUiThread(new Runnable() {
                // When the fragment has no host activity, this whole UI block is skipped,
                // including the loader dismiss below.
                @Override
                public final void run() {
                    int i = AppUtils.NO_FLAGS;
                    locationList.size();
                    // locationCount is static, so the count is shared by every
                    // PatientQueueFragment instance.
                    PatientQueueFragment.locationCount = locationList.size();
                    WorkLocationDialog.setLocationList(locationList);
                    ((PatientQueueFragment) presenter.view).showToolbarViews();
                    LoaderDialog.getInstance(((PatientQueueFragment) presenter.view).getActivity()).dismiss();
                }
            });
        }
    }
}
