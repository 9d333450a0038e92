package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Twenty-five views across Spinners, Buttons, EditTexts and TextViews, set once by the
 * constructor.
 */
public abstract class FilterFormBinding2 extends ViewDataBinding {
  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final EditText minPriceInput;

  @NonNull
  public final EditText maxPriceInput;

  @NonNull
  public final TextView keywordLabel;

  @NonNull
  public final TextView minPriceLabel;

  @NonNull
  public final TextView maxPriceLabel;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final TextView typeLabel;

  /**
   * The four Spinners (type, sort, region, country) are not adjacent in the parameter list. When
   * editing, check position, not type.
   */
  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final Spinner regionSpinner;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView resultLabel;

  @NonNull
  public final EditText ageFromInput;

  @NonNull
  public final EditText ageToInput;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final EditText weightInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText stateInput;

  @NonNull
  public final EditText notesInput;

  @NonNull
  public final Spinner countrySpinner;

  /**
   * Parameters are positional. Same-typed runs, such as the ten EditTexts from ageFromInput to
   * notesInput, compile in any order, so a swap binds the wrong view without error.
   */
  protected FilterFormBinding2(Object _bindingComponent, View _root, Spinner typeSpinner,
      Button searchButton, EditText keywordInput, EditText minPriceInput, EditText maxPriceInput,
      TextView keywordLabel, TextView minPriceLabel, TextView maxPriceLabel, TextView sortLabel,
      TextView typeLabel, Spinner sortSpinner, Spinner regionSpinner, Button clearButton,
      TextView resultLabel, EditText ageFromInput, EditText ageToInput, EditText heightInput,
      EditText weightInput, EditText phoneInput, EditText addressInput, EditText zipInput,
      EditText cityInput, EditText stateInput, EditText notesInput, Spinner countrySpinner) {
    // The third argument is always 0.
    super(_bindingComponent, _root, 0);
    this.typeSpinner = typeSpinner;
    this.searchButton = searchButton;
    this.keywordInput = keywordInput;
    this.minPriceInput = minPriceInput;
    this.maxPriceInput = maxPriceInput;
    this.keywordLabel = keywordLabel;
    this.minPriceLabel = minPriceLabel;
    this.maxPriceLabel = maxPriceLabel;
    this.sortLabel = sortLabel;
    this.typeLabel = typeLabel;
    this.sortSpinner = sortSpinner;
    this.regionSpinner = regionSpinner;
    this.clearButton = clearButton;
    this.resultLabel = resultLabel;
    this.ageFromInput = ageFromInput;
    this.ageToInput = ageToInput;
    this.heightInput = heightInput;
    this.weightInput = weightInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.zipInput = zipInput;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.notesInput = notesInput;
    this.countrySpinner = countrySpinner;
  }
}
