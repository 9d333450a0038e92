/*
 * Runs doctor self-registration as a two-tab pager: create and register an HPR record, or register
 * without one. Fragments sit in a position-keyed table shared with TabsAdapter. The activity acts
 * as IHprRegisterActivityListener, so callers can store the profile Bundle and the Aadhaar OTP
 * result here and move between tabs. navigatePage both scrolls the pager and pushes the stored
 * profile Bundle into the target fragment, so a Bundle set through setProfileBundle is passed on
 * at the next navigatePage call.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.hprRegistration.fragment.CreateAndRegisterHprFragment;
import apps.driefcasefordoctors.com.hprRegistration.fragment.RegisterFromHprFragment;
import apps.driefcasefordoctors.com.hprRegistration.fragment.RegisterWithoutHprFragment;
import apps.driefcasefordoctors.com.hprRegistration.model.VerifyAadhaarOtpResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import app.databinding.TabPagerBinding;
import app.util2.AppUtils2;

public class HprRegisterActivity extends BaseActivity implements IHprRegisterActivityListener {
    /**
     * The open registration screen, which the terms screen closes when the e-mail is already
     * registered (code 102).
     */
    public static HprRegisterActivity mRegisterActivity;
    /**
     * Keys 0 and 1 hold the two tab fragments; the same table object is given to TabsAdapter, so
     * both read the same entries.
     */
    Hashtable<Integer, Fragment> htFragmentList = new Hashtable<>();
    TabsAdapter adapter;
    /**
     * Last Aadhaar OTP result stored through setVerifyAadhaarOtpResponse and read back through the
     * getter.
     */
    VerifyAadhaarOtpResponse verifyAadhaarOtpResponse;
    /**
     * Profile data shared between tabs; it is null until setProfileBundle is called, and null is
     * then what navigatePage passes on.
     */
    public Bundle profileBundle;
    TabPagerBinding mBinding;
    Context mContext;

    private void setActionBar() {
        ViewGroup vgHeader = findViewById(R.id.toolbar);
        TextView tv_back = vgHeader.findViewById(R.id.tv_back_to_home);
        TextView tv_title = vgHeader.findViewById(R.id.tv_ac_name);
        tv_title.setText("Register User");
        tv_back.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        tv_back.setVisibility(View.INVISIBLE);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.hpr_register_activity;
    }

    @Override
    public void init(ViewDataBinding binding) {
        mBinding = (TabPagerBinding) binding;
        mContext = this;
        mRegisterActivity = this;
        EvraVoDoctorApplication.initAnalytics(this);
        setActionBar();
        AppUtils2.applyTypeface((ViewGroup) findViewById(R.id.main_content), EvraVoDoctorApplication.getSecondaryTypeface());
        // Clears the application's stored doctor and patient ids so registration starts without
        // ids from a previous session.
        EvraVoDoctorApplication.setMasterDoctorId(null);
        EvraVoDoctorApplication.setPatientId(null);

        // Both tabs must exist before the adapter is built, since its page count comes from
        // getTabCount.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("Create & Register HPR"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("Register Without HPR"));
        mBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        CreateAndRegisterHprFragment createAndRegisterHprFragment = new CreateAndRegisterHprFragment();
        htFragmentList.put(0, createAndRegisterHprFragment);
        RegisterWithoutHprFragment registerWithoutHprFragment = new RegisterWithoutHprFragment();
        htFragmentList.put(1, registerWithoutHprFragment);

        adapter = new TabsAdapter(getSupportFragmentManager(), mBinding.tabLayout.getTabCount(), htFragmentList);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout));
        // Opening on page 0 also runs the fragment hand-off, which does nothing for
        // CreateAndRegisterHprFragment.
        navigatePage(0);

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager.setCurrentItem(tab.getPosition());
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


    /**
     * Smoothly scrolls to the page, then gives profileBundle to the fragment at that key if it is
     * a RegisterWithoutHprFragment or RegisterFromHprFragment; other types and missing keys get
     * nothing. For example, page 1 here resolves to RegisterWithoutHprFragment, which receives
     * setData(profileBundle).
     */
    @Override
    public void navigatePage(int page) {
        mBinding.viewPager.setCurrentItem(page, true);
        if (htFragmentList != null && htFragmentList.size() > 0 && htFragmentList.get(Integer.parseInt("" + page)) != null) {
            Fragment fragment = htFragmentList.get(Integer.parseInt("" + page));
            if (fragment instanceof RegisterWithoutHprFragment) {
                ((RegisterWithoutHprFragment) fragment).setData(profileBundle);
            } else if (fragment instanceof RegisterFromHprFragment) {
                ((RegisterFromHprFragment) fragment).setData(profileBundle);
            }
        }
    }

    @Override
    public Bundle getProfileBundle() {
        return profileBundle;
    }

    @Override
    public void setProfileBundle(Bundle Bundle) {
        this.profileBundle = Bundle;
    }

    @Override
    public VerifyAadhaarOtpResponse getVerifyAadhaarOtpResponse() {
        return verifyAadhaarOtpResponse;
    }

    /**
     * Storing the OTP result always moves to page 1, so the Register Without HPR tab opens with
     * whatever profileBundle is set at that moment; set the Bundle first if that tab needs it.
     */
    @Override
    public void setVerifyAadhaarOtpResponse(VerifyAadhaarOtpResponse otpResponse) {
        this.verifyAadhaarOtpResponse = otpResponse;
        navigatePage(1);
    }

    /**
     * Full years from the birth date to today; registration turns away anyone under 18.
     */
    public static int getAge1(Date birthDate) {
        // Example: if today's year is 24 above the birth year but the birth month is still ahead,
        // the result is 23; on the birthday itself the day test fails and 24 stands.
        Calendar dob = Calendar.getInstance();
        dob.setTime(birthDate);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)))
            age--;
        return age;
    }

    @Override
    public void toastMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

}
