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
public final class FormBinding5 extends DetailScreenBinding {

    /**
     * The id-to-slot map starts at 2. Slots 0 and 1 have no id entry, so mapBindings fills them
     * from the views' own tags. Each id must appear only once, because put would overwrite the
     * earlier slot.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * All bits stay set until invalidateAll() in the constructor replaces them with 1. Either way, hasPendingBindings() returns
     * true until executeBindings() runs.
     */
    private long dirtyFlags = -1L;

    static {
        (viewIndexes = new SparseIntArray()).put(2131296330, 2);
        FormBinding5.viewIndexes.put(2131297513, 3);
        FormBinding5.viewIndexes.put(2131297259, 4);
        FormBinding5.viewIndexes.put(2131297990, 5);
        FormBinding5.viewIndexes.put(2131296813, 6);
        FormBinding5.viewIndexes.put(2131297229, 7);
        FormBinding5.viewIndexes.put(2131297101, 8);
        FormBinding5.viewIndexes.put(2131297155, 9);
        FormBinding5.viewIndexes.put(2131298556, 10);
        FormBinding5.viewIndexes.put(2131297644, 11);
        FormBinding5.viewIndexes.put(2131298558, 12);
        FormBinding5.viewIndexes.put(2131296459, 13);
        FormBinding5.viewIndexes.put(2131296477, 14);
        FormBinding5.viewIndexes.put(2131297809, 15);
        FormBinding5.viewIndexes.put(2131297566, 16);
        FormBinding5.viewIndexes.put(2131297565, 17);
        FormBinding5.viewIndexes.put(2131297061, 18);
        FormBinding5.viewIndexes.put(2131297563, 19);
        FormBinding5.viewIndexes.put(2131296508, 20);
        FormBinding5.viewIndexes.put(2131296509, 21);
        FormBinding5.viewIndexes.put(2131298088, 22);
        FormBinding5.viewIndexes.put(2131297467, 23);
        FormBinding5.viewIndexes.put(2131296688, 24);
        FormBinding5.viewIndexes.put(2131296421, 25);
        FormBinding5.viewIndexes.put(2131296448, 26);
        FormBinding5.viewIndexes.put(2131297793, 27);
        FormBinding5.viewIndexes.put(2131296530, 28);
        FormBinding5.viewIndexes.put(2131296433, 29);
        FormBinding5.viewIndexes.put(2131298412, 30);
        FormBinding5.viewIndexes.put(2131298243, 31);
        FormBinding5.viewIndexes.put(2131296809, 32);
        FormBinding5.viewIndexes.put(2131298239, 33);
        FormBinding5.viewIndexes.put(2131296795, 34);
        FormBinding5.viewIndexes.put(2131298240, 35);
        FormBinding5.viewIndexes.put(2131297303, 36);
        FormBinding5.viewIndexes.put(2131296796, 37);
        FormBinding5.viewIndexes.put(2131297078, 38);
        FormBinding5.viewIndexes.put(2131298246, 39);
        FormBinding5.viewIndexes.put(2131296823, 40);
        FormBinding5.viewIndexes.put(2131298261, 41);
        FormBinding5.viewIndexes.put(2131296855, 42);
        FormBinding5.viewIndexes.put(2131298241, 43);
        FormBinding5.viewIndexes.put(2131297820, 44);
        FormBinding5.viewIndexes.put(2131296759, 45);
        FormBinding5.viewIndexes.put(2131296587, 46);
        FormBinding5.viewIndexes.put(2131298188, 47);
        FormBinding5.viewIndexes.put(2131297340, 48);
        FormBinding5.viewIndexes.put(2131296432, 49);
        FormBinding5.viewIndexes.put(2131296449, 50);
        FormBinding5.viewIndexes.put(2131297782, 51);
        FormBinding5.viewIndexes.put(R.id.share_check_box, 52);
        FormBinding5.viewIndexes.put(R.id.link_check_box, 53);
    }

    public FormBinding5(final DataBindingComponent bindingComponent, final View root) {
        // 54 is one more than the highest slot, 53. Adding a view means adding an id entry at slot
        // 54 and raising this count to 55.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, null, FormBinding5.viewIndexes));
    }
    private FormBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views by position. Many neighbouring arguments share a type
        // (TextView, EditText, Button), so a swapped pair still compiles and binds the wrong view.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (RelativeLayout) bindings[25], (Button) bindings[13], (Button) bindings[49], (ImageView) bindings[29], (Button) bindings[14], (Button) bindings[26], (Button) bindings[50], (Button) bindings[20], (Button) bindings[21],
                (CheckBox) bindings[46], (TextView) bindings[24], (Spinner) bindings[45], (EditText) bindings[34], (TextView) bindings[37], (EditText) bindings[42], (EditText) bindings[40], (EditText) bindings[32], (EditText) bindings[6], (AppCompatImageView) bindings[8], (LinearLayout) bindings[36], (ProgressBar) bindings[16], (RelativeLayout) bindings[17], (RecyclerView) bindings[11], (RelativeLayout) bindings[27],
                (RelativeLayout) bindings[15], (ToggleButton) bindings[5], (TextView) bindings[22], (TextView) bindings[10], (TextView) bindings[12],
                (ImageView) bindings[38], (TextView) bindings[18], (TextView) bindings[23], (RelativeLayout) bindings[9], (CheckBox) bindings[52], (CheckBox) bindings[53]);
        // Every cast must match the layout's view type. A mismatch throws ClassCastException here,
        // before the superclass fields are set. Views that are not found leave null slots, and
        // those cast without error.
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
        // These tag clears run after mapBindings has already read the tags, so they cannot change
        // which views were mapped.
        this.headerContainer.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // Attaches this binding to the root view under this key, so it can be looked up from the
        // view later.
        root.setTag(2131296692, (Object) this);
        // invalidateAll() sets dirtyFlags to 1 and then calls requestRebind(). It is called last so that every field is
        // assigned first.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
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
