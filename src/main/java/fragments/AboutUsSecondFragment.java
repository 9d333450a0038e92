package fragments;

import androidx.fragment.app.Fragment;

/**
 * Second tab of AboutUsActivity; the tree holds no layout of its own for it.
 */
public class AboutUsSecondFragment extends Fragment {
}
