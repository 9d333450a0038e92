/*
 * Shows a family's members as a single-choice checklist in a RecyclerView, with a master row,
 * ordinary member rows and an editable add-member row, chosen per position from each entry's dummy
 * and master flags. Both holder types share selectedPosition and the members list. Their checkbox
 * handlers flip the checked flag on the model, report the pick to the ItemClickListener, and call
 * notifyDataSetChanged so that onBindViewHolder redraws every checkbox from the models. The
 * add-member row also writes typed text back into its entry through a NameWatcher, whose position
 * is reset on each bind. Clicks from the add-member row pass true as the listener's second
 * argument, and member rows pass false.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;

import java.util.ArrayList;

import app.callbacks2.ItemClickListener;

public final class FamilyMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the caller's list reference is kept, and clicks, binds and the watcher all change its
     * entries in place, so the caller sees checked flags and typed names directly.
     */
    private ArrayList<PatientSearchResponseModel.MemberList> members;
    private ItemClickListener listener;
    /**
     * Holds the last clicked adapter position, or -1 before any click. Both holder types share it,
     * so one selection spans the whole list.
     */
    private int selectedPosition = -1;

    public FamilyMemberAdapter(ArrayList<PatientSearchResponseModel.MemberList> members, ItemClickListener listener) {
        this.members = members;
        this.listener = listener;
    }

    // Writes the typed name into the member at the bound position
    private final class NameWatcher implements TextWatcher {

        /**
         * Rebound in onBindViewHolder before setText, so the text set during the bind and any
         * later typing land in the entry now shown, not the one the recycled holder first
         * displayed.
         */
        private int position;

        NameWatcher() {
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Also runs when onBindViewHolder calls setText, which rewrites the entry's first name
            // with the value it already holds.
            PatientSearchResponseModel.MemberList memberDummy = members.get(position);
            memberDummy.setFirstName(s.toString());

        }
    }

    public final class AddMemberViewHolder extends RecyclerView.ViewHolder {

        private EditText nameInput;
        private CheckBox checkBox;
        private RelativeLayout addLayout;
        /**
         * One watcher per holder is created in onCreateViewHolder and attached once here, so
         * rebinding never adds further listeners.
         */
        public NameWatcher watcher;

        public AddMemberViewHolder(View itemView, NameWatcher watcher) {
            super(itemView);
            nameInput = itemView.findViewById(R.id.txt_name);
            checkBox = itemView.findViewById(R.id.chk_select);
            addLayout = itemView.findViewById(R.id.rl_add_layout);
            this.watcher = watcher;
            nameInput.addTextChangedListener(watcher);


            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the first click anywhere, this row becomes the selection, its entry takes
                    // the trimmed typed text as first name, and the listener receives it with
                    // true.
                    if (selectedPosition == -1) {
                        selectedPosition = getAdapterPosition();
                        members.get(selectedPosition).setChecked(true);
                        members.get(selectedPosition).setFirstName(nameInput.getText().toString().trim());
                        listener.onItemClick(members.get(getAdapterPosition()), true);
                        notifyDataSetChanged();
                    } else {
                        // When moving from another row, a dummy entry that was selected loses its
                        // typed name before the check moves here. Example: selection at 2 and a
                        // click on 4 leaves entry 2 unchecked and entry 4 checked, and the
                        // listener receives entry 4.
                        if (getAdapterPosition() != selectedPosition) {
                            if (members.get(selectedPosition).isDummy()) {
                                members.get(selectedPosition).setFirstName("");
                            }
                            members.get(selectedPosition).setChecked(false);
                            members.get(getAdapterPosition()).setChecked(true);
                            listener.onItemClick(members.get(getAdapterPosition()), true);
                        } else if (members.get(selectedPosition).isChecked()) {
                            listener.onItemClick(null, false);
                            if (getAdapterPosition() == selectedPosition) {
                                members.get(selectedPosition).setChecked(false);
                            } else {
                                members.get(selectedPosition).setChecked(true);
                            }

                        } else {
                            // Clicking the selected row after it was unchecked checks it again and
                            // reports it once more.
                            members.get(selectedPosition).setChecked(true);
                            listener.onItemClick(members.get(getAdapterPosition()), true);
                        }
                        // Set after every branch, so the next click is compared against this row.
                        selectedPosition = getAdapterPosition();
                        // A full rebind redraws each checkbox from the model flags, which is how
                        // the previously checked row visibly clears.
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }

    /**
     * Row for an existing member showing the name and ABHA address. Its checkbox runs the same
     * toggle sequence as the add-member row but never edits names and reports false.
     */
    public final class MemberViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView, abhaView;
        private CheckBox checkBox;
        private View masterLabel;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            checkBox = itemView.findViewById(R.id.chk_select);
            abhaView = itemView.findViewById(R.id.item_abha_address);
            masterLabel = itemView.findViewById(R.id.chk_divider);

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

    // 0: add-member row, 3: master member, 1: other members
    @Override
    public int getItemViewType(int position) {
        // Example: dummy and not master gives 0; master and not dummy gives 3; any other mix,
        // including both flags set or neither, gives 1.
        if (members.get(position).isDummy() && !members.get(position).isMaster()) {
            return 0;
        } else if (!members.get(position).isDummy() && members.get(position).isMaster()) {
            return 3;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {

            // Types 1 and 3 both use MemberViewHolder and differ only in the layout inflated.
            case 1:
            case 3:
                if (viewType == 3) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_item_master, parent, false);
                } else {
                    // Type 1 rows inflate the add-member layout, so that layout must also contain
                    // the name, ABHA and divider ids that MemberViewHolder looks up.
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_add_item, parent, false);
                }
                return new MemberViewHolder(view);

            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_add_item, parent, false);
                return new AddMemberViewHolder(view, new NameWatcher());
            default:
                // Any type other than 0, 1 or 3 throws, so a new value returned by getItemViewType
                // needs its own case here.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddMemberViewHolder) {
            // An entry whose family member count is 20 or more hides the add controls. Below that,
            // the name field is shown with the dependent-name hint.
            if (members.get(position).getFamilymemberCount() >= 20) {
                ((AddMemberViewHolder) holder).addLayout.setVisibility(View.GONE);
            } else {
                ((AddMemberViewHolder) holder).addLayout.setVisibility(View.VISIBLE);
                ((AddMemberViewHolder) holder).nameInput.setVisibility(View.VISIBLE);
                ((AddMemberViewHolder) holder).nameInput.setHint(R.string.hint_add_dependent_name);
            }
            ((AddMemberViewHolder) holder).watcher.setPosition(position);
            ((AddMemberViewHolder) holder).nameInput.setText(members.get(position).getFirstName());

            // The checkbox is set from the model on every bind because a recycled holder still
            // shows its previous row's state.
            if (members.get(position).isChecked()) {
                ((AddMemberViewHolder) holder).checkBox.setChecked(true);

            } else {
                ((AddMemberViewHolder) holder).checkBox.setChecked(false);
            }
        } else if (holder instanceof MemberViewHolder) {

            // TextUtils.isEmpty is true for null and for "", so missing names are stored back as
            // "" and the concatenation below never shows "null". With a first name set and no last
            // name, the row shows the first name followed by a space.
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

            ((MemberViewHolder) holder).nameView.setVisibility(View.VISIBLE);

            if (members.get(position).isMaster()) {
                ((MemberViewHolder) holder).masterLabel.setVisibility(View.VISIBLE);
            }

            if (members.get(position).getFirstName() != null) {
                String name = members.get(position).getFirstName() + " " + members.get(position).getLastName();
                ((MemberViewHolder) holder).nameView.setText(name);


            }
            // The trimmed ABHA address is shown only when it contains non-blank text. Otherwise
            // the view is cleared and hidden, so a recycled holder doesn't keep an earlier
            // address.
            if (members.get(position).getAbhaAddress() != null && members.get(position).getAbhaAddress().trim().length() > 0) {
                ((MemberViewHolder) holder).abhaView.setText(members.get(position).getAbhaAddress().trim());
                ((MemberViewHolder) holder).abhaView.setVisibility(View.VISIBLE);
            } else {
                ((MemberViewHolder) holder).abhaView.setText("");
                ((MemberViewHolder) holder).abhaView.setVisibility(View.GONE);
            }
            if (members.get(position).isChecked()) {
                ((MemberViewHolder) holder).checkBox.setChecked(true);
            } else {
                ((MemberViewHolder) holder).checkBox.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes any dummy add-member entries, since they are ordinary list items.
        return members.size();
    }
}
