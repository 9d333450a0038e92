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

    public final TextView footer;
    public final EditText inputField;
    public final Button inputTrack;
    public final EditText inputUri;
    public final TextView label1;
    public final TextView label2;
    public final TextView labelSample;
    public final TextView labelUri;
    public final LinearLayout layoutInput;
    public final TextView noteRequired;
    public final TextView noteRequired2;
    public final RelativeLayout rowLang;
    public final TextView selectTrack;
    public final Button setDriveUri;
    public final Spinner spinnerEncoding;
    public final Spinner spinnerLanguage;
    public final TextView trackInfo;
    public final TextView uriInfo;

    /**
     * Parameters follow the field order. Ten are TextViews, and there are two each of EditText,
     * Button and Spinner, so a swapped pair of the same type compiles and binds the wrong view.
     */
    protected SpinnerFormBindingBase(final Object bindingComponent, final View view,
            final TextView footer, final EditText inputField, final Button inputTrack,
            final EditText inputUri, final TextView label1, final TextView label2,
            final TextView labelSample, final TextView labelUri, final LinearLayout layoutInput,
            final TextView noteRequired, final TextView noteRequired2,
            final RelativeLayout rowLang, final TextView selectTrack,
            final Button setDriveUri, final Spinner spinnerEncoding,
            final Spinner spinnerLanguage, final TextView trackInfo,
            final TextView uriInfo) {
        // The 0 tells ViewDataBinding that there are no observable fields to track.
        super(bindingComponent, view, 0);
        this.footer = footer;
        this.inputField = inputField;
        this.inputTrack = inputTrack;
        this.inputUri = inputUri;
        this.label1 = label1;
        this.label2 = label2;
        this.labelSample = labelSample;
        this.labelUri = labelUri;
        this.layoutInput = layoutInput;
        this.noteRequired = noteRequired;
        this.noteRequired2 = noteRequired2;
        this.rowLang = rowLang;
        this.selectTrack = selectTrack;
        this.setDriveUri = setDriveUri;
        this.spinnerEncoding = spinnerEncoding;
        this.spinnerLanguage = spinnerLanguage;
        this.trackInfo = trackInfo;
        this.uriInfo = uriInfo;
    }
}
