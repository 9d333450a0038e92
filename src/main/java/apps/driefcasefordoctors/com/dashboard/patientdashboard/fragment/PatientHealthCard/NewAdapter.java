/*
 * Binds a list of PatientHealthCardModel rows to an AdapterView. Rows whose HealthType is "Single
 * Text" get a one-field layout, and every other type gets a lower/upper layout. Edits flow back
 * into the same list the fragment passed in: each EditText carries a MyTextWatcher that rewrites
 * HealthDetailValue, storing range rows as "lower#upper" strings in which "$" can mark a missing
 * side, and getView decodes that string whenever a row is bound. Each bound row also gets handlers
 * that open a comment dialog, fetch the parameter's history from the server into a
 * TrackerReportDialog, or start deletion. Deletion takes two steps: the icon click saves the row's
 * master id and key in adapter fields and opens a confirmation dialog, then the delete callback
 * reads those fields, calls the delete service and removes the row from the list on success.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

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

/*This Class is created to bind the list, its view and show the health
card items available in list.*/
public class NewAdapter extends BaseAdapter implements ConfirmForDeleteDialog.DeleteListener
{
    /**
     * The caller's list itself, not a copy: watchers write edited values into it and delete()
     * removes rows from it, so the fragment sees both changes through its own reference or through
     * getChangedDataList.
     */
    public ArrayList<PatientHealthCardModel> healthcardList;
    Context context;
    PatientHealthFragment patientHealthFragment;
    TrackerReportDialog healthHistoryDialog;
    /**
     * Set by a delete-icon click just before the confirmation dialog opens, and read back in
     * delete(). Together with HealthParameterKey they describe one row at a time.
     */
    String HealthMasterId;
    String HealthParameterKey;
    private LayoutInflater mInflater;


    /**
     * Scratch array shared by every MyTextWatcher; afterTextChanged replaces it with a fresh split
     * result before reading it.
     */
    String[] array=new String[5];


    //Constructor
    public NewAdapter(Context context,
                      ArrayList<PatientHealthCardModel> healthcardList, PatientHealthFragment patientHealthFragment) {
        super();
        this.context = context;
        this.healthcardList = healthcardList;
        this.patientHealthFragment = patientHealthFragment;

        // The inflater is fetched once here; getView uses it only when no recycled view is
        // offered.
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of distinct values getItemViewType returns. The framework
        // then only hands back a convertView of the same layout, which the ViewHolder and
        // RangeViewHolder casts depend on.
        return 2;
    }


    //this method returns the view type of an item: 0 for single text, 1 for range
    @Override
    public int getItemViewType(int position) {
        // Any type other than the exact string "Single Text", including one that differs only in
        // case, gets the range layout. A null HealthType throws here, because equals is called on
        // it.
        if (healthcardList.get(position).getHealthType().equals("Single Text")) {
            return 0;
        } else {
            return 1;
        }
    }

    //this method returns the size of the list
    @Override
    public int getCount() {
        return healthcardList.size();
    }

    /**
     * Returns the live list, including every value the watchers have written, not a snapshot.
     */
    ArrayList<PatientHealthCardModel> getChangedDataList()
    {
        return healthcardList;
    }


    //this method returns object from a particular position
    @Override
    public Object getItem(int position) {
        return healthcardList.get(position);
    }

