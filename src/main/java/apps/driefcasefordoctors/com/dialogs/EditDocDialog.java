/*
 * Shows a full-screen dialog for editing an uploaded document's date, doctor name, lab name,
 * report type and ABHA link flag, then sends the change to the server. openDialog builds the views
 * and a separate date-picker dialog, shows the loader and calls getTypeOfReport. Its callback
 * passes the type list to loadSpinner, which only then shows the dialog and fills the fields from
 * the constructor values. Done runs validateDate, which calls editDocument; on a verified reply,
 * the confirmation alert's positive button notifies the caller's listener and closes the dialog.
 * Setters that affect visibility must run before openDialog, while iCtStatus and IsCreateTornevia
 * are read only when the request is built.
 */
package apps.driefcasefordoctors.com.dialogs;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.ListItemAdapter;
import app.util2.NetworkUtils;

import R.UiHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.models.DocumentType;
import apps.driefcasefordoctors.com.models.DocumentTypeResponseModel;
import apps.driefcasefordoctors.com.models.EditDocumentRequestModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.callbacks2.ConfirmListener;

/**
 * - Dialog for editing the details of an uploaded document.
 */
public class EditDocDialog implements
        View.OnClickListener {
    /**
     * Every alert and keyboard call casts this to Activity, so the dialog must be created with an
     * Activity context or those paths throw ClassCastException.
     */
    private Context mContext;
    /**
     * mDialog is the edit form and mdatepickerDialog is the date chooser; both are created in
     * openDialog, so dismiss, hideKeyboard and loadSpinner must not run before it.
     */
    private Dialog mDialog, mdatepickerDialog;
    private EditText edtDrName, edtLabName;
    /**
     * Holds the selected report type id; it stays empty until the spinner reports a selection, and
     * "-1" marks the placeholder row that validateDate rejects.
     */
    private String mDocumentTypeId = "";
    private TextView txtPatientName, txtDate;
    private ConfirmListener mAlertDialogListener;
    private DatePicker mDatePicker;
    /**
     * Set only by the date picker's change listener, as year-month-day without zero padding; it
     * survives between openings of the picker within one dialog instance.
     */
    private String mChangeddate = null;
    private int iCtStatus = 0;  /** By default CT is not needed**/
    /**
     * Read at submit time: when true, an unchecked ABHA box is still sent as linked.
     */
    private boolean IsCreateTornevia = false;
    private CheckBox chkLinkToAbha;
    String AbhaAddress = "";    /** By default AbhaAddress is not available**/
    /**
     * Read once in openDialog; a non-blank value shows the "Uploaded On" line.
     */
    String UplaodedDateTime = "";
    private String mDocumentId;
    private String mPatientName;
    private String mDocumentDate;
    private String mDoctorName;
    private String mLabName;
    private String mTypeOfReport;
    /**
     * When true, openDialog hides the Done button and the ABHA checkbox, so the document cannot be
     * saved from this dialog.
     */
    boolean isDocumentLinkedToABHA = false;

    /**
     * Only stores the values; nothing is shown until openDialog is called. mTypeOfReport must not
     * be null, because loadSpinner calls equals on it.
     */
    public EditDocDialog(Context context, ConfirmListener listener, String patienName, String documentId, String docDate, String mDoctorName, String mLabName, String mTypeOfReport) {
        /** Constructor Intialized**/
        this.mContext = context;
        this.mAlertDialogListener = listener;
        this.mDocumentId = documentId;
        this.mPatientName = patienName;
        this.mDocumentDate = docDate;
        this.mDoctorName = mDoctorName;
        this.mLabName = mLabName;
        this.mTypeOfReport = mTypeOfReport;
    }

    /**
     * Builds the edit request from the current field values and sends it asynchronously; the
     * loader shown here is dismissed on every reply path.
     */
    private void editDocument() {
        /** API Calling to Edit Document Details**/

        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show();
            EditDocumentRequestModel requestModel = new EditDocumentRequestModel();
            requestModel.setCommandType("api_edit_document_data");
            requestModel.setDocumentId(mDocumentId);
            // A real date is converted from the display form to the server form, such as a
            // two-digit day, short month name and four-digit year becoming year-month-day with a
            // two-digit month; "NA" or an empty value is sent unchanged.
            if ((!txtDate.getText().toString().equalsIgnoreCase("NA")) && (!txtDate.getText().toString().equalsIgnoreCase(""))) {
                DateFormat fmt = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                DateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    // If parsing fails, setDocumentDate is never called here, so the request keeps
                    // whatever default date the model holds.
                    requestModel.setDocumentDate(fmtOut.format(fmt.parse(txtDate.getText().toString())));
                } catch (ParseException e) {
                    e.fillInStackTrace();
                }
            } else {
                requestModel.setDocumentDate(txtDate.getText().toString());
            }

            requestModel.setDocumentReportTypeId(mDocumentTypeId);
            requestModel.setLabName(edtLabName.getText().toString());
            requestModel.setName(edtDrName.getText().toString());
            requestModel.setUpdatedBy(EvraVoDoctorApplication.getDoctorId());

            // chkLinkToAbha is assigned in openDialog, so it is null only if this runs before
            // that; a checked box sends true and a missing box sends false.
            if (chkLinkToAbha != null) {
                requestModel.setDocLinkToAbha(chkLinkToAbha.isChecked());
            } else {
                requestModel.setDocLinkToAbha(false);
            }
            // An unchecked box is overridden to true when IsCreateTornevia was set, so false is
            // sent only when the box is unchecked and that flag is off.
            if (chkLinkToAbha != null && !chkLinkToAbha.isChecked() && IsCreateTornevia) {
                requestModel.setDocLinkToAbha(true);
            }

            /** set CT status if required**/
            if (iCtStatus == 3 || iCtStatus == 4) {
                requestModel.setWantToProcessDoc(true);
            } else
                requestModel.setWantToProcessDoc(false);

            // The serialized request is passed to getClient as well as being the call body.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).editDocument(requestModel);
            String apiName = "Old API: api_edit_document_data Request";
            String request =  new Gson().toJson(requestModel);
            // Logs the outgoing request before the call is queued, with an empty response field.
            AppUtils.logApiResponse(0, apiName, request,  "", "api_edit_document_data", EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        ResponseBaseModel responseModel = new ResponseBaseModel();
                        responseModel = new Gson().fromJson(response.body(), ResponseBaseModel.class);
                        String apiName = "Old API: api_edit_document_data Response";
                        String request =  new Gson().toJson(requestModel);
                        String responses = new Gson().toJson(responseModel);
                        AppUtils.logApiResponse(0, apiName, request,  responses, "api_edit_document_data", EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());

                        // The body is parsed and logged before the signature check, but the user
                        // sees a result only when verifyResponse succeeds; an unverified reply
                        // just closes the loader.
                        boolean isVerified = (new RequestSigner()).verifyResponse(response, response.body());
                        if (isVerified) {
                            // A server error leaves the edit dialog open so the user can correct
                            // and resubmit.
                            if (responseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseModel.getMessage());
                                LoaderDialog.getInstance().dismiss();
                            } else {

                                // Success goes through this class's own alert, whose positive
                                // button notifies the caller and closes the edit form.
                                onShowAlertDialog((Activity) mContext, responseModel.getMessage());
                                LoaderDialog.getInstance().dismiss();
                            }
                        } else {
                            LoaderDialog.getInstance().dismiss();
                        }
                    } else {
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, mContext.getResources().getString(R.string.common_error));
                        LoaderDialog.getInstance().dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, mContext.getResources().getString(R.string.common_error));
                    LoaderDialog.getInstance().dismiss();

                }
            });
        } else {
            // Without a network connection no request is sent; the loader was not shown on this
            // path, so it is not dismissed here.
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, mContext.getResources().getString(R.string.check_network_connection));
        }
    }

    /**
     * Fetches the list of report types; only a successful, verified, non-error reply reaches
     * loadSpinner, so any failure leaves the edit form unshown.
     */
    private void getTypeOfReport() {
        /** API Calling to getTypeOfReport Details**/

        if (NetworkUtils.isNetworkConnected()) {
            RequestBaseModel requestModel = new RequestBaseModel();
            requestModel.setCommandType("get_type_of_document");
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getTypeOfReport(requestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        DocumentTypeResponseModel responseModel = new DocumentTypeResponseModel();
                        responseModel = new Gson().fromJson(response.body(), DocumentTypeResponseModel.class);
                        boolean isVerified = (new RequestSigner()).verifyResponse(response, response.body());
                        // A null parse result and a failed signature check are both handled by
                        // closing the loader without an alert.
                        if (responseModel != null && isVerified) {
                            if (responseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, responseModel.getMessage());
                                LoaderDialog.getInstance().dismiss();
                            } else {
                                loadSpinner(responseModel.getResult().getTypeOfDocumnetList());
                                LoaderDialog.getInstance().dismiss();
                            }
                        } else {
                            LoaderDialog.getInstance().dismiss();
                        }
                    } else {
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, mContext.getResources().getString(R.string.common_error));
                        LoaderDialog.getInstance().dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, mContext.getResources().getString(R.string.common_error));
                    LoaderDialog.getInstance().dismiss();
                }
            });
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, mContext.getResources().getString(R.string.check_network_connection));
            // The loader shown in openDialog is closed here, because no callback will run to close
            // it.
            LoaderDialog.getInstance().dismiss();
        }
    }

    /**
     * Uses the focused view of the edit form to find the window token; with no focused view there
     * is nothing to hide.
     */
    private void hideKeyboard() {
        /** Keyboard Hide**/
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = mDialog.getCurrentFocus();
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Receives the server's type list, appends a placeholder row with id "-1", binds the spinner,
     * shows the edit form and fills every field from the constructor values.
     */
    private void loadSpinner(final ArrayList<DocumentType> arrayList) {

        Spinner mSpinner = mDialog.findViewById(R.id.spinner);
        DocumentType mDocumentTypeList = new DocumentType();
        mDocumentTypeList.setDocumentType("Select Document Type");
        mDocumentTypeList.setDocumentTypeId("-1");
        // The placeholder goes at the end of the list, so server types keep their positions
        // starting from 0.
        arrayList.add(mDocumentTypeList);
        mSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false lets the spinner still handle the touch and open its list after
                // the keyboard is hidden.
                return false;
            }
        });
        ListItemAdapter mAdapter = new ListItemAdapter(mContext, arrayList,true);
        mAdapter.enableHiType();
        mSpinner.setAdapter(mAdapter);
        // Selects the position equal to the adapter's count as a default; the loop below replaces
        // it when a type id matches mTypeOfReport.
        mSpinner.setSelection(mAdapter.getCount());
        if (!mDialog.isShowing()) {
            try {
                // Any exception from showing the dialog is ignored, and the fields below are still
                // filled.
                mDialog.show();
            } catch (Exception e) {

            }
        }

        txtPatientName.setText(mPatientName);
        // An empty document date is shown as "NA", and mDocumentDate is also set to "NA" so the
        // date picker's OK handler sees the same value.
        if (TextUtils.isEmpty(mDocumentDate)) {
            txtDate.setText("NA");
            mDocumentDate = "NA";
        } else {
            txtDate.setText(mDocumentDate);
        }
        edtDrName.setText(mDoctorName);
        edtLabName.setText(mLabName);
        // Stops at the first type whose id equals mTypeOfReport; if none match, the default
        // selection from above stays.
        for (int i = 0; i < arrayList.size(); i++) {
            if (mTypeOfReport.equals(arrayList.get(i).getDocumentTypeId())) {
                mSpinner.setSelection(i);
                break;
            }
        }
        LoaderDialog.getInstance().dismiss();
        // The listener is attached after the initial selection; choosing the placeholder stores
        // "-1", which validateDate treats as no type chosen.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (arrayList.get(position).getDocumentTypeId().equals("-1")) {
                    mDocumentTypeId = "-1";
                } else {
                    mDocumentTypeId = arrayList.get(position).getDocumentTypeId();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Checks run in order and only the first failure is shown, so a blank doctor name is reported
     * even if the lab name is also blank.
     */
    private void validateDate() {
        /** Validation **/

        if (edtDrName.getText().toString().trim().equalsIgnoreCase("") || UiHelper.trimmedLength(edtDrName) <= 0)
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, "Please Enter Doctor Name");
        else if (edtLabName.getText().toString().trim().equalsIgnoreCase("") || UiHelper.trimmedLength(edtLabName) <= 0)
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, "Please Enter Lab Name");
        else if (mDocumentTypeId.equals("-1"))
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, "Please Select Type");
        else if (UiHelper.trimmedLength(edtLabName) > 0 && AppUtils.containsSpecialChar(edtLabName.getText().toString().trim()))
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) mContext, "In Lab/Hospital/Clinic field special characters like '~,!@#$%^&*()[]+/?:;' are not allowed");
        else {
            /** if document will process for ABDM**/
            if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null && EvraVoDoctorApplication.getAbdmSettingEnabled().trim().length() > 0 && (Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled().trim())) && (chkLinkToAbha != null && chkLinkToAbha.isChecked())) {
                // Both the ABDM-enabled, box-checked case and every other case submit through
                // editDocument.
                editDocument();
            } else {
                editDocument();
            }
        }

    }

    /**
     * Taps on the outer and inner layouts only hide the keyboard; neither closes the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lyContainer) {
            AppUtils2.hideKeyboard((Activity) mContext);
        } else if (id == R.id.lyouter) {
            AppUtils2.hideKeyboard((Activity) mContext);
        }

    }

    /**
     * Opens a confirmation alert; only its positive button notifies the caller's listener and
     * closes the edit form, and its negative button does nothing.
     */
    public void onShowAlertDialog(Activity mContext, String mAlertMessage) {
        new ShowAlertDialog(mContext, mAlertMessage, new ConfirmListener() {
            @Override
            public void onPositive() {
                mAlertDialogListener.onPositive();
                mDialog.dismiss();

            }

            @Override
            public void onNegative() {

            }
        }).openDialog();
    }

    /**
     * Must be called once before any other method that touches mDialog; it wires the form, starts
     * the type request and defers showing the form to loadSpinner.
     */
    public void openDialog() {

        mDialog = new Dialog(mContext, R.style.AppTheme1);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_new_edittext_view);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.clr_trasnparent);
        RelativeLayout lyouter = mDialog.findViewById(R.id.lyouter);
        RelativeLayout lyContainer = mDialog.findViewById(R.id.lyContainer);
        lyouter.setOnClickListener(this);
        lyContainer.setOnClickListener(this);

        // Ten percent of each screen dimension, such as 108 px side margins on a 1080 px wide
        // screen and 240 px top and bottom margins on a 2400 px tall one.
        int marginLeftRight = (10 * mContext.getResources().getDisplayMetrics().widthPixels) / 100; // 10% of left and right padding
        int marginTopBottom = (10 * mContext.getResources().getDisplayMetrics().heightPixels) / 100; // 10% of top and bottom padding
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(lyouter.getLayoutParams());
        relParams.setMargins((10 * mContext.getResources().getDisplayMetrics().widthPixels) / 100,
                (10 * mContext.getResources().getDisplayMetrics().heightPixels) / 100,
                (10 * mContext.getResources().getDisplayMetrics().widthPixels) / 100,
                (10 * mContext.getResources().getDisplayMetrics().heightPixels) / 100);
        lyouter.setLayoutParams(relParams);
        TextView txtAbhaAddress = mDialog.findViewById(R.id.txtAbhaAddress);
        TextView txtDone = mDialog.findViewById(R.id.txtDone);
        TextView txtNa = mDialog.findViewById(R.id.txtCancel);
        RelativeLayout lyDate = mDialog.findViewById(R.id.lyDate);
        txtPatientName = mDialog.findViewById(R.id.txtPatientName);
        txtDate = mDialog.findViewById(R.id.txtDate);
        TextView txtDrName = mDialog.findViewById(R.id.txtDrName);
        edtDrName = mDialog.findViewById(R.id.edtDrName);
        edtLabName = mDialog.findViewById(R.id.edtLabName);
        chkLinkToAbha = mDialog.findViewById(R.id.chkLinkToAbha);
        // The checkbox starts hidden and is shown below only when ABDM is enabled, an ABHA address
        // was set and the document is not already linked.
        chkLinkToAbha.setVisibility(View.GONE);
        if (isDocumentLinkedToABHA) {
            txtDone.setVisibility(View.INVISIBLE);
            chkLinkToAbha.setVisibility(View.GONE);
        }
        TextView txtUploadedDateTime = mDialog.findViewById(R.id.txtUploadedDateTime);
        txtUploadedDateTime.setVisibility(View.GONE);
        if(UplaodedDateTime != null && UplaodedDateTime.trim().length() > 0)
        {
            txtUploadedDateTime.setText("Uploaded On : " + UplaodedDateTime);
            txtUploadedDateTime.setVisibility(View.VISIBLE);
        }



        String AbdmSettingsEnabled = "";
        if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null)
            AbdmSettingsEnabled = EvraVoDoctorApplication.getAbdmSettingEnabled();
        // The ABHA address line needs both a setting that parses as true and a non-blank address
        // from setAbhaAddress.
        if (!AbdmSettingsEnabled.trim().equals("") && Boolean.parseBoolean(AbdmSettingsEnabled) && AbhaAddress != null && !AbhaAddress.trim().equals("")) {
            txtAbhaAddress.setVisibility(View.VISIBLE);
        } else {
            txtAbhaAddress.setVisibility(View.GONE);
        }




        // The setting string is trimmed and parsed with Boolean.parseBoolean, so anything other
        // than "true", ignoring case, leaves the checkbox hidden.
        if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null && EvraVoDoctorApplication.getAbdmSettingEnabled().trim().length() > 0 && (Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled().trim()))) {
            chkLinkToAbha.setVisibility(View.VISIBLE);
            if (AbhaAddress != null && AbhaAddress.trim().length() > 0 && !isDocumentLinkedToABHA) {
                chkLinkToAbha.setVisibility(View.VISIBLE);
            } else {
                chkLinkToAbha.setVisibility(View.GONE);
            }

        }
        txtDrName.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        TextView txtLabName = mDialog.findViewById(R.id.txtLabName);
        txtLabName.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());


        /*** show loader**/
        LoaderDialog.getInstance().show();
        ///Get Type Of Report API Calling
        getTypeOfReport();
        TextView txtClose = mDialog.findViewById(R.id.txtClose);
        txtClose.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        // The date picker lives in its own dialog, which is built once here and reshown each time
        // the date row is tapped.
        mdatepickerDialog = new Dialog(mContext, R.style.AlertDialogCustom2);
        mdatepickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdatepickerDialog.setContentView(R.layout.alert_datepicker);
        WindowManager.LayoutParams lp = mdatepickerDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mdatepickerDialog.getWindow().setAttributes(lp);
        String myTitle = "<font color='" + mContext.getResources().getColor(android.R.color.holo_blue_light) + "'>Set Date</font>";
        mdatepickerDialog.setTitle(Html.fromHtml(myTitle));

        mDatePicker = mdatepickerDialog.findViewById(R.id.date_picker);
        // Dates after the current moment cannot be picked.
        mDatePicker.setMaxDate(new Date().getTime());
        TextView dateCancel = mdatepickerDialog.findViewById(R.id.cancel);
        dateCancel.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        TextView txtNADate = mdatepickerDialog.findViewById(R.id.txtNa);
        txtNADate.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        TextView dateOk = mdatepickerDialog.findViewById(R.id.ok);
        dateOk.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        lyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdatepickerDialog.show();
            }
        });
        dateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdatepickerDialog.dismiss();
            }
        });
        dateOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A date picked with the wheel is converted for display; otherwise today's date is
                // shown, built as year/month/day with the month plus one because Calendar months
                // start at 0.
                if (mChangeddate != null && !mChangeddate.equalsIgnoreCase("")) {
                    txtDate.setText(AppUtils2.toDisplayDate(mChangeddate));
                } else {
                    if ((!mDocumentDate.equalsIgnoreCase("NA")) && (!mDocumentDate.equalsIgnoreCase(""))) {
                        Calendar now = Calendar.getInstance();
                        now.setTimeInMillis(System.currentTimeMillis());
                        String dateString = String.valueOf(now.get(Calendar.YEAR)) + "/" + String.valueOf(now.get(Calendar.MONTH) + 1) + "/" + String.valueOf(now.get(Calendar.DAY_OF_MONTH));
                        txtDate.setText(AppUtils2.toDisplayDate(dateString));

                    } else {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(System.currentTimeMillis());
                        String dateString = String.valueOf(cal.get(Calendar.YEAR)) + "/" + String.valueOf(cal.get(Calendar.MONTH) + 1) + "/" + String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
                        txtDate.setText(AppUtils2.toDisplayDate(dateString));
                    }
                }

                mdatepickerDialog.dismiss();
            }
        });

        /**Show NA if not date present**/
        txtNADate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user clear the date; "NA" makes editDocument send the text unchanged
                // instead of converting it.
                txtDate.setText("NA");
                mdatepickerDialog.dismiss();
            }
        });

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // The picker opens on today, and every change is stored in mChangeddate with the month
        // plus one, so a change in the eleventh month, index 10, is stored as 11.
        mDatePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                mChangeddate = (String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth));
            }
        });

        // Returning false keeps the click listener on the date row working after the keyboard is
        // hidden.
        lyDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                mDialog.dismiss();
            }
        });
        // The cancel button closes the form without notifying the caller's listener.
        txtNa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                mDialog.dismiss();
            }
        });

        /** Validate and save the details on Done**/
        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Submitting happens only if validation passes; the form stays open until a
                // verified success is confirmed.
                validateDate();
            }
        });
        // Copies the current window attributes and widens them to fill the screen; the margins set
        // above give the visible inset.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public int getCtStatus() {
        return iCtStatus;
    }

    /**
     * Must be called before openDialog to affect whether the ABHA address line and link checkbox
     * are shown.
     */
    public void setAbhaAddress(String AbhaAddress) {
        this.AbhaAddress = AbhaAddress;
    }
    public void setCreateTornevia(boolean IsCreateTornevia) {
        this.IsCreateTornevia = IsCreateTornevia;
    }

    /**
     * Can be set any time before submit; editDocument asks the server to process the document only
     * for the values 3 and 4.
     */
    public void setCtStatus(int ctStatus) {
        this.iCtStatus = ctStatus;
    }
    /**
     * Must be called before openDialog, since the Done button and checkbox visibility are decided
     * there.
     */
    public void setDocumentLinkedToABHA(boolean isDocumentLinkedToABHA) {
        this.isDocumentLinkedToABHA = isDocumentLinkedToABHA;
    }
    public void setUplaodedDateTime(String UplaodedDateTime) {
        this.UplaodedDateTime = UplaodedDateTime;
    }
}
