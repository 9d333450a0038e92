/*
 * Holds typed references to an image, a list, an editable text field and a text view, which
 * SearchBinding supplies from its mapped view array. The 0 passed to the base class means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final EditText searchField;

    /**
     * SearchBinding passes slot 3 here.
     */
    public final TextView emptyView;

    protected SearchListBinding(Object _bindingComponent, View _root
            , ImageView imageView
            , RecyclerView recyclerView
            , EditText searchField
            , TextView emptyView
    ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
        this.emptyView = emptyView;
    }
}
