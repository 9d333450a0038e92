/*
 * Exposes an image view, two text views, a RecyclerView and a Spinner as final fields. The
 * constructor sets each one once from views that a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PickerBinding extends ViewDataBinding {

    public final ImageView closeIcon;

    public final TextView titleText;

    public final RecyclerView itemList;

    public final Spinner sortSpinner;

    public final TextView emptyText;

    protected PickerBinding(Object bindingComponent, View view, ImageView closeIcon, TextView titleText, RecyclerView itemList, Spinner sortSpinner, TextView emptyText) {
        // The 0 passed on is the observable-field count, so this binding observes no fields.
        super(bindingComponent, view, 0);
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.itemList = itemList;
        this.sortSpinner = sortSpinner;
        this.emptyText = emptyText;
    }
}
