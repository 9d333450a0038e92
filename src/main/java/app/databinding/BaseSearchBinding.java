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

/**
 * Holds the views shared by search-screen bindings. Subclasses find the views and pass them in.
 * Every field is final and set once, in the constructor.
 */
public abstract class BaseSearchBinding extends ViewDataBinding {
    public final Button searchButton;
    public final AppCompatImageView backButton;
    public final TextView titleText;
    public final TextView centerText;
    public final ImageView imageViewEmpty;
    public final Button filterButton;
    public final RecyclerView recycler;
    public final RelativeLayout spinnerLayout;
    public final Spinner spinnerView;
    public final TextView nameText;
    public final TextView sourceText;
    public final TextView keywordText;

    /**
     * Parameters map to fields only by position. Five of them are TextView, so reordering
     * titleText, centerText, nameText, sourceText or keywordText compiles but mixes them up. For
     * example, SearchBinding2 passes index 5 as keywordText.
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
        // Zero local field observers, because this binding observes no observable fields.
        super(component, view, 0);
        this.searchButton = searchButton;
        this.backButton = backButton;
        this.titleText = titleText;
        this.centerText = centerText;
        this.imageViewEmpty = imageViewEmpty;
        this.filterButton = filterButton;
        this.recycler = recycler;
        this.spinnerLayout = spinnerLayout;
        this.spinnerView = spinnerView;
        this.nameText = nameText;
        this.sourceText = sourceText;
        this.keywordText = keywordText;
    }
}
