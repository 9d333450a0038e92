package masterdoctor;

import assistantlist.ListAssistantFragment;

/**
 * Drawer page of the master doctor (NavigationActivity): the list of his doctors and assistants.
 */
public class MasterDoctorFragment extends ListAssistantFragment {
}
