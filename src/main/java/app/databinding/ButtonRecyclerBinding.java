/*
 * Holds a button and a recycler view from one layout. A subclass finds both views and hands them
 * to the constructor, which stores each once as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
    public final Button button;
    public final RecyclerView recyclerView;

    protected ButtonRecyclerBinding(Object _bindingComponent, View _root, Button button,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
