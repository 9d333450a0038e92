/*
 * Reloads the presenter's shared patient list from the local database on a background thread and
 * hands it to the fragment on the UI thread. It clears and refills presenter.patients in place,
 * sorts it by first name, and posts addPatients through the fragment's activity. With a query it
 * reads only matching rows. When nothing matches and updateView is false, it falls back to the
 * presenter's server search.
 */
package app.patientlist;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

final class LoadPatientsTask implements Runnable {
    final PatientListPresenterImpl presenter;
    final String query;
    final boolean updateView;

    @Override
    public void run() {
        // The list is created only when absent. Otherwise the same object is cleared, so anything
        // still holding it sees it emptied and refilled.
        if (presenter.patients == null) {
            presenter.patients = new ArrayList<>();
        } else {
            presenter.patients.clear();
        }
        if (query == null) {
            presenter.patients.addAll(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getPatientList());
            AppUtils.logToStream("get_all_patient_list: patientModelArrayList.size(): " + presenter.patients.size(), "");

            // Sorting is skipped for zero or one row, where the order cannot change.
            if(presenter.patients.size() > 1){
                Collections.sort(presenter.patients,new FirstNameComparator());
            }
            // getActivity is null once the fragment is detached; the rows are then loaded but not
            // shown.
            if (((PatientListFragment) presenter.view).getActivity() != null) {
                ((PatientListFragment) presenter.view).getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((PatientListFragment) presenter.view).addPatients(presenter.patients);
                    }
                });
            }
        } else {
            presenter.patients.addAll(MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).getSearchedPatientList(query));
            AppUtils.logToStream("get_all_patient_list: findData: patientModelArrayList.size()= " + presenter.patients.size(), "");

            if(presenter.patients.size() > 1){
                Collections.sort(presenter.patients,new FirstNameSearchComparator());
            }

            if (!updateView) {
                if (presenter.patients.size() == 0) {
                    presenter.searchPatients(query);
                }else {

                    if (((PatientListFragment) presenter.view).getActivity() != null) {
                        ((PatientListFragment) presenter.view).getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((PatientListFragment) presenter.view).addPatients(presenter.patients);
                            }
                        });
                    }
                }
            }


        }


    }

    /**
     * The only constructor sets query to null and updateView to true, so refreshPatientList always
     * reloads the full list.
     */
    LoadPatientsTask(PatientListPresenterImpl presenter) {
        this.presenter = presenter;
        this.query = null;
        this.updateView = true;

    }
}
