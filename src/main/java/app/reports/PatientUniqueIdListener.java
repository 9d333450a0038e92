package app.reports;

/**
 * Marks the patient unique id setting screen as the listener of its two callbacks, which cast it
 * back to the activity.
 */
public interface PatientUniqueIdListener {
}
