/*
 * Holds the views of a form in public final fields for other code to use, with no methods beyond
 * the protected constructor. A concrete subclass calls that constructor with the binding
 * component, the root and the views in fixed order. The constructor forwards the first two to
 * ViewDataBinding and copies each view into the field of the same name. Nothing here observes data
 * or changes after construction.
 */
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
public abstract class ProductDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final Spinner productSpinner;

  /**
   * saveButton and clearButton, both Button, come at positions 2 and 13 after the root, and
   * passing them in each other's place still compiles.
   */
  @NonNull
  public final Button saveButton;

  /**
   * productNameInput, batchNoInput and supplyQntyInput are a second run of adjacent EditText
   * parameters, at positions 3 to 5.
   */
  @NonNull
  public final EditText productNameInput;

  @NonNull
  public final EditText batchNoInput;

  @NonNull
  public final EditText supplyQntyInput;

  /**
   * The five labels from productLabel to discountLabel are adjacent TextView parameters at
   * positions 6 to 10.
   */
  @NonNull
  public final TextView productLabel;

  @NonNull
  public final TextView batchLabel;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView mrpLabel;

  @NonNull
  public final TextView discountLabel;

  /**
   * The four Spinners (product, manufacturer, unit, amount unit) are not adjacent in the parameter list. When
   * editing, check position, not type.
   */
  @NonNull
  public final Spinner manufacturerSpinner;

  /**
   * manufacturerSpinner and unitSpinner are adjacent, at positions 11 and 12, so those two can
   * trade places without a type error.
   */
  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final Button clearButton;

  /**
   * Typed as TextView, so only TextView methods are available on it through this field.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final EditText mrpInput;

  @NonNull
  public final EditText discountInput;

  @NonNull
  public final EditText rateInput;

  @NonNull
  public final EditText cgstInput;

  @NonNull
  public final EditText cgstAmountInput;

  @NonNull
  public final EditText sgstInput;

  @NonNull
  public final EditText sgstAmountInput;

  @NonNull
  public final EditText igstInput;

  @NonNull
  public final EditText igstAmountInput;

  @NonNull
  public final EditText netPriceInput;

  @NonNull
  public final Spinner amountUnitSpinner;

  /**
   * Parameters are positional. Same-typed runs, such as the ten EditTexts from mrpInput to
   * netPriceInput, compile in any order, so a swap binds the wrong view without error.
   */
  protected ProductDetailActivityBinding(Object _bindingComponent, View _root, Spinner productSpinner,
      Button saveButton, EditText productNameInput, EditText batchNoInput, EditText supplyQntyInput,
      TextView productLabel, TextView batchLabel, TextView quantityLabel, TextView mrpLabel,
      TextView discountLabel, Spinner manufacturerSpinner, Spinner unitSpinner, Button clearButton,
      TextView backButton, EditText mrpInput, EditText discountInput, EditText rateInput,
      EditText cgstInput, EditText cgstAmountInput, EditText sgstInput, EditText sgstAmountInput,
      EditText igstInput, EditText igstAmountInput, EditText netPriceInput, Spinner amountUnitSpinner) {
    // The third argument is always 0.
    super(_bindingComponent, _root, 0);
    // Blank final fields must each be assigned exactly once here. Leaving one out, or assigning
    // one twice, fails to compile.
    this.productSpinner = productSpinner;
    this.saveButton = saveButton;
    this.productNameInput = productNameInput;
    this.batchNoInput = batchNoInput;
    this.supplyQntyInput = supplyQntyInput;
    this.productLabel = productLabel;
    this.batchLabel = batchLabel;
    this.quantityLabel = quantityLabel;
    this.mrpLabel = mrpLabel;
    this.discountLabel = discountLabel;
    this.manufacturerSpinner = manufacturerSpinner;
    this.unitSpinner = unitSpinner;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.mrpInput = mrpInput;
    this.discountInput = discountInput;
    this.rateInput = rateInput;
    this.cgstInput = cgstInput;
    this.cgstAmountInput = cgstAmountInput;
    this.sgstInput = sgstInput;
    this.sgstAmountInput = sgstAmountInput;
    this.igstInput = igstInput;
    this.igstAmountInput = igstAmountInput;
    this.netPriceInput = netPriceInput;
    this.amountUnitSpinner = amountUnitSpinner;
  }
}
