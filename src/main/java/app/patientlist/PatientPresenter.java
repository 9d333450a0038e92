package app.patientlist;

/**
 * The add/edit-patient presenter; PatientApiPresenter is the one implementation and callers use
 * it directly.
 */
public interface PatientPresenter {
}
