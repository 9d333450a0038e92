/*
 * RecyclerView adapter listing suggestions, each row showing its text and a blue handler image
 * when selected or a grey one when not. Tapping either the row layout or the image passes that
 * row's SuggestionModel to IHprRegisterApiView.setSuggestionModel. The adapter reads isSelected
 * but never changes it, so a new selection shows only after the list is updated and the adapter is
 * notified.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import app.prescription.callbacks.TrackerUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.hprRegistration.model.SuggestionModel;

import java.util.ArrayList;

public class SuggestionListAdapter extends RecyclerView.Adapter<SuggestionListAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<SuggestionModel> suggestionList = new ArrayList<>();
    IHprRegisterApiView mView;

    public SuggestionListAdapter(Context context, ArrayList<SuggestionModel> suggestionList, IHprRegisterApiView view) {
        this.mContext = context;
        this.suggestionList = suggestionList;
        this.mView = view;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvHprId.setText(suggestionList.get(position).getSuggestion());

        // Both branches set an image, so a recycled row never keeps the previous item's handler.
        if (suggestionList.get(position).isSelected()) {
            TrackerUtils.setImageRes(mContext, R.drawable.ic_blue_handler, holder.chkImg);
        } else {
            TrackerUtils.setImageRes(mContext, R.drawable.ic_grey_handler, holder.chkImg);
        }

        // The click handlers read the model back from the view tag, which each bind overwrites, so
        // a reused row reports the item it currently shows.
        holder.ll_HprIdLayout.setTag(suggestionList.get(position));
        holder.ll_HprIdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuggestionModel model = (SuggestionModel) view.getTag();
                mView.setSuggestionModel(model);
            }
        });

        holder.chkImg.setTag(suggestionList.get(position));
        holder.chkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuggestionModel model = (SuggestionModel) view.getTag();
                mView.setSuggestionModel(model);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View listItem = LayoutInflater.from(mContext).inflate(R.layout.suggestion_list, parent, false);
        return new MyViewHolder(listItem);
    }

    /**
     * The count is the size of the list passed in, which the adapter holds by reference rather
     * than copying.
     */
    @Override
    public int getItemCount() {
        return suggestionList.size();
    }



    /**
     * Looks up the three views once per row so later binds reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView chkImg;
        TextView tvHprId;
        LinearLayout ll_HprIdLayout;

        public MyViewHolder(View view) {
            super(view);
            ll_HprIdLayout = view.findViewById(R.id.ll_HprIdLayout);
            chkImg = view.findViewById(R.id.chkImg);
            tvHprId = view.findViewById(R.id.tvHprId);
        }
    }
}
