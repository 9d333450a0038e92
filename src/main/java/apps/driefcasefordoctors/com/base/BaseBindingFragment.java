/*
 * Base for fragments whose view comes from data binding. onCreateView inflates getLayoutResId()
 * into a binding, passes it to init, then returns its root view. The binding is not stored here,
 * so a subclass that needs it later must keep it in init.
 */
package apps.driefcasefordoctors.com.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {

    public abstract int getLayoutResId();

    /**
     * Initializes the fragment with its inflated binding.
     */
    public abstract void init(B binding);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        B mBinding = DataBindingUtil.inflate(layoutInflater, getLayoutResId(), viewGroup, false);
        init(mBinding);
        return mBinding.getRoot();
    }
}
