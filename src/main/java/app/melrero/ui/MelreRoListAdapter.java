/*
 * Lists diet forms by name in a RecyclerView and highlights the selected row in green with white
 * text, drawing other rows white with black text. Selection is kept in the selections map, keyed
 * by row position as a string, with "true" or "false" as values. A SelectionClickListener on each
 * row rewrites that map on tap, redraws the list and tells the fragment which form to load.
 */
package app.melrero.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prescription.callbacks.ObservationUtils;
import app.reports.UiHelper;
import app.patientform.MelreRoCallback;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoListModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class MelreRoListAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<MelreRoListModel> telvoLor = new ArrayList<>();
    MelreRoCallback listener;
    /**
     * Position string to "true" or "false"; it stays empty until the first bind.
     */
    HashMap selections = new HashMap();

    // Constructor
    public MelreRoListAdapter(Context context, ArrayList<MelreRoListModel> telvoLor, MelreRoCallback listener) {
        this.context = context;
        this.telvoLor = telvoLor;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MelreRoViewHolder viewHolder = (MelreRoViewHolder) holder;

        viewHolder.titleText.setText(telvoLor.get(position).getMelreRoName().trim());

        // The position is stored as a string tag for SelectionClickListener to parse back into an
        // index.
        viewHolder.rowContainer.setTag(position + "");
        viewHolder.rowContainer.setOnClickListener(new SelectionClickListener(this));

        // A row marked "true" is highlighted. With an empty map, the row being bound is
        // highlighted and "0" is recorded as selected. On first layout, row 0 binds with an empty
        // map and turns green; row 1 then finds a non-empty map and is stored as "false".
        if (selections.get(position + "") != null && selections.get(position + "").toString().equals("true")) {
            TextView textView = viewHolder.titleText;
            ObservationUtils.setTextColorRes(this.context, R.color.white, textView);
            LinearLayout linearLayout = viewHolder.rowContainer;
            UiHelper.setLayoutBackgroundColor(this.context, R.color.green, linearLayout);
        } else if (this.selections.size() == 0) {
            TextView textView = viewHolder.titleText;
            ObservationUtils.setTextColorRes(this.context, R.color.white, textView);
            LinearLayout linearLayout = viewHolder.rowContainer;
            UiHelper.setLayoutBackgroundColor(this.context, R.color.green, linearLayout);
            this.selections.put("0", "true");
        } else {
            TextView textView = viewHolder.titleText;
            ObservationUtils.setTextColorRes(this.context, R.color.black, textView);
            LinearLayout linearLayout = viewHolder.rowContainer;
            UiHelper.setLayoutBackgroundColor(this.context, R.color.white, linearLayout);
            selections.put(position + "", "false");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.diet_form_item, parent, false);
        return new MelreRoViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return telvoLor.size();
    }

    public final class MelreRoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowContainer;
        TextView titleText;

        MelreRoViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.diet_name_text);
            rowContainer = itemView.findViewById(R.id.row_container);
        }
    }
}
