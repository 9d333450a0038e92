/*
 * Holds, as public final fields, 15 views of a layout with a floating action menu, a list and an
 * input field; a subclass supplies them through the protected constructor. No variables or
 * observed fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class FabMenuBaseBinding extends ViewDataBinding {

    public final RelativeLayout headerLayout;
    public final View v;
    public final Button action1;
    public final Button action2;
    public final Button einheiten;
    public final Button next;
    public final EditText input1;
    /**
     * FloatingActionButton and FloatingActionMenu come from the com.github.clans.fab library, so
     * the layout must use those classes in the slots a subclass casts to them.
     */
    public final FloatingActionButton zurueckAendern;
    public final FloatingActionMenu vorgangAuswahlen;
    public final LinearLayout altSuggestions;
    public final RelativeLayout des;
    public final RelativeLayout zurueckAendernContainer;
    public final RelativeLayout listContainer;
    public final RecyclerView list;
    public final TextView tag;
    /**
     * Parameter order, not field order, decides which view a subclass must pass in each position.
     */
    protected FabMenuBaseBinding(Object bindingComponent, View root, RelativeLayout headerLayout, View v, Button action1, Button action2, Button einheiten, Button next, EditText input1, FloatingActionButton zurueckAendern, FloatingActionMenu vorgangAuswahlen, LinearLayout altSuggestions, RelativeLayout des, RelativeLayout zurueckAendernContainer, RelativeLayout listContainer, RecyclerView list, TextView tag) {
        // Local field count 0: nothing is observed, and each field below is assigned exactly once.
        super(bindingComponent, root, 0);
        this.headerLayout = headerLayout;
        this.v = v;
        this.action1 = action1;
        this.action2 = action2;
        this.einheiten = einheiten;
        this.next = next;
        this.input1 = input1;
        this.zurueckAendern = zurueckAendern;
        this.vorgangAuswahlen = vorgangAuswahlen;
        this.altSuggestions = altSuggestions;
        this.des = des;
        this.zurueckAendernContainer = zurueckAendernContainer;
        this.listContainer = listContainer;
        this.list = list;
        this.tag = tag;
    }

}
