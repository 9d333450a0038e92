/*
 * Gives typed access to fifty-five views of one settings layout: eighteen RelativeLayouts, seven
 * ToggleButtons and thirty TextViews, each in a public final field. A subclass finds the views and
 * passes them through the one protected constructor, whose parameter list follows the field order
 * exactly; the constructor only stores them. The class binds no variables itself and registers no
 * observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout FilterPanelBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
	
	/**
	 * Public and final, so callers read any view directly but none can be replaced after
	 * construction; a null argument is stored as null without a check.
	 */
	public final RelativeLayout topLayout;
	public final RelativeLayout relativeLayout61;
	public final RelativeLayout relativeLayout23;
	public final RelativeLayout relativeLayout63;
	public final RelativeLayout relativeLayout35;
	public final RelativeLayout relativeLayout65;
	public final RelativeLayout relativeLayout27;
	public final RelativeLayout relativeLayout25;
	public final RelativeLayout relativeLayout37;
	public final RelativeLayout relativeLayout32;
	public final RelativeLayout relativeLayout29;
	public final RelativeLayout relativeLayout21;
	public final RelativeLayout relativeLayout19;
	public final RelativeLayout relativeLayout9;
	public final RelativeLayout sideView;
	public final RelativeLayout relativeLayout57;
	public final RelativeLayout relativeLayout59;
	public final RelativeLayout relativeLayout55;
	/**
	 * ToggleButton is a CompoundButton, so these seven fields are where on/off state is read with
	 * isChecked or set with setChecked, which also notifies any attached change listener.
	 */
	public final ToggleButton toggleButton12;
	public final ToggleButton toggleButton68;
	public final ToggleButton toggleButton70;
	public final ToggleButton toggleButton8;
	public final ToggleButton toggleButton16;
	public final ToggleButton toggleButton14;
	public final ToggleButton toggleButton18;
	/**
	 * The TextView names are not in numeric order, so the field list and the constructor's
	 * parameter list have to be kept in step by name, not by sorting the numbers.
	 */
	public final TextView textView62;
	public final TextView textView58;
	public final TextView textView41;
	public final TextView textView47;
	public final TextView textView64;
	public final TextView textView36;
	public final TextView textView66;
	public final TextView textView51;
	public final TextView textView53;
	public final TextView textView45;
	public final TextView textView43;
	public final TextView textView28;
	public final TextView textView42;
	public final TextView textView26;
	public final TextView textView38;
	public final TextView textView48;
	public final TextView textView52;
	public final TextView textView54;
	public final TextView textView44;
	public final TextView textView46;
	public final TextView textView34;
	public final TextView textView50;
	public final TextView textView31;
	public final TextView textView22;
	public final TextView textView24;
	public final TextView textView20;
	public final TextView textView60;
	public final TextView textView56;
	public final TextView textView30;
	public final TextView textView49;
	
	/**
	 * All fifty-five parameters share just three types, so swapping two RelativeLayouts, two
	 * ToggleButtons or two TextViews in the subclass's call still compiles but stores each view in
	 * the wrong field; keeping the call in this exact order is the only guard.
	 */
	protected ActivitySettingBinding(final Object o, final View view, final RelativeLayout topLayout, final RelativeLayout relativeLayout61, final RelativeLayout relativeLayout23, final RelativeLayout relativeLayout63, final RelativeLayout relativeLayout35, final RelativeLayout relativeLayout65, final RelativeLayout relativeLayout27, final RelativeLayout relativeLayout25, final RelativeLayout relativeLayout37, final RelativeLayout relativeLayout32, final RelativeLayout relativeLayout29, final RelativeLayout relativeLayout21, final RelativeLayout relativeLayout19, final RelativeLayout relativeLayout9, final RelativeLayout sideView, final RelativeLayout relativeLayout57, final RelativeLayout relativeLayout59, final RelativeLayout relativeLayout55, final ToggleButton toggleButton12, final ToggleButton toggleButton68, final ToggleButton toggleButton70, final ToggleButton toggleButton8, final ToggleButton toggleButton16, final ToggleButton toggleButton14, final ToggleButton toggleButton18, final TextView textView62, final TextView textView58, final TextView textView41, final TextView textView47, final TextView textView64, final TextView textView36, final TextView textView66, final TextView textView51, final TextView textView53, final TextView textView45, final TextView textView43, final TextView textView28, final TextView textView42, final TextView textView26, final TextView textView38, final TextView textView48, final TextView textView52, final TextView textView54, final TextView textView44, final TextView textView46, final TextView textView34, final TextView textView50, final TextView textView31, final TextView textView22, final TextView textView24, final TextView textView20, final TextView textView60, final TextView textView56, final TextView textView30, final TextView textView49) {
		// The 0 is ViewDataBinding's count of observable local fields, so the base class tracks no
		// observables for this binding.
		super(o, view, 0);
		// The assignments have no side effects, so their order among themselves does not matter;
		// only the parameter order binds the subclass.
		this.topLayout = topLayout;
		this.relativeLayout61 = relativeLayout61;
		this.relativeLayout23 = relativeLayout23;
		this.relativeLayout63 = relativeLayout63;
		this.relativeLayout35 = relativeLayout35;
		this.relativeLayout65 = relativeLayout65;
		this.relativeLayout27 = relativeLayout27;
		this.relativeLayout25 = relativeLayout25;
		this.relativeLayout37 = relativeLayout37;
		this.relativeLayout32 = relativeLayout32;
		this.relativeLayout29 = relativeLayout29;
		this.relativeLayout21 = relativeLayout21;
		this.relativeLayout19 = relativeLayout19;
		this.relativeLayout9 = relativeLayout9;
		this.sideView = sideView;
		this.relativeLayout57 = relativeLayout57;
		this.relativeLayout59 = relativeLayout59;
		this.relativeLayout55 = relativeLayout55;
		this.toggleButton12 = toggleButton12;
		this.toggleButton68 = toggleButton68;
		this.toggleButton70 = toggleButton70;
		this.toggleButton8 = toggleButton8;
		this.toggleButton16 = toggleButton16;
		this.toggleButton14 = toggleButton14;
		this.toggleButton18 = toggleButton18;
		this.textView62 = textView62;
		this.textView58 = textView58;
		this.textView41 = textView41;
		this.textView47 = textView47;
		this.textView64 = textView64;
		this.textView36 = textView36;
		this.textView66 = textView66;
		this.textView51 = textView51;
		this.textView53 = textView53;
		this.textView45 = textView45;
		this.textView43 = textView43;
		this.textView28 = textView28;
		this.textView42 = textView42;
		this.textView26 = textView26;
		this.textView38 = textView38;
		this.textView48 = textView48;
		this.textView52 = textView52;
		this.textView54 = textView54;
		this.textView44 = textView44;
		this.textView46 = textView46;
		this.textView34 = textView34;
		this.textView50 = textView50;
		this.textView31 = textView31;
		this.textView22 = textView22;
		this.textView24 = textView24;
		this.textView20 = textView20;
		this.textView60 = textView60;
		this.textView56 = textView56;
		this.textView30 = textView30;
		// After this last assignment every field is set, so code the subclass runs once this
		// constructor returns can use any of them.
		this.textView49 = textView49;
	}
}
