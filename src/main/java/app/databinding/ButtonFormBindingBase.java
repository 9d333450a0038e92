/*
 * Holds twenty-one view references for a form layout as public final fields of a data-binding
 * class, so callers reach each widget directly instead of looking it up by id. A concrete
 * subclass, such as ProgressFormBinding, builds an Object array with ViewDataBinding.mapBindings,
 * casts each slot to the type its field expects and passes the views to the protected constructor.
 * The constructor stores each one, and the fields are never reassigned after that.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * It implements none of ViewDataBinding's abstract methods, such as executeBindings() and
 * setVariable(), so a concrete subclass has to supply them.
 */
public abstract class ButtonFormBindingBase extends ViewDataBinding {

    public final RelativeLayout firstRelativeLayout;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final CheckBox firstCheckBox;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final LinearLayout firstLinearLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout secondRelativeLayout;
    public final EditText thirdEditText;
    public final LinearLayout secondLinearLayout;
    public final CheckBox secondCheckBox;
    public final LinearLayout thirdLinearLayout;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;
    public final TextView seventhTextView;

    /**
     * Arguments arrive in field declaration order and each is stored unchanged, including null for
     * a slot that mapBindings left empty. The caller's casts decide the types, so a view of the
     * wrong type fails in the subclass, not here.
     */
    protected ButtonFormBindingBase(final Object bindingComponent, final View view,
            final RelativeLayout firstRelativeLayout, final Button firstButton, final Button secondButton,
            final Button thirdButton, final CheckBox firstCheckBox, final EditText firstEditText,
            final EditText secondEditText, final TextView firstTextView, final TextView secondTextView,
            final LinearLayout firstLinearLayout, final ProgressBar progressBar,
            final RelativeLayout secondRelativeLayout, final EditText thirdEditText,
            final LinearLayout secondLinearLayout, final CheckBox secondCheckBox,
            final LinearLayout thirdLinearLayout, final TextView thirdTextView,
            final TextView fourthTextView, final TextView fifthTextView,
            final TextView sixthTextView, final TextView seventhTextView) {
        // The 0 is the local field count, so no observable fields are reserved. This matches
        // subclasses that answer false from onFieldChange().
        super(bindingComponent, view, 0);
        this.firstRelativeLayout = firstRelativeLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstCheckBox = firstCheckBox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstLinearLayout = firstLinearLayout;
        this.progressBar = progressBar;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdEditText = thirdEditText;
        this.secondLinearLayout = secondLinearLayout;
        this.secondCheckBox = secondCheckBox;
        this.thirdLinearLayout = thirdLinearLayout;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
    }
}
