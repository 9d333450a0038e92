package patientform;

/**
 * The patient information tab as FormContext holds it.
 */
public interface FormListView {
}
