package apps.driefcasefordoctors.com.listeners;

/**
 * A work location row of a doctor form was ticked or unticked.
 */
public interface DoctorFormCallback {

    void onLocationSelected(int index);
}
