/*
 * Declares the list operations: full load, search by text, a database load from a start limit,
 * delete, refresh, count and reset of patients.
 */
package app.patientlist;

import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;

/**
 * The patient list's presenter, implemented by PatientListPresenterImpl.
 */
public interface PatientListPresenter {

    void loadAllPatients();

    void searchPatients(String constarint);

    void loadPatientsFromDb(int startLimit);

    void deletePatient2(PatientListResponseModel.PatientList patientList);

    void refreshPatientList();

    void countPatients();

    void resetPatients();
}
