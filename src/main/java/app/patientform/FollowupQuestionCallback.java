package app.patientform;

/**
 * The patient-form host FormDataLoader calls back; it casts it to PatientFormFragment.
 */
public interface FollowupQuestionCallback {
}
