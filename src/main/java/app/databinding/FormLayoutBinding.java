/*
 * Holds final references to twenty-seven views of one layout, which a concrete subclass passes to
 * the constructor once: three Buttons, two CheckBoxes, twelve TextViews, three ImageViews, a
 * RadioGroup, a RadioButton, a RecyclerView, an EditText, a Spinner and two RelativeLayouts.
 * ProfileLayoutBindingImpl is one such subclass; it adds the dirty-flag logic, while this class
 * only keeps the references.
 */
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

public abstract class FormLayoutBinding extends ViewDataBinding {
  public final RelativeLayout firstLayout;
  
  public final Button btnCancel;
  
  public final Button btnSubmit;
  
  public final Button btnPreview;
  
  public final CheckBox cbPrintSignature;
  
  public final CheckBox cbTeleConsultation;
  
  public final TextView tvComplaints;
  
  public final TextView tvObservations;
  
  public final TextView tvDiagnosis;
  
  public final TextView tvInvestigations;
  
  public final TextView tvDate;
  
  public final TextView tvNoMedications;
  
  public final ImageView ivClearComplaints;
  
  public final ImageView ivClearObservation;
  
  public final ImageView ivClearDiagnosis;
  
  public final RadioGroup rgLetterhead;
  
  public final RadioButton rbLetterhead;
  
  public final RecyclerView rvMedications;
  
  public final EditText etRemarks;
  
  public final RelativeLayout progressLayout;
  
  public final Spinner spLanguage;
  
  public final TextView tvComplaintsLabel;
  
  public final TextView tvObservationsLabel;
  
  public final TextView tvDiagnosisLabel;
  
  public final TextView tvInvestigationsLabel;
  
  public final TextView tvIcon;
  
  public final TextView tvLanguageIcon;
  
  /**
   * Parameters are bound by position and renamed on the way. firstButton to thirdButton become
   * btnCancel, btnSubmit and btnPreview, and the first to third ImageViews become the three
   * ivClear fields. secondLayout becomes progressLayout. The seventh to twelfth TextViews become
   * the four label fields, then tvIcon and tvLanguageIcon. Swapping two arguments of the same type
   * still compiles, so a caller must follow this order exactly.
   */
  protected FormLayoutBinding(Object bindingComponent, View root, RelativeLayout firstLayout, Button firstButton, Button secondButton, Button thirdButton, CheckBox firstCheckBox, CheckBox secondCheckBox, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, RadioGroup radioGroup, RadioButton radioButton, RecyclerView recyclerView, EditText editText, RelativeLayout secondLayout, Spinner spinner, TextView seventhTextView, TextView eighthTextView, TextView ninthTextView, TextView tenthTextView, TextView eleventhTextView, TextView twelfthTextView) {
    // Zero observed local fields, matching onFieldChange in ProfileLayoutBindingImpl, which
    // returns false for every call.
    super(bindingComponent, root, 0);
    this.firstLayout = firstLayout;
    this.btnCancel = firstButton;
    this.btnSubmit = secondButton;
    this.btnPreview = thirdButton;
    this.cbPrintSignature = firstCheckBox;
    this.cbTeleConsultation = secondCheckBox;
    this.tvComplaints = firstTextView;
    this.tvObservations = secondTextView;
    this.tvDiagnosis = thirdTextView;
    this.tvInvestigations = fourthTextView;
    this.tvDate = fifthTextView;
    this.tvNoMedications = sixthTextView;
    this.ivClearComplaints = firstImageView;
    this.ivClearObservation = secondImageView;
    this.ivClearDiagnosis = thirdImageView;
    this.rgLetterhead = radioGroup;
    this.rbLetterhead = radioButton;
    this.rvMedications = recyclerView;
    this.etRemarks = editText;
    this.progressLayout = secondLayout;
    this.spLanguage = spinner;
    this.tvComplaintsLabel = seventhTextView;
    this.tvObservationsLabel = eighthTextView;
    this.tvDiagnosisLabel = ninthTextView;
    this.tvInvestigationsLabel = tenthTextView;
    this.tvIcon = eleventhTextView;
    this.tvLanguageIcon = twelfthTextView;
  }
}
