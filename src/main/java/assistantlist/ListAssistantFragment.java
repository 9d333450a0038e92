package assistantlist;

import androidx.fragment.app.Fragment;

/**
 * Assistant list shown in ListAssistantActivity's container.
 */
public class ListAssistantFragment extends Fragment {
}
