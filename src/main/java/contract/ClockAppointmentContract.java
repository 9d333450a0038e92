package contract;

/**
 * Implemented by ClockAppointmentPresenter.
 */
public interface ClockAppointmentContract {
}
