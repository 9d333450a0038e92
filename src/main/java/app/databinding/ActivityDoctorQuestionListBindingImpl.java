/*
 * Finds the question list layout's views and hands them to ActivityDoctorQuestionListBinding. The
 * static id-to-slot table drives mapBindings, which walks the inflated view tree and fills a
 * nine-slot array; the private constructor then casts each slot to the base class's parameter
 * type. No variables are bound, so executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;

/**
 * Binds activity_doctor_question_list for DoctorPatientQuestionListActivity: the views of ActivityDoctorQuestionListBinding.
 */
public final class ActivityDoctorQuestionListBindingImpl extends ActivityDoctorQuestionListBinding {
    /**
     * Each id's slot must match the cast index in the private constructor; a wrong pairing shows
     * up as a ClassCastException or a view stored in the wrong field.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, found by its tag.
        viewIndexes.put(R.id.subtitle_text, 1);
        viewIndexes.put(R.id.recycler_view, 2);
        viewIndexes.put(R.id.left_icon, 3);
        viewIndexes.put(R.id.rightIcon, 4);
        viewIndexes.put(R.id.category_spinner, 5);
        viewIndexes.put(R.id.title_text, 6);
        viewIndexes.put(R.id.footerText, 7);
        viewIndexes.put(R.id.content_layout, 8);
    }

    public ActivityDoctorQuestionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is one past the highest slot, 8; a new mapped view needs a table entry and a larger
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private ActivityDoctorQuestionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2], (View) bindings[3], (View) bindings[4],
                (Spinner) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[8]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only marks them done.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
