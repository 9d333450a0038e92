/*
 * Shows patient-search members in a RecyclerView with single-selection checkboxes, plus editable
 * dummy rows where a name can be typed. getItemViewType maps each member's dummy and master flags
 * to a row type, onCreateViewHolder inflates the matching holder, and onBindViewHolder copies the
 * member's name and checked state into it. Both holders share the members list and
 * selectedPosition. On a click they update checked flags, report the chosen member (or null on
 * uncheck) to the ItemClickListener, and redraw every row. Text typed in a dummy row is written
 * into its member by a NameWatcher.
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

import app.callbacks2.ItemClickListener;
import app.reports.UiHelper;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;

import java.util.ArrayList;

public final class PatientListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference and changed in place (checked flags and names), so
     * the caller sees these edits.
     */
    private ArrayList<PatientSearchResponseModel.MemberList> members;

    private ItemClickListener listener;
    /**
     * Starts at -1, meaning nothing has been clicked; after any click it holds the last clicked
     * position and is never set back to -1.
     */
    private int selectedPosition = -1;

    public PatientListAdapter2(ArrayList<PatientSearchResponseModel.MemberList> members, ItemClickListener listener) {
        this.members = members;
        this.listener = listener;
    }

    // 0: editable dummy row, 3: master member, 1: any other member
    @Override
    public final int getItemViewType(int position) {
        // A member flagged both dummy and master, or neither, falls through to type 1.
        if (members.get(position).isDummy() && !members.get(position).isMaster()) {
            return 0;
        } else {
            if (!members.get(position).isDummy() && members.get(position).isMaster()) {
                return 3;
            } else {
                return 1;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        if (holder instanceof EditableViewHolder) {
            EditableViewHolder viewHolder = (EditableViewHolder) holder;
            viewHolder.nameField.setVisibility(View.VISIBLE);
            viewHolder.nameField.setHint(R.string.hint_add_patient);
            // The watcher's position is updated before setText, so the afterTextChanged fired by
            // setText writes into member i rather than the row this reused holder showed before.
            viewHolder.watcher.setPosition(i);
            viewHolder.nameField.setText(members.get(i).getFirstName());
            if (members.get(i).isChecked()) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
        } else if (holder instanceof MemberViewHolder) {
            // Null or empty names are replaced by "" so the display below never prints null. For
            // example, first name "Asha" with a null last name becomes "Asha " rather than "Asha
            // null".
            boolean dummyOrNot = TextUtils.isEmpty(members.get(i).getLastName());
            boolean dummyOrNotFirstName = TextUtils.isEmpty(members.get(i).getFirstName());


            if (!dummyOrNot) {
                members.get(i).setLastName(members.get(i).getLastName());
            } else
                members.get(i).setLastName("");

            if (!dummyOrNotFirstName) {
                members.get(i).setFirstName(members.get(i).getFirstName());
            } else
                members.get(i).setFirstName("");


            MemberViewHolder viewHolder = (MemberViewHolder) holder;
            viewHolder.nameView.setVisibility(View.VISIBLE);
            // The badge is shown for master rows and hidden otherwise, since holders are reused.
            if (members.get(i).isMaster()) {
                viewHolder.masterBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.masterBadge.setVisibility(View.GONE);
            }
            // After the normalisation above, the first name is never null here, so the text is
            // always set.
            if (members.get(i).getFirstName() != null)
                viewHolder.nameView.setText(members.get(i).getFirstName() + " " + members.get(i).getLastName());
            // Patient members get a disabled grey name, but their checkbox stays enabled just as
            // for other members.
            if (members.get(i).isPatient()) {
                viewHolder.nameView.setEnabled(false);
                viewHolder.nameView.setTextColor(Color.parseColor("#AAAAAA"));
                viewHolder.checkBox.setEnabled(true);
            } else {
                viewHolder.nameView.setEnabled(true);
                viewHolder.nameView.setTextColor(Color.parseColor("#6d6e71"));
                viewHolder.checkBox.setEnabled(true);
            }

            // The checkbox is set from the model on every bind because holders are reused, and its
            // own clicked state would otherwise persist.
            if (members.get(i).isChecked()) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 0:
                View view0 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_member, viewGroup, false);
                // Each editable holder gets its own NameWatcher, which onBindViewHolder points at
                // the bound position.
                viewHolder = new EditableViewHolder(view0, new NameWatcher());
                break;
            case 1:
            case 3:
                View view1;
                if (viewType == 3) {
                    view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_master_member, viewGroup, false);
                } else {
                    view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_member, viewGroup, false);
                }
                viewHolder = new MemberViewHolder(view1);
                break;
            default:
                // getItemViewType only returns 0, 1 or 3, so this branch is reached only if those
                // values fall out of step.
                throw new RuntimeException(UiHelper.appendInt("there is no type that matches the type ", viewType, " + make sure your using types correctly"));
        }

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return members.size();
    }

    /**
     * Handles ordinary and master member rows; the click logic reports the member with false as
     * the second argument.
     */
    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        private View masterBadge;

        private CheckBox checkBox;

        private TextView nameView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.txt_member_name);
            this.checkBox = itemView.findViewById(R.id.chk_member);
            this.masterBadge = itemView.findViewById(R.id.view_master_badge);
            // Single selection: checking a row unchecks the previously selected one
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Four cases follow. If nothing was selected, the clicked row is checked and
                    // reported. If another row is clicked, the old row is unchecked and the new
                    // one is checked and reported. If the same checked row is clicked again, it is
                    // unchecked and null is reported. If the same unchecked row is clicked, it is
                    // re-checked and reported. Example: click row 1, then row 2 (row 1 unchecked),
                    // then row 2 again, which unchecks it and reports null.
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
                        } else if (members.get(selectedPosition).isChecked() == true) {
                            // The outer branch already requires the clicked position to equal
                            // selectedPosition, so only the unchecking path runs here.
                            if (getAdapterPosition() == selectedPosition) {
                                members.get(selectedPosition).setChecked(false);
                            } else
                                members.get(selectedPosition).setChecked(true);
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

    /**
     * Same single-selection rules as member rows, but selections report true and carry the typed
     * name; unchecking reports null with false.
     */
    public final class EditableViewHolder extends RecyclerView.ViewHolder {
        private EditText nameField;

        private CheckBox checkBox;

        public NameWatcher watcher;

        public EditableViewHolder(View itemView, NameWatcher watcher) {
            super(itemView);
            nameField = itemView.findViewById(R.id.edt_member_name);
            this.checkBox = itemView.findViewById(R.id.chk_member);
            this.watcher = watcher;
            nameField.addTextChangedListener(watcher);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (selectedPosition == -1) {
                        selectedPosition = getAdapterPosition();
                        members.get(selectedPosition).setChecked(true);
                        // The first selection stores the trimmed field text; later typing goes
                        // through NameWatcher, which stores text without trimming.
                        members.get(selectedPosition).setFirstName(nameField.getText().toString().trim());
                        listener.onItemClick(members.get(getAdapterPosition()), true);
                        notifyDataSetChanged();
                    } else {
                        if (getAdapterPosition() != selectedPosition) {
                            // When selection moves away from a dummy row, its typed name is
                            // cleared, and the rebind from notifyDataSetChanged then empties that
                            // field.
                            if (members.get(selectedPosition).isDummy()) {
                                members.get(selectedPosition).setFirstName("");
                            }
                            members.get(selectedPosition).setChecked(false);
                            members.get(getAdapterPosition()).setChecked(true);
                            listener.onItemClick(members.get(getAdapterPosition()), true);
                        } else if (members.get(selectedPosition).isChecked() == true) {
                            listener.onItemClick(null, false);
                            if (getAdapterPosition() == selectedPosition) {
                                members.get(selectedPosition).setChecked(false);
                            } else
                                members.get(selectedPosition).setChecked(true);


                        } else {
                            members.get(selectedPosition).setChecked(true);
                            listener.onItemClick(members.get(getAdapterPosition()), true);
                        }
                        selectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    // Writes the typed name back into the member at the bound position
    private final class NameWatcher implements TextWatcher {
        /**
         * Defaults to 0 until onBindViewHolder calls setPosition.
         */
        private int position;

        NameWatcher() {
        }

        public final void setPosition(int position) {
            this.position = position;
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // Runs on every edit, including text set programmatically during binding, and stores
            // the raw, untrimmed text.
            members.get(position).setFirstName(editable.toString());
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    }
}
