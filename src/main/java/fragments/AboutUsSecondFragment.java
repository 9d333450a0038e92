package fragments;

import androidx.fragment.app.Fragment;

import apps.driefcasefordoctors.com.R;

/**
 * Second tab of AboutUsActivity: its page (fragment_about_us_second).
 */
public class AboutUsSecondFragment extends Fragment {

    public AboutUsSecondFragment() {
        super(R.layout.fragment_about_us_second);
    }
}
