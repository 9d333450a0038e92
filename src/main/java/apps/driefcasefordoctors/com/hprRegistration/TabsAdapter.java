/*
 * Pager adapter for HprRegisterActivity that returns fragments from a position-keyed table for
 * positions 0 and 1 and null otherwise, with a page count fixed by the caller; the table can be
 * read or replaced after construction.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import apps.driefcasefordoctors.com.hprRegistration.fragment.CreateAndRegisterHprFragment;
import apps.driefcasefordoctors.com.hprRegistration.fragment.RegisterWithoutHprFragment;

import java.util.Hashtable;

public class TabsAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    Hashtable<Integer, Fragment> htFragmentList = new Hashtable<>();
    /**
     * The table is kept by reference, so later puts by the caller are seen by getItem.
     */
    public TabsAdapter(FragmentManager fm, int NumOfTabs, Hashtable<Integer, Fragment> htFragmentList)
    {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.htFragmentList = htFragmentList;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                CreateAndRegisterHprFragment createAndRegisterHprFragment = new CreateAndRegisterHprFragment();
                return (Fragment)htFragmentList.get(position);
            case 1:
                RegisterWithoutHprFragment registerWithoutHprFragment = new RegisterWithoutHprFragment();
                return (Fragment)htFragmentList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    public Hashtable<Integer, Fragment> getHtFragmentList() {
        return htFragmentList;
    }

    /**
     * Replacing the table changes only what later getItem calls return; fragments the pager
     * already holds are not touched here.
     */
    public void setHtFragmentList(Hashtable<Integer, Fragment> htFragmentList) {
        this.htFragmentList = htFragmentList;
    }
}
