/*
 * Shows each Details entry of a list as a numbered row with its data, comments and an optional
 * fasting label, and reports edit and delete taps to a PatientClickListener as an adapter position
 * plus the tapped button's id. The adapter stores the caller's list reference rather than a copy,
 * so the caller changes that list and then calls notifyDataSetChanged.
 */
package app.investigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.prescription.model.Details;

import app.callbacks2.PatientClickListener;

import java.util.ArrayList;

public final class DetailsAdapter extends RecyclerView.Adapter {
  private ArrayList<Details> details;
  private PatientClickListener listener;

  DetailsAdapter(final ArrayList<Details> details, final PatientClickListener listener) {
    this.details = details;
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    details.size();
    return details.size();
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final DetailViewHolder holder2 = (DetailViewHolder) holder;
    // Type 1 rows show content and hide the footer, and type 2 rows do the reverse. A null entry
    // at a content position leaves the recycled row as it was last bound.
    if (getItemViewType(position) == 1) {
      if (details.get(position) != null) {
        holder2.footerLayout.setVisibility(8);
        holder2.contentLayout.setVisibility(0);

        final Details detail = details.get(position);

        // Numbering is one-based, so position 0 shows "1. ".
        holder2.numberText.setText((position + 1) + ". ");
        holder2.dataText.setText(detail.getData());
        holder2.commentText.setText(detail.getComments());

        // The label is hidden explicitly because holders are reused, and a row that once showed a
        // fasting item would otherwise keep the label.
        if (detail.isFasting()) {
          holder2.fastingText.setText("Fasting");
          holder2.fastingText.setVisibility(View.VISIBLE);
        } else {
          holder2.fastingText.setVisibility(8);
        }
      }
    } else {
      holder2.footerLayout.setVisibility(View.VISIBLE);
      holder2.contentLayout.setVisibility(8);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
    // applies its layout params.
    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.investigation_list_items, parent,
        false);
    return new DetailViewHolder(itemView);
  }

  @Override
  public final int getItemViewType(final int position) {
    // Only the position equal to the list size gets type 2; for 3 items, positions 0 to 2 are type
    // 1.
    if (position == details.size()) {
      return 2;
    }

    return 1;
  }

  final class DetailViewHolder extends RecyclerView.ViewHolder {
    TextView numberText, dataText, commentText;
    RelativeLayout contentLayout;
    RelativeLayout footerLayout;
    ImageView editButton, deleteButton;
    TextView fastingText;

    DetailViewHolder(final View itemView) {
      super(itemView);
      numberText = itemView.findViewById(R.id.numberText);
      editButton = itemView.findViewById(R.id.editButton);
      deleteButton = itemView.findViewById(R.id.deleteButton);
      dataText = itemView.findViewById(R.id.dataText);
      commentText = itemView.findViewById(R.id.commentText);
      contentLayout = itemView.findViewById(R.id.contentLayout);
      footerLayout = itemView.findViewById(R.id.footerLayout);
      fastingText = itemView.findViewById(R.id.fastingText);

      // getAdapterPosition is read at tap time, so the index follows the row's current place.
      // While the row is being removed it can be RecyclerView.NO_POSITION (-1).
      deleteButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
          listener.onItemClickListner(getAdapterPosition(), R.id.deleteButton);
        }
      });
      editButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
          listener.onItemClickListner(getAdapterPosition(), R.id.editButton);
        }
      });
    }
  }
}
