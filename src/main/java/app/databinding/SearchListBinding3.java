/*
 * Holds the 30 views of a search and entry form as public final fields: eight EditTexts, a
 * dropdown, three spinners, two RecyclerViews, layouts, icons and labels. A concrete subclass sets
 * them once through the protected constructor. The base is built with no observed fields, so no
 * field change drives a rebind here.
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

public abstract class SearchListBinding3 extends ViewDataBinding
{
    public final RelativeLayout containerLayout;
    public final View divider;
    public final Button actionButton;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final RelativeLayout headerLayout;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText addressInput;
    public final EditText cityInput;
    public final EditText zipInput;
    public final EditText noteInput;
    public final EditText codeInput;
    public final AutoCompleteTextView searchDropdown;
    public final LinearLayout itemsLayout;
    public final Spinner countrySpinner;
    public final Spinner stateSpinner;
    public final Spinner typeSpinner;
    public final AppCompatImageView dropdownIcon;
    public final ImageView iconView;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView badgeText;
    public final TextView footerText;

    /**
     * Parameter order differs from field order. headerLayout is the sixth field but the 19th
     * parameter, and the three spinners are split by the two RecyclerViews. The eight EditText
     * parameters are adjacent, so their order alone decides which field each input lands in.
     */
    protected SearchListBinding3(final Object o, final View view, final RelativeLayout containerLayout, final View divider, final Button actionButton, final RelativeLayout leftLayout, final RelativeLayout rightLayout, final EditText nameInput, final EditText emailInput, final EditText phoneInput, final EditText addressInput, final EditText cityInput, final EditText zipInput, final EditText noteInput, final EditText codeInput, final AutoCompleteTextView searchDropdown, final TextView titleText, final TextView subtitleText, final TextView summaryText, final ImageView iconView, final RelativeLayout headerLayout, final LinearLayout itemsLayout, final Spinner countrySpinner, final RecyclerView primaryList, final RecyclerView secondaryList, final Spinner stateSpinner, final Spinner typeSpinner, final TextView labelText, final TextView hintText, final AppCompatImageView dropdownIcon, final TextView badgeText, final TextView footerText) {
        // 0 tells ViewDataBinding that there are no observed fields.
        super(o, view, 0);
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.actionButton = actionButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.noteInput = noteInput;
        this.codeInput = codeInput;
        // AutoCompleteTextView extends EditText, so a dropdown could also be accepted by any of
        // the eight EditText parameters before it.
        this.searchDropdown = searchDropdown;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.itemsLayout = itemsLayout;
        this.countrySpinner = countrySpinner;
        // primaryList and secondaryList are adjacent RecyclerView parameters; only the caller's
        // order tells them apart.
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.stateSpinner = stateSpinner;
        this.typeSpinner = typeSpinner;
        this.labelText = labelText;
        this.hintText = hintText;
        // AppCompatImageView extends ImageView, so this view would also type-check as the iconView
        // argument.
        this.dropdownIcon = dropdownIcon;
        this.badgeText = badgeText;
        this.footerText = footerText;
    }
}
