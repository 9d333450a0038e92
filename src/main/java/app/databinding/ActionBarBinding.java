/*
 * Abstract base binding that exposes seven views of an action-bar style layout as public final
 * fields. A concrete subclass finds the views and hands them to the constructor in a fixed order,
 * and the fields never change afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

    public final android.widget.Button actionButton;
    public final android.widget.ImageView logoImage;
    public final android.widget.ImageView menuImage;
    public final android.widget.Button closeButton;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    protected ActionBarBinding(Object bindingComponent, View root
        , android.widget.Button actionButton
        , android.widget.ImageView logoImage
        , android.widget.ImageView menuImage
        , android.widget.Button closeButton
        , android.widget.RelativeLayout container
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
        ) {
        // Zero tells ViewDataBinding there are no observable local fields to track, so it sets up
        // no change listeners.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.menuImage = menuImage;
        this.closeButton = closeButton;
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
