/*
 * Binds a list of ExternalLinkDataModel items into RecyclerView rows showing a remark, an amount
 * and a selection icon. Each bind tags the icon with its model and attaches an
 * ExternalLinkClickListener, which makes that item the only selected one, passes it to the
 * callback and refreshes the list. The icon then reflects isSelected on the next bind.
 */
package app.melrero.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;

import app.tornevia.TorneViaView;
import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;

import java.util.ArrayList;

public final class ExternalLinkAdapter extends RecyclerView.Adapter<ExternalLinkAdapter.ExternalLinkViewHolder> {
    public final class ExternalLinkViewHolder extends RecyclerView.ViewHolder {
        TextView amountView;
        ImageView iconView;
        TextView remarkView;

        public ExternalLinkViewHolder(View linkView) {
            super(linkView);

            RelativeLayout externalLinkLayout = linkView.findViewById(R.id.external_link_layout);
            iconView = linkView.findViewById(R.id.external_link_icon);
            remarkView = linkView.findViewById(R.id.view_7f0907ca);
            amountView = linkView.findViewById(R.id.view_7f0907b4);
        }
    }

    Context context;
    ArrayList<ExternalLinkDataModel> items;
    TorneViaView callback;


    public ExternalLinkAdapter(Context context, ArrayList<ExternalLinkDataModel> items, TorneViaView callback) {
        this.context = context;
        this.items = items;
        this.callback=callback;
    }

    @Override
    public final void onBindViewHolder(ExternalLinkViewHolder holder, final int position) {
        holder.remarkView.setText(items.get(position).getExternalLinkRemark());
        // The amount is appended to a builder and turned into a String before setText, so it is
        // shown as text instead of being passed as an int, which TextView would treat as a
        // resource id.
        holder.amountView.setText(ObservationUtils.newBuilder("")
                .append(items.get(position).getExternalLinkAmount())
                .toString());

        // Both branches set an icon, so a recycled holder never keeps the previous item's selected
        // image.
        if (items.get(position).isSelected()) {
            TrackerUtils.setImageRes(context, R.drawable.ic_link_selected, holder.iconView);
        } else {
            TrackerUtils.setImageRes(context, R.drawable.ic_link_unselected, holder.iconView);
        }
        // The click listener reads the clicked item back from this tag, so the tag is refreshed on
        // every bind.
        holder.iconView.setTag(items.get(position));

        holder.iconView.setOnClickListener(new ExternalLinkClickListener(this));
    }

    @Override
    public final ExternalLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View customView = LayoutInflater.from(context).inflate(R.layout.row_select_external_link, parent, false);
        return new ExternalLinkViewHolder(customView);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
