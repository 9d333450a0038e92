/*
 * Shows a list of patient forms as selectable tabs and marks one as chosen. The choice lives in
 * the selections map, keyed by position as text with "true" or "false" values; FormClickListener
 * rewrites it and onBindViewHolder reads it to colour each row. Each bind of a chosen row passes
 * its trimmed name to the fragment's setFormName.
 */
package app.melrero.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.patientform.PatientFormFragment;
import app.prescription.callbacks.ObservationUtils;
import app.reports.UiHelper;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class FormAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList forms;
    private LayoutInflater inflater;
    PatientFormFragment listener;
    /**
     * Starts empty and is only ever added to, which is what lets the default-selection branch run
     * on the first bind.
     */
    HashMap selections = new HashMap();

    public FormAdapter(PatientFormFragment listener, Context context, ArrayList forms) {

        this.listener = listener;
        this.context = context;
        this.forms = forms;
         // A null context leaves the inflater null, so onCreateViewHolder then returns no holder.
         this.inflater = context!=null? LayoutInflater.from(context):null;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      FormViewHolder formViewHolder = (FormViewHolder) holder;
      if (formViewHolder!=null) {

          DoctorFormModel model = (DoctorFormModel) forms.get(position);
          formViewHolder.title.setText(model.getFormName().trim());
          // The position is stored as text on the container so FormClickListener can read it back
          // with Integer.parseInt.
          formViewHolder.container.setTag(position+"");
          ((FormViewHolder) holder).container.setOnClickListener(new FormClickListener(this, model));

          if (selections.get(position+"") != null && selections.get(position+"").toString().equals("true")) {
              ObservationUtils.setTextColorRes(context, R.color.white, formViewHolder.title);
              UiHelper.setLayoutBackgroundColor(context, R.color.highlight_blue, formViewHolder.container);
              listener.setFormName(model.getFormName().trim());

          }else if (selections.size() == 0) {
              // Nothing selected yet: the first form is selected by default
              ObservationUtils.setTextColorRes(context, R.color.white, formViewHolder.title);
              UiHelper.setLayoutBackgroundColor(context, R.color.highlight_blue, formViewHolder.container);
              selections.put("0", "true");
              listener.setFormName(model.getFormName().trim());
          } else {
              ObservationUtils.setTextColorRes(context, R.color.form_title_text, formViewHolder.title);
              UiHelper.setLayoutBackgroundColor(context, R.color.white, formViewHolder.container);
              // Unchosen rows are stored as "false"; since the map is never emptied, the default
              // branch can run only while nothing has been stored yet.
              selections.put(position+"", "false");
          }

      }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view= null;
        if (this.inflater != null) {
            view = this.inflater.inflate(R.layout.patient_form_tab_item, parent, false);
        }
        return view != null ? new FormViewHolder(view) : null;
    }

    @Override
    public final int getItemCount() {
        // forms must not be null; its size also bounds the keys FormClickListener writes.
        return this.forms.size();
    }

    public final class FormViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout container;

        FormViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title_view_3);
            this.container = itemView.findViewById(R.id.form_container);
        }
    }
}
