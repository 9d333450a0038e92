package apps.driefcasefordoctors.com.dialogs;

/**
 * Several users found after a search; UserFoundMulipleNewDialog shows them and reports the pick
 * through PataientDetailListener.
 */
public class UserFoundMulipleDialog {

    public interface PataientDetailListener {
        void onItemClickListner(int patientId, int isReletedPatient);
    }
}
