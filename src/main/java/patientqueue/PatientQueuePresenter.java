package patientqueue;

/**
 * The queue screen's presenter; PatientQueuePresenterImpl is the one implementation and callers
 * use it directly.
 */
public interface PatientQueuePresenter {
}
