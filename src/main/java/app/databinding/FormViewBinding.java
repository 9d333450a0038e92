/*
 * Holds typed references to twelve views of one form layout for a concrete binding subclass to
 * supply: an image, two buttons, a checkbox, six text views, a list and a spinner. The constructor
 * assigns each parameter to the field of the same name and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FormViewBinding extends ViewDataBinding {
    public final ImageView avatarView;

    public final Button cancelButton;

    public final CheckBox agreeCheckBox;

    public final TextView nameView;

    public final TextView emailView;

    public final TextView phoneView;

    public final TextView addressView;

    public final TextView cityView;

    public final RecyclerView itemList;

    public final Spinner countrySpinner;

    public final Button submitButton;

    public final TextView statusView;

    /**
     * The parameters arrive in the same order as the field declarations, and none is checked for
     * null.
     */
    protected FormViewBinding(Object _bindingComponent, View _root
            , ImageView avatarView
            , Button cancelButton
            , CheckBox agreeCheckBox
            , TextView nameView
            , TextView emailView
            , TextView phoneView
            , TextView addressView
            , TextView cityView
            , RecyclerView itemList
            , Spinner countrySpinner
            , Button submitButton
            , TextView statusView
    ) {
        // The third argument is the local field count, and 0 means no observable fields are
        // tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.cancelButton = cancelButton;
        this.agreeCheckBox = agreeCheckBox;
        this.nameView = nameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.cityView = cityView;
        this.itemList = itemList;
        this.countrySpinner = countrySpinner;
        this.submitButton = submitButton;
        this.statusView = statusView;
    }
}
