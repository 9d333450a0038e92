package app.callbacks2;

/**
 * Listener that PatientMemberAdapter keeps for member rows; it calls nothing on it.
 */
public interface PatientSelectListener {
}
