package registration;

/**
 * Entry of the list RegistrationSpinnerAdapter shows; the adapter reads no member of it.
 */
public class RegistrationItem {
}
