/*
 * Inflates the about-us layout through data binding and returns its root as the fragment's view.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import apps.driefcasefordoctors.com.R;

/**
 * First tab of AboutUsActivity: the about-us page (fragment_about_us_main).
 */
public class AboutUsFirstFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching the view to the container to the fragment manager.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_about_us_main, container, false).getRoot();
    }
}
