/*
 * Binds health-card parameters to two row layouts and supports drag reordering. getItemViewType
 * gives type 1 to "Single Text" parameters and 2 to all others; both holders send edit taps to
 * HealthCardActivity.openPopupForHealthCard and delete taps, through removeAt, to deleteKey.
 * Touching a row's swap handle starts a drag through the OnStartDragListener, and onItemMove swaps
 * entries in the list as the drag goes. When the drag ends, the holder's onItemClear renumbers
 * every entry and sends the list to sortData. The list is the activity's own object, so the
 * activity's deletions and this adapter's swaps act on the same data.
 */
package apps.driefcasefordoctors.com.healthcard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;
import java.util.Collections;

import app.dragdrop.ItemTouchAdapter;
import app.dragdrop.DragAwareViewHolder;
import app.dragdrop.OnStartDragListener;

public class HealthCardListAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {
    /**
     * Shared with HealthCardActivity, which removes entries from it after a confirmed delete.
     */
    private ArrayList<HeathCardModel> healthcardList;
    Context context;
    View v;
    private final OnStartDragListener monStartDragListener;


    /**
     * Takes the activity twice, as the target for edit, delete and sort calls and as the listener
     * that starts drags.
     */
    public HealthCardListAdpater(Context context, ArrayList<HeathCardModel> healthcardList, HealthCardActivity healthCardActivity,OnStartDragListener monStartDragListener) {
        this.context = context;
        this.healthcardList = healthcardList;
        this.healthCardActivity = healthCardActivity;
        this.monStartDragListener = monStartDragListener;
    }

