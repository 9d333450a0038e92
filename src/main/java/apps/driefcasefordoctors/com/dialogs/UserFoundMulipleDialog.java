package apps.driefcasefordoctors.com.dialogs;

/**
 * Several users found after a search (their list is shown by UserFoundMulipleNewDialog, which
 * reports the pick through its own listener); PatientListFragment implements this listener.
 */
public class UserFoundMulipleDialog {

    public interface PataientDetailListener {
        void onItemClickListner(int patientId, int isReletedPatient);
    }
}
