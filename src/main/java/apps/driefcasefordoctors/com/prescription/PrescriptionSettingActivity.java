/*
 * Sets up the prescription settings screen: the header gets its title and a visible previous
 * button, the next button is hidden, and a pager with Investigation and Medication tabs is built.
 * Every header view is looked up inside the header layout, and the tab bar is linked to the pager
 * only after the pager's adapter is set.
 */
package apps.driefcasefordoctors.com.prescription;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.PagerTabBaseBinding;
import app.bramebex.ui.InvestigationFragment;
import app.bramebex.ui.MedicationFragment;

public class PrescriptionSettingActivity extends BaseActivity {

    PagerTabBaseBinding binding;
    TabFragmentAdapter pagerAdapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_prescription_setting;
    }

    @Override
    public final void init(ViewDataBinding bd) {
        EvraVoDoctorApplication.initAnalytics(this);
        binding = (PagerTabBaseBinding) bd;

        // Looking the views up through the header confines the id search to that layout rather
        // than the whole screen.
        ViewGroup toolbar = findViewById(R.id.header);
        Toolbar inflatedToolbar = toolbar.findViewById(R.id.toolbar);

        TextView previousBtn = toolbar.findViewById(R.id.prev_button);
        TextView nextBtn = toolbar.findViewById(R.id.next_button);
        TextView titleView = toolbar.findViewById(R.id.title);
        titleView.setText(getString(R.string.prescription_settings));

        previousBtn.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        previousBtn.setVisibility(View.VISIBLE);
        previousBtn.setOnClickListener(new SettingPreviousClickListener(this));

        nextBtn.setVisibility(View.GONE);

        pagerAdapter=new TabFragmentAdapter(getSupportFragmentManager());
        // Fragments are added in tab order, so Investigation is the first page and Medication the
        // second.
        pagerAdapter.addFragment(new InvestigationFragment(), "Investigation");
        pagerAdapter.addFragment(new MedicationFragment(), "Medication");

        binding.pager.disableSwipe();
        // With two pages and a limit of 2, neither fragment is torn down when the other tab is
        // shown.
        binding.pager.setOffscreenPageLimit(2);

        binding.pager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tab bar is built from the pager's already populated
        // adapter.
        binding.tabs.setupWithViewPager(binding.pager);

    }
}
