/*
 * Hosts a two-tab pager for creating or linking an HPR record on behalf of a doctor assistant.
 * init reads the assistant id and e-mail from the launching intent. It packs them with a
 * fromAssistantPage flag into one Bundle that both fragments get, and hands the fragments to
 * CreateOrLinkHprTabsAdapter keyed by tab position. The TabLayout and ViewPager are kept in step
 * by two listeners, one for each direction.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.hprRegistration.fragment.CreateAndRegisterHprFragment;
import apps.driefcasefordoctors.com.hprRegistration.fragment.RegisterFromHprFragment;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.android.material.tabs.TabLayout;

import java.util.Hashtable;

import app.databinding.TabPagerBinding;
import app.util2.AppUtils2;

public class CreateAndLinkHPRActivity extends BaseActivity {
    TabPagerBinding mBinding;
    Context mContext;
    /**
     * Both default to an empty string, so the Bundle never carries null when the intent lacks
     * these extras.
     */
    String doctorAssistantId = "", emailId = "";

    /**
     * Titles the shared toolbar and hides its back label, so the header offers no back link on
     * this screen.
     */
    private void setActionBar() {
        ViewGroup vgHeader = findViewById(R.id.toolbar);
        TextView tv_back = vgHeader.findViewById(R.id.tv_back_to_home);
        TextView tv_title = vgHeader.findViewById(R.id.tv_ac_name);
        tv_title.setText("Create / Link HPR");
        tv_back.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        tv_back.setVisibility(View.INVISIBLE);
    }

    @Override
    public void init(ViewDataBinding binding) {
        // The cast holds only while getLayoutResId points at a layout whose binding class is
        // TabPagerBinding.
        mBinding = (TabPagerBinding) binding;
        mContext = this;
        EvraVoDoctorApplication.initAnalytics(this);
        setActionBar();
        AppUtils2.applyTypeface((ViewGroup) findViewById(R.id.main_content), EvraVoDoctorApplication.getSecondaryTypeface());


        // Tabs are added before the adapter is built because the adapter takes its page count from
        // getTabCount, here 2, which matches keys 0 and 1 in the table.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("Create HPR"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("Link HPR"));
        mBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        if (getIntent() != null) {
            doctorAssistantId = getIntent().getStringExtra("doctorAssistantId") != null ? getIntent().getStringExtra("doctorAssistantId") : "";
            emailId = getIntent().getStringExtra("email") != null ? getIntent().getStringExtra("email") : "";
        }
        // One Bundle object is set as the arguments of both fragments, so each sees
        // fromAssistantPage true plus the same id and e-mail.
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromAssistantPage", true);
        bundle.putString("doctorAssistantId", doctorAssistantId);
        bundle.putString("email", emailId);

        Fragment createAndRegisterHprFragment = new CreateAndRegisterHprFragment();
        Fragment registerFromHprFragment = new RegisterFromHprFragment();
        registerFromHprFragment.setArguments(bundle);
        createAndRegisterHprFragment.setArguments(bundle);
        Hashtable<Integer, Fragment> htFragmentList = new Hashtable<>();
        htFragmentList.put(0, createAndRegisterHprFragment);
        htFragmentList.put(1, registerFromHprFragment);
        CreateOrLinkHprTabsAdapter adapter = new CreateOrLinkHprTabsAdapter(getSupportFragmentManager(), mBinding.tabLayout.getTabCount(), htFragmentList);
        mBinding.viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator; the tab listener below does the reverse, so
        // tapping a tab moves the pager.
        mBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout));
        mBinding.viewPager.setCurrentItem(0);

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager.setCurrentItem(tab.getPosition());
                // The indicator colour is reapplied from the border_grey2 resource on every tab
                // selection.
                mBinding.tabLayout.setSelectedTabIndicatorColor(mContext.getResources().getColor(R.color.border_grey2));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        } );
    }

    @Override
    public int getLayoutResId() {
        // Same layout as HprRegisterActivity; it must provide the toolbar, main_content, tab
        // layout and view pager views this class looks up.
        return R.layout.hpr_register_activity;
    }
}
