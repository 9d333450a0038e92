/*
 * Keeps twenty-two views in public final fields, filled once by the protected constructor that a
 * concrete subclass calls with views in parameter order. The constructor forwards the binding
 * component and root to ViewDataBinding with 0 local fields, then copies each view to the field of
 * the same name. The class has no methods or other state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the layout ProfileListBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class ProfileListBaseBinding extends ViewDataBinding {
	
	public final ImageView imageView2;
	/**
	 * AppCompatImageView extends ImageView, so an AppCompatImageView can also be passed as
	 * imageView2, but a plain ImageView cannot be passed here.
	 */
	public final AppCompatImageView ivProfile;
	public final LinearLayout abhaCardView;
	public final RecyclerView rvMembers;
	public final TextView tvAddMember;
	public final TextView tvNoMembers;
	/**
	 * rootLayout and uuidView are adjacent LinearLayout parameters at positions 7 and 8, and
	 * abhaCardView, at 3, has the same type.
	 */
	public final LinearLayout rootLayout;
	public final LinearLayout uuidView;
	public final TextView tvAbhaAddress;
	public final TextView tvAge;
	public final TextView tvBirthDate;
	public final TextView tvEdit;
	public final TextView tvEmail;
	public final TextView tvGender;
	public final TextView tvLastVisit;
	public final TextView tvMobile;
	public final TextView tvName;
	public final TextView tvNextVisit;
	public final TextView tvPatientUniqueId;
	public final TextView tvReferenceDoctor;
	public final TextView tvSendFormLink;
	public final TextView tvLastVisitLabel;
	
	/**
	 * Positions 9 to 22 are fourteen TextViews in a row, so their order alone ties each view to
	 * its field. tvLastVisit and tvLastVisitLabel sit at 15 and 22.
	 */
	protected ProfileListBaseBinding(final Object o, final View view, final ImageView imageView2, final AppCompatImageView ivProfile, final LinearLayout abhaCardView, final RecyclerView rvMembers, final TextView tvAddMember, final TextView tvNoMembers, final LinearLayout rootLayout, final LinearLayout uuidView, final TextView tvAbhaAddress, final TextView tvAge, final TextView tvBirthDate, final TextView tvEdit, final TextView tvEmail, final TextView tvGender, final TextView tvLastVisit, final TextView tvMobile, final TextView tvName, final TextView tvNextVisit, final TextView tvPatientUniqueId, final TextView tvReferenceDoctor, final TextView tvSendFormLink, final TextView tvLastVisitLabel) {
		super(o, view, 0);
		this.imageView2 = imageView2;
		this.ivProfile = ivProfile;
		this.abhaCardView = abhaCardView;
		this.rvMembers = rvMembers;
		this.tvAddMember = tvAddMember;
		this.tvNoMembers = tvNoMembers;
		this.rootLayout = rootLayout;
		this.uuidView = uuidView;
		this.tvAbhaAddress = tvAbhaAddress;
		this.tvAge = tvAge;
		this.tvBirthDate = tvBirthDate;
		this.tvEdit = tvEdit;
		this.tvEmail = tvEmail;
		this.tvGender = tvGender;
		this.tvLastVisit = tvLastVisit;
		this.tvMobile = tvMobile;
		this.tvName = tvName;
		this.tvNextVisit = tvNextVisit;
		this.tvPatientUniqueId = tvPatientUniqueId;
		this.tvReferenceDoctor = tvReferenceDoctor;
		this.tvSendFormLink = tvSendFormLink;
		this.tvLastVisitLabel = tvLastVisitLabel;
	}
}
