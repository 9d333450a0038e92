/*
 * Empty interface implemented by the medicine search presenter; declares no methods.
 */
package apps.driefcasefordoctors.com.prescription;

interface PrescriptionPresenterContract {
}
