package contract;

/**
 * Implemented by NewAppointmentPresenter.
 */
public interface NewAppointmentContract {
}
