package app.patientform;

/**
 * The patient dashboard as PatientInfoActions and PatientAgeHelper hold it; they cast it to
 * PatientInfoActivity for each call.
 */
public interface PatientInfoView {
}
