/*
 * Abstract binding base that exposes one included BaseSearchBinding as content, fixed at
 * construction, and declares one local field to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public final BaseSearchBinding content;

    protected ContentBinding(Object component, View view, BaseSearchBinding BaseSearchBinding) {
        super(component, view, 1);
        this.content = BaseSearchBinding;
    }
}
