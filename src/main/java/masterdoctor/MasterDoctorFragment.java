package masterdoctor;

import androidx.fragment.app.Fragment;

/**
 * Drawer page of the master doctor (NavigationActivity).
 */
public class MasterDoctorFragment extends Fragment {
}
