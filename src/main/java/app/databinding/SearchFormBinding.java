/*
 * Abstract base holding 23 views of a search form as public final fields: inputs, spinners, radio
 * controls, buttons, icons, two RecyclerViews and text views. The fields are filled once from
 * constructor arguments in a fixed order. No data is bound and no observable fields are declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFormBinding extends ViewDataBinding {

    /**
     * One of four ImageView fields, with clearIcon, filterIcon and micIcon.
     */
    public final android.widget.ImageView backIcon;
    public final android.widget.Button applyButton;
    public final android.widget.TextView emptyText;
    /**
     * One of three Spinner fields, with sortSpinner and regionSpinner. Same-typed arguments can be
     * swapped without a compile error, so their order must match the subclass exactly.
     */
    public final android.widget.Spinner categorySpinner;
    /**
     * altQueryInput and queryInput are the two EditText fields, with four other parameters between
     * them.
     */
    public final android.widget.EditText altQueryInput;
    public final android.widget.TextView pageText;
    public final android.widget.ImageView clearIcon;
    public final android.widget.TextView totalText;
    public final android.widget.ImageView filterIcon;
    public final android.widget.EditText queryInput;
    public final android.widget.RelativeLayout suggestionContainer;
    public final android.widget.TextView resultCountText;
    public final android.widget.Spinner sortSpinner;
    public final android.widget.Spinner regionSpinner;
    /**
     * resultList and suggestionList are both RecyclerViews, so only their position distinguishes
     * them.
     */
    public final androidx.recyclerview.widget.RecyclerView resultList;
    /**
     * The two RadioButtons and radioGroup are held as separate fields; nothing here links the
     * buttons to the group.
     */
    public final android.widget.RadioButton firstRadio;
    public final android.widget.RadioButton secondRadio;
    public final android.widget.ImageView micIcon;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.Button searchButton;
    public final androidx.recyclerview.widget.RecyclerView suggestionList;
    public final android.widget.TextView filterLabel;
    public final android.widget.TextView hintText;

    /**
     * Twenty-three view parameters follow bindingComponent and root, in the same order as the
     * fields.
     */
    protected SearchFormBinding(Object bindingComponent, View root
        , android.widget.ImageView backIcon
        , android.widget.Button applyButton
        , android.widget.TextView emptyText
        , android.widget.Spinner categorySpinner
        , android.widget.EditText altQueryInput
        , android.widget.TextView pageText
        , android.widget.ImageView clearIcon
        , android.widget.TextView totalText
        , android.widget.ImageView filterIcon
        , android.widget.EditText queryInput
        , android.widget.RelativeLayout suggestionContainer
        , android.widget.TextView resultCountText
        , android.widget.Spinner sortSpinner
        , android.widget.Spinner regionSpinner
        , androidx.recyclerview.widget.RecyclerView resultList
        , android.widget.RadioButton firstRadio
        , android.widget.RadioButton secondRadio
        , android.widget.ImageView micIcon
        , android.widget.RadioGroup radioGroup
        , android.widget.Button searchButton
        , androidx.recyclerview.widget.RecyclerView suggestionList
        , android.widget.TextView filterLabel
        , android.widget.TextView hintText
        ) {
        // Zero local fields, so no observable objects are watched and no change listeners are
        // made.
        super(bindingComponent, root, 0);
        this.backIcon = backIcon;
        this.applyButton = applyButton;
        this.emptyText = emptyText;
        this.categorySpinner = categorySpinner;
        this.altQueryInput = altQueryInput;
        this.pageText = pageText;
        this.clearIcon = clearIcon;
        this.totalText = totalText;
        this.filterIcon = filterIcon;
        this.queryInput = queryInput;
        this.suggestionContainer = suggestionContainer;
        this.resultCountText = resultCountText;
        this.sortSpinner = sortSpinner;
        this.regionSpinner = regionSpinner;
        this.resultList = resultList;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.micIcon = micIcon;
        this.radioGroup = radioGroup;
        this.searchButton = searchButton;
        this.suggestionList = suggestionList;
        this.filterLabel = filterLabel;
        // Each field is final, so this single assignment is the only value it ever gets.
        this.hintText = hintText;
    }

}
