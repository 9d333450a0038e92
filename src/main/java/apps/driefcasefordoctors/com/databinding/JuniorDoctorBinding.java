/*
 * Declares the view fields of the junior doctor form, including two lists: recyclerLocations and
 * recyclerPermissions. A subclass finds the views and passes them to the protected constructor,
 * which stores each one once in its final field. Callers then use the fields directly.
 */
package apps.driefcasefordoctors.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the junior doctor form as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class JuniorDoctorBinding extends ViewDataBinding {
	
	/**
	 * Every field is set exactly once by the constructor and never changes for the life of the
	 * binding.
	 */
	public final EditText editRegistrationNo;
	public final LinearLayout formContainer;
	/**
	 * The form's root view, passed from binding slot 0, while formContainer comes from slot 2.
	 */
	public final LinearLayout rootLayout;
	public final TextView iconLabel;
	public final TextView secondIconLabel;
	public final Spinner spinnerRegState;
	/**
	 * Typed as ImageView; the subclass casts slot 6 to it.
	 */
	public final ImageView txtAddPhoto;
	public final ImageView imgRemoveProfile;
	public final RelativeLayout layoutBirthDate;
	public final EditText editBirthDate;
	public final Button btnSave;
	public final EditText editEmail;
	public final RecyclerView recyclerLocations;
	public final EditText editFirstName;
	public final EditText editLastName;
	public final EditText editDegree;
	public final EditText editPassword;
	public final EditText editConfirmPassword;
	public final EditText editMobileNumber;
	/**
	 * Filled from slot 19, the last index the subclass maps.
	 */
	public final RecyclerView recyclerPermissions;
	
	/**
	 * Parameters are bound by position, and several share a type, so reordering two EditText or
	 * RecyclerView arguments still compiles but fills the wrong fields. The 0 passed to the
	 * superclass declares no observed local fields.
	 */
	protected JuniorDoctorBinding(final Object o, final View view, final EditText editRegistrationNo, final LinearLayout formContainer, final LinearLayout rootLayout, final TextView iconLabel, final TextView secondIconLabel, final Spinner spinnerRegState, final ImageView txtAddPhoto, final ImageView imgRemoveProfile, final RelativeLayout layoutBirthDate, final EditText editBirthDate, final Button btnSave, final EditText editEmail, final RecyclerView recyclerLocations, final EditText editFirstName, final EditText editLastName, final EditText editDegree, final EditText editPassword, final EditText editConfirmPassword, final EditText editMobileNumber, final RecyclerView recyclerPermissions) {
		super(o, view, 0);
		this.editRegistrationNo = editRegistrationNo;
		this.formContainer = formContainer;
		this.rootLayout = rootLayout;
		this.iconLabel = iconLabel;
		this.secondIconLabel = secondIconLabel;
		this.spinnerRegState = spinnerRegState;
		this.txtAddPhoto = txtAddPhoto;
		this.imgRemoveProfile = imgRemoveProfile;
		this.layoutBirthDate = layoutBirthDate;
		this.editBirthDate = editBirthDate;
		this.btnSave = btnSave;
		this.editEmail = editEmail;
		this.recyclerLocations = recyclerLocations;
		this.editFirstName = editFirstName;
		this.editLastName = editLastName;
		this.editDegree = editDegree;
		this.editPassword = editPassword;
		this.editConfirmPassword = editConfirmPassword;
		this.editMobileNumber = editMobileNumber;
		this.recyclerPermissions = recyclerPermissions;
	}
}
