/*
 * Declares the view fields of the master doctor profile form for the binding that fills them. A
 * subclass looks the views up and hands them to the protected constructor, which stores each one
 * in its field once. Callers then read the fields directly. The class keeps no other state.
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
 * Holds the views of the master doctor profile screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class EditMasterDoctorBinding extends ViewDataBinding {
	
	/**
	 * Every field is final, so its view cannot be swapped after construction; binding a new layout
	 * needs a new instance.
	 */
	public final EditText edtEmail;
	public final EditText edtRegistrationNo;
	/**
	 * The form's root view; the subclass passes binding slot 0 here.
	 */
	public final LinearLayout layoutRoot;
	public final LinearLayout layoutContent;
	/**
	 * Filled with the view whose id is txtAddPhoto, not with a view named imgProfile.
	 */
	public final ImageView imgProfile;
	public final TextView txtRegStateIcon;
	public final TextView txtGenderIcon;
	public final TextView txtDobIcon;
	public final Spinner spinnerRegState;
	public final Spinner spinnerGender;
	public final EditText edtDob;
	public final RelativeLayout layoutDob;
	public final Button btnSave;
	public final ImageView imgRemoveProfile;
	public final RecyclerView recyclerLocations;
	public final EditText edtFirstName;
	public final EditText edtLastName;
	public final EditText edtDegree;
	public final EditText edtPassword;
	public final EditText edtConfirmPassword;
	public final EditText edtAddress;
	public final EditText edtMobile;
	public final TextView txtLocationsHeader;
	
	/**
	 * Arguments are matched by position only, and many share a type, so two swapped EditText
	 * arguments still compile but land in the wrong fields. The 0 given to the superclass is the
	 * number of observed local fields, which agrees with a subclass that watches none.
	 */
	protected EditMasterDoctorBinding(final Object o, final View view, final EditText edtEmail, final EditText edtRegistrationNo, final LinearLayout layoutRoot, final LinearLayout layoutContent, final ImageView imgProfile, final TextView txtRegStateIcon, final TextView txtGenderIcon, final TextView txtDobIcon, final Spinner spinnerRegState, final Spinner spinnerGender, final EditText edtDob, final RelativeLayout layoutDob, final Button btnSave, final ImageView imgRemoveProfile, final RecyclerView recyclerLocations, final EditText edtFirstName, final EditText edtLastName, final EditText edtDegree, final EditText edtPassword, final EditText edtConfirmPassword, final EditText edtAddress, final EditText edtMobile, final TextView txtLocationsHeader) {
		super(o, view, 0);
		this.edtEmail = edtEmail;
		this.edtRegistrationNo = edtRegistrationNo;
		this.layoutRoot = layoutRoot;
		this.layoutContent = layoutContent;
		this.imgProfile = imgProfile;
		this.txtRegStateIcon = txtRegStateIcon;
		this.txtGenderIcon = txtGenderIcon;
		this.txtDobIcon = txtDobIcon;
		this.spinnerRegState = spinnerRegState;
		this.spinnerGender = spinnerGender;
		this.edtDob = edtDob;
		this.layoutDob = layoutDob;
		this.btnSave = btnSave;
		this.imgRemoveProfile = imgRemoveProfile;
		this.recyclerLocations = recyclerLocations;
		this.edtFirstName = edtFirstName;
		this.edtLastName = edtLastName;
		this.edtDegree = edtDegree;
		this.edtPassword = edtPassword;
		this.edtConfirmPassword = edtConfirmPassword;
		this.edtAddress = edtAddress;
		this.edtMobile = edtMobile;
		this.txtLocationsHeader = txtLocationsHeader;
	}
}
