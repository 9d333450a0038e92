/*
 * Holds typed references to six views of one layout (two buttons, an image, a toolbar layout, a
 * list and a title) for a concrete binding subclass to supply. The constructor only stores what it
 * is given and looks nothing up itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding extends ViewDataBinding {
    public final Button backButton;

    public final Button nextButton;

    public final ImageView logoView;

    public final RelativeLayout toolbarLayout;

    public final RecyclerView itemList;

    public final TextView titleView;

    protected ButtonListBinding(Object _bindingComponent, View _root
            , Button backButton
            , Button nextButton
            , ImageView logoView
            , RelativeLayout toolbarLayout
            , RecyclerView itemList
            , TextView titleView
    ) {
        // The third argument is the local field count, and 0 means the base class tracks no
        // observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.logoView = logoView;
        this.toolbarLayout = toolbarLayout;
        this.itemList = itemList;
        this.titleView = titleView;
    }
}
