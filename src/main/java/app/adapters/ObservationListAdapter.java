/*
 * Shows a list of observations as editable rows, each with a checkbox titled by the observation, a
 * value field and a delete button. A per-row text watcher copies edits back into the shared model
 * list. Checkbox changes go into a boolean array indexed by position, which callers read with
 * getCheckedStates. Deleting takes two steps: the row's button records its ids and position in
 * adapter fields and opens a confirm dialog, and the dialog's callback shouldDelete sends the
 * request. On success the row is removed from both the list and the array.
 */
package app.adapters;

import app.evravo.network.ApiClientProvider;

import app.util.MiscUtils;

import app.util2.NetworkUtils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.DeleteObservationRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.DeleteObservationResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationListModel;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ObservationListAdapter extends BaseAdapter implements ConfirmForDeleteDialog.ConfirmForDeleteDialogListner {
    /**
     * One flag per row position. Checkbox listeners write into it and getView reads it back, so a
     * row's selection survives view recycling.
     */
    boolean[] checkedStates;
    Context context;
    /**
     * prescriptionId, observationMasterId, observationValuesId and selectedPosition are set by the
     * last delete click and read later by shouldDelete, so they always describe the row tapped
     * most recently.
     */
    String prescriptionId;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound at that moment,
     * not to any per-row state.
     */
    ObservationViewHolder holder;
    LayoutInflater inflater;
    String observationMasterId;
    ArrayList<ObservationListModel> observations;
    int selectedPosition;
    String observationValuesId;

    /**
     * Returns the live array, so later checkbox changes show up in what the caller holds.
     */
    public final boolean[] getCheckedStates() {
        return this.checkedStates;
    }

    public ObservationListAdapter(Context context, ArrayList<ObservationListModel> observations, boolean[] checkedStates) {
        this.context = context;
        this.observations = observations;
        // An empty array means no saved selection, and a new all-false array sized to the list is
        // made. A non-empty array is kept as given and needs at least one slot per row, since
        // getView indexes it by position.
        if (checkedStates.length > 0) {
            this.checkedStates = checkedStates;
        } else {
            this.checkedStates = new boolean[observations.size()];
        }
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.observations.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.observations.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when a row is removed.
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(final int position, View convertView, ViewGroup parent) {
        this.holder = new ObservationViewHolder();
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.observation_value_row, null);
            this.holder.valueInput = convertView.findViewById(R.id.observation_value_input);
            this.holder.checkBox = convertView.findViewById(R.id.observation_check_box);
            this.holder.deleteButton = convertView.findViewById(R.id.observation_delete_button);
            ObservationViewHolder observationViewHolder = this.holder;
            // A new row gets one watcher for its whole life; the holder stored in the tag lets a
            // recycled row reuse the same views and watcher.
            observationViewHolder.watcher = new ObservationValueWatcher();
            this.holder.valueInput.addTextChangedListener(this.holder.watcher);
            convertView.setTag(this.holder);
        } else {
            this.holder = (ObservationViewHolder) convertView.getTag();
        }
        // The listener is replaced before setChecked, so checking the recycled box writes this
        // position's own value back into its slot instead of into the slot of the row the view
        // showed before.
        this.holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ObservationListAdapter.this.checkedStates[position] = isChecked;
            }
        });
        this.holder.checkBox.setText(this.observations.get(position).getObservationTitle());
        // Each click captures this row's ids into adapter fields, then hands the adapter to the
        // dialog as its listener; shouldDelete reads those fields once the dialog answers.
        this.holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                ObservationListAdapter adapter = ObservationListAdapter.this;
                String prescriptionId = adapter.observations.get(position).getEPrescriptionId();
                String observationMasterId = ObservationListAdapter.this.observations.get(position).getObservationMasterId();
                String observationValuesId = ObservationListAdapter.this.observations.get(position).getObservationValuesId();
                adapter.prescriptionId = prescriptionId;
                adapter.observationMasterId = observationMasterId;
                adapter.observationValuesId = observationValuesId;
                adapter.selectedPosition = position;
                new ConfirmForDeleteDialog((Activity) adapter.context, adapter, "Delete", "This field will be permanently deleted. \n Do you really want to delete?", "Confirm", "Cancel", "Deleted Successfully").openDialog();
            }
        });
        this.holder.checkBox.setChecked(this.checkedStates[position]);
        // Keep the watcher from writing back while the recycled row is rebound.
        this.holder.watcher.enabled = false;
        // The position moves to the new row while the watcher is muted, so the next user edit
        // lands on the right model entry.
        this.holder.watcher.position = position;
        this.holder.valueInput.setText(this.observations.get(position).getObservationValue());
        this.holder.watcher.enabled = true;
        // Places the caret after the loaded text.
        this.holder.valueInput.setSelection(this.holder.valueInput.getText().length());
        return convertView;
    }

    @Override // apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog.ConfirmForDeleteDialogListner
    public final void shouldDelete(boolean yes) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(this.context).show();
            DeleteObservationRequestModel deleteObservationRequestModel = new DeleteObservationRequestModel();
            deleteObservationRequestModel.setCommandType("delete_observation");
            deleteObservationRequestModel.setEPrescriptionId(this.prescriptionId);
            deleteObservationRequestModel.setObservationMasterId(this.observationMasterId);
            deleteObservationRequestModel.setObservationValuesId(this.observationValuesId);
            // The request JSON is given to getClient as well as sent as the body; the call runs
            // asynchronously and reports back through the callbacks below.
            ApiClientProvider.newInstance().getClient(new Gson().toJson(deleteObservationRequestModel)).deleteObservation(deleteObservationRequestModel).enqueue(new Callback<String>() {
                @Override // retrofit2.Callback
                public final void onResponse(Call<String> call, Response<String> response) {
                    if (MiscUtils.dismissAndCheckSuccess((Activity) ObservationListAdapter.this.context, response)) {
                        DeleteObservationResponseModel deleteObservationResponseModel = new DeleteObservationResponseModel();
                        DeleteObservationResponseModel responseModel = (DeleteObservationResponseModel) new Gson().fromJson(response.body(), deleteObservationResponseModel.getClass());
                        // Rows change only when the helper check passes, verifyResponse returns
                        // true and the body reports no error; on a reported error only the message
                        // is shown.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (!responseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) ObservationListAdapter.this.context, responseModel.getMessage());
                                // Removes by the stored position, so the list must not have
                                // changed order between the delete click and this response.
                                ObservationListAdapter.this.observations.remove(ObservationListAdapter.this.selectedPosition);
                                boolean[] states = ObservationListAdapter.this.checkedStates;
                                int removed = ObservationListAdapter.this.selectedPosition;
                                // Shifts the flags left over the removed slot so they stay aligned
                                // with the list. For [T,F,T,T] with 1 removed, 4-1-1 = 2 entries
                                // are copied from index 2 to index 1, giving [T,T,T,T], and
                                // clearing the last slot gives [T,T,T,F]. The array keeps its
                                // length, so it ends with spare slots beyond getCount.
                                System.arraycopy(states, removed + 1, states, removed, states.length - removed - 1);
                                states[states.length - 1] = false;
                                // Makes the list rebind its rows to their new positions.
                                ObservationListAdapter.this.notifyDataSetChanged();
                            } else {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) ObservationListAdapter.this.context, responseModel.getMessage());
                            }
                        }
                    }
                }

                @Override // retrofit2.Callback
                public final void onFailure(Call<String> call, Throwable t) {
                    // On a transport failure the loader is closed here before the alert.
                    LoaderDialog.getInstance(ObservationListAdapter.this.context).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) ObservationListAdapter.this.context, "Check your internet connection");
                }
            });
            return;
        }
        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.context, "Please Check your internet connection");
    }

    /**
     * One row's views plus its watcher, kept as the row view's tag.
     */
    public final class ObservationViewHolder {
        CheckBox checkBox;
        Button deleteButton;
        EditText valueInput;
        ObservationValueWatcher watcher;

        public ObservationViewHolder() {
        }
    }

    /**
     * Copies user edits into the model entry at position; it ignores changes while enabled is
     * false.
     */
    private final class ObservationValueWatcher implements TextWatcher {
        boolean enabled;
        int position;

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        ObservationValueWatcher() {
        }

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable s) {
            if (this.enabled) {
                // The trimmed text is stored, so typing " 12 " saves "12" while the field still
                // shows the spaces.
                ObservationListAdapter.this.observations.get(this.position).setObservationValue(s.toString().trim());
            }
        }
    }
}
