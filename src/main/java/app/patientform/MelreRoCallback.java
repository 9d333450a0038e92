package app.patientform;

/**
 * The diet-form host the melrero adapters call back; they cast it to MelreRoFragment.
 */
public interface MelreRoCallback {
}
