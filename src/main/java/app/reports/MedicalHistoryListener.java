package app.reports;

/**
 * Implemented by MedicalHistoryActivity; MedicalHistoryFetchParams, MedicalHistoryCallback and
 * MedicalHistoryAdapter keep it and cast it back to the activity.
 */
public interface MedicalHistoryListener {
}