    /**
     * Id of the row whose delete icon was tapped last, passed on through removeAt.
     */
    String HealthMasterId;
    HealthCardActivity healthCardActivity;
    RecyclerView.ViewHolder mViewHolder;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 1 inflates listitem with ViewHolder; view type 2 inflates listitem2 with
        // RangeViewHolder.
        switch (viewType) {

            case 1:
                // attachToRoot is false because the RecyclerView attaches the row itself.
                v = LayoutInflater.from(context).inflate(R.layout.listitem,parent,false);
                mViewHolder = new ViewHolder(v);
                break;
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.listitem2,parent,false);
                mViewHolder = new RangeViewHolder(v);
            default:
                break;
        }
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case 1:
                final ViewHolder viewHolder1 = (ViewHolder) viewHolder;
                viewHolder1.heathParameterName.setText(healthcardList.get(viewHolder1.getAdapterPosition()).getParameterName());
                // The listener reads the adapter position when it is clicked, so after a drag
                // moves the row it edits the entry now at that position.
                viewHolder1.edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        healthCardActivity.openPopupForHealthCard(healthcardList.get(viewHolder1.getAdapterPosition()).getParameterName(), healthcardList.get(viewHolder1.getAdapterPosition()).getParamatertype(), healthcardList.get(viewHolder1.getAdapterPosition()).getHealthMasterId());
                    }
                });

                viewHolder1.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The id is read when the icon is tapped, from the row's current position.
                        HealthMasterId = healthcardList.get(viewHolder1.getAdapterPosition()).getHealthMasterId();
                        removeAt(HealthMasterId,viewHolder1.getAdapterPosition());

                    }
                });


                viewHolder1.swap.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only touch-down starts a drag; returning false leaves the event for
                        // other handlers.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            monStartDragListener.onStartDrag(viewHolder1);
                        }
                        return false;
                    }
                });


                break;
            case 2:
                final RangeViewHolder rangeViewHolder = (RangeViewHolder) viewHolder;
                rangeViewHolder.heathParameterName.setText(healthcardList.get(rangeViewHolder.getAdapterPosition()).getParameterName());
                rangeViewHolder.edit.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            healthCardActivity.openPopupForHealthCard(healthcardList.get(rangeViewHolder.getAdapterPosition()).getParameterName(), healthcardList.get(rangeViewHolder.getAdapterPosition()).getParamatertype(), healthcardList.get(rangeViewHolder.getAdapterPosition()).getHealthMasterId());
                                                        }
                                                    }
                );

                rangeViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        HealthMasterId = healthcardList.get(rangeViewHolder.getAdapterPosition()).getHealthMasterId();
                        removeAt(HealthMasterId,rangeViewHolder.getAdapterPosition());
                    }
                });

                rangeViewHolder.swap.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            monStartDragListener.onStartDrag(rangeViewHolder);
                        }
                        return false;
                    }
                });
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is exact and case-sensitive, and the type must not be null; any other
        // value, such as "Range", gives view type 2.
        if (healthcardList.get(position).getParamatertype().equals("Single Text")) {
            return 1;
        }
        else
            return 2;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Keeps the data in step with the visible move; for example, moving [A,B,C] from 0 to 1
        // gives [B,A,C].
        Collections.swap(healthcardList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Swipe-to-dismiss has no effect here.
     */
    public void onItemDismiss(int position) {
    }


    /**
     * Row for single-text parameters, built on the listitem layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements DragAwareViewHolder {
        TextView heathParameterName;
        TextView healthParameterValue;
        TextView deleteIcon;
        TextView edit;
        TextView swap;
        public ViewHolder(View convertView) {
            super(convertView);

            heathParameterName = convertView.findViewById(R.id.healthParameterName);

            healthParameterValue = convertView.findViewById(R.id.healthParameterValue);

            deleteIcon = convertView.findViewById(R.id.deleteIcon);
            deleteIcon.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

            edit = convertView.findViewById(R.id.edit);
            edit.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

            this.swap = convertView.findViewById(R.id.swap);
            this.swap.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is being dragged.
            itemView.setBackgroundColor(Color.LTGRAY);

        }

        @Override
        public void onItemClear() {
            // Color 0 is fully transparent, which clears the drag highlight.
            itemView.setBackgroundColor(0);
            int i = 0;
            // sort order is 1-based
            while (i < healthcardList.size()) {
                HeathCardModel model = healthcardList.get(i);
                i++;
                model.setSortOrder(i);

            }
            // Sent each time a drag ends, even if the order did not change.
            healthCardActivity.sortData(healthcardList);
        }
    }

    /**
     * Row for parameters with lower and upper values, built on the listitem2 layout; on drop it
     * renumbers and sends the list the same way as ViewHolder.
     */
    public class RangeViewHolder extends RecyclerView.ViewHolder implements DragAwareViewHolder {
        TextView heathParameterName;
        TextView healthParameterLowerValue;
        TextView healthParameterUpperValue;
        TextView deleteIcon;
        TextView edit;
        TextView swap;

        public RangeViewHolder(View convertView) {
            super(convertView);
            // This layout's name view id is healthparameterName, with a lowercase p, unlike the
            // listitem id.
            heathParameterName = convertView.findViewById(R.id.healthparameterName);

            healthParameterLowerValue = convertView.findViewById(R.id.healthParameterLowerValue);

            healthParameterUpperValue = convertView.findViewById(R.id.healthParameterUpperValue);

            deleteIcon = convertView.findViewById(R.id.deleteIcon);
            deleteIcon.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

            edit = convertView.findViewById(R.id.edit);
            edit.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

            this.swap = convertView.findViewById(R.id.swap);
            this.swap.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);

        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
            int i = 0;
            // sort order is 1-based
            while (i < healthcardList.size()) {
                HeathCardModel model = healthcardList.get(i);
                i++;
                model.setSortOrder(i);

            }
            healthCardActivity.sortData(healthcardList);
        }

    }



    /**
     * Hands off to the activity, which confirms first; the row stays until the server reports
     * success.
     */
    private void removeAt(String HealthMasterId,int position) {
        healthCardActivity.deleteKey(HealthMasterId,position,healthcardList);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so it goes down by one once the activity removes an entry.
        return healthcardList.size();
    }
}
