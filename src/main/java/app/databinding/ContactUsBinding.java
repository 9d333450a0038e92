/*
 * Base class for a layout binding that keeps nine views as public final fields: a header, four
 * image icons, a details panel and three TextViews. A subclass looks the views up and passes them
 * once, by position, to the protected constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout IconGridBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class ContactUsBinding extends ViewDataBinding {
	
	public final RelativeLayout headerLayout;
	public final AppCompatImageView ivFacebook;
	public final AppCompatImageView ivInstagram;
	public final AppCompatImageView ivLinkdin;
	public final RelativeLayout tvContactDetails;
	public final AppCompatImageView ivTwitter;
	public final TextView tvFaq;
	public final TextView btnMail;
	public final TextView btnWebsite;
	
	/**
	 * The arguments are matched by position alone, and four AppCompatImageViews and three
	 * TextViews sit side by side, so swapping two of the same type still compiles but binds the
	 * wrong view.
	 */
	protected ContactUsBinding(final Object o, final View view, final RelativeLayout headerLayout, final AppCompatImageView ivFacebook, final AppCompatImageView ivInstagram, final AppCompatImageView ivLinkdin, final RelativeLayout tvContactDetails, final AppCompatImageView ivTwitter, final TextView tvFaq, final TextView btnMail, final TextView btnWebsite) {
		// The 0 is ViewDataBinding's count of observed local fields, so no observable fields are
		// tracked.
		super(o, view, 0);
		this.headerLayout = headerLayout;
		this.ivFacebook = ivFacebook;
		this.ivInstagram = ivInstagram;
		this.ivLinkdin = ivLinkdin;
		this.tvContactDetails = tvContactDetails;
		this.ivTwitter = ivTwitter;
		this.tvFaq = tvFaq;
		this.btnMail = btnMail;
		this.btnWebsite = btnWebsite;
	}
}
