/*
 * Abstract base holding an icon and four text views as public final fields, set once from
 * constructor arguments whose order a concrete subclass must follow.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

    public final android.widget.ImageView icon;
    public final android.widget.TextView labelText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView extraText;
    public final android.widget.TextView valueText;

    /**
     * The four TextView parameters share a type, so swapping two still compiles but puts a view in
     * the wrong field.
     */
    protected SummaryBinding(Object bindingComponent, View root
        , android.widget.ImageView icon
        , android.widget.TextView labelText
        , android.widget.TextView noteText
        , android.widget.TextView extraText
        , android.widget.TextView valueText
        ) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.labelText = labelText;
        this.noteText = noteText;
        this.extraText = extraText;
        this.valueText = valueText;
    }

}
