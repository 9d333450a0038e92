/*
 * Stores thirty-two view references of a form layout as public final fields of a ViewDataBinding.
 * Among them are nine EditTexts, an AutoCompleteTextView, four Spinners and a RecyclerView. A
 * subclass builds the slot array with mapBindings, casts each slot and passes the views to the
 * protected constructor in field order. The constructor stores them and reserves no observable
 * fields. Callers then reach each widget through its field instead of a findViewById lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * It implements none of ViewDataBinding's abstract methods, such as executeBindings() and
 * setVariable(), so a subclass must supply them.
 */
public abstract class SearchFormBindingBase extends ViewDataBinding {

    public final RelativeLayout firstRelativeLayout;
    /**
     * This field is typed only as View, so the slot cast for it accepts any widget. Callers that
     * need a specific type must cast again.
     */
    public final View innerView;
    public final Button button;
    public final RelativeLayout secondRelativeLayout;
    public final RelativeLayout thirdRelativeLayout;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final EditText thirdEditText;
    public final EditText fourthEditText;
    public final EditText fifthEditText;
    public final EditText sixthEditText;
    public final EditText seventhEditText;
    public final EditText eighthEditText;
    public final EditText ninthEditText;
    /**
     * AutoCompleteTextView extends EditText, so code that treats all text inputs alike can include
     * it.
     */
    public final AutoCompleteTextView autoCompleteTextView;
    public final Spinner firstSpinner;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final Spinner secondSpinner;
    public final RecyclerView recyclerView;
    public final Spinner thirdSpinner;
    public final Spinner fourthSpinner;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    /**
     * AppCompatImageView is a subclass of ImageView, so this field and imageView can both be
     * handled by ImageView code.
     */
    public final AppCompatImageView appCompatImageView;
    public final TextView eighthTextView;
    public final TextView ninthTextView;

    /**
     * Takes the views in field declaration order and stores each one unchanged, null included. The
     * parameter order is the contract that the subclass's casts must match, so inserting a field
     * means updating that argument list too.
     */
    protected SearchFormBindingBase(final Object bindingComponent, final View view,
            final RelativeLayout firstRelativeLayout, final View innerView, final Button button,
            final RelativeLayout secondRelativeLayout, final RelativeLayout thirdRelativeLayout,
            final EditText firstEditText, final EditText secondEditText, final EditText thirdEditText,
            final EditText fourthEditText, final EditText fifthEditText, final EditText sixthEditText,
            final EditText seventhEditText, final EditText eighthEditText, final EditText ninthEditText,
            final AutoCompleteTextView autoCompleteTextView, final Spinner firstSpinner,
            final TextView firstTextView, final TextView secondTextView, final TextView thirdTextView,
            final TextView fourthTextView, final TextView fifthTextView, final ImageView imageView,
            final LinearLayout linearLayout, final Spinner secondSpinner, final RecyclerView recyclerView,
            final Spinner thirdSpinner, final Spinner fourthSpinner, final TextView sixthTextView,
            final TextView seventhTextView, final AppCompatImageView appCompatImageView,
            final TextView eighthTextView, final TextView ninthTextView) {
        // The 0 passed as the local field count means no observable field slots are reserved for
        // change tracking.
        super(bindingComponent, view, 0);
        this.firstRelativeLayout = firstRelativeLayout;
        this.innerView = innerView;
        this.button = button;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.sixthEditText = sixthEditText;
        this.seventhEditText = seventhEditText;
        this.eighthEditText = eighthEditText;
        this.ninthEditText = ninthEditText;
        this.autoCompleteTextView = autoCompleteTextView;
        this.firstSpinner = firstSpinner;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.secondSpinner = secondSpinner;
        this.recyclerView = recyclerView;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.appCompatImageView = appCompatImageView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
    }
}
