/*
 * Shows a doctor's forms in a RecyclerView, one doctor_form_row per DoctorFormModel with the form
 * name, a select button, a delete button and an active switch. Each bind attaches new listener
 * objects that hold this adapter and read its forms list and FormListener. The row and the select
 * button carry the position as a string tag, while the switch and the delete button carry the
 * model itself. The listeners turn clicks into FormListener calls or, for the row, an activity
 * launch.
 */
package app.doctor.forms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.doctorform.FormListener;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

public final class DoctorFormAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<DoctorFormModel> forms;
    FormListener actions;

    /**
     * The raw list is cast without checking, so an element that is not a DoctorFormModel only
     * fails later, at bind time.
     */
    public DoctorFormAdapter(final Context context, final ArrayList list, final FormListener actions) {
        this.context = context;
        this.forms = (ArrayList<DoctorFormModel>)list;
        this.actions = actions;
    }

    public final int getItemCount() {
        return this.forms.size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new FormViewHolder(LayoutInflater.from(this.context).inflate(R.layout.doctor_form_row, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final FormViewHolder formViewHolder = (FormViewHolder)viewHolder;
        formViewHolder.titleText.setText(this.forms.get(n).getFormName());
        formViewHolder.selectButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        formViewHolder.deleteButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

        // Positions are stored as strings because the listeners read them back with
        // Integer.parseInt(getTag().toString()).
        formViewHolder.selectButton.setTag("" + n);
        formViewHolder.rowLayout.setTag("" + n);
        formViewHolder.rowLayout.setOnClickListener(new OpenFormListener(this));

        formViewHolder.selectButton.setOnClickListener(new FormSelectListener(this));

        formViewHolder.activeSwitch.setTag(this.forms.get(n));
        // Only the exact text "false" unchecks the switch: "False", "" or any other value shows it
        // checked, and a null isActive throws NullPointerException.
        if (this.forms.get(n).getIsActive().equals("false")) {
            formViewHolder.activeSwitch.setChecked(false);
        }
        else {
            formViewHolder.activeSwitch.setChecked(true);
        }

        formViewHolder.activeSwitch.setOnClickListener(new FormActiveToggleListener(this));
        formViewHolder.deleteButton.setTag(this.forms.get(n));
        formViewHolder.deleteButton.setOnClickListener(new FormDeleteListener(this));
    }

    public final class FormViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleText;
        LinearLayout rowLayout;
        Switch activeSwitch;
        TextView selectButton;
        TextView deleteButton;

        /**
         * The ids must match views in doctor_form_row; a missing one leaves the field null and
         * binding then fails.
         */
        public FormViewHolder(final View view) {
            super(view);
            this.titleText = view.findViewById(R.id.title_view_3);
            this.selectButton = view.findViewById(R.id.select_container);
            this.rowLayout = view.findViewById(R.id.form_row_layout);
            this.activeSwitch = view.findViewById(R.id.form_active_switch);
            this.deleteButton = view.findViewById(R.id.form_delete_button);
        }
    }
}
