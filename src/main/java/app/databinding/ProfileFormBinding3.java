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

/**
 * Of the 65 slots, 42 go to the base, 22 are cast and dropped below, and slot 0 is cast only to
 * clear its tag; a new slot must fall into one of these groups.
 */
public final class ProfileFormBinding3 extends FormBinding3
{
    private static final SparseIntArray viewIdIndex;

    static {
        (viewIdIndex = new SparseIntArray()).put(2131296330, 4);
        ProfileFormBinding3.viewIdIndex.put(2131298085, 5);
        ProfileFormBinding3.viewIdIndex.put(2131296423, 6);
        ProfileFormBinding3.viewIdIndex.put(2131297666, 7);
        ProfileFormBinding3.viewIdIndex.put(2131296453, 8);
        ProfileFormBinding3.viewIdIndex.put(2131296452, 9);
        ProfileFormBinding3.viewIdIndex.put(2131296838, 10);
        ProfileFormBinding3.viewIdIndex.put(2131296839, 11);
        ProfileFormBinding3.viewIdIndex.put(2131296881, 12);
        ProfileFormBinding3.viewIdIndex.put(2131298188, 13);
        ProfileFormBinding3.viewIdIndex.put(2131296626, 14);
        ProfileFormBinding3.viewIdIndex.put(2131297217, 15);
        ProfileFormBinding3.viewIdIndex.put(2131297801, 16);
        ProfileFormBinding3.viewIdIndex.put(2131297124, 17);
        ProfileFormBinding3.viewIdIndex.put(2131296275, 18);
        ProfileFormBinding3.viewIdIndex.put(2131296899, 19);
        ProfileFormBinding3.viewIdIndex.put(2131296276, 20);
        ProfileFormBinding3.viewIdIndex.put(2131297081, 21);
        ProfileFormBinding3.viewIdIndex.put(2131298494, 22);
        ProfileFormBinding3.viewIdIndex.put(2131298440, 23);
        ProfileFormBinding3.viewIdIndex.put(2131297367, 24);
        ProfileFormBinding3.viewIdIndex.put(2131296820, 25);
        ProfileFormBinding3.viewIdIndex.put(2131297368, 26);
        ProfileFormBinding3.viewIdIndex.put(2131296828, 27);
        ProfileFormBinding3.viewIdIndex.put(2131296824, 28);
        ProfileFormBinding3.viewIdIndex.put(2131296889, 29);
        ProfileFormBinding3.viewIdIndex.put(2131296859, 30);
        ProfileFormBinding3.viewIdIndex.put(2131296780, 31);
        ProfileFormBinding3.viewIdIndex.put(2131297228, 32);
        ProfileFormBinding3.viewIdIndex.put(2131296567, 33);
        ProfileFormBinding3.viewIdIndex.put(2131297346, 34);
        ProfileFormBinding3.viewIdIndex.put(2131296870, 35);
        ProfileFormBinding3.viewIdIndex.put(2131296842, 36);
        ProfileFormBinding3.viewIdIndex.put(2131297363, 37);
        ProfileFormBinding3.viewIdIndex.put(2131296830, 38);
        ProfileFormBinding3.viewIdIndex.put(2131296829, 39);
        ProfileFormBinding3.viewIdIndex.put(2131296779, 40);
        ProfileFormBinding3.viewIdIndex.put(2131297374, 41);
        ProfileFormBinding3.viewIdIndex.put(2131297728, 42);
        ProfileFormBinding3.viewIdIndex.put(2131297950, 43);
        ProfileFormBinding3.viewIdIndex.put(2131297133, 44);
        ProfileFormBinding3.viewIdIndex.put(2131297710, 45);
        ProfileFormBinding3.viewIdIndex.put(2131297931, 46);
        ProfileFormBinding3.viewIdIndex.put(2131297136, 47);
        ProfileFormBinding3.viewIdIndex.put(2131297659, 48);
        ProfileFormBinding3.viewIdIndex.put(2131296872, 49);
        ProfileFormBinding3.viewIdIndex.put(2131296871, 50);
        ProfileFormBinding3.viewIdIndex.put(2131297322, 51);
        ProfileFormBinding3.viewIdIndex.put(2131297733, 52);
        ProfileFormBinding3.viewIdIndex.put(2131298427, 53);
        ProfileFormBinding3.viewIdIndex.put(2131297132, 54);
        ProfileFormBinding3.viewIdIndex.put(2131296927, 55);
        ProfileFormBinding3.viewIdIndex.put(2131297798, 56);
        ProfileFormBinding3.viewIdIndex.put(2131296530, 57);
        ProfileFormBinding3.viewIdIndex.put(2131298219, 58);
        ProfileFormBinding3.viewIdIndex.put(2131296395, 59);
        ProfileFormBinding3.viewIdIndex.put(2131297620, 60);
        ProfileFormBinding3.viewIdIndex.put(2131297629, 61);
        ProfileFormBinding3.viewIdIndex.put(2131296440, 62);
        ProfileFormBinding3.viewIdIndex.put(2131296430, 63);
        ProfileFormBinding3.viewIdIndex.put(2131296449, 64);
    }

    private long dirtyFlags;

    public ProfileFormBinding3(final DataBindingComponent component, final View view) {
        // 64 is the largest slot in viewIdIndex, so the count is 65; a larger slot needs a larger
        // count.
        this(component, view, ViewDataBinding.mapBindings(component, view, 65, null, ProfileFormBinding3.viewIdIndex));
    }

    private ProfileFormBinding3(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Argument order follows FormBinding3's parameter list. Runs of EditText slots (10, 11,
        // 36, 30 and on) can be reordered without a compile error but then bind the wrong fields.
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
        // The int -1 widens to -1L, the same all-dirty value the other bindings use.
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
        // These four tag clears match slots 0 to 3, the views not placed by id; all run before the
        // binding registers itself.
        this.headerLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.layoutDob.setTag(null);
        this.layoutOtpMode.setTag(null);
        // register this binding as the root view's tag
        view.setTag(2131296692, this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // No variables: a pass only resets the flag, so views keep whatever values other code set
        // on them.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 is enough, since hasPendingBindings only tests for non-zero.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
