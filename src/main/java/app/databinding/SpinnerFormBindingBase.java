package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the 18 views of a spinner form. Each field is final and set once in the constructor.
 */
public abstract class SpinnerFormBindingBase extends ViewDataBinding {

    public final TextView footerText;
    public final EditText inputText;
    public final Button actionButton;
    public final EditText secondInputText;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final LinearLayout infoLayout;
    public final TextView hintText;
    public final TextView errorText;
    public final RelativeLayout bottomLayout;
    public final TextView titleText;
    public final Button confirmButton;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final TextView detailText;
    public final TextView summaryText;

    /**
     * Parameters follow the field order. Ten are TextViews, and there are two each of EditText,
     * Button and Spinner, so a swapped pair of the same type compiles and binds the wrong view.
     */
    protected SpinnerFormBindingBase(final Object bindingComponent, final View view,
            final TextView footerText, final EditText inputText, final Button actionButton,
            final EditText secondInputText, final TextView label1, final TextView label2,
            final TextView label3, final TextView label4, final LinearLayout infoLayout,
            final TextView hintText, final TextView errorText,
            final RelativeLayout bottomLayout, final TextView titleText,
            final Button confirmButton, final Spinner firstSpinner,
            final Spinner secondSpinner, final TextView detailText,
            final TextView summaryText) {
        // The 0 tells ViewDataBinding that there are no observable fields to track.
        super(bindingComponent, view, 0);
        this.footerText = footerText;
        this.inputText = inputText;
        this.actionButton = actionButton;
        this.secondInputText = secondInputText;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.infoLayout = infoLayout;
        this.hintText = hintText;
        this.errorText = errorText;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.detailText = detailText;
        this.summaryText = summaryText;
    }
}
