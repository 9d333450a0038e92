/*
 * Holds four views of a tab-and-pager layout as public final fields, set once through the
 * protected constructor with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.customviews.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerTabBaseBinding extends ViewDataBinding {

    public final RelativeLayout panel;
    public final CustomViewPager pager;
    public final RelativeLayout rootLayout;
    public final TabLayout tabs;
    /**
     * pager is the app's CustomViewPager, so a subclass must pass that type, and tabs must be a
     * Material TabLayout.
     */
    protected PagerTabBaseBinding(Object bindingComponent, View root, RelativeLayout panel, CustomViewPager pager, RelativeLayout rootLayout, TabLayout tabs) {
        super(bindingComponent, root, 0);
        this.panel = panel;
        this.pager = pager;
        this.rootLayout = rootLayout;
        this.tabs = tabs;
    }

}
