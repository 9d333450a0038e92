/*
 * Lists complaint parameters in a RecyclerView. Each row shows a title, a value and a checkbox
 * icon drawn from the item's selected flag. Each bind tags the icon, the edit view and the delete
 * view with that row's ComplaintParameterDetail, and three small listener classes read the tag
 * back. The toggle listener flips the flag and redraws the list itself, while the edit and delete
 * listeners forward the item to the ComplaintSelectionCallback held here.
 */
package app.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.prescription.callbacks.TrackerUtils;
import app.util2.AppUtils2;

import java.util.ArrayList;

public final class ComplaintAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<ComplaintParameterDetail> complaints;
    /**
     * Package-visible so that the edit and delete listeners can reach it through the adapter.
     */
    ComplaintSelectionCallback listener;

    public ComplaintAdapter(Context context, ArrayList<ComplaintParameterDetail> complaints, ComplaintSelectionCallback listener) {
        this.context = context;
        this.complaints = complaints;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return complaints.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        v = inflater.inflate(R.layout.single_complaint_view, parent, false);
        return new ComplaintViewHolder(v);
    }

    public final class ComplaintViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView valueText;
        ImageView checkIcon;
        LinearLayout editLayout;
        LinearLayout deleteLayout;

        public ComplaintViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.check_icon);
            titleText = itemView.findViewById(R.id.member_title_text3);
            valueText = itemView.findViewById(R.id.member_title_text4);
            editLayout = itemView.findViewById(R.id.edit_layout);
            deleteLayout = itemView.findViewById(R.id.delete_layout);
            // Applies the application's secondary typeface to the rootview group once, when the
            // holder is created, rather than on every bind.
            ViewGroup v = itemView.findViewById(R.id.rootview);
            AppUtils2.applyTypeface(v, EvraVoDoctorApplication.getSecondaryTypeface());
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ComplaintViewHolder ho = (ComplaintViewHolder) holder;
        ho.titleText.setText(complaints.get(position).getComplaintTitle());
        ho.valueText.setText(complaints.get(position).getComplaintValue());
        // The icon is redrawn from the model's flag on every bind; the holder keeps no checked
        // state of its own.
        if (complaints.get(position).isSelcted()) {
            TrackerUtils.setImageRes(context, R.drawable.ic_check_box_tint, ho.checkIcon);
        } else {
            TrackerUtils.setImageRes(context, R.drawable.ic_check_box_outline_blank_tint, ho.checkIcon);
        }

        // Each row's model is stored as the tag, so a listener reads the item the view currently
        // shows even after the holder is rebound to another position.
        ho.checkIcon.setTag(complaints.get(position));
        // A new listener is created on every bind, and each one only wraps this adapter.
        ho.checkIcon.setOnClickListener(new ComplaintToggleListener(this));

        ho.editLayout.setTag(complaints.get(position));
        ho.editLayout.setOnClickListener(new ComplaintEditListener(this));

        ho.deleteLayout.setTag(complaints.get(position));
        ho.deleteLayout.setOnClickListener(new ComplaintDeleteListener(this));

    }

}
