/*
 * Shows a patient's health-card parameters in a RecyclerView with two row layouts: a single value
 * field, or a lower/upper range pair stored in one string as "lower#upper". Text watchers write
 * every edit straight into the row's PatientHealthCardModel, which each EditText carries as its
 * tag; the save buttons then pass the whole list to PatientHealthFragment.updateData. Delete goes
 * through ConfirmForDeleteDialog, which calls back into delete() with the position after the row's
 * ids have been stashed in fields. The "dots" icon fetches a parameter's history and shows it in a
 * TrackerReportDialog, and the comment icons open a CommentHistoryDialog; the network calls show
 * and dismiss a shared loader dialog.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import app.evravo.network.RequestSigner;
import app.evravo.network.ApiClientProvider;

import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import app.util2.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model.PatientGetHealthHistoryRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model.PatientGetHealthHistoryResponse;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import tracker.report.TrackerReportDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientHealthCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ConfirmForDeleteDialog.DeleteListener {

    /**
     * Shared with the caller, since the constructor keeps the list it is given rather than a copy,
     * so edits made here are visible through that reference.
     */
    public ArrayList<PatientHealthCardModel> healthcardList;
    /**
     * Scratch array reused by every MyTextWatcher when splitting a range value; each watcher
     * overwrites it before reading it.
     */
    String[] array = new String[5];
    /**
     * Receives updateData on save and supplies the activity for dialogs.
     */
    PatientHealthFragment patientHealthFragment;
    /**
     * Set true when any value field gains focus and false when one loses it, so it reflects the
     * most recent focus event across all rows.
     */
    public boolean textchange;
    /**
     * Holds the holder most recently created in onCreateViewHolder, which is also what that method
     * returns for an unknown view type.
     */
    RecyclerView.ViewHolder mViewHolder;
    Context context;
    TrackerReportDialog healthHistoryDialog;
    /**
     * This field and HealthParameterKey are filled by a delete-icon click just before the confirm
     * dialog opens, and delete() reads them instead of looking the row up again.
     */
    String HealthMasterId;
    String HealthParameterKey;
    // drops '#' and '$', which are reserved as value separators
    private InputFilter filter = new InputFilter() {

        // Each incoming character is tested with indexOf against this set.
        private String blockCharacterSet = "#$";

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Every blocked character is removed, e.g. "12#" becomes "12" and "1#2" becomes
            // "12". Returning null keeps the input as typed.
            if (source != null) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (blockCharacterSet.indexOf(source.charAt(i)) < 0) {
                        kept.append(source.charAt(i));
                    }
                }
                // A new sequence is returned only when some character was dropped, so ordinary
                // typing passes through untouched.
                if (kept.length() != end - start) {
                    return kept;
                }
            }

            return null;
        }

    };


    /**
     * The context is cast to Activity for the loader and alert helpers, so it has to be an
     * Activity.
     */
    public PatientHealthCardAdapter(Context context, ArrayList<PatientHealthCardModel> healthcardList, PatientHealthFragment patientHealthFragment) {
        this.context = context;
        this.healthcardList = healthcardList;
        this.patientHealthFragment = patientHealthFragment;

    }

    /**
     * The position travels through the dialog and comes back as the argument of delete() once the
     * user confirms.
     */
    private void removeAt(int position) {

        new ConfirmForDeleteDialog(patientHealthFragment.getActivity(),
                this, "Delete",
                "Are you sure you want to delete?",
                "Confirm",
                "Cancel", position)
                .openDialog();
    }

    /**
     * Dismisses the loader as well, so callers that showed it need not close it separately.
     */
    private void showApiMessage(String message) {
        AppUtils2.showAlertAndFinish(message, (Activity) context);
        dismissLoader();
    }


    /**
     * Confirm callback from ConfirmForDeleteDialog; the position is the one captured when the icon
     * was clicked, not re-read from the holder.
     */
    @Override
    public void delete(int position) {


        // Rows whose master id differs from this all-zero constant are not deleted here; the user
        // only gets a message pointing to the settings screen and no request is sent.
        if (!HealthMasterId.equals("00000000-0000-0000-0000-000000000000")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(patientHealthFragment.getActivity(), "Delete from \n Setting --> Set Up HealthCard");

        } else {

            // Offline, only an alert is shown and the loader is never opened.
            if (NetworkUtils.isNetworkConnected()) {

                LoaderDialog.getInstance(patientHealthFragment.getActivity()).show();
                DeletePatientHealthCardRequestModel deletePatientHealthCardRequestModel = new DeletePatientHealthCardRequestModel();
                deletePatientHealthCardRequestModel.setCommandType("delete_patient_healthdetails");

                deletePatientHealthCardRequestModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
                deletePatientHealthCardRequestModel.setHealthParameterKey(HealthParameterKey);
                deletePatientHealthCardRequestModel.setHealthMasterId(HealthMasterId);
                deletePatientHealthCardRequestModel.setPatientId(EvraVoDoctorApplication.getPatientId());
                deletePatientHealthCardRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                // The request carries the doctor, master doctor and patient ids from the
                // application class plus the stashed key and master id.
                deletePatientHealthCardRequestModel.setDeleted(true);

                // The JSON of the request is handed to getClient along with the call itself.
                Call<String> apiCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(deletePatientHealthCardRequestModel)).deletePatientKey(deletePatientHealthCardRequestModel);

                new Gson().toJson(deletePatientHealthCardRequestModel);
                int logStatus = AppUtils.logLevel;
                apiCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        // The loader is closed first so every outcome below leaves it dismissed.
                        LoaderDialog.getInstance(patientHealthFragment.getActivity()).dismiss();
                        new Gson().toJson(response.body());
                        int responseLogStatus = AppUtils.logLevel;
                        // A response that is not successful, or whose check fails below, ends here
                        // without any message to the user.
                        if (response.isSuccessful()) {


                            DeletePatientHealthCardResponseModel baseModel = new DeletePatientHealthCardResponseModel();
                            baseModel = new Gson().fromJson(response.body(), DeletePatientHealthCardResponseModel.class);


                            // The body is only acted on when verifyResponse accepts it.
                            if (new RequestSigner().verifyResponse(response, response.body())) {
                                if (!baseModel.isError()) {
                                    EvravoAlertDialog.getInstance().onShowAlertDialog(patientHealthFragment.getActivity(), baseModel.getMessage());
                                    // Removes by the stored position and then redraws the whole
                                    // list, so the position must still point at the same row when
                                    // the response arrives.
                                    healthcardList.remove(position);
                                    notifyDataSetChanged();
                                } else {
                                    EvravoAlertDialog.getInstance().onShowAlertDialog(patientHealthFragment.getActivity(), baseModel.getMessage());
                                }


                            }
                        }

                    }


                    // A transport failure shows a connection message; the list stays unchanged.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                        LoaderDialog.getInstance(patientHealthFragment.getActivity()).dismiss();
                        EvravoAlertDialog.getInstance().onShowAlertDialog(patientHealthFragment.getActivity(), "Check your internet connection");


                    }
                });
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(patientHealthFragment.getActivity(), "Please Check your internet connection");

            }

        }


    }


    /**
     * Type 1 is the single-value layout and type 2 the range layout; onCreateViewHolder and
     * onBindViewHolder switch on these same numbers.
     */
    @Override
    public int getItemViewType(int position) {


        // Any health type other than the exact string "Single Text" is treated as a range, and
        // getHealthType must not return null here.
        if (healthcardList.get(position).getHealthType().equals("Single Text"))
            return 1;
        else return 2;
    }

    /**
     * Holds the single-value layout; the value field gets the separator filter so typed text can
     * never contain '#' or '$'.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        EditText healthParameterValue;
        TextView heathParameterName;
        TextView dots, deleteIcon;
        TextView commentIconGrey, commentIconBlue;
        Button save;

        public ViewHolder(View view) {
            super(view);


            heathParameterName = view.findViewById(R.id.heathParameterName);

            healthParameterValue = view.findViewById(R.id.healthParameterValue);
            healthParameterValue.setFilters(new InputFilter[]{filter});

            deleteIcon = view.findViewById(R.id.deleteIcon);
            dots = view.findViewById(R.id.dots);
            // Both icons are text views drawn with the icon typeface from the application class.
            dots.setTypeface(EvraVoDoctorApplication.getIconTypeface());
            deleteIcon.setTypeface(EvraVoDoctorApplication.getIconTypeface());

            commentIconGrey = view.findViewById(R.id.commentIconGrey);
            commentIconBlue = view.findViewById(R.id.commentIconBlue);
            save = view.findViewById(R.id.save_button);


        }
    }

    /**
     * Shows the fetched history; the status text becomes the dialog's title argument, and both the
     * history list and the adapter's current list are passed on.
     */
    public void openDialog(String status, ArrayList<PatientHealthCardModel> healthcardResponseModel, ArrayList<PatientHealthCardModel> healthcardModelList, PatientHealthFragment patientHealthFragment) {


        dismissLoader();

        // An empty history shows "No record" instead of opening the dialog.
        if (healthcardResponseModel.size() > 0) {
            healthHistoryDialog = new TrackerReportDialog((Activity) context);
            healthHistoryDialog.show(status, healthcardResponseModel, healthcardModelList, patientHealthFragment);
        } else
            AppUtils2.showAlertAndFinish("No record", (Activity) context);
    }

    /**
     * Loads the history of one parameter, keyed by the title shown in the row, and ends in
     * openDialog or an alert.
     */
    public void getHealthHistoryApi(String title) {
        // The loader is opened before the network check, and the offline branch closes it again
        // through showApiMessage.
        showLoader();
        if (NetworkUtils.isNetworkConnected()) {
            final PatientGetHealthHistoryRequest getHealthHistoryRequest = new PatientGetHealthHistoryRequest();
            getHealthHistoryRequest.setCommandType("get_patient_history");
            getHealthHistoryRequest.setPatientId(EvraVoDoctorApplication.getPatientId());
            // The parameter name from the row is sent as the health parameter key.
            getHealthHistoryRequest.setHealthParameterKey(title);
            getHealthHistoryRequest.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            getHealthHistoryRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

            // Same pattern as delete(): the request JSON goes to getClient and the call is queued
            // asynchronously.
            Call<String> apiCall = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(getHealthHistoryRequest)).getGetHealthHistory(getHealthHistoryRequest);

            new Gson().toJson(getHealthHistoryRequest);
            int logStatus = AppUtils.logLevel;

            apiCall.enqueue(new Callback<String>() {

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On failure the loader is closed and a connection alert is shown through the
                    // alert helper.
                    LoaderDialog.getInstance((Activity) context).dismiss();
                    AppUtils2.showAlertAndFinish("Please Check Your Internet Connection",

                            (Activity) context);
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    dismissLoader();
                    new Gson().toJson(response.body());
                    int responseLogStatus = AppUtils.logLevel;
                    if (response.isSuccessful()) {

                        PatientGetHealthHistoryResponse patientGetHealthHistoryResponse = new PatientGetHealthHistoryResponse();
                        patientGetHealthHistoryResponse = AppUtils.getGson().fromJson(response.body(), PatientGetHealthHistoryResponse.class);
                        // Only a body that passes verifyResponse is shown; otherwise the loader is
                        // simply closed.
                        if (new RequestSigner().verifyResponse(response, response.body())) {

                            if (patientGetHealthHistoryResponse.isError()) {
                                showApiMessage(patientGetHealthHistoryResponse.getMessage());

                            } else {
                                // A successful response hands the result's detail list, together
                                // with the current card list and fragment, to openDialog.
                                openDialog(title, patientGetHealthHistoryResponse.getResult().getLstHealthDetailList(), healthcardList, patientHealthFragment);
                            }
                        }
                    }
                }
            });
        } else {
            // Offline, the message comes from the no_internet_message string resource.
            showApiMessage(context.getResources().getString(R.string.no_internet_message));
        }
    }

    /**
     * Each bind re-attaches listeners that look up the row through getAdapterPosition at click
     * time, so they act on the row's current position rather than the one it had when bound.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        final String healthParameterValue = healthcardList.get(position).getHealthDetailValue();

        int pos = holder.getAdapterPosition();

        // Switches on the holder's own view type, which matches what getItemViewType returned for
        // this position.
        switch (holder.getItemViewType()) {

            case 1:
                final ViewHolder viewHolder = (PatientHealthCardAdapter.ViewHolder) holder;
                viewHolder.heathParameterName.setText(healthcardList.get(viewHolder
                        .getAdapterPosition()).getHealthParameterKey());


                // The tag is set before setText so that any watcher already on a reused EditText
                // writes into this row's model instead of the row it showed before.
                viewHolder.healthParameterValue.setTag(healthcardList.get(viewHolder
                        .getAdapterPosition()));

                // A blank or whitespace-only value is shown as an empty field; anything else is
                // shown as stored, untrimmed.
                if (!healthcardList.get(viewHolder
                        .getAdapterPosition()).getHealthDetailValue().trim().isEmpty()) {

                    viewHolder.healthParameterValue.setText(healthcardList.get(viewHolder
                            .getAdapterPosition()).getHealthDetailValue());

                } else viewHolder.healthParameterValue.setText("");

                // Only the shared textchange flag is updated on focus changes.
                viewHolder.healthParameterValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {

                        if (!b) {
                            textchange = false;
                        } else {
                            textchange = true;
                        }
                    }
                });
                // Save trims the field text into the model and passes the whole list, not just
                // this row, to the fragment.
                viewHolder.save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        healthcardList.get(viewHolder
                                .getAdapterPosition()).setHealthDetailValue(viewHolder.healthParameterValue.getText().toString().trim());

                        patientHealthFragment.updateData(healthcardList);
                    }
                });


                // The "value" type makes the watcher store the trimmed text directly in the tagged
                // model on every edit.
                MyTextWatcher myTextWatcher = new MyTextWatcher(viewHolder.healthParameterValue, viewHolder.heathParameterName, "value");
                viewHolder.healthParameterValue.addTextChangedListener(myTextWatcher);

                // The title is read back from the name label, which was filled with this row's
                // parameter key above.
                viewHolder.dots.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String title = viewHolder.heathParameterName.getText().toString();

                        getHealthHistoryApi(title);

                    }
                });


                // A non-blank comment shows the blue icon and hides the grey one; a blank comment
                // shows grey only.
                if (!healthcardList.get(viewHolder
                        .getAdapterPosition()).getHealthDetailComment().trim().isEmpty()) {
                    viewHolder.commentIconGrey.setVisibility(View.GONE);
                    viewHolder.commentIconBlue.setVisibility(View.VISIBLE);

                } else {
                    viewHolder.commentIconGrey.setVisibility(View.VISIBLE);
                    viewHolder.commentIconBlue.setVisibility(View.GONE);

                }


                // The blue and grey icons open the same dialog with the row's key, comment, the
                // full list and its position.
                viewHolder.commentIconBlue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        openCommentDialog(healthcardList.get(viewHolder
                                .getAdapterPosition()).getHealthParameterKey(), healthcardList.get(viewHolder
                                .getAdapterPosition()).getHealthDetailComment(), healthcardList, viewHolder
                                .getAdapterPosition());
                    }
                });

                viewHolder.commentIconGrey.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        openCommentDialog(healthcardList.get(viewHolder
                                .getAdapterPosition()).getHealthParameterKey(), healthcardList.get(viewHolder
                                .getAdapterPosition()).getHealthDetailComment(), healthcardList, viewHolder
                                .getAdapterPosition());
                    }
                });


                // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or
                // not they can be deleted here.
                if (!healthcardList.get(viewHolder
                        .getAdapterPosition()).getHealthMasterId().equals("00000000-0000-0000-0000-000000000000")) {

                    viewHolder.deleteIcon.setVisibility(View.INVISIBLE);
                } else viewHolder.deleteIcon.setVisibility(View.VISIBLE);


                // The row's master id and key are stored in fields before removeAt, because
                // delete() reads those fields after the user confirms.
                viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HealthMasterId = healthcardList.get(viewHolder
                                .getAdapterPosition()).getHealthMasterId();
                        HealthParameterKey = healthcardList.get(viewHolder
                                .getAdapterPosition()).getHealthParameterKey();
                        removeAt(viewHolder
                                .getAdapterPosition());

                    }
                });


                break;


            case 2:

                // Range rows store both bounds in one string, lower then upper, joined by '#',
                // with "$" able to mark an empty side.
                final RangeViewHolder rangeViewHolder = (RangeViewHolder) holder;

                String[] values;
                // Split before any watcher can rewrite the value during setText below;
                // Pattern.quote makes '#' match literally.
                values = healthcardList.get(rangeViewHolder
                        .getAdapterPosition()).getHealthDetailValue().split(Pattern.quote("#"));
                rangeViewHolder.heathParameterName.setText(healthcardList.get(rangeViewHolder
                        .getAdapterPosition()).getHealthParameterKey());


                // Both range fields share one model as their tag, so each watcher edits its own
                // side of the same stored string.
                rangeViewHolder.healthParameterUpperValue.setTag(healthcardList.get(rangeViewHolder
                        .getAdapterPosition()));

                rangeViewHolder.healthParameterLowerValue.setTag(healthcardList.get(rangeViewHolder
                        .getAdapterPosition()));

                rangeViewHolder.healthParameterUpperValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {

                        if (!b) {
                            textchange = false;
                        } else {
                            textchange = true;
                        }
                    }
                });

                rangeViewHolder.healthParameterLowerValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {

                        if (!b) {
                            textchange = false;
                        } else {
                            textchange = true;
                        }
                    }
                });


                // Save joins the trimmed fields with '#' and no "$", so lower "5" with a blank
                // upper is stored as "5#".
                rangeViewHolder.save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The fragment then receives the full list, as in the single-value save.
                        healthcardList.get(rangeViewHolder
                                .getAdapterPosition()).setHealthDetailValue(rangeViewHolder.healthParameterLowerValue.getText().toString().trim() + "#" + rangeViewHolder.healthParameterUpperValue.getText().toString().trim());
                        patientHealthFragment
                                .updateData(healthcardList);
                    }
                });

                // Unlike the single-value case, these watchers are attached before the fields are
                // filled, so the setText calls below trigger them.
                MyTextWatcher lowervalueWatcher = new MyTextWatcher(rangeViewHolder.healthParameterLowerValue, rangeViewHolder.heathParameterName, "lower");
                rangeViewHolder.healthParameterLowerValue.addTextChangedListener(lowervalueWatcher);


                MyTextWatcher UpperValueWatcher = new MyTextWatcher(rangeViewHolder.healthParameterUpperValue, rangeViewHolder.heathParameterName, "upper");
                rangeViewHolder.healthParameterUpperValue.addTextChangedListener(UpperValueWatcher);

                // The watchers rewrite the value while the fields are cleared and refilled, so the
                // stored string is kept here and put back afterwards.
                String storedValue = healthcardList.get(rangeViewHolder
                        .getAdapterPosition()).getHealthDetailValue();
                // Both fields are cleared first so a reused holder shows nothing from a previous
                // row when a side is missing.
                rangeViewHolder.healthParameterLowerValue.setText("");
                rangeViewHolder.healthParameterUpperValue.setText("");
                // With two parts each side is shown unless it is "$", so "$#9" gives a blank lower
                // and upper "9", and "5#9" fills both.
                if (values.length == 2) {
                    if (!values[0].equals("$"))
                        rangeViewHolder.healthParameterLowerValue.setText(values[0]);
                    if (!values[1].equals("$"))
                        rangeViewHolder.healthParameterUpperValue.setText(values[1]);
                } else if (values.length != 0) {
                    // With one part the text goes to the upper field when the stored value starts
                    // with '#' and to the lower field otherwise, so "5#" shows lower "5"; with
                    // zero parts, as for "#", both stay blank.
                    if (healthcardList.get(rangeViewHolder
                            .getAdapterPosition()).getHealthDetailValue().indexOf("#") == 0) {
                        rangeViewHolder.healthParameterUpperValue.setText(values[0]);
                    } else rangeViewHolder.healthParameterLowerValue.setText(values[0]);
                }
                // Restores the value captured before the setText calls, undoing whatever the
                // watchers wrote while the fields were being filled.
                healthcardList.get(rangeViewHolder
                        .getAdapterPosition()).setHealthDetailValue(storedValue);


                if (!healthcardList.get(rangeViewHolder
                        .getAdapterPosition()).getHealthDetailComment().trim().isEmpty()) {
                    rangeViewHolder.commentIconGrey.setVisibility(View.GONE);
                    rangeViewHolder.commentIconBlue.setVisibility(View.VISIBLE);

                } else {
                    rangeViewHolder.commentIconGrey.setVisibility(View.VISIBLE);
                    rangeViewHolder.commentIconBlue.setVisibility(View.GONE);

                }


                rangeViewHolder.commentIconBlue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        openCommentDialog(healthcardList.get(rangeViewHolder
                                .getAdapterPosition()).getHealthParameterKey(), healthcardList.get(rangeViewHolder
                                .getAdapterPosition()).getHealthDetailComment(), healthcardList, rangeViewHolder
                                .getAdapterPosition());
                    }
                });

                rangeViewHolder.commentIconGrey.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        openCommentDialog(healthcardList.get(rangeViewHolder
                                .getAdapterPosition()).getHealthParameterKey(), healthcardList.get(rangeViewHolder
                                .getAdapterPosition()).getHealthDetailComment(), healthcardList, rangeViewHolder
                                .getAdapterPosition());
                    }
                });


                rangeViewHolder.dot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String title = rangeViewHolder.heathParameterName.getText().toString();
                        getHealthHistoryApi(title);
                    }
                });

                // Same delete-icon rule as the single-value row.
                if (!healthcardList.get(rangeViewHolder
                        .getAdapterPosition()).getHealthMasterId().equals("00000000-0000-0000-0000-000000000000")) {

                    rangeViewHolder.deleteIcon.setVisibility(View.INVISIBLE);
                } else rangeViewHolder.deleteIcon.setVisibility(View.VISIBLE);


                // Stores the row's ids first, then opens the confirm dialog.
                rangeViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        HealthMasterId = healthcardList.get(rangeViewHolder
                                .getAdapterPosition()).getHealthMasterId();
                        HealthParameterKey = healthcardList.get(rangeViewHolder
                                .getAdapterPosition()).getHealthParameterKey();
                        removeAt(rangeViewHolder
                                .getAdapterPosition());

                    }
                });
                break;


        }


    }


    /**
     * Inflates the single-value layout for type 1 and the range layout for type 2.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(context).inflate(R.layout.patient_health_card_list_item_values, parent, false);
                mViewHolder = new PatientHealthCardAdapter.ViewHolder(view);
                return mViewHolder;
            case 2:
                View view2 = LayoutInflater.from(context).inflate(R.layout.patient_health_card_list_item_values_extra, parent, false);
                mViewHolder = new RangeViewHolder(view2);

                return mViewHolder;

        }

        // Reached only for a view type other than 1 or 2, and then returns whichever holder was
        // created last.
        return mViewHolder;

    }

    /**
     * Closes any loader, then opens the comment dialog with the row's key, its comment, the list
     * and the position.
     */
    public void openCommentDialog(String status, String reason_for_appoinment, ArrayList<PatientHealthCardModel> healthCardModels, int pos) {

        dismissLoader();

        new CommentHistoryDialog((Activity) context, patientHealthFragment).openDialog(status, reason_for_appoinment, healthCardModels, pos);
    }


    /**
     * The loader is reached through getInstance with this adapter's activity, and dismissLoader
     * goes through the same call.
     */
    private void showLoader() {
        LoaderDialog.getInstance((Activity) context).show();
    }

    private void dismissLoader() {
        LoaderDialog.getInstance((Activity) context).dismiss();
    }


    /**
     * Returns the same list object the adapter edits, so it already holds every change made by the
     * watchers and save buttons.
     */
    public ArrayList<PatientHealthCardModel> getChangedDataList() {

        return healthcardList;

    }

    /**
     * Copies each edit of one EditText into the model stored as that field's tag; type selects
     * how: "value" replaces the whole string, "lower" and "upper" rewrite one side of
     * "lower#upper".
     */
    public class MyTextWatcher implements TextWatcher {

        EditText editText;
        TextView textView;

        String type;


        /**
         * The name label is kept but afterTextChanged never reads it.
         */
        private MyTextWatcher(EditText editText, TextView textView, String type) {

            this.editText = editText;
            this.textView = textView;

            this.type = type;


        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs after every change, including changes made by setText during binding, and reads the
         * current model through the field's tag each time.
         */
        @Override
        public void afterTextChanged(Editable editable) {


            String value = Objects.toString(editable);

            String tag = ((PatientHealthCardModel) editText.getTag()).getHealthDetailValue();


            // Any type other than "value" is handled as a range, and any range type other than
            // "lower" is treated as upper.
            if (type.equals("value")) {

                ((PatientHealthCardModel) editText.getTag()).setHealthDetailValue(editable.toString().trim());


            } else {

                // range values are stored as "lower#upper", with "$" marking an empty side
                if (((PatientHealthCardModel) editText.getTag()).getHealthDetailValue().contains("#")) {

                    // Trailing empty parts are dropped by split, so "3#9" gives two parts, "3#"
                    // gives one and "#" gives none.
                    array = ((PatientHealthCardModel) editText.getTag()).getHealthDetailValue().split(Pattern.quote("#"));
                    // Two parts: only the edited side is replaced, so "3#$" with upper "9" becomes
                    // "3#9" and the "$" on the untouched side stays.
                    if (array.length == 2) {
                        if (type.equals("lower")) {
                            array[0] = editable.toString().trim();
                            ((PatientHealthCardModel) editText.getTag()).setHealthDetailValue(array[0] + "#" + array[1]);

                        } else {

                            array[1] = editable.toString().trim();
                            ((PatientHealthCardModel) editText.getTag()).setHealthDetailValue(array[0] + "#" + array[1]);

                        }


                    } else if (array.length == 1) {

                        // One part and the value does not start with '#', as in "3#": typing lower
                        // "4" gives "4#", typing upper "9" gives "3#9".
                        if (type.equals("lower")) {


                            // When the single part follows a leading '#', the new lower text is
                            // put in front of it.
                            if (((PatientHealthCardModel) editText.getTag()).getHealthDetailValue().indexOf("#") == 0)
                                ((PatientHealthCardModel) editText.getTag()).setHealthDetailValue(editable.toString().trim() + "#" + array[0]);
                            else
                                ((PatientHealthCardModel) editText.getTag()).setHealthDetailValue(editable.toString().trim() + "#");
                        } else
                            ((PatientHealthCardModel) editText.getTag()).setHealthDetailValue(array[0] + "#" + editable.toString().trim());

                    } else {

                        // No parts, as for "#": the untouched side becomes "$", so lower "4" gives
                        // "4#$" and upper "9" gives "$#9".
                        if (type.equals("lower"))
                            ((PatientHealthCardModel) editText.getTag()).setHealthDetailValue(editable.toString().trim() + "#" + "$");
                        else
                            ((PatientHealthCardModel) editText.getTag()).setHealthDetailValue("$#" + editable.toString().trim());
                    }

                } else {
                    // A value without '#', such as an empty one, is rebuilt the same way, so
                    // typing lower "3" into "" gives "3#$".
                    if (type.equals("lower"))
                        ((PatientHealthCardModel) editText.getTag()).setHealthDetailValue(editable.toString().trim() + "#" + "$");
                    else
                        ((PatientHealthCardModel) editText.getTag()).setHealthDetailValue("$#" + editable.toString().trim());
                }


            }

            tag = ((PatientHealthCardModel) editText.getTag()).getHealthDetailValue();

        }
    }


    /**
     * Counts every model in the shared list, whatever its type.
     */
    @Override
    public int getItemCount() {
        return healthcardList.size();
    }


    /**
     * Holds the range layout. Both value fields share the separator filter, so neither can take
     * '#' or '$'.
     */
    public class RangeViewHolder extends RecyclerView.ViewHolder {

        EditText healthParameterLowerValue, healthParameterUpperValue;
        TextView heathParameterName, dot, deleteIcon;
        TextView commentIconGrey, commentIconBlue;
        Button save;


        public RangeViewHolder(View itemView) {
            super(itemView);

            // The name label uses a different id from the single-value layout, while the icons and
            // save button use the same ids.
            heathParameterName = itemView.findViewById(R.id.rangeParameterName);

            healthParameterLowerValue = itemView.findViewById(R.id.healthParameterLowerValue);
            healthParameterUpperValue = itemView.findViewById(R.id.healthParameterUpperValue);
            healthParameterLowerValue.setFilters(new InputFilter[]{filter});
            healthParameterUpperValue.setFilters(new InputFilter[]{filter});

            deleteIcon = itemView.findViewById(R.id.deleteIcon);
            // Same dots id as the single-value row; its click also loads the history keyed by the
            // displayed name.
            dot = itemView.findViewById(R.id.dots);
            dot.setTypeface(EvraVoDoctorApplication.getIconTypeface());
            deleteIcon.setTypeface(EvraVoDoctorApplication.getIconTypeface());

            commentIconGrey = itemView.findViewById(R.id.commentIconGrey);
            commentIconBlue = itemView.findViewById(R.id.commentIconBlue);
            save = itemView.findViewById(R.id.save_button);


        }
    }
}
