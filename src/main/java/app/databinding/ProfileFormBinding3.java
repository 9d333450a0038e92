/*
 * Binds a large profile-form layout. The constructor has mapBindings collect its views into a
 * 65-slot array through the static id-to-slot table, passes 42 of them to FormBinding3, and casts
 * the other 22 as locals to check their types. It then clears plain view tags, stores itself as
 * the root's data-binding tag, and marks all bindings pending. With no variables and no observed
 * fields, the only state is dirtyFlags. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero, each under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class ProfileFormBinding3 extends FormBinding3
{
    /**
     * Maps 61 view ids to slots 4 to 64. Slots 0 to 3 have no id entry; the constructor reads them
     * as RelativeLayouts, with slot 0 as the root that gets its tag cleared.
     */
    private static final SparseIntArray viewIdIndex;

    static {
        (viewIdIndex = new SparseIntArray()).put(R.id.top_divider, 4);
        ProfileFormBinding3.viewIdIndex.put(R.id.section_divider, 5);
        ProfileFormBinding3.viewIdIndex.put(R.id.header_divider, 6);
        ProfileFormBinding3.viewIdIndex.put(R.id.rl_form, 7);
        ProfileFormBinding3.viewIdIndex.put(R.id.button_four, 8);
        ProfileFormBinding3.viewIdIndex.put(R.id.button_two, 9);
        ProfileFormBinding3.viewIdIndex.put(R.id.zip_input, 10);
        ProfileFormBinding3.viewIdIndex.put(R.id.code_input, 11);
        ProfileFormBinding3.viewIdIndex.put(R.id.state_input, 12);
        ProfileFormBinding3.viewIdIndex.put(R.id.footer_subtitle, 13);
        ProfileFormBinding3.viewIdIndex.put(R.id.photo_image, 14);
        ProfileFormBinding3.viewIdIndex.put(R.id.footer_image, 15);
        ProfileFormBinding3.viewIdIndex.put(R.id.rl_images, 16);
        ProfileFormBinding3.viewIdIndex.put(R.id.close_image, 17);
        ProfileFormBinding3.viewIdIndex.put(R.id.root_layout, 18);
        ProfileFormBinding3.viewIdIndex.put(R.id.address_input, 19);
        ProfileFormBinding3.viewIdIndex.put(R.id.title_text, 20);
        ProfileFormBinding3.viewIdIndex.put(R.id.footer_layout, 21);
        ProfileFormBinding3.viewIdIndex.put(R.id.tv_note, 22);
        ProfileFormBinding3.viewIdIndex.put(R.id.helper_text, 23);
        ProfileFormBinding3.viewIdIndex.put(R.id.ll_first_row, 24);
        ProfileFormBinding3.viewIdIndex.put(R.id.note_input, 25);
        ProfileFormBinding3.viewIdIndex.put(R.id.ll_second_row, 26);
        ProfileFormBinding3.viewIdIndex.put(R.id.time_input, 27);
        ProfileFormBinding3.viewIdIndex.put(R.id.date_input, 28);
        ProfileFormBinding3.viewIdIndex.put(R.id.ll_inputs, 29);
        ProfileFormBinding3.viewIdIndex.put(R.id.email_input, 30);
        ProfileFormBinding3.viewIdIndex.put(R.id.hint_text, 31);
        ProfileFormBinding3.viewIdIndex.put(R.id.ll_check_row, 32);
        ProfileFormBinding3.viewIdIndex.put(R.id.agree_check_box, 33);
        ProfileFormBinding3.viewIdIndex.put(R.id.ll_options, 34);
        ProfileFormBinding3.viewIdIndex.put(R.id.country_input, 35);
        ProfileFormBinding3.viewIdIndex.put(R.id.name_input, 36);
        ProfileFormBinding3.viewIdIndex.put(R.id.ll_optional, 37);
        ProfileFormBinding3.viewIdIndex.put(R.id.et_optional, 38);
        ProfileFormBinding3.viewIdIndex.put(R.id.amount_input, 39);
        ProfileFormBinding3.viewIdIndex.put(R.id.label_one, 40);
        ProfileFormBinding3.viewIdIndex.put(R.id.ll_selection, 41);
        ProfileFormBinding3.viewIdIndex.put(R.id.rl_second_spinner, 42);
        ProfileFormBinding3.viewIdIndex.put(R.id.state_spinner, 43);
        ProfileFormBinding3.viewIdIndex.put(R.id.footer_title, 44);
        ProfileFormBinding3.viewIdIndex.put(R.id.rl_first_spinner, 45);
        ProfileFormBinding3.viewIdIndex.put(R.id.country_spinner, 46);
        ProfileFormBinding3.viewIdIndex.put(R.id.error_text, 47);
        ProfileFormBinding3.viewIdIndex.put(R.id.ll_spinners, 48);
        ProfileFormBinding3.viewIdIndex.put(R.id.et_additional, 49);
        ProfileFormBinding3.viewIdIndex.put(R.id.city_input, 50);
        ProfileFormBinding3.viewIdIndex.put(R.id.ll_extras, 51);
        ProfileFormBinding3.viewIdIndex.put(R.id.section_three, 52);
        ProfileFormBinding3.viewIdIndex.put(R.id.footer_note, 53);
        ProfileFormBinding3.viewIdIndex.put(R.id.label_two, 54);
        ProfileFormBinding3.viewIdIndex.put(R.id.phone_input, 55);
        ProfileFormBinding3.viewIdIndex.put(R.id.section_four, 56);
        ProfileFormBinding3.viewIdIndex.put(R.id.card_view, 57);
        ProfileFormBinding3.viewIdIndex.put(R.id.tv_footer, 58);
        ProfileFormBinding3.viewIdIndex.put(R.id.option_group, 59);
        ProfileFormBinding3.viewIdIndex.put(R.id.first_radio, 60);
        ProfileFormBinding3.viewIdIndex.put(R.id.second_radio, 61);
        ProfileFormBinding3.viewIdIndex.put(R.id.ll_buttons, 62);
        ProfileFormBinding3.viewIdIndex.put(R.id.button_one, 63);
        ProfileFormBinding3.viewIdIndex.put(R.id.button_three, 64);
    }

    /**
     * Nonzero while a rebind is pending. Guarded by synchronized blocks on this instance.
     */
    private long dirtyFlags;

    public ProfileFormBinding3(final DataBindingComponent component, final View view) {
        // The size 65 is the highest slot, 64, plus one, so every index in viewIdIndex fits. A new
        // view id needs the next free slot and this size raised to match.
        this(component, view, ViewDataBinding.mapBindings(component, view, 65, null, ProfileFormBinding3.viewIdIndex));
    }

    private ProfileFormBinding3(final DataBindingComponent component, final View view, final Object[] bindings) {
        // The 42 views must follow FormBinding3's parameter order. Most are EditTexts and
        // TextViews, so a swapped pair still compiles but fills the wrong base fields. Together
        // with slot 0 and the 22 locals below, every slot from 0 to 64 is read exactly once. For
        // example, slot 18 (root_layout) is passed first as a LinearLayout, and slot 20
        // (title_text) second as a TextView.
        super(component, view, (LinearLayout) bindings[18], (TextView) bindings[20], (RelativeLayout) bindings[1],
                (RadioGroup) bindings[59], (Button) bindings[63], (Button) bindings[9], (Button) bindings[64],
                (Button) bindings[8], (CheckBox) bindings[33], (ImageView) bindings[14], (TextView) bindings[31],
                (TextView) bindings[40], (EditText) bindings[10], (EditText) bindings[11], (EditText) bindings[36],
                (EditText) bindings[30], (EditText) bindings[25], (EditText) bindings[28], (EditText) bindings[27],
                (EditText) bindings[39], (EditText) bindings[35], (EditText) bindings[50], (EditText) bindings[12],
                (EditText) bindings[19], (EditText) bindings[55], (LinearLayout) bindings[21],
                (ImageView) bindings[17], (TextView) bindings[54], (TextView) bindings[44], (TextView) bindings[47],
                (ImageView) bindings[15], (RadioButton) bindings[61], (RadioButton) bindings[60],
                (RelativeLayout) bindings[3], (RelativeLayout) bindings[2], (RelativeLayout) bindings[52],
                (RelativeLayout) bindings[56], (Spinner) bindings[46], (Spinner) bindings[43],
                (TextView) bindings[13], (TextView) bindings[53], (TextView) bindings[23]);
        // Any nonzero value marks bindings as pending; invalidateAll at the end replaces it with
        // 1.
        this.dirtyFlags = -1;
        // views the base binding does not keep, cast only for their type check
        final View topDivider = (View) bindings[4];
        final View headerDivider = (View) bindings[6];
        final LinearLayout llButtons = (LinearLayout) bindings[62];
        final CardView cardView = (CardView) bindings[57];
        final EditText etOptional = (EditText) bindings[38];
        final EditText etAdditional = (EditText) bindings[49];
        final LinearLayout llInputs = (LinearLayout) bindings[29];
        final LinearLayout llCheckRow = (LinearLayout) bindings[32];
        final LinearLayout llOptions = (LinearLayout) bindings[34];
        final LinearLayout llExtras = (LinearLayout) bindings[51];
        final LinearLayout llOptional = (LinearLayout) bindings[37];
        final LinearLayout llFirstRow = (LinearLayout) bindings[24];
        final LinearLayout llSecondRow = (LinearLayout) bindings[26];
        final LinearLayout llSelection = (LinearLayout) bindings[41];
        final LinearLayout llSpinners = (LinearLayout) bindings[48];
        final RelativeLayout rlForm = (RelativeLayout) bindings[7];
        final RelativeLayout rlFirstSpinner = (RelativeLayout) bindings[45];
        final RelativeLayout rlSecondSpinner = (RelativeLayout) bindings[42];
        final RelativeLayout rlImages = (RelativeLayout) bindings[16];
        final View sectionDivider = (View) bindings[5];
        final TextView tvFooter = (TextView) bindings[58];
        final TextView tvNote = (TextView) bindings[22];
        // Plain tags are cleared after mapping on the header layout, the root in slot 0, layoutDob
        // and layoutOtpMode. The keyed R.id.dataBinding tag set below is stored apart from these.
        this.headerLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.layoutDob.setTag(null);
        this.layoutOtpMode.setTag(null);
        // register this binding as the root view's tag
        view.setTag(R.id.dataBinding, this);
        // With no variables, the rebind this requests only ends in executeBindings clearing the
        // flag.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No variable or observable feeds any view, so executing has nothing to write except
            // the reset flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next one runs.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The write is locked so that hasPendingBindings, which reads under the same lock,
            // sees it. requestRebind is called after the lock is released.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting any variable on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever marks this binding dirty.
        return false;
    }
}
