package R;

/**
 * Marks the booking screen's presenter; it adds no members.
 */
public interface AppointmentPresenterContract {
}
