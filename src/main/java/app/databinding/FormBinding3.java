/*
 * Holds final references to the 42 views of one input form layout. These are 13 EditText fields,
 * two Spinners, a CheckBox, a RadioGroup and two RadioButtons, four Buttons, three ImageViews,
 * nine TextViews, and seven RelativeLayout or LinearLayout containers. A subclass finds the views
 * and passes them to the protected constructor, which assigns each parameter to the field of the
 * same name. After that the fields never change, and code reads and fills the form through them.
 * No observable fields are registered with the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding3 extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textAbhaNumber;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RadioGroup radioGroupOtpMode;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnProceedOtp;

  @NonNull
  public final Button btnCancelOtp;

  @NonNull
  public final CheckBox checkNoEmail;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextView textEditEmail;

  @NonNull
  public final TextView textEditMobile;

  @NonNull
  public final TextView textDob;

  @NonNull
  public final EditText editPincode;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editMiddleName;

  @NonNull
  public final EditText editAge;

  @NonNull
  public final EditText editAadhaar;

  @NonNull
  public final EditText editPatientUniqueId;

  @NonNull
  public final EditText editReferenceDoctor;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final ImageView imageRemove;

  @NonNull
  public final RadioButton radioMobileOtp;

  @NonNull
  public final RadioButton radioAadhaarOtp;

  /**
   * Typed RelativeLayout despite the btn prefix, so it exposes only View and ViewGroup methods,
   * not Button ones.
   */
  @NonNull
  public final RelativeLayout btnCreateAbha;

  @NonNull
  public final TextView textFooterTitle;

  @NonNull
  public final RelativeLayout layoutDob;

  @NonNull
  public final Spinner spinnerBloodGroup;

  @NonNull
  public final TextView textAbhaVerified;

  @NonNull
  public final EditText editAbhaAddress;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final TextView textFooterSubtitle;

  @NonNull
  public final RelativeLayout layoutOtpMode;

  @NonNull
  public final TextView textFooterNote;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final RelativeLayout layoutAbha;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView imageSearchAbha;

  @NonNull
  public final TextView textAbhaSuffix;

  /**
   * Parameters are grouped by kind, not by field order: the thirteen EditTexts from editPincode to
   * editMobile come together, then footerLayout, the radio buttons, sections one to four, and both
   * spinners near the end. Many parameters share a type, so a swapped argument still compiles.
   * Subclasses must keep this exact order.
   */
  protected FormBinding3(Object _bindingComponent, View _root, LinearLayout rootLayout,
      TextView textAbhaNumber, RelativeLayout headerLayout, RadioGroup radioGroupOtpMode, Button btnCancelOtp,
      Button btnSubmit, Button btnProceedOtp, Button btnSave, CheckBox checkNoEmail,
      ImageView imageProfile, TextView textEditEmail, TextView textEditMobile, EditText editPincode,
      EditText editLastName, EditText editFirstName, EditText editEmail, EditText editMiddleName,
      EditText editAge, EditText editAadhaar, EditText editPatientUniqueId, EditText editReferenceDoctor,
      EditText editCity, EditText editAbhaAddress, EditText editAddress, EditText editMobile,
      LinearLayout footerLayout, ImageView imageSearchAbha, TextView textDob, TextView textFooterTitle,
      TextView textAbhaVerified, ImageView imageRemove, RadioButton radioMobileOtp, RadioButton radioAadhaarOtp,
      RelativeLayout layoutOtpMode, RelativeLayout layoutDob, RelativeLayout layoutAbha,
      RelativeLayout btnCreateAbha, Spinner spinnerGender, Spinner spinnerBloodGroup,
      TextView textFooterSubtitle, TextView textFooterNote, TextView textAbhaSuffix) {
    // The 0 tells ViewDataBinding there are no observable local fields, so the base class sets up
    // no observable slots.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.textAbhaNumber = textAbhaNumber;
    this.headerLayout = headerLayout;
    this.radioGroupOtpMode = radioGroupOtpMode;
    // Each Button field takes the parameter of its own name. In the parameter list btnCancelOtp
    // comes first and btnSave last of the four, so a caller must follow that order, not this one.
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.btnProceedOtp = btnProceedOtp;
    this.btnCancelOtp = btnCancelOtp;
    this.checkNoEmail = checkNoEmail;
    this.imageProfile = imageProfile;
    this.textEditEmail = textEditEmail;
    this.textEditMobile = textEditMobile;
    // Field declarations place editAbhaAddress after spinnerBloodGroup. A caller must still pass
    // it eleventh among the EditTexts, right after editCity, because only position tells these
    // same-typed inputs apart.
    this.editPincode = editPincode;
    this.editLastName = editLastName;
    this.editFirstName = editFirstName;
    this.editEmail = editEmail;
    this.editMiddleName = editMiddleName;
    this.editAge = editAge;
    this.editAadhaar = editAadhaar;
    this.editPatientUniqueId = editPatientUniqueId;
    this.editReferenceDoctor = editReferenceDoctor;
    this.editCity = editCity;
    this.editAbhaAddress = editAbhaAddress;
    this.editAddress = editAddress;
    this.editMobile = editMobile;
    // footerLayout is the second LinearLayout parameter and rootLayout the first, right after
    // _root, so swapping those two still compiles.
    this.footerLayout = footerLayout;
    this.imageRemove = imageRemove;
    this.textDob = textDob;
    this.textFooterTitle = textFooterTitle;
    this.textAbhaVerified = textAbhaVerified;
    this.imageSearchAbha = imageSearchAbha;
    this.radioMobileOtp = radioMobileOtp;
    this.radioAadhaarOtp = radioAadhaarOtp;
    this.layoutOtpMode = layoutOtpMode;
    this.layoutDob = layoutDob;
    this.layoutAbha = layoutAbha;
    this.btnCreateAbha = btnCreateAbha;
    // spinnerGender precedes spinnerBloodGroup in the parameters. Both are Spinners, so their
    // order is the only thing telling them apart.
    this.spinnerGender = spinnerGender;
    this.spinnerBloodGroup = spinnerBloodGroup;
    this.textFooterSubtitle = textFooterSubtitle;
    this.textFooterNote = textFooterNote;
    this.textAbhaSuffix = textAbhaSuffix;
  }
}
