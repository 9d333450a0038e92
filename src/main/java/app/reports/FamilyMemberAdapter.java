/*
 * Lists members with a checkbox each. Under each name it shows a numbered list of that member's
 * family members, looked up by member id in a map. Binding also writes the family count back into
 * the member model, and FamilyMemberClickListener later reads it to enforce its limit of 20. The
 * checkbox image follows the model's checked flag, and taps go to FamilyMemberClickListener.
 */
package app.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.MemberDetails;

import app.callbacks2.ItemSelectListener;
import app.prescription.callbacks.TrackerUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class FamilyMemberAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Keyed by member id, with each value holding that member's family list; a member with no key
     * shows no family text.
     */
    HashMap<String, ArrayList<MemberDetails>> familyMembersMap;
    /**
     * The rows of the list; binding and clicks change their checked flag and their family count.
     */
    ArrayList<MemberDetails> members;
    ItemSelectListener selectionListener;

    public FamilyMemberAdapter(Context context, ArrayList<MemberDetails> members, HashMap<String, ArrayList<MemberDetails>> familyMembersMap, ItemSelectListener listener) {
        this.context = context;
        this.members = members;
        this.familyMembersMap = familyMembersMap;
        this.selectionListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.members.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        v = inflater.inflate(R.layout.single_family_member, parent, false);
        return new FamilyMemberViewHolder(v);
    }

    public final class FamilyMemberViewHolder extends RecyclerView.ViewHolder {
        ImageView checkIcon;
        TextView familyText;
        TextView nameText;

        public FamilyMemberViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.member_title_text);
            familyText = itemView.findViewById(R.id.fav_text1);
            checkIcon = itemView.findViewById(R.id.right_check_icon);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FamilyMemberViewHolder ho = (FamilyMemberViewHolder) holder;
        StringBuilder sb_parameters = new StringBuilder("");
        String memberId = this.members.get(position).getMemberId();
        if (this.familyMembersMap.containsKey(memberId)) {
            ArrayList<MemberDetails> li = (ArrayList) this.familyMembersMap.get(memberId);
            // A null or empty entry leaves the stored family count as it was, so a count set
            // earlier still applies.
            if (li != null && li.size() > 0) {
                this.members.get(position).setFamilyMemberCount(li.size());
                for (int i = 0; i < li.size(); i++) {
                    // Two entries, for example, build two lines, "1) first last" and "2) first
                    // last", each ending in a newline.
                    sb_parameters.append((i + 1) + ") " + ((MemberDetails) li.get(i)).getFirstName() + " " + ((MemberDetails) li.get(i)).getLastName() + "\n");
                }
            }
        }
        ho.nameText.setText(this.members.get(position).getFirstName() + " " + this.members.get(position).getLastName());
        // An empty builder means there is no family list, so the text is cleared and the view is
        // GONE, and a recycled row does not keep the last member's list.
        if (sb_parameters.toString().length() > 0) {
            ho.familyText.setText(sb_parameters.toString());
            ho.familyText.setVisibility(View.VISIBLE);
        } else {
            ho.familyText.setText("");
            ho.familyText.setVisibility(View.GONE);
        }
        // Sets the unchecked image first and overwrites it only when the member is checked, so
        // recycled rows never keep a stale checked image.
        TrackerUtils.setImageRes(this.context, R.drawable.ic_check_box_outline_blank_tint, ho.checkIcon);
        if (this.members.get(position).isChecked()) {
            TrackerUtils.setImageRes(this.context, R.drawable.ic_check_box_tint, ho.checkIcon);
        }
        // Tags the view with the member so the click listener can act on the model the row
        // currently shows.
        ho.checkIcon.setTag(this.members.get(position));
        ho.checkIcon.setOnClickListener(new FamilyMemberClickListener(this));
    }
}
