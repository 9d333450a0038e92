/*
 * Keeps the views of a web page layout as public final fields: a WebView, a back button, a list, a
 * text view and two RelativeLayouts, each set once by the protected constructor. The 0 passed to
 * ViewDataBinding registers no locally observed fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WebBindingBase extends ViewDataBinding
{
    public final Button backButton;
    public final RelativeLayout contentLayout;
    public final RecyclerView listView;
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final WebView webView;
    
    /**
     * rootLayout and webView come first in the arguments, and listView and titleView come last.
     */
    protected WebBindingBase(final Object o, final View view, final RelativeLayout rootLayout, final WebView webView, final Button backButton, final RelativeLayout contentLayout, final RecyclerView listView, final TextView titleView) {
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.titleView = titleView;
    }
}
