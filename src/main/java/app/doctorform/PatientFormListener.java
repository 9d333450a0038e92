package app.doctorform;

/**
 * Listener of the filled-form download screen; the patient adapter and loader hold it and cast
 * it to the screen.
 */
public interface PatientFormListener {
}
