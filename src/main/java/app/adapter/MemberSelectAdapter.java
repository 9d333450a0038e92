/*
 * Lists a user's members as a single-choice checklist and appends one empty entry whose row is an
 * editable name field for adding someone new. The constructor adds that entry to the caller's
 * list, and getItemViewType maps the last position to the input row and every other position to a
 * member row. Both holders share selectedPosition, toggle checked flags on the models, pass the
 * pick to the ItemClickListener (true from the input row, false from member rows) and ask the
 * adapter to rebind. Text typed in the input row goes straight into the last entry, together with
 * the user member id of the first entry.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;

import java.util.ArrayList;

import app.callbacks2.ItemClickListener;

public final class MemberSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PatientSearchResponseModel.MemberList> members;
    private ItemClickListener listener;
    /**
     * Stays -1 until a row is clicked and afterwards holds the last clicked position. Both holders
     * read and update it.
     */
    private int selectedPosition = -1;


    public MemberSelectAdapter(ArrayList<PatientSearchResponseModel.MemberList> members,ItemClickListener listener) {
        // Extra empty entry backing the input row at the end of the list
        PatientSearchResponseModel.MemberList memberList = new PatientSearchResponseModel.MemberList();
        // Grows the caller's list by one entry. Building a second adapter on the same list appends
        // another empty entry.
        members.add(memberList);
        notifyItemInserted(members.size());
        // The list is stored by reference, so typed names and checked flags are visible to the
        // caller.
        this.members = members;
        this.listener = listener;
    }
    public final class InputViewHolder extends RecyclerView.ViewHolder {

        private EditText nameInput;
        private CheckBox checkBox;

        public InputViewHolder(View itemView) {
            super(itemView);
            nameInput = itemView.findViewById(R.id.txt_name);
            checkBox = itemView.findViewById(R.id.chk_select);

            nameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Always writes into the last entry rather than a bound position. Each
                    // keystroke also links that entry to entry 0's user member id, which is the
                    // empty entry's own id when the caller passed an empty list.
                    PatientSearchResponseModel.MemberList memberDummy = members.get(members.size() - 1);
                    memberDummy.setFirstName(editable.toString());
                    memberDummy.setMemberOfUserId(members.get(0).getUserMemberId());

                }
            });


            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the first click, the input row's entry is checked, takes the trimmed name
                    // and owner id, and is reported with true.
                    if (selectedPosition == -1) {
                        selectedPosition = getAdapterPosition();
                        members.get(selectedPosition).setChecked(true);
                        members.get(selectedPosition).setFirstName(nameInput.getText().toString().trim());
                        members.get(selectedPosition).setMemberOfUserId(members.get(0).getUserMemberId());
                        listener.onItemClick(members.get(getAdapterPosition()), true);
                        // Only this row is redrawn on this path, while the other paths rebind the
                        // whole list.
                        notifyItemChanged(InputViewHolder.this.getAdapterPosition());
                    } else {
                        // Example: member row 1 selected and the input row at 3 clicked leaves
                        // entry 1 unchecked and entry 3 checked, and the listener receives entry 3
                        // with true.
                        if (getAdapterPosition() != selectedPosition) {
                            members.get(selectedPosition).setChecked(false);
                            members.get(getAdapterPosition()).setChecked(true);
                            listener.onItemClick(members.get(getAdapterPosition()), true);
                        } else if (members.get(selectedPosition).isChecked()) {

                                // Clicking the checked selected row again reports null with false
                                // and unchecks it.
                                listener.onItemClick(null, false);
                            if (getAdapterPosition() == selectedPosition) {
                                members.get(selectedPosition).setChecked(false);
                            } else {
                                members.get(selectedPosition).setChecked(true);
                            }

                        } else {
                            // Clicking the selected row after it was unchecked checks it again and
                            // reports it.
                            members.get(selectedPosition).setChecked(true);
                            listener.onItemClick(members.get(getAdapterPosition()), true);
                        }
                        selectedPosition = getAdapterPosition();
                        // A full rebind redraws each checkbox from the flags, clearing the old
                        // selection on screen.
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }

    /**
     * Row for an existing member. It uses the same toggle sequence as the input row but reports
     * false and never changes names.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private CheckBox checkBox;
        private View divider;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            checkBox = itemView.findViewById(R.id.chk_select);
            divider = itemView.findViewById(R.id.chk_divider);

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (selectedPosition == -1) {
                        selectedPosition = getAdapterPosition();
                        members.get(selectedPosition).setChecked(true);
                        listener.onItemClick(members.get(getAdapterPosition()), false);
                        notifyDataSetChanged();
                    } else {
                        if (getAdapterPosition() != selectedPosition) {
                            members.get(selectedPosition).setChecked(false);
                            members.get(getAdapterPosition()).setChecked(true);
                            listener.onItemClick(members.get(getAdapterPosition()), false);
                        } else if (members.get(selectedPosition).isChecked()) {
                            if (getAdapterPosition() == selectedPosition) {
                                members.get(selectedPosition).setChecked(false);
                            } else {
                                members.get(selectedPosition).setChecked(true);
                            }
                            listener.onItemClick(null, false);
                        } else {
                            members.get(selectedPosition).setChecked(true);
                            listener.onItemClick(members.get(getAdapterPosition()), false);
                        }
                        selectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both row types inflate member_list_item. The input row uses its txt_name field, and
        // member rows use its name text and divider.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_item, parent, false);
        switch (viewType) {
            case 0:
                return new InputViewHolder(view);
            case 1:
                return new ItemViewHolder(view);
            default:
                // getItemViewType only returns 0 or 1, so any other type reaching here throws.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InputViewHolder) {
            ((InputViewHolder) holder).nameInput.setVisibility(View.VISIBLE);

            // Null or empty names are stored back as "", because TextUtils.isEmpty treats both as
            // empty.
            boolean isEmptyLastName = TextUtils.isEmpty(members.get(position).getLastName());
            boolean isEmptyFirstName = TextUtils.isEmpty(members.get(position).getFirstName());

            if (!isEmptyLastName) {
                members.get(position).setLastName(members.get(position).getLastName());
            } else {
                members.get(position).setLastName("");
            }
            if (!isEmptyFirstName) {
                members.get(position).setFirstName(members.get(position).getFirstName());
            } else {
                members.get(position).setFirstName("");
            }


            // The field is filled only when a first name exists. Example: first "X" with an empty
            // last name shows "X", and last "Y" shows "X Y". Because this row is the last entry,
            // setText fires the watcher, which stores the shown text as that entry's first name.
            if (members.get(position).getFirstName() != null && !members.get(position).getFirstName().equalsIgnoreCase("")) {
                String name = TextUtils.isEmpty(members.get(position).getLastName())
                        ? members.get(position).getFirstName()
                        : members.get(position).getFirstName() + " " + members.get(position).getLastName();
                ((InputViewHolder)holder).nameInput.setText(name);
            }

            if (members.get(position).isChecked()) {
                ((InputViewHolder)holder).checkBox.setChecked(true);

            } else {
                ((InputViewHolder)holder).checkBox.setChecked(false);
            }
        } else if (holder instanceof ItemViewHolder) {

            boolean isEmptyLastName = TextUtils.isEmpty(members.get(position).getLastName());
            boolean isEmptyFirstName = TextUtils.isEmpty(members.get(position).getFirstName());

            if (!isEmptyLastName) {
                members.get(position).setLastName(members.get(position).getLastName());
            } else {
                members.get(position).setLastName("");
            }
            if (!isEmptyFirstName) {
                members.get(position).setFirstName(members.get(position).getFirstName());
            } else {
                members.get(position).setFirstName("");
            }

            ((ItemViewHolder) holder).nameView.setVisibility(View.VISIBLE);

            // Only the top row shows the divider, and other rows hide it so a recycled holder
            // doesn't keep it.
            if (position == 0) {
                ((ItemViewHolder) holder).divider.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).divider.setVisibility(View.GONE);
            }

            if (members.get(position).getFirstName() != null) {
                // The first and last names are joined with a space, so an empty last name leaves a
                // trailing space.
                String name = members.get(position).getFirstName() + " " + members.get(position).getLastName() ;
                ((ItemViewHolder) holder).nameView.setText(name);
            }

            if (members.get(position).isChecked()) {
                ((ItemViewHolder) holder).checkBox.setChecked(true);
            } else {
                ((ItemViewHolder) holder).checkBox.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    // The last row is the input row (type 0), all others are member rows (type 1)
    @Override
    public int getItemViewType(int position) {
        // Example: three members plus the added entry give a size of 4, so position 3 is the input
        // row and positions 0 to 2 are member rows.
        return position == members.size() - 1 ? 0 : 1;
    }
}
