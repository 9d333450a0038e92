/*
 * Holds final references to sixteen views of one layout for a concrete subclass to pass in by
 * position: six EditTexts, two Spinners, two Buttons, four TextViews, an ImageView and a
 * RecyclerView. The class is abstract and adds no behavior beyond the ViewDataBinding base, so the
 * subclass supplies executeBindings and the other binding methods.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactFormBinding extends ViewDataBinding {
  public final ImageView imageView;
  
  public final Spinner firstSpinner;
  
  public final Button firstButton;
  
  public final EditText firstEditText;
  
  public final EditText secondEditText;
  
  public final EditText thirdEditText;
  
  public final TextView firstTextView;
  
  public final EditText fourthEditText;
  
  public final EditText fifthEditText;
  
  public final EditText sixthEditText;
  
  public final TextView secondTextView;
  
  public final TextView thirdTextView;
  
  public final RecyclerView recyclerView;
  
  public final Button secondButton;
  
  public final Spinner secondSpinner;
  
  public final TextView fourthTextView;
  
  /**
   * Each argument is stored in the field of the same name, in the order given. The 0 passed to
   * ViewDataBinding is its count of locally observed fields, so this binding registers no
   * observable fields to watch.
   */
  protected ContactFormBinding(Object bindingComponent, View root, ImageView imageView, Spinner firstSpinner, Button firstButton, EditText firstEditText, EditText secondEditText, EditText thirdEditText, TextView firstTextView, EditText fourthEditText, EditText fifthEditText, EditText sixthEditText, TextView secondTextView, TextView thirdTextView, RecyclerView recyclerView, Button secondButton, Spinner secondSpinner, TextView fourthTextView) {
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.firstSpinner = firstSpinner;
    this.firstButton = firstButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.firstTextView = firstTextView;
    this.fourthEditText = fourthEditText;
    this.fifthEditText = fifthEditText;
    this.sixthEditText = sixthEditText;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.recyclerView = recyclerView;
    this.secondButton = secondButton;
    this.secondSpinner = secondSpinner;
    this.fourthTextView = fourthTextView;
  }
}
