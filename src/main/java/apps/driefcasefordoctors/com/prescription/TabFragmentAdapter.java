/*
 * Backs a tab pager with fragments and titles added in pairs, so position n returns the nth
 * fragment and the nth title.
 */
package apps.driefcasefordoctors.com.prescription;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class TabFragmentAdapter extends FragmentStatePagerAdapter {
    private final ArrayList fragments = new ArrayList();
    private final ArrayList titles = new ArrayList();

    /**
     * Appends to both lists at once, keeping them the same length; getCount counts fragments, and
     * a position out of range throws IndexOutOfBoundsException.
     */
    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public int getCount() {
        return fragments.size();
    }

    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    TabFragmentAdapter(final FragmentManager manager) {
        super(manager);
    }
}
