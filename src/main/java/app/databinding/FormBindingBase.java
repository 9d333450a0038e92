/*
 * Holds the views of a form as public final fields: six text inputs, a button, two lists and two
 * RelativeLayouts, each set once by the protected constructor. The 0 passed to ViewDataBinding is
 * the count of locally observed fields, so none are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FormBindingBase extends ViewDataBinding
{
    public final Button actionButton;
    public final EditText addressEdit;
    public final EditText cityEdit;
    public final EditText emailEdit;
    public final RecyclerView listView;
    public final RelativeLayout logoLayout;
    public final EditText nameEdit;
    public final EditText phoneEdit;
    public final RelativeLayout rootLayout;
    public final RecyclerView secondListView;
    public final EditText zipEdit;
    
    /**
     * Parameter order differs from field order: rootLayout and actionButton come first and the two
     * lists come last. A caller must match this signature, not the field list.
     */
    protected FormBindingBase(final Object o, final View view, final RelativeLayout rootLayout, final Button actionButton, final EditText nameEdit, final EditText emailEdit, final EditText phoneEdit, final EditText addressEdit, final EditText cityEdit, final EditText zipEdit, final RelativeLayout logoLayout, final RecyclerView listView, final RecyclerView secondListView) {
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.cityEdit = cityEdit;
        this.zipEdit = zipEdit;
        this.logoLayout = logoLayout;
        this.listView = listView;
        this.secondListView = secondListView;
    }
}