    //this method returns id of an item
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when delete() removes a row and later rows move
        // up.
        return position;
    }

    // strips '#' and '$', which are used as separators in stored values
    private InputFilter filter = new InputFilter() {
        String blockCharacterSet = "#$";

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Every blocked character is removed, so typing "5#" yields "5" and pasting "1#2"
            // yields "12". Returning null keeps the input as typed.
            if (source != null) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (blockCharacterSet.indexOf(source.charAt(i)) < 0) {
                        kept.append(source.charAt(i));
                    }
                }
                // Comparing lengths shows whether anything was dropped; only then is the filtered
                // text returned in place of the source range.
                if (kept.length() != end - start) {
                    return kept;
                }
            }
            return null;
        }

    };


    //this method is called to render each row of list
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // We need to get the best view (re-used if possible) and then
        // retrieve its corresponding view holder for
        // faster lookups.
        View view;
        // Case 0 binds the single-value layout; every other type falls into the default branch and
        // binds the range layout.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                final ViewHolder holder ;
                // First, try to reuse the current view:
                if (convertView == null) {
                    holder = new ViewHolder();
                    // no view to re-use, create new
                    view = mInflater.inflate(R.layout.patienthealth_detail_single_list_item,
                            null);
                    holder.heathParameterName = view.findViewById(R.id.tvHealthParameterName);
                    holder.healthParameterValue = view.findViewById(R.id.etHealthParameterValue);
                    // The same separator filter is put on single-value fields, so no row's stored
                    // value can contain a typed '#' or '$'.
                    holder.healthParameterValue.setFilters(new InputFilter[] { filter });
                    holder.deleteIcon = view.findViewById(R.id.txtDeleteHealthdetail);
                    holder.dots=view.findViewById(R.id.text_view_dots);
                    holder.dots.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
                    holder.deleteIcon.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
                    holder.commentIconGrey = view .findViewById(R.id.tvCommentIconGrey);
                    holder.commentIconBlue=view.findViewById(R.id.tvCommentIconBlue);

                    // One watcher is made per inflated row and stays attached for the life of the
                    // view. Recycling only retargets it through setPosition, so listeners never
                    // pile up on the EditText.
                    holder.myTextWatcher1 = new MyTextWatcher(holder.healthParameterValue, holder.heathParameterName,"value");
                    holder.healthParameterValue.addTextChangedListener(holder.myTextWatcher1);

                    view.setTag(holder);
                } else {
                    // view already defined, retrieve view holder
                    view = convertView;
                    holder = (ViewHolder) view.getTag();
                }
                //sets health details on list
                holder.heathParameterName.setText(healthcardList.get(position).getHealthParameterKey());
                // The watcher is switched off before setText, because setText fires
                // afterTextChanged. If it were left on, binding a recycled view would write this
                // row's text into the row at the watcher's old position.
                holder.myTextWatcher1.setActive(false);
                holder.healthParameterValue.setText(healthcardList.get(position).getHealthDetailValue());
                // The position is updated only after the text is set, and the watcher is
                // re-enabled last, so only later typing writes to this row.
                holder.myTextWatcher1.setPosition(position);
                holder.myTextWatcher1.setActive(true);
                // Puts the cursor after the bound text.
                holder.healthParameterValue.setSelection(holder.healthParameterValue.getText().length());
                //Sets Comment view on list
                if (healthcardList.get(position).getHealthDetailComment().trim().isEmpty()) {
                    holder.commentIconGrey.setVisibility(View.VISIBLE);
                    holder.commentIconBlue.setVisibility(View.GONE);
                } else {
                    holder.commentIconBlue.setVisibility(View.VISIBLE);
                    holder.commentIconGrey.setVisibility(View.GONE);
                }
                // The delete icon shows only for rows whose master id equals this fixed id string.
                // Otherwise it is INVISIBLE rather than GONE, so it still keeps its space in the
                // row layout.
                if(!healthcardList.get(position).getHealthMasterId().equals("00000000-0000-0000-0000-000000000000"))
                {
                    holder.deleteIcon.setVisibility(View.INVISIBLE);
                }
                else {
                    holder.deleteIcon.setVisibility(View.VISIBLE);
                }
                //click to delete button to delete the items
                holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id and key are saved in adapter fields before the dialog opens,
                        // because the delete callback receives only the position.
                        HealthMasterId=healthcardList.get(position).getHealthMasterId();
                        HealthParameterKey=healthcardList.get(position).getHealthParameterKey();
                        removeAt(position);
                    }
                });

                // Launch Comment dialog
                holder.commentIconBlue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both comment icons open the same dialog; only their colour tells whether
                        // a comment exists.
                        openCommentDialog(healthcardList.get(position).getHealthParameterKey(), healthcardList.get(position).getHealthDetailComment(), healthcardList, position);
                    }
                });
                holder.commentIconGrey.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCommentDialog(healthcardList.get(position).getHealthParameterKey(), healthcardList.get(position).getHealthDetailComment(), healthcardList, position);
                    }
                });
                holder.dots.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The parameter key serves both as the history request key and as the
                        // dialog title.
                        getHealthHistoryApi(healthcardList.get(position).getHealthParameterKey());
                    }
                });
                break;
            default:
                final RangeViewHolder rangeHolder;
                // First, try to reuse the current view:
                if (convertView == null) {
                    rangeHolder = new RangeViewHolder();

                    // no view to re-use, create new
                    view = mInflater.inflate(R.layout.patienthealth_detail_range_list_item, null);
                    rangeHolder.heathParameterName = view.findViewById(R.id.tvHealthParamName);
                    rangeHolder.healthParameterLowerValue = view.findViewById(R.id.etHealthParamLowerValue);
                    rangeHolder.healthParameterUpperValue = view.findViewById(R.id.etHealthParamUpperValue);
                    rangeHolder.healthParameterLowerValue.setFilters(new InputFilter[] { filter });
                    rangeHolder.healthParameterUpperValue.setFilters(new InputFilter[] { filter });

                    rangeHolder.deleteIcon = view.findViewById(R.id.txtDeleteHealthdetail);
                    rangeHolder.dot=view.findViewById(R.id.text_view_dots);
                    rangeHolder.dot.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
                    rangeHolder.deleteIcon.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
                    rangeHolder.commentIconGrey = view.findViewById(R.id.tvCommentIconGrey);
                    rangeHolder.commentIconBlue=view.findViewById(R.id.tvCommentIconBlue);
                    // Lower and upper fields get separate watchers tagged "lower" and "upper";
                    // afterTextChanged uses the tag to choose which side of the "lower#upper"
                    // value to rewrite.
                    rangeHolder.myTextWatcher2 = new MyTextWatcher(rangeHolder.healthParameterLowerValue, rangeHolder.heathParameterName,"lower");
                    rangeHolder.myTextWatcher3 = new MyTextWatcher(rangeHolder.healthParameterUpperValue, rangeHolder.heathParameterName,"upper");
                    rangeHolder.healthParameterLowerValue.addTextChangedListener(rangeHolder.myTextWatcher2);
                    rangeHolder.healthParameterUpperValue.addTextChangedListener(rangeHolder.myTextWatcher3);
                    view.setTag(rangeHolder);
                } else {
                    // view already defined, retrieve view holder
                    view = convertView;
                    rangeHolder = (RangeViewHolder) view.getTag();
                }
                //Sets rangeParameter Name
                rangeHolder.heathParameterName.setText(healthcardList.get(position).getHealthParameterKey());
                //Sets upper and lower value of range parameter values
                String[] value = healthcardList.get(position).getHealthDetailValue().split(Pattern.quote("#"));
                // Both watchers are disabled before either field changes, because the clearing and
                // refilling below would otherwise rewrite the value that is being decoded.
                rangeHolder.myTextWatcher2.setActive(false);
                rangeHolder.myTextWatcher3.setActive(false);
                // Range values are stored as "lower#upper", with "$" for an empty side. "5#10"
                // fills both fields; "$#10" fills only the upper field; "5#" splits to ["5"] and
                // fills only the lower field. A side equal to "$" empties its field.
                rangeHolder.healthParameterLowerValue.setText("");
                rangeHolder.healthParameterUpperValue.setText("");
                // Two parts fill both sides, so "5#10" gives "5" and "10". A value of just "#"
                // splits to zero parts, skips both branches and leaves both fields cleared.
                if (value.length == 2) {
                    rangeHolder.healthParameterLowerValue.setText(value[0].equals("$") ? "" : value[0]);
                    rangeHolder.healthParameterUpperValue.setText(value[1].equals("$") ? "" : value[1]);
                } else if (value.length != 0)
                {
                    // One part: if the stored value starts with '#' it goes to the upper field;
                    // otherwise it goes to the lower field unless it is "$". Both "7" (no '#') and
                    // "5#" land in the lower field, and an empty value splits to [""], which sets
                    // the lower field to empty.
                    if(healthcardList.get(position).getHealthDetailValue().indexOf("#") == 0){
                        rangeHolder.healthParameterUpperValue.setText(value[0]);
                    }else if (!value[0].equals("$"))
                        rangeHolder.healthParameterLowerValue.setText(value[0]);
                }
                rangeHolder.myTextWatcher2.setPosition(position);
                rangeHolder.myTextWatcher3.setPosition(position);
                // The watchers are re-enabled only after both fields hold this row's text, so
                // neither one records the cleared state in between.
                rangeHolder.myTextWatcher2.setActive(true);
                rangeHolder.myTextWatcher3.setActive(true);
                rangeHolder.healthParameterLowerValue.setSelection(rangeHolder.healthParameterLowerValue.getText().length());
                rangeHolder.healthParameterUpperValue.setSelection(rangeHolder.healthParameterUpperValue.getText().length());
                //Sets comment of Range parameter
                if (healthcardList.get(position).getHealthDetailComment().trim().isEmpty()) {
                    rangeHolder.commentIconGrey.setVisibility(View.VISIBLE);
                    rangeHolder.commentIconBlue.setVisibility(View.GONE);
                } else {
                    rangeHolder.commentIconBlue.setVisibility(View.VISIBLE);
                    rangeHolder.commentIconGrey.setVisibility(View.GONE);
                }
                if(!healthcardList.get(position).getHealthMasterId().equals("00000000-0000-0000-0000-000000000000"))
                {
                    rangeHolder.deleteIcon.setVisibility(View.INVISIBLE);
                }
                else {
                    rangeHolder.deleteIcon.setVisibility(View.VISIBLE);
                }
                //click to delete button to delete the items
                rangeHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HealthMasterId=healthcardList.get(position).getHealthMasterId();
                        HealthParameterKey=healthcardList.get(position).getHealthParameterKey();
                        removeAt(position);
                    }
                });

                //Open Comment dialog
                rangeHolder.commentIconBlue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCommentDialog(healthcardList.get(position).getHealthParameterKey(), healthcardList.get(position).getHealthDetailComment(), healthcardList, position);
                    }
                });
                rangeHolder.commentIconGrey.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCommentDialog(healthcardList.get(position).getHealthParameterKey(), healthcardList.get(position).getHealthDetailComment(), healthcardList, position);
                    }
                });
                rangeHolder.dot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getHealthHistoryApi(healthcardList.get(position).getHealthParameterKey());

                    }
                });
                break;
        }
        return view;
    }


    /**
     * Fetches the stored history of one parameter key for the current patient and, on a valid
     * reply, opens it beside the current list. The loader is shown before the network check; the
     * no-network branch goes through showApiMessage, which dismisses it again.
     */
    private void getHealthHistoryApi(final String title) {
        showLoader();
        if(NetworkUtils.isNetworkConnected()) {
            PatientGetHealthHistoryRequest validateUserModel = new PatientGetHealthHistoryRequest();
            // Patient, doctor and master doctor ids come from EvraVoDoctorApplication, not from
            // the row; only the parameter key is taken from the list.
            validateUserModel.setCommandType("get_patient_history");
            validateUserModel.setPatientId(EvraVoDoctorApplication.getPatientId());
            validateUserModel.setHealthParameterKey(title);
            validateUserModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            validateUserModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            String param=AppUtils.getGson().toJson(validateUserModel);
            // The request is serialized with the shared Gson, and that JSON goes to getClient
            // while the model itself goes to the service method.
            Call<String> call = ApiClientProvider.newInstance().getClient(param)
                    .getGetHealthHistory(validateUserModel);
            new Gson().toJson(validateUserModel);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, final Response<String> response) {
                    // The loader is closed before any check, so a reply that is unsuccessful or
                    // fails verification just closes it with no message.
                    dismissLoader();
                    new Gson().toJson(response.body());
                    if (response.isSuccessful()) {
                        PatientGetHealthHistoryResponse getMyPatiensDetailResult = new PatientGetHealthHistoryResponse();

                        // The body is parsed before the signature check; the parsed result is used
                        // only if verifyResponse accepts the response.
                        getMyPatiensDetailResult = AppUtils.getGson().fromJson(response.body(), PatientGetHealthHistoryResponse.class);

                        RequestSigner rs = new RequestSigner();

                        if (rs.verifyResponse(response, response.body())) {

                        /*check for error after deserailize response from api*/

                            if (getMyPatiensDetailResult.isError()) {
                               showApiMessage(getMyPatiensDetailResult.getMessage());
                            } else {
                                // The server's history list and the adapter's live list are both
                                // handed to the dialog, together with the fragment.
                                openDialog(title,getMyPatiensDetailResult.getResult().getLstHealthDetailList(),healthcardList,patientHealthFragment);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    dismissLoader();
                    // Transport failures show a fixed connectivity message through
                    // AppUtils2.showAlertAndFinish.
                    AppUtils2.showAlertAndFinish("Please Check Your Internet Connection", (Activity) context);
                }
            });
        }
        else{
            showApiMessage(context.getResources().getString(R.string.alert_no_network_connection));
        }
    }

    /**
     * Dismisses any visible loader, then shows CommentHistoryDialog for one row, passing the live
     * list and the position rather than a copy of the row.
     */
    private void openCommentDialog(String title,String Comment,ArrayList<PatientHealthCardModel> list, int position)
    {
        dismissLoader();
        CommentHistoryDialog dialog = new CommentHistoryDialog((Activity)context, patientHealthFragment);
        dialog.openDialog(title,Comment,list, position);
    }
    /**
     * An empty history list shows a "No record" alert instead of the report dialog; otherwise the
     * new dialog is kept in healthHistoryDialog.
     */
    private void openDialog(String title,ArrayList<PatientHealthCardModel> healthListOld,ArrayList<PatientHealthCardModel> healthListNew,PatientHealthFragment patientHealthFragment)
    {
        dismissLoader();
        if (healthListOld.size() > 0) {
            healthHistoryDialog = new TrackerReportDialog((Activity)context);
            healthHistoryDialog.show(title,healthListOld,healthListNew,patientHealthFragment);
        }else {
            AppUtils2.showAlertAndFinish("No record", (Activity) context);
        }
    }

    /**
     * Only asks for confirmation; nothing is removed here. The adapter passes itself as the
     * DeleteListener and hands the row position to the dialog.
     */
    private void removeAt(final int position) {

        ConfirmForDeleteDialog deleteDialog =   new ConfirmForDeleteDialog(patientHealthFragment.getActivity(),
                this, "Delete",  "Are you sure you want to delete?",  "Confirm",
                "Cancel", position);
        deleteDialog.openDialog();
    }


    /**
     * Shows the message first and dismisses the loader after, so callers that showed the loader
     * need not close it themselves.
     */
    private void showApiMessage(String message)
    {
        AppUtils2.showAlertAndFinish(message, (Activity) context);
        dismissLoader();
    }
    /**
     * The adapter's context is cast to Activity for each loader call, so a context that is not an
     * Activity throws a ClassCastException here.
     */
    private void showLoader()
    {
        LoaderDialog.getInstance((Activity)context).show();
    }
    private void dismissLoader()
    {
        LoaderDialog.getInstance((Activity)context).dismiss();
    }

    /**
     * Confirmation callback. It uses the id and key saved by the last delete click and not values
     * looked up from position. Rows whose master id differs from the fixed id string are not
     * deleted; the user is pointed to the settings screen instead.
     */
    @Override
    public void delete(final int position) {

        if(!HealthMasterId.equals("00000000-0000-0000-0000-000000000000"))
        {
            EvravoAlertDialog.getInstance().onShowAlertDialog(patientHealthFragment.getActivity(),"Delete from \n Setting --> Set Up HealthCard");
        }
        else {
            if (NetworkUtils.isNetworkConnected()) {
                // Unlike the history call, this loader is obtained from the fragment's activity
                // rather than from the adapter's context.
                LoaderDialog.getInstance(patientHealthFragment.getActivity()).show();
                DeletePatientHealthCardRequestModel deletePatientHealthCardRequestModel = new DeletePatientHealthCardRequestModel();
                deletePatientHealthCardRequestModel.setCommandType("delete_patient_healthdetails");
                deletePatientHealthCardRequestModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
                deletePatientHealthCardRequestModel.setHealthParameterKey(HealthParameterKey);
                deletePatientHealthCardRequestModel.setHealthMasterId(HealthMasterId);
                deletePatientHealthCardRequestModel.setPatientId(EvraVoDoctorApplication.getPatientId());
                deletePatientHealthCardRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                // The request carries the saved master id and key plus setDeleted(true); the row
                // position is never sent to the server.
                deletePatientHealthCardRequestModel.setDeleted(true);
                String param = new Gson().toJson(deletePatientHealthCardRequestModel);
                Call<String> call = ApiClientProvider.newInstance().getClient(param)
                        .deletePatientKey(deletePatientHealthCardRequestModel);
                new Gson().toJson(deletePatientHealthCardRequestModel);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call1, final Response<String> response) {
                        LoaderDialog.getInstance(patientHealthFragment.getActivity()).dismiss();
                        new Gson().toJson(response.body());
                        if (response.isSuccessful()) {
                            DeletePatientHealthCardResponseModel deletePatientHealthCardResponseModel = new DeletePatientHealthCardResponseModel();
                            deletePatientHealthCardResponseModel = new Gson().fromJson(response.body(), DeletePatientHealthCardResponseModel.class);
                            RequestSigner rs = new RequestSigner();
                            // Only a successful, verified, non-error reply removes the row. An
                            // error reply shows its message and keeps the row, and a reply that is
                            // unsuccessful or fails verification shows nothing.
                            if (rs.verifyResponse(response, response.body())) {
                                 /*check for error after deserailize response from api*/
                                if (!deletePatientHealthCardResponseModel.isError()) {
                                    EvravoAlertDialog.getInstance().onShowAlertDialog(patientHealthFragment.getActivity(), deletePatientHealthCardResponseModel.getMessage());
                                    // Removes the row at the confirmed position and redraws. Later
                                    // rows shift up by one, and rebinding gives their listeners
                                    // and watchers the new positions.
                                    healthcardList.remove(position);
                                    notifyDataSetChanged();
                                } else {
                                    EvravoAlertDialog.getInstance().onShowAlertDialog(patientHealthFragment.getActivity(), deletePatientHealthCardResponseModel.getMessage());
                                }
                            }
                        }
                    }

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

    /*implementation of view holder for Single text item parameters*/
    public class ViewHolder {
        /**
         * Views and the value watcher cached once for each inflated single-value row and stored as
         * that view's tag.
         */
        TextView dots;
        MyTextWatcher myTextWatcher1;
        EditText healthParameterValue;
        TextView heathParameterName;
        TextView deleteIcon;
        TextView commentIconGrey;
        TextView commentIconBlue;
    }


    /*implementation of view holder for Ranged Parameter*/
    public class RangeViewHolder {
        /**
         * Cached once for each inflated range row: myTextWatcher2 serves the lower field and
         * myTextWatcher3 the upper one.
         */
        MyTextWatcher myTextWatcher2;
        MyTextWatcher myTextWatcher3;
        TextView dot;
        EditText healthParameterLowerValue;
        EditText healthParameterUpperValue;
        TextView heathParameterName;
        TextView deleteIcon;
        TextView commentIconGrey;
        TextView commentIconBlue;
    }

    /*Writes the text of a list item's edit text back into the
    health detail value of that item*/
    private class MyTextWatcher implements TextWatcher {
        EditText editText;
        TextView textView;
        /**
         * Index of the row this watcher writes to, reassigned every time getView binds its view.
         */
        int mposition;
        /**
         * "value" rewrites the whole detail value and "lower" rewrites the left side; any other
         * string is treated as the upper side.
         */
        String type;
        /**
         * False while getView sets text from code, so those changes are not written back. It also
         * starts false until the first bind.
         */
        boolean isActive;

        private MyTextWatcher(EditText e, TextView t,String type) {
            this.editText = e;
            this.textView = t;
            this.type=type;
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Objects.toString(editable);
            try {

                String oldValue=healthcardList.get(mposition).getHealthDetailValue();
                // An inactive watcher writes nothing, so the setText calls made while binding
                // leave the model unchanged.
                if(isActive) {
                    if (type.equals("value")) {
                        // Single values are stored trimmed, so spaces typed at either end of the
                        // field are not kept.
                        healthcardList.get(mposition).setHealthDetailValue(editable.toString().trim());

                    } else {
                        // Range edits rebuild "lower#upper" from the value currently stored. With
                        // "5#10", typing "6" in the lower field gives "6#10", typing "12" in the
                        // upper field gives "5#12", and clearing the lower field gives "#10".
                        if (healthcardList.get(mposition).getHealthDetailValue().contains("#")) {
                            array = healthcardList.get(mposition).getHealthDetailValue().split(Pattern.quote("#"));
                            if (array.length == 2) {
                                if (type.equals("lower")) {
                                    array[0] = editable.toString().trim();
                                    healthcardList.get(mposition).setHealthDetailValue(array[0] + "#" + array[1]);
                                } else {
                                    array[1] = editable.toString().trim();
                                    healthcardList.get(mposition).setHealthDetailValue(array[0] + "#" + array[1]);
                                }
                            } else if (array.length == 1) {
                                // One part, from a value like "5#": typing "6" in the lower field
                                // gives "6#" and typing "9" in the upper field gives "5#9".
                                if (type.equals("lower")) {
                                    if (healthcardList.get(mposition).getHealthDetailValue().indexOf("#") == 0) {
                                        healthcardList.get(mposition).setHealthDetailValue(editable.toString().trim() + "#" + array[0]);
                                    } else
                                        healthcardList.get(mposition).setHealthDetailValue(editable.toString().trim() + "#");
                                } else {
                                    healthcardList.get(mposition).setHealthDetailValue(array[0] + "#" + editable.toString().trim());
                                }
                            } else {
                                // Zero parts, as for a stored "#": the edited side is written and
                                // the other side becomes "$". For example, lower "6" gives "6#$"
                                // and upper "9" gives "$#9".
                                if (type.equals("lower")) {
                                    healthcardList.get(mposition).setHealthDetailValue(editable.toString().trim() + "#$");
                                } else {
                                    healthcardList.get(mposition).setHealthDetailValue("$#" + editable.toString().trim());
                                }
                            }
                        } else {
                            // No '#' yet, for example an empty value on a fresh range row: the
                            // same "$"-padded forms are written, so this edit produces a two-sided
                            // value.
                            if (type.equals("lower")) {
                                healthcardList.get(mposition).setHealthDetailValue(editable.toString().trim() + "#$");
                            } else {
                                healthcardList.get(mposition).setHealthDetailValue("$#" + editable.toString().trim());
                            }
                        }
                    }
                }
                
                String newValue=healthcardList.get(mposition).getHealthDetailValue();
            }catch (Exception e){
                // Any exception during the update, such as an IndexOutOfBoundsException when
                // mposition is no longer in the list, is printed and the edit is not stored.
                e.printStackTrace();
            }
        }

        public void setPosition(int position){
            mposition=position;
        }
        public void setActive(boolean active){
            isActive=active;
        }
    }


}
