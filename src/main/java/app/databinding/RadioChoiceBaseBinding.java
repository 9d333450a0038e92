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
    public final RadioButton firstRadio;
    public final RadioGroup choiceGroup;
    public final Button noButton;
    public final Button yesButton;
    public final RelativeLayout choicePanel;
    public final ImageView iconImage;
    public final RadioButton secondRadio;
    public final RelativeLayout choiceValueB;
    public final RelativeLayout iconPanel;
    public final RelativeLayout topLayout;
    public final View actionbar;

    /**
     * Fields are assigned from parameters in an order that differs from their declaration order.
     * The first parameter goes to choicePanel and the second to choiceValueB. Four
     * RelativeLayouts, two Buttons and two RadioButtons share types, so swapping any such pair
     * compiles and binds the wrong view.
     */
    protected RadioChoiceBaseBinding(Object obj, View view, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, View view2, RadioGroup radioGroup, Button button, Button button2, RelativeLayout relativeLayout3, ImageView imageView, RadioButton radioButton, RadioButton radioButton2, RelativeLayout relativeLayout4) {
        // 0 local fields: no observable fields are registered.
        super(obj, view, 0);
        this.choicePanel = relativeLayout;
        this.choiceValueB = relativeLayout2;
        this.actionbar = view2;
        this.choiceGroup = radioGroup;
        this.noButton = button;
        this.yesButton = button2;
        this.iconPanel = relativeLayout3;
        this.iconImage = imageView;
        this.firstRadio = radioButton;
        this.secondRadio = radioButton2;
        this.topLayout = relativeLayout4;
    }
}
