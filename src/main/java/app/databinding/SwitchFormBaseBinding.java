/*
 * Holds six views of a form with a switch, two text inputs, two buttons and a label as public
 * final fields. A subclass fills them once through the protected constructor, and no fields are
 * observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchFormBaseBinding extends ViewDataBinding {

    public final Button action3;
    public final EditText auxiliaryA;
    public final EditText auxiliaryB;
    public final Button btnAction;
    public final TextView label;
    public final Switch sw;
    /**
     * The switch comes first in the parameter list, although it is declared last among the fields.
     */
    protected SwitchFormBaseBinding(Object bindingComponent, View root, Switch sw, Button action3, EditText auxiliaryA, EditText auxiliaryB, Button btnAction, TextView label) {
        super(bindingComponent, root, 0);
        this.sw = sw;
        this.action3 = action3;
        this.auxiliaryA = auxiliaryA;
        this.auxiliaryB = auxiliaryB;
        this.btnAction = btnAction;
        this.label = label;
    }

}
