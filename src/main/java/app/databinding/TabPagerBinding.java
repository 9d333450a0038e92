/*
 * Holds a tab layout, a view pager and two RelativeLayouts as public final fields, set once by a
 * subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding
{
    public final RelativeLayout headerLayout;
    public final RelativeLayout contentLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Both RelativeLayouts share a type, so only argument order separates header from content. 0
     * means no observed fields.
     */
    protected TabPagerBinding(final Object o, final View view, final RelativeLayout headerLayout, final RelativeLayout contentLayout, final TabLayout tabLayout, final ViewPager viewPager) {
        super(o, view, 0);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
