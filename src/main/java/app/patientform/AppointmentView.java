package app.patientform;

/**
 * View side of the recurring-appointment repository. RecurringAppointmentActivity implements it;
 * the repository's callbacks cast it back to that activity.
 */
public interface AppointmentView {
}
