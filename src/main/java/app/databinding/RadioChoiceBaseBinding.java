package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding eleven views in public final fields, set only in the constructor.
 */
public abstract class RadioChoiceBaseBinding extends ViewDataBinding {
    public final RadioButton choiceButtonA;
    public final RadioGroup choiceButtonB;
    public final Button choiceButtonN;
    public final Button choiceButtonY;
    public final RelativeLayout choiceLayout;
    public final ImageView choiceValue;
    public final RadioButton choiceValueA;
    public final RelativeLayout choiceValueB;
    public final RelativeLayout choiceValueC;
    public final RelativeLayout choiceValueD;
    public final View divider;

    /**
     * Fields are assigned from parameters in an order that differs from their declaration order.
     * The first parameter goes to choiceLayout and the second to choiceValueB. Four
     * RelativeLayouts, two Buttons and two RadioButtons share types, so swapping any such pair
     * compiles and binds the wrong view.
     */
    protected RadioChoiceBaseBinding(Object obj, View view, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, View view2, RadioGroup radioGroup, Button button, Button button2, RelativeLayout relativeLayout3, ImageView imageView, RadioButton radioButton, RadioButton radioButton2, RelativeLayout relativeLayout4) {
        // 0 local fields: no observable fields are registered.
        super(obj, view, 0);
        this.choiceLayout = relativeLayout;
        this.choiceValueB = relativeLayout2;
        this.divider = view2;
        this.choiceButtonB = radioGroup;
        this.choiceButtonN = button;
        this.choiceButtonY = button2;
        this.choiceValueC = relativeLayout3;
        this.choiceValue = imageView;
        this.choiceButtonA = radioButton;
        this.choiceValueA = radioButton2;
        this.choiceValueD = relativeLayout4;
    }
}
