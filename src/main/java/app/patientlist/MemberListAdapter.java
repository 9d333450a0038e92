/*
 * Backs a RecyclerView of members in which every row has a checkbox and at most one row can be
 * checked at a time. The constructor appends one blank MemberList to the caller's list.
 * getItemViewType makes that last position a name-input row bound through NewMemberViewHolder,
 * while all earlier positions bind through MemberViewHolder as read-only names. Both holders share
 * selectedPosition and the members list. Their checkbox handlers move or toggle the single check,
 * report the chosen member (or null on deselection) to the ItemClickListener, and then ask the
 * adapter to rebind.
 */
package app.patientlist;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel.MemberList;

import app.callbacks2.ItemClickListener;

import java.util.ArrayList;

public final class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same list object the caller passed in, so entries changed here are visible to
     * the caller; its last entry is the input row appended by the constructor.
     */
    private ArrayList<MemberList> members;
    private ItemClickListener listener;
    /**
     * Index of the row whose checkbox was last tapped, or -1 before any tap; both holders' click
     * handlers read and write it.
     */
    private int selectedPosition = -1;


    public MemberListAdapter(ArrayList<MemberList> list,ItemClickListener listener) {

        // The trailing empty entry is the row for typing a new member
        MemberList member = new MemberList();
        // This mutates the caller's list and guarantees at least one entry, which the text watcher
        // relies on when it reads members.get(0) and the last entry.
        list.add(member);
        notifyItemInserted(list.size());
        this.members = list;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NewMemberViewHolder) {

            NewMemberViewHolder viewHolder = (NewMemberViewHolder) holder;
            viewHolder.nameInput.setVisibility(View.VISIBLE);
            viewHolder.nameInput.setHint(R.string.enter_member_name_hint);
            boolean isPatientExist = TextUtils.isEmpty(members.get(position).getLastName());
            boolean isMemberExisit = TextUtils.isEmpty(members.get(position).getFirstName());
            if (!isPatientExist) {
                members.get(position).setLastName(members.get(position).getLastName());
            }
            if (!isMemberExisit) {

                members.get(position).setFirstName(members.get(position).getFirstName());
            }
            // setText also fires the NewMemberViewHolder text watcher, which copies the shown text
            // into the last entry's first name; with first name "Asha" and last name "Rao" the
            // field ends as "Asha Rao".
            if(members.get(position).getFirstName()!= null)
                                      viewHolder.nameInput.setText(""+members.get(position).getFirstName());
            if(members.get(position).getLastName() != null && !members.get(position).getLastName().isEmpty())  viewHolder.nameInput.setText(viewHolder.nameInput.getText().append(" ").append(members.get(position).getLastName()));
            // Checked state is reapplied on every bind because a recycled holder keeps the
            // previous row's checkbox state.
            if (members.get(position).isChecked()) {
                viewHolder.checkBox.setChecked(true);
            }else {
                viewHolder.checkBox.setChecked( false);
            }

            
        } else if (holder instanceof MemberViewHolder) {

            // Both flags are true when the name is null or empty.
            boolean isPatientExist = TextUtils.isEmpty(members.get(position).getLastName());
            boolean isMemberExisit = TextUtils.isEmpty(members.get(position).getFirstName());

            // Null or empty names are stored back as empty strings, so the concatenation below
            // never prints "null"; first name "Asha" with no last name shows as "Asha ".
            if (!isPatientExist) {
                members.get(position).setLastName(members.get(position).getLastName());
            } else {
                members.get(position).setLastName("");
            }
            if (!isMemberExisit) {
                members.get(position).setFirstName(members.get(position).getFirstName());
            } else {
                members.get(position).setFirstName("");
            }

            MemberViewHolder viewHolder = (MemberViewHolder) holder;

            viewHolder.nameText.setVisibility(View.VISIBLE);
            // Only the first row shows the header, and it must be hidden explicitly elsewhere
            // because holders are reused.
            if (position == 0) {
                viewHolder.headerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.headerView.setVisibility(View.GONE);
            }
            if(members.get(position).getFirstName()!=null) viewHolder.nameText.setText(members.get(position).getFirstName()+" "+members.get(position).getLastName());
            // Rows flagged as patient are greyed and their checkbox disabled, so only non-patient
            // members can be tapped to select.
            if (members.get(position).isPatient()){
                viewHolder.nameText.setEnabled(false);
                viewHolder.nameText.setTextColor(Color.parseColor("#AAAAAA"));
                viewHolder.checkBox.setEnabled(false);
            } else {
                viewHolder.nameText.setEnabled(true);
                viewHolder.nameText.setTextColor(Color.parseColor("#6d6e71"));
                viewHolder.checkBox.setEnabled(true);
            }
            if (members.get(position).isChecked()){
                viewHolder.checkBox.setChecked(true);
            }else{
                viewHolder.checkBox.setChecked(false);
            }
            
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same row layout; each holder picks its own views from it,
        // and onBindViewHolder makes that view visible.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_select_row, parent, false);

        switch (viewType) {

            case 1:
                return new MemberViewHolder(itemView);

            case 0:
                return new NewMemberViewHolder(itemView);


            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }


    }

    @Override
    public int getItemCount() {
        return members.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position is the input row: with four entries, position 3 returns 0 and
        // positions 0 to 2 return 1.
        if (position == members.size() - 1) {
            return 0;
        } else {
            return 1;
        }

    }

    public final class MemberViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private TextView nameText;
        private View headerView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.member_name_text);
            checkBox = itemView.findViewById(R.id.member_check_box);
            headerView = itemView.findViewById(R.id.member_header_view);


            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On the first tap anywhere, this row becomes the selection, the listener gets
                    // the member with false (an existing member), and all rows rebind.
                    if(selectedPosition==-1)
                    {
                        selectedPosition = getAdapterPosition();
                        members.get(selectedPosition).setChecked(true);
                        listener.onItemClick(members.get(getAdapterPosition()),false);
                        notifyDataSetChanged();
                    }
                    else {
                        // Tapping a different row moves the check by unchecking the old row and
                        // checking this one; after selecting row 1, tapping row 2 leaves only row
                        // 2 checked and selectedPosition becomes 2.
                        if (getAdapterPosition() != selectedPosition) {
                            members.get(selectedPosition).setChecked(false);
                            members.get(getAdapterPosition()).setChecked(true);
                            listener.onItemClick(members.get(getAdapterPosition()),false);
                        } else {

                            // Tapping the selected row again toggles it. When it was checked, it
                            // is unchecked and the listener gets null; when it was unchecked, it
                            // is checked again and reported.
                            if (members.get(selectedPosition).isChecked()) {

                                if (getAdapterPosition() == selectedPosition) {

                                    members.get(selectedPosition).setChecked(false);
                                } else {

                                    members.get(selectedPosition).setChecked(true);
                                }
                                listener.onItemClick(null,false);


                            } else {
                                members.get(selectedPosition).setChecked(true);
                                listener.onItemClick(members.get(getAdapterPosition()),false);
                            }

                        }
                        // This is updated after the branches so they can still read the old
                        // position; the full refresh redraws the previously checked row as
                        // unchecked.
                        selectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                    }


                }

            });
        }

    }

    public final class NewMemberViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private EditText nameInput;

        public NewMemberViewHolder(View itemView) {
            super(itemView);
            nameInput = itemView.findViewById(R.id.member_name_input);
            checkBox = itemView.findViewById(R.id.member_check_box);

            nameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {


                }

                @Override
                public void afterTextChanged(Editable editable) {


                    // Runs on every edit, including text set during binding, and keeps the last
                    // entry's first name in step with the field. It also links that entry to the
                    // first entry's userMemberId, which is the input row itself when the list
                    // holds only that entry.
                    members.get(members.size() -1).setFirstName(editable.toString());
                    members.get(members.size() -1).setMemberOfUserId(members.get(0).getUserMemberId());




                }
            });


            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same selection rules as MemberViewHolder, but the listener's second argument
                    // is true to mark the new-member row. On the first selection the trimmed typed
                    // name and the parent link are stored, and only this row is rebound because no
                    // other row was checked.
                    if(selectedPosition==-1)
                    {
                        selectedPosition = getAdapterPosition();
                        members.get(selectedPosition).setChecked(true);
                        members.get(selectedPosition).setFirstName(nameInput.getText().toString().trim());
                        members.get(selectedPosition).setMemberOfUserId(members.get(0).getUserMemberId());
                        listener.onItemClick(members.get(getAdapterPosition()),true);
                        notifyItemChanged(getAdapterPosition());
                    }
                    else {
                        if (getAdapterPosition() != selectedPosition) {
                            members.get(selectedPosition).setChecked(false);
                            members.get(getAdapterPosition()).setChecked(true);
                            listener.onItemClick(members.get(getAdapterPosition()),true);
                        } else {

                            if (members.get(selectedPosition).isChecked()) {
                                // Deselection reports null with false, as the existing-member
                                // handler does.
                                listener.onItemClick(null,false);

                                if (getAdapterPosition() == selectedPosition) {
                                    members.get(selectedPosition).setChecked(false);
                                } else {
                                    members.get(selectedPosition).setChecked(true);
                                }


                            } else {
                                members.get(selectedPosition).setChecked(true);
                                listener.onItemClick(members.get(getAdapterPosition()),true);
                            }
                        }
                        selectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                    }


                }

            });


        }

    }


}
