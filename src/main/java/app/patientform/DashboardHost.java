package app.patientform;

/**
 * The vaccine tab as PatientDashboardReceiver holds it; the receiver casts it to
 * PatientVaccineListFragment.
 */
public interface DashboardHost {
}
