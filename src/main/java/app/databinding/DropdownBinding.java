/*
 * Keeps eleven views of one layout as final public fields, including two auto-complete inputs, a
 * check box, a spinner, a recycler view and two buttons. A subclass locates each view and passes
 * it to the constructor in parameter order, which is the only place the fields are set. Swapping
 * two same-typed arguments, such as the two AutoCompleteTextViews or the two Buttons, still
 * compiles but binds each view to the other's field.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DropdownBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final Button button;
    public final AutoCompleteTextView firstAutoCompleteView;
    public final AutoCompleteTextView secondAutoCompleteView;
    public final TextView textView;
    public final CheckBox checkBox;
    public final RecyclerView recyclerView;
    public final LinearLayout containerLayout;
    public final Button actionButton;
    public final Spinner spinner;
    public final TextView labelText;

    protected DropdownBinding(Object _bindingComponent, View _root, ImageView imageView,
        Button button, AutoCompleteTextView firstAutoCompleteView,
        AutoCompleteTextView secondAutoCompleteView, TextView textView, CheckBox checkBox,
        RecyclerView recyclerView, LinearLayout containerLayout, Button actionButton,
        Spinner spinner, TextView labelText) {
        // Zero observable fields, so ViewDataBinding creates no field listeners for this layout.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.button = button;
        this.firstAutoCompleteView = firstAutoCompleteView;
        this.secondAutoCompleteView = secondAutoCompleteView;
        this.textView = textView;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.spinner = spinner;
        this.labelText = labelText;
    }
}
