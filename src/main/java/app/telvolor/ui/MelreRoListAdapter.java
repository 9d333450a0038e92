/*
 * Shows the forms in a RecyclerView and wires each row's controls to small listener classes that
 * read this adapter's forms, context and listener fields. A tap on the row opens the form, a tap
 * on the description opens a name dialog, a tap on the status text asks to confirm deletion, and
 * the switch reports the active state. Most listeners find their form through a position string in
 * the view tag, while the switch tag holds the form id.
 */
package app.telvolor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoListModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import listeners.DietFormListView;

public final class MelreRoListAdapter extends RecyclerView.Adapter<MelreRoListAdapter.MelreRoViewHolder> {
    /**
     * The row listeners index into this list with positions taken from view tags, so the tags are
     * only valid for the list as it was at the last bind.
     */
    ArrayList<MelreRoListModel> forms;
    Context context;
    /**
     * Three of the row listeners cast this to MelreRoListActivity.
     */
    DietFormListView listener;




    public MelreRoListAdapter(Context context, ArrayList<MelreRoListModel> forms,DietFormListView l) {
        this.context = context;
        this.forms = forms;
        this.listener = l;

    }

    @Override
    public void onBindViewHolder(MelreRoViewHolder holder, int position) {

        holder.nameText.setText(forms.get(position).getMelreRoName());
        holder.descriptionText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        holder.statusText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

        holder.statusText.setVisibility(View.VISIBLE);

        // Positions are stored as strings, and the listeners parse them back with
        // Integer.parseInt.
        holder.descriptionText.setTag("" + position);
        holder.row.setTag("" + position);
        // A new listener is created on each bind. It holds only this adapter, not the position.
        holder.row.setOnClickListener(new OpenMelreRoListener(this));
        holder.descriptionText.setOnClickListener(new MelreRoItemClickListener(this));

        // Removing the old listener first stops setChecked on a recycled holder from reporting a
        // change for the previous form's id.
        holder.activeSwitch.setOnCheckedChangeListener(null);
        if (forms.get(position).isActive()) {
            holder.activeSwitch.setChecked(true);
        } else {
            holder.activeSwitch.setChecked(false);
        }

        // The switch tag is the form id, since MelreRoCheckedListener reads it as an id.
        holder.activeSwitch.setTag(forms.get(position).getMelreRoId());
        holder.activeSwitch.setOnCheckedChangeListener(new MelreRoCheckedListener(this));
        // MelreRoEditListener reads this tag as a position.
        holder.statusText.setTag("" + position);
        holder.statusText.setOnClickListener(new MelreRoEditListener(this));
    }


    @Override
    public MelreRoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.diet_form_list_item, parent, false);
        MelreRoViewHolder viewHolder = new MelreRoViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    public class MelreRoViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, descriptionText, statusText;
         Switch activeSwitch;

         LinearLayout row;


        /**
         * Looks up the row's views once per holder, so binding needs no further lookups.
         */
        public MelreRoViewHolder(View view) {
            super(view);
            nameText            = view.findViewById(R.id.diet_form_name);
              descriptionText     = view.findViewById(R.id.diet_form_questions);
              row                 = view.findViewById(R.id.diet_form_row);
            activeSwitch          = view.findViewById(R.id.diet_form_active_switch);
            statusText          = view.findViewById(R.id.diet_form_status_text);
        }


    }
}
