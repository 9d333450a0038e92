/*
 * Abstract binding base holding six final view references that a subclass finds in its inflated
 * layout and hands to the constructor by position; they stay fixed for the binding's life, and the
 * base declares no local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final View divider;
    public final EditText inputField;
    public final LinearLayout bodyLayout;
    public final Button actionButton;
    public final RelativeLayout bottomLayout;

    /**
     * The two RelativeLayout parameters are easy to swap: the first becomes rootLayout, the last
     * bottomLayout.
     */
    protected DetailBinding(Object component, View view, RelativeLayout RelativeLayout, View View, EditText EditText, LinearLayout LinearLayout, Button Button, RelativeLayout RelativeLayout1) {
        super(component, view, 0);
        this.rootLayout = RelativeLayout;
        this.divider = View;
        this.inputField = EditText;
        this.bodyLayout = LinearLayout;
        this.actionButton = Button;
        this.bottomLayout = RelativeLayout1;
    }
}
