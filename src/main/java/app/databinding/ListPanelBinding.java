/*
 * Holds four views of a list layout as public final fields set once by the protected constructor:
 * an image, a RecyclerView, a RelativeLayout and a text view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {
	
	public final ImageView avatarView;
	public final RecyclerView messageList;
	public final RelativeLayout inputLayout;
	public final TextView captionText;
	
	protected ListPanelBinding(final Object o, final View view, final ImageView avatarView, final RecyclerView messageList, final RelativeLayout inputLayout, final TextView captionText) {
		// 0 tells ViewDataBinding that no observable fields are tracked.
		super(o, view, 0);
		this.avatarView = avatarView;
		this.messageList = messageList;
		this.inputLayout = inputLayout;
		this.captionText = captionText;
	}
}
