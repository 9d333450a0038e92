package patientform;

/**
 * The patient information tab as PatientInfoLoader holds it; PatientInfoLoader casts it to PatientInfoFragment for each call.
 */
public interface FragmentHost {
}
