/*
 * Wraps an inflated detail form whose views are collected once into an array of 54 slots and
 * handed to DetailScreenBinding as typed references. The public constructor builds that array with
 * mapBindings. The private constructor casts selected slots to Button, EditText, Spinner,
 * RecyclerView and other widget types for the superclass constructor. Once the views are stored,
 * the root is tagged with this binding, and invalidateAll() marks it dirty and asks for a rebind.
 * No variable is accepted and no field change triggers a rebind, so executeBindings() only clears
 * the dirty flag and never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;

/**
 * Binds a 54-slot form layout to DetailScreenBinding. Only slots 2 through 53 are looked up by id.
 */
public final class DetailScreenBindingImpl extends DetailScreenBinding {

    /**
     * Maps each view id to its slot in the bindings array, and mapBindings reads it while walking
     * the layout. For example, R.id.delete_button maps to 13, so the view with that id lands in
     * bindings[13] and is cast to Button. Each binding class keeps its own map, so the same id can
     * sit in a different slot elsewhere: top_divider is slot 2 here but slot 3 in
     * ProgressFormBinding.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * All bits stay set until invalidateAll() in the constructor replaces them with 1. Either way, hasPendingBindings() returns
     * true until executeBindings() runs.
     */
    private long dirtyFlags = -1L;

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.top_divider, 2);
        DetailScreenBindingImpl.viewIndexes.put(R.id.layout7, 3);
        DetailScreenBindingImpl.viewIndexes.put(R.id.layout4, 4);
        DetailScreenBindingImpl.viewIndexes.put(R.id.toggle_button, 5);
        DetailScreenBindingImpl.viewIndexes.put(R.id.notes_input, 6);
        DetailScreenBindingImpl.viewIndexes.put(R.id.layout3, 7);
        DetailScreenBindingImpl.viewIndexes.put(R.id.image_view, 8);
        DetailScreenBindingImpl.viewIndexes.put(R.id.layout2, 9);
        DetailScreenBindingImpl.viewIndexes.put(R.id.secondary_text, 10);
        DetailScreenBindingImpl.viewIndexes.put(R.id.item_list_2, 11);
        DetailScreenBindingImpl.viewIndexes.put(R.id.tertiary_text, 12);
        DetailScreenBindingImpl.viewIndexes.put(R.id.delete_button, 13);
        DetailScreenBindingImpl.viewIndexes.put(R.id.btnSubmit, 14);
        DetailScreenBindingImpl.viewIndexes.put(R.id.side_container, 15);
        DetailScreenBindingImpl.viewIndexes.put(R.id.loading_bar, 16);
        DetailScreenBindingImpl.viewIndexes.put(R.id.bottom_container, 17);
        DetailScreenBindingImpl.viewIndexes.put(R.id.view6, 18);
        DetailScreenBindingImpl.viewIndexes.put(R.id.bar1, 19);
        DetailScreenBindingImpl.viewIndexes.put(R.id.save_cancel_button, 20);
        DetailScreenBindingImpl.viewIndexes.put(R.id.save_button, 21);
        DetailScreenBindingImpl.viewIndexes.put(R.id.primary_text, 22);
        DetailScreenBindingImpl.viewIndexes.put(R.id.view9, 23);
        DetailScreenBindingImpl.viewIndexes.put(R.id.name_text, 24);
        DetailScreenBindingImpl.viewIndexes.put(R.id.footer_container, 25);
        DetailScreenBindingImpl.viewIndexes.put(R.id.share_button, 26);
        DetailScreenBindingImpl.viewIndexes.put(R.id.overlay_container, 27);
        DetailScreenBindingImpl.viewIndexes.put(R.id.card_view, 28);
        DetailScreenBindingImpl.viewIndexes.put(R.id.icon_image, 29);
        DetailScreenBindingImpl.viewIndexes.put(R.id.label5, 30);
        DetailScreenBindingImpl.viewIndexes.put(R.id.view15, 31);
        DetailScreenBindingImpl.viewIndexes.put(R.id.phone_input_2, 32);
        DetailScreenBindingImpl.viewIndexes.put(R.id.view12, 33);
        DetailScreenBindingImpl.viewIndexes.put(R.id.address_input_2, 34);
        DetailScreenBindingImpl.viewIndexes.put(R.id.view13, 35);
        DetailScreenBindingImpl.viewIndexes.put(R.id.content_container, 36);
        DetailScreenBindingImpl.viewIndexes.put(R.id.phone_text, 37);
        DetailScreenBindingImpl.viewIndexes.put(R.id.view7, 38);
        DetailScreenBindingImpl.viewIndexes.put(R.id.view16, 39);
        DetailScreenBindingImpl.viewIndexes.put(R.id.name_input_2, 40);
        DetailScreenBindingImpl.viewIndexes.put(R.id.view18, 41);
        DetailScreenBindingImpl.viewIndexes.put(R.id.email_input_2, 42);
        DetailScreenBindingImpl.viewIndexes.put(R.id.view14, 43);
        DetailScreenBindingImpl.viewIndexes.put(R.id.layout12, 44);
        DetailScreenBindingImpl.viewIndexes.put(R.id.gender_spinner, 45);
        DetailScreenBindingImpl.viewIndexes.put(R.id.agree_check_box_2, 46);
        DetailScreenBindingImpl.viewIndexes.put(R.id.footer_subtitle, 47);
        DetailScreenBindingImpl.viewIndexes.put(R.id.view_7f09043c, 48);
        DetailScreenBindingImpl.viewIndexes.put(R.id.edit_button, 49);
        DetailScreenBindingImpl.viewIndexes.put(R.id.button_three, 50);
        DetailScreenBindingImpl.viewIndexes.put(R.id.view_7f0905f6, 51);
        DetailScreenBindingImpl.viewIndexes.put(R.id.share_check_box, 52);
        DetailScreenBindingImpl.viewIndexes.put(R.id.link_check_box, 53);
    }

    /**
     * Runs mapBindings once over the whole view tree under root and forwards the filled array. A
     * slot whose view is not found stays null.
     */
    public DetailScreenBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 54 is one more than the highest slot, 53. Adding a view means adding an id entry at slot
        // 54 and raising this count to 55.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, null, DetailScreenBindingImpl.viewIndexes));
    }
    /**
     * Passes 36 of the slots to DetailScreenBinding in the order its constructor declares, not in
     * slot order: slot 1 goes first, then 25, 13 and 49. Moving a view to a new slot means
     * updating both the id map and the index used here.
     */
    private DetailScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast checks the view's real type at construction. If the layout puts a different
        // widget under an id, for example something other than a Spinner at slot 45
        // (gender_spinner), a ClassCastException is thrown here rather than later. A null slot
        // passes every cast unchanged.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (RelativeLayout) bindings[25], (Button) bindings[13], (Button) bindings[49], (ImageView) bindings[29], (Button) bindings[14], (Button) bindings[26], (Button) bindings[50], (Button) bindings[20], (Button) bindings[21],
                (CheckBox) bindings[46], (TextView) bindings[24], (Spinner) bindings[45], (EditText) bindings[34], (TextView) bindings[37], (EditText) bindings[42], (EditText) bindings[40], (EditText) bindings[32], (EditText) bindings[6], (AppCompatImageView) bindings[8], (LinearLayout) bindings[36], (ProgressBar) bindings[16], (RelativeLayout) bindings[17], (RecyclerView) bindings[11], (RelativeLayout) bindings[27],
                (RelativeLayout) bindings[15], (ToggleButton) bindings[5], (TextView) bindings[22], (TextView) bindings[10], (TextView) bindings[12],
                (ImageView) bindings[38], (TextView) bindings[18], (TextView) bindings[23], (RelativeLayout) bindings[9], (CheckBox) bindings[52], (CheckBox) bindings[53]);
        RelativeLayout layout = (RelativeLayout) bindings[1];
        View view1 = (View) bindings[2];
        RelativeLayout layout1 = (RelativeLayout) bindings[25];
        Button button = (Button) bindings[13];
        Button button1 = (Button) bindings[49];
        ImageView view2 = (ImageView) bindings[29];
        Button button2 = (Button) bindings[14];
        Button button3 = (Button) bindings[26];
        Button button4 = (Button) bindings[50];
        Button button5 = (Button) bindings[20];
        Button button6 = (Button) bindings[21];
        CardView view3 = (CardView) bindings[28];
        CheckBox box = (CheckBox) bindings[46];
        TextView view4 = (TextView) bindings[24];
        Spinner spinner = (Spinner) bindings[45];
        EditText text = (EditText) bindings[34];
        TextView view5 = (TextView) bindings[37];
        EditText text1 = (EditText) bindings[42];
        EditText text2 = (EditText) bindings[40];
        EditText text3 = (EditText) bindings[32];
        EditText text4 = (EditText) bindings[6];
        TextView view6 = (TextView) bindings[18];
        ImageView view7 = (ImageView) bindings[38];
        AppCompatImageView view8 = (AppCompatImageView) bindings[8];
        RelativeLayout layout2 = (RelativeLayout) bindings[9];
        RelativeLayout layout3 = (RelativeLayout) bindings[7];
        RelativeLayout layout4 = (RelativeLayout) bindings[4];
        LinearLayout layout5 = (LinearLayout) bindings[48];
        LinearLayout layout6 = (LinearLayout) bindings[36];
        TextView view9 = (TextView) bindings[23];
        RelativeLayout layout7 = (RelativeLayout) bindings[3];
        ProgressBar bar = (ProgressBar) bindings[16];
        ProgressBar bar1 = (ProgressBar) bindings[19];
        RelativeLayout layout8 = (RelativeLayout) bindings[17];
        RecyclerView view10 = (RecyclerView) bindings[11];
        RelativeLayout layout9 = (RelativeLayout) bindings[27];
        RelativeLayout layout10 = (RelativeLayout) bindings[15];
        RelativeLayout layout11 = (RelativeLayout) bindings[51];
        RelativeLayout layout12 = (RelativeLayout) bindings[44];
        ToggleButton button7 = (ToggleButton) bindings[5];
        TextView view11 = (TextView) bindings[22];
        TextView view12 = (TextView) bindings[33];
        TextView view13 = (TextView) bindings[35];
        TextView view14 = (TextView) bindings[43];
        TextView view15 = (TextView) bindings[31];
        TextView view16 = (TextView) bindings[39];
        TextView view17 = (TextView) bindings[47];
        TextView view18 = (TextView) bindings[41];
        TextView view19 = (TextView) bindings[30];
        // Slots 0 and 1 have no id entry, so mapBindings can only place them by their binding
        // tags. This view and the root at slot 0 have their tags set to null, so those tags are
        // not left on the views.
        this.headerContainer.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the data-binding library
        // looks when it returns the existing binding for a view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() sets dirtyFlags to 1 and then calls requestRebind(). It is called last so that every field is
        // assigned first.
        this.invalidateAll();
    }

    /**
     * Reached through the rebind pass that requestRebind() schedules, or through
     * executePendingBindings(). With no variables or expressions there is nothing to write to the
     * views, so it only resets dirtyFlags to 0. After that, hasPendingBindings() returns false.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * True from construction until the first executeBindings(), and again after each
     * invalidateAll().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Only 0 and nonzero are ever checked, so writing 1 rather than setting a bit is enough. Any
     * call marks the binding dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Returns false for every variableId and ignores the value, which tells the caller that this
     * layout takes no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false tells the library that a change notification needs no rebind, whatever
     * localFieldId or fieldId it carries.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
