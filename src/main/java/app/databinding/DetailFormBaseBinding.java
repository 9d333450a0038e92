/*
 * Holds, as public final fields, the 29 views that a data-bound detail form exposes to callers. A
 * subclass resolves the views from its own slot array and passes them in through the protected
 * constructor, after which the references never change. No layout variables are declared, and
 * ViewDataBinding is given a local field count of 0, so nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailFormBaseBinding extends ViewDataBinding {

    /**
     * Field names come from this class, not from the view ids:
     * CreateAbhaProfileActivityBindingImpl passes the view with R.id.first_text as comment and the
     * view with R.id.label as subtitle.
     */
    public final RelativeLayout headerLayout;
    public final View divider;
    public final Button done;
    public final Button setArrival;
    public final Button setCollection;
    public final Button setDelivery;
    public final TextView title;
    public final EditText comment;
    public final EditText email;
    public final EditText emfStatus;
    public final EditText source;
    public final TextView typeLabel;
    public final EditText street;
    public final EditText extraField;
    public final RadioGroup typeGroup;
    public final LinearLayout statusPanel1;
    public final LinearLayout statusPanel2;
    public final LinearLayout statusPanel3;
    /**
     * Filled by position: CreateAbhaProfileActivityBindingImpl passes R.id.rbtnMale here,
     * R.id.rbtnfemale to addressType2 and R.id.rbtnthird to addressType3.
     */
    public final RadioButton addressType1;
    public final RadioButton addressType2;
    public final RadioButton addressType3;
    public final RelativeLayout formLayout;
    public final RelativeLayout actionLayout;
    public final RelativeLayout bottomLayout;
    public final RecyclerView contacts;
    public final TextView tag;
    public final TextView statusLabel;
    public final TextView subtitle;
    public final TextView infoLabel;
    /**
     * Parameters must arrive in exactly this order, and each is copied into the field of the same
     * name; a subclass that swaps two views of the same type still compiles but exposes the wrong
     * view.
     */
    protected DetailFormBaseBinding(Object bindingComponent, View root, RelativeLayout headerLayout, View divider, Button done, Button setArrival, Button setCollection, Button setDelivery, TextView title, EditText comment, EditText email, EditText emfStatus, EditText source, TextView typeLabel, EditText street, EditText extraField, RadioGroup typeGroup, LinearLayout statusPanel1, LinearLayout statusPanel2, LinearLayout statusPanel3, RadioButton addressType1, RadioButton addressType2, RadioButton addressType3, RelativeLayout formLayout, RelativeLayout actionLayout, RelativeLayout bottomLayout, RecyclerView contacts, TextView tag, TextView statusLabel, TextView subtitle, TextView infoLabel) {
        // The 0 is the count of observable local fields, so ViewDataBinding sets up no field
        // listeners.
        super(bindingComponent, root, 0);
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.done = done;
        this.setArrival = setArrival;
        this.setCollection = setCollection;
        this.setDelivery = setDelivery;
        this.title = title;
        this.comment = comment;
        this.email = email;
        this.emfStatus = emfStatus;
        this.source = source;
        this.typeLabel = typeLabel;
        this.street = street;
        this.extraField = extraField;
        this.typeGroup = typeGroup;
        this.statusPanel1 = statusPanel1;
        this.statusPanel2 = statusPanel2;
        this.statusPanel3 = statusPanel3;
        this.addressType1 = addressType1;
        this.addressType2 = addressType2;
        this.addressType3 = addressType3;
        this.formLayout = formLayout;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.contacts = contacts;
        this.tag = tag;
        this.statusLabel = statusLabel;
        this.subtitle = subtitle;
        this.infoLabel = infoLabel;
    }

}
