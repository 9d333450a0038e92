/*
 * Pager adapter that serves ready-made fragments from a table keyed by position, with the page
 * count fixed by the caller.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Hashtable;

public class CreateOrLinkHprTabsAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    Hashtable<Integer, Fragment> htFragmentList = new Hashtable<>();
    public CreateOrLinkHprTabsAdapter(FragmentManager fm, int NumOfTabs, Hashtable<Integer, Fragment> htFragmentList) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.htFragmentList = htFragmentList;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0 and 1 come from the table and any other position returns null, so the count
        // passed in must not exceed 2.
        switch (position) {
            case 0:
                return (Fragment) htFragmentList.get(position);
            case 1:
                return (Fragment) htFragmentList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
