package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one form layout as final fields. Subclasses locate the views and pass them in
 * through the constructor.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {
  public final RelativeLayout firstLayout;
  
  public final Button firstButton;
  
  public final Button secondButton;
  
  public final Button thirdButton;
  
  public final CheckBox firstCheckBox;
  
  public final CheckBox secondCheckBox;
  
  public final TextView firstTextView;
  
  public final TextView secondTextView;
  
  public final TextView thirdTextView;
  
  public final TextView fourthTextView;
  
  public final TextView fifthTextView;
  
  public final TextView sixthTextView;
  
  public final ImageView firstImageView;
  
  public final ImageView secondImageView;
  
  public final ImageView thirdImageView;
  
  public final RadioGroup radioGroup;
  
  public final RadioButton radioButton;
  
  public final RecyclerView recyclerView;
  
  public final EditText editText;
  
  public final RelativeLayout secondLayout;
  
  public final Spinner spinner;
  
  public final TextView seventhTextView;
  
  public final TextView eighthTextView;
  
  public final TextView ninthTextView;
  
  public final TextView tenthTextView;
  
  public final TextView eleventhTextView;
  
  public final TextView twelfthTextView;
  
  /**
   * Fields are filled strictly by position. Many parameters share a type (twelve TextViews, three
   * Buttons), so swapping two arguments still compiles but wires the wrong view to a field.
   */
  protected FormLayoutBinding(Object bindingComponent, View root, RelativeLayout firstLayout, Button firstButton, Button secondButton, Button thirdButton, CheckBox firstCheckBox, CheckBox secondCheckBox, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, RadioGroup radioGroup, RadioButton radioButton, RecyclerView recyclerView, EditText editText, RelativeLayout secondLayout, Spinner spinner, TextView seventhTextView, TextView eighthTextView, TextView ninthTextView, TextView tenthTextView, TextView eleventhTextView, TextView twelfthTextView) {
    // Zero is passed as the count of observed variables, since this binding declares none.
    super(bindingComponent, root, 0);
    this.firstLayout = firstLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.radioGroup = radioGroup;
    this.radioButton = radioButton;
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.secondLayout = secondLayout;
    this.spinner = spinner;
    // The seventh to twelfth TextViews come after spinner in the parameter list, not straight
    // after sixthTextView, so callers must follow this order.
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
  }
}
