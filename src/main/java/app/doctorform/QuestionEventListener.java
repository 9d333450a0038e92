package app.doctorform;

/**
 * Listener of the question list screen; the question adapter and callbacks hold it and cast it
 * to the screen.
 */
public interface QuestionEventListener {
}
