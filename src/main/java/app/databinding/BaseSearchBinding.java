/*
 * Holds twelve public view fields, among them buttons, text views, an empty-state image, a
 * recycler and a spinner with its layout, each assigned once from a positional constructor
 * argument. The class does nothing else: ContentFragmentInvestigationDyanmicNewBindingImpl casts
 * its mapped slots and passes them up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSearchBinding extends ViewDataBinding {
    public final Button saveButton;
    public final AppCompatImageView investigationSheetButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView emptyView;
    public final Button addButton;
    public final RecyclerView investigationRecycler;
    public final RelativeLayout favouriteLayout;
    public final Spinner favouriteSpinner;
    public final TextView dateText;
    public final TextView listHeader;
    public final TextView previousInvestigationButton;

    /**
     * Parameters map to fields only by position. Five of them are TextView, so reordering
     * titleText, centerText, nameText, sourceText or keywordText compiles but mixes them up. For
     * example, ContentFragmentInvestigationDyanmicNewBindingImpl passes index 5 as keywordText.
     */
    protected BaseSearchBinding(Object component, View view,
                                Button searchButton,
                                AppCompatImageView backButton,
                                TextView titleText,
                                TextView centerText,
                                ImageView imageViewEmpty,
                                Button filterButton,
                                RecyclerView recycler,
                                RelativeLayout spinnerLayout,
                                Spinner spinnerView,
                                TextView nameText,
                                TextView sourceText,
                                TextView keywordText) {
        // A local field count of 0 means the base class observes no fields for this binding.
        super(component, view, 0);
        // Parameter and field names differ, so search by field name: searchButton lands in
        // saveButton, backButton in investigationSheetButton, centerText in subtitleText,
        // filterButton in addButton, spinnerLayout and spinnerView in favouriteLayout and
        // favouriteSpinner, nameText in dateText and sourceText in listHeader.
        this.saveButton = searchButton;
        this.investigationSheetButton = backButton;
        this.titleText = titleText;
        this.subtitleText = centerText;
        this.emptyView = imageViewEmpty;
        this.addButton = filterButton;
        this.investigationRecycler = recycler;
        this.favouriteLayout = spinnerLayout;
        this.favouriteSpinner = spinnerView;
        this.dateText = nameText;
        this.listHeader = sourceText;
        this.previousInvestigationButton = keywordText;
    }
}
