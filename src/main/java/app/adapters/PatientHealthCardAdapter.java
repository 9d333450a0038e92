/*
 * Shows a patient's health card entries as editable rows of two kinds. Single-value rows edit the
 * stored value directly, while range rows split it into lower and upper fields. Each field's
 * watcher writes edits back into the shared model list, rebuilding range values in the lower#upper
 * form, and checkbox changes go into a position-indexed boolean array that the caller reads with
 * getCheckedStates. getView picks the row kind from getItemViewType and mutes the watchers while
 * it loads text into recycled views, so that binding does not count as an edit.
 */
package app.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public final class PatientHealthCardAdapter extends BaseAdapter {
    /**
     * One flag per position, written by checkbox listeners and read back in getView.
     */
    boolean[] checkedStates;
    Context context;
    ArrayList<PatientHealthCardModel> healthDetails;
    LayoutInflater inflater;
    /**
     * singleHolder and splitHolder are reassigned on every getView call and only refer to the row
     * currently being bound.
     */
    SingleValueViewHolder singleHolder;
    /**
     * Scratch array for a watcher's split result. Each split replaces it before it is read, so its
     * initial five slots are never used.
     */
    String[] healthParts = new String[5];
    /**
     * The filter holds no state, so this one instance is set on every input field.
     */
    private InputFilter filter = new TrailingSymbolFilter();
    SplitValueViewHolder splitHolder;

    public final boolean[] getCheckedStates() {
        return this.checkedStates;
    }

    public PatientHealthCardAdapter(Context context, ArrayList<PatientHealthCardModel> healthDetails, boolean[] checkedStates) {
        this.context = context;
        this.healthDetails = healthDetails;
        // An empty array gets a new all-false one sized to the list. A non-empty array is kept as
        // given and needs at least one slot per row, since getView indexes it by position.
        if (checkedStates.length > 0) {
            this.checkedStates = checkedStates;
        } else {
            this.checkedStates = new boolean[healthDetails.size()];
        }
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.healthDetails.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.healthDetails.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    /**
     * With two layouts, the list only hands getView a recycled row built for the same type, which
     * the getTag casts in getView depend on.
     */
    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getViewTypeCount() {
        return 2;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getItemViewType(int position) {
        // Only the exact text Single Text gets the single-value layout; any other type, including
        // a differently cased one, gets the range layout. A null type throws here.
        if (this.healthDetails.get(position).getHealthType().equals("Single Text")) {
            return 0;
        }
        return 1;
    }

    @Override // android.widget.Adapter
    public final View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            this.singleHolder = new SingleValueViewHolder();
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.health_single_value_row, null);
                this.singleHolder.valueInput = convertView.findViewById(R.id.single_value_input);
                this.singleHolder.checkBox = convertView.findViewById(R.id.single_value_check_box);
                // The mode string decides how the watcher writes back: value replaces the whole
                // stored text, while lower and upper each rewrite one side of lower#upper.
                this.singleHolder.watcher = new HealthDetailWatcher("value");
                this.singleHolder.valueInput.addTextChangedListener(this.singleHolder.watcher);
                convertView.setTag(this.singleHolder);
            } else {
                this.singleHolder = (SingleValueViewHolder) convertView.getTag();
            }
            // The listener is set before setChecked, so the box's own change writes into this
            // position's slot rather than into the slot of the row this recycled view last showed.
            this.singleHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    PatientHealthCardAdapter.this.checkedStates[position] = isChecked;
                }
            });
            this.singleHolder.checkBox.setChecked(this.checkedStates[position]);
            this.singleHolder.checkBox.setText(this.healthDetails.get(position).getHealthParameterKey().trim());
            // The watcher is muted while the model's value is loaded, and it gets the new position
            // before it is re-enabled.
            this.singleHolder.watcher.enabled = false;
            this.singleHolder.valueInput.setText(this.healthDetails.get(position).getHealthDetailValue().trim());
            this.singleHolder.watcher.position = position;
            this.singleHolder.watcher.enabled = true;
            this.singleHolder.valueInput.setSelection(this.singleHolder.valueInput.getText().length());
            this.singleHolder.valueInput.setFilters(new InputFilter[]{this.filter});
        } else {
            this.splitHolder = new SplitValueViewHolder();
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.health_split_value_row, null);
                this.splitHolder.lowerInput = convertView.findViewById(R.id.lower_input);
                this.splitHolder.upperInput = convertView.findViewById(R.id.upper_input);
                this.splitHolder.checkBox = convertView.findViewById(R.id.split_value_check_box);
                this.splitHolder.lowerWatcher = new HealthDetailWatcher("lower");
                this.splitHolder.upperWatcher = new HealthDetailWatcher("upper");
                this.splitHolder.lowerInput.addTextChangedListener(this.splitHolder.lowerWatcher);
                this.splitHolder.upperInput.addTextChangedListener(this.splitHolder.upperWatcher);
                convertView.setTag(this.splitHolder);
            } else {
                this.splitHolder = (SplitValueViewHolder) convertView.getTag();
            }
            this.splitHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    PatientHealthCardAdapter.this.checkedStates[position] = isChecked;
                }
            });
            this.splitHolder.lowerInput.setFilters(new InputFilter[]{this.filter});
            this.splitHolder.upperInput.setFilters(new InputFilter[]{this.filter});
            this.splitHolder.lowerInput.setSelection(this.splitHolder.lowerInput.getText().length());
            this.splitHolder.upperInput.setSelection(this.splitHolder.upperInput.getText().length());
            this.splitHolder.checkBox.setChecked(this.checkedStates[position]);
            this.splitHolder.checkBox.setText(this.healthDetails.get(position).getHealthParameterKey().trim());
            // Range values are stored as "lower#upper", with "$" marking an empty side.
            String[] splitter = this.healthDetails.get(position).getHealthDetailValue().split(Pattern.quote("#"));
            // Both watchers are muted before either field is set, so setting one field does not
            // rebuild the stored value from a half-updated pair.
            this.splitHolder.lowerWatcher.enabled = false;
            this.splitHolder.upperWatcher.enabled = false;
            // Example: "10#20" fills both fields. "$#20" clears the lower field and puts
            // 20 in the upper one.
            if (splitter.length == 2) {
                this.splitHolder.lowerInput.setText(splitter[0].equals("$") ? "" : splitter[0]);
                this.splitHolder.upperInput.setText(splitter[1].equals("$") ? "" : splitter[1]);
            } else if (splitter.length != 0) {
                // Reached with one piece, as from 10# (split drops trailing empty text) or from 7
                // with no separator; both have no leading # and fill the lower field.
                if (this.healthDetails.get(position).getHealthDetailValue().indexOf("#") == 0) {
                    this.splitHolder.upperInput.setText(splitter[0]);
                } else {
                    this.splitHolder.lowerInput.setText(splitter[0]);
                }
            }
            // Positions are updated while the watchers are muted, so the next typed character
            // rewrites this row's entry.
            this.splitHolder.lowerWatcher.position = position;
            this.splitHolder.upperWatcher.position = position;
            this.splitHolder.lowerWatcher.enabled = true;
            this.splitHolder.upperWatcher.enabled = true;
        }
        return convertView;
    }

    /**
     * Views and the watcher of a single-value row, kept as the row's tag.
     */
    public final class SingleValueViewHolder {
        CheckBox checkBox;
        EditText valueInput;
        HealthDetailWatcher watcher;

        public SingleValueViewHolder() {
        }
    }

    /**
     * Views and the two side watchers of a range row, kept as the row's tag.
     */
    public final class SplitValueViewHolder {
        CheckBox checkBox;
        EditText lowerInput;
        HealthDetailWatcher lowerWatcher;
        EditText upperInput;
        HealthDetailWatcher upperWatcher;

        public SplitValueViewHolder() {
        }
    }

    /**
     * Rebuilds the model entry at position from one field's text; it changes nothing while enabled
     * is false.
     */
    private final class HealthDetailWatcher implements TextWatcher {
        boolean enabled;
        String mode;
        int position;

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        HealthDetailWatcher(String mode) {
            this.mode = mode;
        }

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable s) {
            Objects.toString(s);
            PatientHealthCardAdapter.this.healthDetails.get(this.position).getHealthDetailValue();
            if (this.enabled) {
                if (this.mode.equals("value")) {
                    // In value mode the trimmed text replaces the stored value as is.
                    PatientHealthCardAdapter.this.healthDetails.get(this.position).setHealthDetailValue(s.toString().trim());
                } else if (PatientHealthCardAdapter.this.healthDetails.get(this.position).getHealthDetailValue().contains("#")) {
                    // The stored value already has a separator, so it is split and only this
                    // field's side is replaced.
                    String[] parts = PatientHealthCardAdapter.this.healthDetails.get(this.position).getHealthDetailValue().split(Pattern.quote("#"));
                    PatientHealthCardAdapter.this.healthParts = parts;
                    // With two pieces, the edited side is swapped in. For stored $#20 and 5 typed
                    // in lower, parts are [$, 20] and the result is 5#20.
                    if (parts.length == 2) {
                        if (this.mode.equals("lower")) {
                            PatientHealthCardAdapter.this.healthParts[0] = s.toString().trim();
                            PatientHealthCardAdapter.this.healthDetails.get(this.position).setHealthDetailValue(PatientHealthCardAdapter.this.healthParts[0] + "#" + PatientHealthCardAdapter.this.healthParts[1]);
                        } else {
                            PatientHealthCardAdapter.this.healthParts[1] = s.toString().trim();
                            PatientHealthCardAdapter.this.healthDetails.get(this.position).setHealthDetailValue(PatientHealthCardAdapter.this.healthParts[0] + "#" + PatientHealthCardAdapter.this.healthParts[1]);
                        }
                    } else if (parts.length == 1) {
                        // One piece, as for stored 10#: typing 15 in lower gives 15#, and typing
                        // 20 in upper gives 10#20.
                        if (this.mode.equals("lower")) {
                            if (PatientHealthCardAdapter.this.healthDetails.get(this.position).getHealthDetailValue().indexOf("#") == 0) {
                                PatientHealthCardAdapter.this.healthDetails.get(this.position).setHealthDetailValue(s.toString().trim() + "#" + PatientHealthCardAdapter.this.healthParts[0]);
                            } else {
                                PatientHealthCardAdapter.this.healthDetails.get(this.position).setHealthDetailValue(s.toString().trim() + "#");
                            }
                        } else {
                            PatientHealthCardAdapter.this.healthDetails.get(this.position).setHealthDetailValue(PatientHealthCardAdapter.this.healthParts[0] + "#" + s.toString().trim());
                        }
                    } else if (this.mode.equals("lower")) {
                        // No pieces, as for a stored lone #: the edited side is written and the
                        // other side is filled with $, the empty-side marker.
                        PatientHealthCardAdapter.this.healthDetails.get(this.position).setHealthDetailValue(s.toString().trim() + "#$");
                    } else {
                        PatientHealthCardAdapter.this.healthDetails.get(this.position).setHealthDetailValue("$#" + s.toString().trim());
                    }
                } else if (this.mode.equals("lower")) {
                    // No separator yet, for example an empty value: typing 5 in lower stores 5#$,
                    // and typing 5 in upper stores $#5.
                    PatientHealthCardAdapter.this.healthDetails.get(this.position).setHealthDetailValue(s.toString().trim() + "#$");
                } else {
                    PatientHealthCardAdapter.this.healthDetails.get(this.position).setHealthDetailValue("$#" + s.toString().trim());
                }
            }
            PatientHealthCardAdapter.this.healthDetails.get(this.position).getHealthDetailValue();
        }
    }
}
