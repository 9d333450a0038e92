/*
 * Shows an About Us screen with two tab labels. init receives the screen's binding as a
 * RelativeTwoBinding, wires the toolbar back button to AboutUsCloseListener, selects the left tab
 * and registers this activity as the click handler for both labels. Each tab tap recolours the
 * labels, green for the active one and white for the other, and swaps the matching fragment into
 * the container.
 */
package apps.driefcasefordoctors.com.aboutus;

import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.RelativeTwoBinding;

import fragments.AboutUsFirstFragment;
import fragments.AboutUsSecondFragment;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in init and read by onClick, so onClick depends on init having run first.
     */
    RelativeTwoBinding binding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        // Keeps the soft keyboard hidden on every resume, not only the first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onResume();
    }

    @Override
    public void init(ViewDataBinding viewDate) {
        binding = (RelativeTwoBinding) viewDate;
        ViewGroup titleLayout = findViewById(R.id.toolbar_layout);
        TextView backButton = titleLayout.findViewById(R.id.back_button);
        TextView titleView = titleLayout.findViewById(R.id.title_view);
        titleView.setText(getString(R.string.title_about_us));

        backButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new AboutUsCloseListener(this));

        // The left label starts green because AboutUsFirstFragment is the fragment shown first.
        binding.leftText.setTextColor(Color.parseColor("#39B54A"));

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever the container holds, so only one About Us fragment is shown at
        // a time; every fragment uses the same tag.
        ft.replace(R.id.container, new AboutUsFirstFragment(), "NewFragmentTag");
        ft.commit();
        binding.leftText.setOnClickListener(this);
        binding.rightText.setOnClickListener(this);

    }




    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Tapping the tab that is already active still builds a new fragment instance and replaces
        // the current one.
        if (id == R.id.left_text) {
            binding.leftText.setTextColor(Color.parseColor("#39B54A"));
            binding.rightText.setTextColor(Color.parseColor("#ffffff"));
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, new AboutUsFirstFragment(), "NewFragmentTag");
            ft.commit();


        } else if (id == R.id.right_text) {
            // Mirror of the left-tab branch: right label green, left label white, second fragment
            // in the container.
            binding.rightText.setTextColor(Color.parseColor("#39B54A"));
            binding.leftText.setTextColor(Color.parseColor("#ffffff"));
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, new AboutUsSecondFragment(), "NewFragmentTag");
            ft.commit();
        }
    }
}
