/*
 * Shows doctor prescription remarks in a RecyclerView, one remark_row per remark with its text, a
 * checkbox, an action label and a container. The checkbox and the action label carry the row's
 * DoctorPrescriptionRemark as their tag, so RemarkCheckedListener and RemarkClickListener find the
 * remark without using a position. Checking a box writes the selection onto the remark model.
 * Tapping the action label opens a dialog through the selection listener. A row is highlighted
 * grey when its remark id is in PrescriptionFragment.selectedRemarks.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.prescription.model.DoctorPrescriptionRemark;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.prescription.ui.PrescriptionFragment;
import app.reports.UiHelper;

import java.util.ArrayList;
import java.util.Objects;

public final class RemarkAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<DoctorPrescriptionRemark> remarks;
    /**
     * Passed on to RemarkClickListener, which casts it to PrescriptionRemarkActivity. A listener
     * of any other class throws a ClassCastException on the first action click.
     */
    RemarkSelectionListener selectionListener;

    @Override
    public final int getItemCount() {
        return this.remarks.size();
    }

    public RemarkAdapter(Context context, ArrayList<DoctorPrescriptionRemark> arrayList, RemarkSelectionListener remarkRefresher) {
        this.context = context;
        this.remarks = arrayList;
        this.selectionListener = remarkRefresher;
    }

    public final class RemarkViewHolder extends RecyclerView.ViewHolder {
        TextView actionText;
        CheckBox checkBox;
        LinearLayout container;
        TextView remarksText;

        public RemarkViewHolder(View view) {
            super(view);
            this.remarksText = view.findViewById(R.id.txtRemarks);
            this.actionText = view.findViewById(R.id.btnActionRemarks);
            this.checkBox = view.findViewById(R.id.prescriptionCheckbox);
            this.container = view.findViewById(R.id.remarkRowContainer);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RemarkViewHolder remarkViewHolder = (RemarkViewHolder) viewHolder;
        this.remarks.get(i).getRemarks();
        remarkViewHolder.remarksText.setText(this.remarks.get(i).getRemarks());
        // The tag is set before the listener and setChecked. This way, when a recycled row changes
        // state, the change lands on this remark and not on the one the row showed before.
        remarkViewHolder.checkBox.setTag(this.remarks.get(i));
        remarkViewHolder.checkBox.setOnCheckedChangeListener(new RemarkCheckedListener());
        // Restoring the checked state may fire the listener just attached. It only copies the
        // checked state back onto the remark it was read from, so the model value does not change.
        if (this.remarks.get(i).isSelected()) {
            remarkViewHolder.checkBox.setChecked(true);
        } else {
            remarkViewHolder.checkBox.setChecked(false);
        }
        remarkViewHolder.actionText.setTag(this.remarks.get(i));
        remarkViewHolder.actionText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        // A new listener is created on each bind. It reads the remark from the view's tag at click
        // time, so it acts on whatever remark is bound then.
        remarkViewHolder.actionText.setOnClickListener(new RemarkClickListener(this));
        Objects.toString(PrescriptionFragment.selectedRemarks);
        String upperCase = this.remarks.get(i).getDoctorPrescriptionRemarkID().toUpperCase();
        Objects.requireNonNull(upperCase);
        // The id is lowercased and trimmed before the lookup, so entries in selectedRemarks must
        // be stored in that form. For example, an id of " AB12 " matches only the entry "ab12".
        if (PrescriptionFragment.selectedRemarks.contains(this.remarks.get(i).getDoctorPrescriptionRemarkID().toLowerCase().trim())) {
            // Both branches set a color because rows are recycled. Without the white branch, a
            // grey background would carry over to an unselected remark.
            UiHelper.setLayoutBackgroundColor(this.context, R.color.greyBackground, remarkViewHolder.container);
        } else {
            UiHelper.setLayoutBackgroundColor(this.context, R.color.white, remarkViewHolder.container);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RemarkViewHolder(LayoutInflater.from(this.context).inflate(R.layout.remark_row, viewGroup, false));
    }
}
