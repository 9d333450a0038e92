/*
 * Shows vaccine age groups and their vaccines as an expandable list, and lets the user add a
 * vaccine to a group or edit a listed one. Tapping a group's arrow or a vaccine row stores its
 * position in the adapter fields and opens showVaccineDialog in insert or update mode. The dialog
 * checks the picked date against today and the birth date, builds a RequestAddVaccineModel and
 * calls submitVaccine. The request runs asynchronously, and its response handler uses the stored
 * positions, mode flags, givenDate and remark to change the caller's lists and refresh the view.
 */
package app.melrero.ui;

import app.prescription.callbacks.ObservationUtils;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.RequestAddVaccineModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponseAddPatientVaccine;
import apps.driefcasefordoctors.com.dashboard.model.VaccineBean;
import apps.driefcasefordoctors.com.dashboard.model.VaccineChildBean;
import apps.driefcasefordoctors.com.dashboard.model.VaccineListModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import com.google.gson.Gson;

import R.ResponseHelper;
import R.UiHelper;
import app.prescription.callbacks.TrackerUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util.MiscUtils;
import app.util2.AppUtils2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VaccineExpandableAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Group rows as VaccineBean; each bean's age id is the key of its vaccine list in
     * vaccineChildMap, and a group's index here is the groupPosition used everywhere else.
     */
    List vaccineList;
    /**
     * Source list for the insert dialog's autocomplete; a successful insert appends the new
     * vaccine so later dialogs can suggest it.
     */
    List vaccineModels;
    /**
     * Maps a group's age id to its List of VaccineChildBean; every group in vaccineList must have
     * an entry, or the lookups below throw. A child's given date is "" (not recorded), "NA" (due)
     * or a dd-MM-yy date.
     */
    HashMap vaccineChildMap;
    LayoutInflater inflater;
    String userId;
    Activity activity;
    /**
     * Set by showVaccineDialog from its mode, read by the submitVaccine response handler to choose
     * between appending a row and editing one, and cleared there once used.
     */
    boolean isInsert;
    boolean isUpdate;
    /**
     * True when the entered name may be saved without the "add as new vaccine" question: preset in
     * update mode, and set in insert mode by the focus check or the user's answer to that
     * question.
     */
    boolean isNewVaccine = false;
    /**
     * Written by the row and arrow click handlers before a dialog opens; the response handler
     * reads these fields, not the dialog's parameters, to find the row to change.
     */
    int groupPosition = 0;
    int childPosition = 0;
    /**
     * Date of the last save in dd-MM-yy, or "" when the vaccine is marked not given; the response
     * handler copies it into the row.
     */
    String givenDate = "";
    /**
     * Only the update path assigns this, and only the update response copies it into the row.
     */
    String remark = "";
    /**
     * True while the "due" button is chosen; in update mode it makes the request send an empty
     * given date.
     */
    boolean isNotGiven = false;
    /**
     * Parsed with the pattern dd-MMM-yyyy to reject given dates before birth.
     */
    private String birthDate;

    /**
     * Builds and shows the add/edit dialog; mode "insert" adds to group groupPosition, mode
     * "update" edits child childPosition of that group. The save logic below reads these
     * parameters, which shadow the adapter fields of the same names.
     */
    public void showVaccineDialog(final String mode, final int groupPosition, final int childPosition) {
        // Flags are reset on every open so state from an earlier dialog does not leak into this
        // one.
        isUpdate = false;
        isInsert = false;
        isNotGiven = false;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        final View dialogView = layoutInflater.inflate(R.layout.dialog_add_vaccine, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        // Declaration of all labels edit-texts and button.
        final Button saveButton = dialogView.findViewById(R.id.btnSave);
        final Button cancelButton = dialogView.findViewById(R.id.btnCancel);
        final LinearLayout giveButton = dialogView.findViewById(R.id.llGiven);
        final LinearLayout dueButton = dialogView.findViewById(R.id.llDue);
        final LinearLayout gLayout = dialogView.findViewById(R.id.ll_given_date);
        final AutoCompleteTextView vaccineAuto = dialogView.findViewById(R.id.vaccine_name);
        isNewVaccine = false;

        // The given and due buttons act as a two-way toggle: the chosen one gets the first colour
        // and the other the second, and isNotGiven records which is chosen.
        giveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                giveButton.setBackgroundColor(Color.parseColor("#1c75bc"));
                dueButton.setBackgroundColor(Color.parseColor("#8c8c8c"));
                isNotGiven = false;
            }
        });
        dueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                giveButton.setBackgroundColor(Color.parseColor("#8c8c8c"));
                dueButton.setBackgroundColor(Color.parseColor("#1c75bc"));
                isNotGiven = true;
            }
        });

        // set vaccine and given date based on mode i.e insert or update.
        if (mode.equals("insert")) {
            // Insert mode: only the group's age is shown, and the given-date section and
            // vaccine_layout are hidden.
            TextView vAge = dialogView.findViewById(R.id.age);
            VaccineBean vb = (VaccineBean) vaccineList.get(groupPosition);
            vAge.setText(vb.getAge());
            gLayout.setVisibility(View.GONE);
            isInsert = true;
            LinearLayout vacc_layout = dialogView.findViewById(R.id.vaccine_layout);
            vacc_layout.setVisibility(View.GONE);

            VaccineAutoCompleteAdapter adapter = new VaccineAutoCompleteAdapter(activity, vaccineModels);
            // Suggestions appear once two characters are typed.
            vaccineAuto.setThreshold(2);
            vaccineAuto.setAdapter(adapter);
            vaccineAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VaccineListModel vlm = (VaccineListModel) parent.getItemAtPosition(position);
                    vlm.getId();

                }
            });

        } else if (mode.equals("update")) {
            // Update mode: the name is locked and isNewVaccine is preset, so saving skips the "add
            // as new vaccine" question.
            isUpdate = true;
            isNewVaccine = true;
            gLayout.setVisibility(View.VISIBLE);
            vaccineAuto.setEnabled(false);
            EditText vaccine = dialogView.findViewById(R.id.vaccine_name_edit);
            TextView vAge = dialogView.findViewById(R.id.age);
            EditText remarkText = dialogView.findViewById(R.id.remark);
            VaccineBean vb = (VaccineBean) vaccineList.get(groupPosition);
            vAge.setText(vb.getAge());
            // The child is found in two steps: the group's age id gives the list in
            // vaccineChildMap, and childPosition indexes it.
            String vaccineName = ((VaccineChildBean) ((List) vaccineChildMap.get(vb.getAgeId())).get(childPosition)).getVaccineName();
            vaccineAuto.setText(vaccineName);
            VaccineBean vbb = (VaccineBean) vaccineList.get(groupPosition);
            VaccineChildBean vcb = (VaccineChildBean) ((List) vaccineChildMap.get(vbb.getAgeId())).get(childPosition);
            String givenDate = vcb.getGivenDate();
            remarkText.setText((vcb.getRemark()));
            // An empty given date leaves both buttons as they are and the picker at its default;
            // "NA" highlights due and sets isNotGiven; any other value highlights given.
            if (!givenDate.equals("")) {
                if (!givenDate.equalsIgnoreCase("NA")) {
                    giveButton.setBackgroundColor(Color.parseColor("#1c75bc"));
                } else {
                    dueButton.setBackgroundColor(Color.parseColor("#1c75bc"));
                    isNotGiven = true;
                }
                DatePicker datePicker = dialogView.findViewById(R.id.datePicker);
                // Stored dates use dd-MM-yy. "NA" or any other text that does not match throws and
                // is swallowed, so the picker keeps its default date.
                DateFormat formatter = new SimpleDateFormat("dd-MM-yy");
                try {
                    Date date = formatter.parse(givenDate);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    datePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

                } catch (Exception e) {

                }
            }
        }
        // When the name field loses focus in insert mode, the adapter's hasResults decides whether
        // the typed name counts as known. A non-blank name with no results triggers a question
        // about adding it as new.
        vaccineAuto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    VaccineAutoCompleteAdapter adapter = (VaccineAutoCompleteAdapter) vaccineAuto.getAdapter();
                    if (mode.equals("insert")) {
                        if (adapter != null) {
                            if (!hasFocus) {
                                if (adapter.hasResults) {
                                    isNewVaccine = true;
                                }
                                // Blank text never raises the question; it is rejected later by
                                // the save check.
                                if (vaccineAuto.getText().toString().trim().length() > 0 && !adapter.hasResults) {

                                    // Create dialog.
                                    final Dialog dialog = new Dialog(activity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_alert_layout);

                                    // Set dialog message.
                                    TextView text = dialog.findViewById(R.id.dialog_message);
                                    text.setText(ObservationUtils.newBuilder("Vaccine : ").append(vaccineAuto.getText()).append(" not found in vaccine list. \n Do you want to add as new vaccine?").toString());

                                    // Declaration of all views.
                                    TextView yesButton = dialog.findViewById(R.id.text_ok);
                                    TextView noButton = dialog.findViewById(R.id.text_cancel);

                                    // OK button click.
                                    yesButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Yes marks the name as accepted, so the save click
                                            // goes straight to saveVaccine.
                                            isNewVaccine = true;
                                            dialog.dismiss();
                                        }
                                    });

                                    // CANCEL button click.
                                    noButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            isNewVaccine = false;
                                            dialog.dismiss();
                                        }
                                    });

                                    // Show dialog to user.
                                    dialog.setCancelable(false);
                                    dialog.show();
                                }
                            }
                        }
                    }
                }

            }
        });
        // Set all views to alert-dialog.
        alertDialogBuilder.setView(dialogView);
        // The dialog cannot be dismissed by back or outside taps; it closes only through Cancel or
        // a completed save.
        alertDialogBuilder.setCancelable(false);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        //finally show it
        alertDialog.show();

        //for dynamic dialog width
        int width = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width in pixels drives the dialog width set below.
        width = metrics.widthPixels;

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alertDialog.getWindow().getAttributes());
        // Wide screens get 70% and others 90%: 1600 px gives 1120, and 1080 px gives 972.
        if (width > 1400) {
            lp.width = (int) (width * 0.7f);
        } else {
            lp.width = (int) (width * 0.90f);
        }
        // lp copies the window's current attributes first, so only the width changes.
        alertDialog.getWindow().setAttributes(lp);

        // Cancel button onclick event.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel clears every mode flag, so a late response cannot act on this dialog.
                isUpdate = false;
                isInsert = false;
                isNotGiven = false;
                isNewVaccine = false;
                alertDialog.dismiss();
            }
        });

        // Save button onclick event.
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                /*
                 * If the entered vaccine is not known yet, ask the user to
                 * confirm it as a new vaccine before saving.
                 */
                if (!isNewVaccine) {
                    // The typed name is captured at click time for the question text.
                    final String vaccine = vaccineAuto.getText().toString();

                    isNewVaccine = false;

                    // Create dialog.
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_alert_layout);

                    // Set dialog message.
                    TextView text = dialog.findViewById(R.id.dialog_message);
                    text.setText("Vaccine : " + vaccine + " not found in vaccine list. \n Do you want to add as new vaccine?");

                    // Declaration of all views.
                    TextView yesButton = dialog.findViewById(R.id.text_ok);
                    TextView noButton = dialog.findViewById(R.id.text_cancel);

                    // OK button click.
                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isNewVaccine = true;
                            // Both answers go on to saveVaccine; they differ only in the
                            // isNewVaccine value left behind.
                            saveVaccine();
                            dialog.dismiss();
                        }
                    });

                    // CANCEL button click.
                    noButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            isNewVaccine = false;
                            saveVaccine();
                            dialog.dismiss();
                        }
                    });

                    // Show dialog to user.
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    // Known vaccine: save directly.
                    saveVaccine();
                }

            }

            // Reads the picker, checks the date, builds the request for the current mode and hands
            // it to submitVaccine. A failed check shows a message and returns before the final
            // dismiss, so the dialog stays open for correction.
            private void saveVaccine() {
                RequestAddVaccineModel requestAddVaccineModel;

                if (mode.equals("insert")) {
                    EditText remark = dialogView.findViewById(R.id.remark);
                    DatePicker vaccinationDate = (DatePicker) dialogView
                            .findViewById(R.id.datePicker);

                    // The month is zero-padded but the day is not. Day 5 with month index 2 gives
                    // "5-03-" followed by the four-digit year.
                    String day = vaccinationDate.getDayOfMonth() + "-"
                            + ((vaccinationDate.getMonth() + 1) < 10 ? app.prescription.callbacks.ObservationUtils.newBuilder("0").append(vaccinationDate.getMonth() + 1).toString() : (vaccinationDate.getMonth() + 1)) + "-"
                            + vaccinationDate.getYear();

                    // Rewrites the text as dd-MM-yy, e.g. "05-03-" followed by the last two year
                    // digits; SimpleDateFormat accepts the single-digit day when parsing.
                    String sDate = formatDate(day, "dd-MM-yyyy",
                            "dd-MM-yy");
                    // A blank name is refused before any date checks.
                    if (vaccineAuto.getText().toString().trim().equals("")) {
                        AppUtils2.showAlertAndFinish("Please enter vaccine.", activity);
                        return;
                    } else {
                        Date curdate = Calendar.getInstance().getTime();
                        // A picked date later than the current moment is refused.
                        Date pickedDate = parseDate(sDate, "dd-MM-yy");
                        if (pickedDate.after(curdate)) {
                            AppUtils2.showAlertAndFinish("Given date can not be grater than current date.", activity);
                            return;
                        } else if (!sDate.equals("") && parseDate(birthDate, "dd-MMM-yyyy").after(parseDate(sDate, "dd-MM-yy"))) {
                            // Reached when the birth date, read as dd-MMM-yyyy, falls after the
                            // picked date.
                            AppUtils2.showAlertAndFinish("Given date can not be smaller than birth date.", activity);
                            return;
                        } else {

                            // Stored for the response handler, which copies it into the new row.
                            givenDate = sDate;
                            final VaccineBean vb = (VaccineBean) vaccineList
                                    .get(groupPosition);
                            // The loader is shown only on the insert path.
                            LoaderDialog.getInstance(activity).show();
                            requestAddVaccineModel = new RequestAddVaccineModel();
                            requestAddVaccineModel.setCommandType("add_vaccine_by_user");
                            requestAddVaccineModel.setUserId(userId);
                            requestAddVaccineModel.setMode("insert");
                            requestAddVaccineModel.setAgeGroupId(vb.getAgeId());
                            requestAddVaccineModel.setVaccineId("00000000-0000-0000-0000-000000000000");
                            requestAddVaccineModel.setVaccineName(vaccineAuto.getText().toString().trim());
                            // The server receives MM-dd-yyyy, so "05-03-" plus two year digits
                            // becomes "03-05-" plus four year digits.
                            requestAddVaccineModel.setGivenOn(formatDate(givenDate, "dd-MM-yy", "MM-dd-yyyy"));
                            requestAddVaccineModel.setRemarks(remark.getText().toString().trim());
                            submitVaccine(requestAddVaccineModel);
                        }
                    }
                } else if (mode.equals("update")) {
                    EditText vaccine = dialogView.findViewById(R.id.vaccine_name_edit);
                    EditText remark = dialogView.findViewById(R.id.remark);
                    DatePicker vaccinationDate = dialogView.findViewById(R.id.datePicker);
                    // The update path works on an existing vaccine, so its name field is not
                    // editable.
                    vaccine.setEnabled(false);
                    String day = vaccinationDate.getDayOfMonth() + "-"
                            + ((vaccinationDate.getMonth() + 1) < 10 ? app.prescription.callbacks.ObservationUtils.newBuilder("0").append(vaccinationDate.getMonth() + 1).toString() : (vaccinationDate.getMonth() + 1)) + "-"
                            + vaccinationDate.getYear();

                    String sDate = formatDate(day, "dd-MM-yyyy",
                            "dd-MM-yy");
                    // The same future and birth-date checks as in insert mode apply here.
                    Date curdate = Calendar.getInstance().getTime();
                    Date pickedDate = parseDate(sDate, "dd-MM-yy");
                    if (pickedDate.after(curdate)) {
                        AppUtils2.showAlertAndFinish("Given date can not be grater than current date.", activity);
                        return;
                    }
                    if (!sDate.equals("")) {
                        Date birth = parseDate(birthDate, "dd-MMM-yyyy");
                        Date picked = parseDate(sDate, "dd-MM-yy");
                        Log.v("CustomAdapter", app.prescription.callbacks.ObservationUtils.newBuilder("sBirthdate = ").append(birthDate).append(" | sDate = ").append(sDate).toString());
                        if (birth.after(picked)) {
                            AppUtils2.showAlertAndFinish("Given date can not be smaller than birth date.", activity);
                            return;
                        }
                    }
                    givenDate = sDate;
                    // Kept for the response handler, which writes it into the edited row.
                    VaccineExpandableAdapter.this.remark = ResponseHelper.trimmedText(remark);
                    VaccineBean vb = (VaccineBean) vaccineList.get(groupPosition);
                    VaccineChildBean vcb = (VaccineChildBean) ((List) vaccineChildMap.get(vb.getAgeId())).get(childPosition);
                    requestAddVaccineModel = new RequestAddVaccineModel();
                    requestAddVaccineModel.setCommandType("add_vaccine_by_user");
                    requestAddVaccineModel.setUserId(userId);
                    requestAddVaccineModel.setMode("update");
                    requestAddVaccineModel.setAgeGroupId(vb.getAgeId());
                    // The existing row's vaccine id identifies the record to update.
                    requestAddVaccineModel.setVaccineId(vcb.getVaccineId());

                    requestAddVaccineModel.setVaccineName(vaccineAuto.getText().toString().trim());
                    requestAddVaccineModel.setRemarks(remark.getText().toString().trim());
                    // Choosing due sends an empty given date and clears givenDate, so after the
                    // response the row shows no date and no status icon.
                    if (!isNotGiven) {
                        requestAddVaccineModel.setGivenOn(formatDate(givenDate, "dd-MM-yy", "MM-dd-yyyy"));
                    } else {
                        givenDate = "";
                        requestAddVaccineModel.setGivenOn(givenDate);
                    }
                    submitVaccine(requestAddVaccineModel);
                    alertDialog.dismiss();
                }
                // Reached only when every check passed and a request was sent.
                alertDialog.dismiss();
            }

            // Used with the patterns above. SimpleDateFormat's default lenient parsing also
            // accepts single-digit days and months.
            public final String formatDate(String sDate, String inPutFormat,
                                           String outPutFormat) {
                // Parse with the input format and re-format with the output
                // format; the current date is used if parsing fails.
                Date d = new Date();
                try {
                    d = new SimpleDateFormat(inPutFormat).parse(sDate);
                } catch (ParseException e) {
                }
                return new SimpleDateFormat(outPutFormat).format(d);
            }

            // Returns null when the text does not match the pattern. With a yy pattern, the
            // two-digit year is placed within 80 years before and 20 years after the current time.
            public final Date parseDate(String sDate, String format) {
                DateFormat formatter = new SimpleDateFormat(format);
                Date date = null;
                try {
                    date = formatter.parse(sDate);
                } catch (Exception e) {

                }
                return date;
            }

        });

    }

    /**
     * Serializes the request to JSON, passes that JSON to ApiClientProvider's getClient, and
     * enqueues the call, so the result arrives later in a callback. The callback relies on the
     * adapter's mode flags, positions, givenDate and remark still holding the values of the dialog
     * that sent it.
     */
    public final void submitVaccine(RequestAddVaccineModel addVaccineModel) {
        Log.v("PatientVaccineList", app.prescription.callbacks.ObservationUtils.newBuilder("Add/Update Vaccine Request : ").append(new Gson().toJson(addVaccineModel)).toString());
        Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(addVaccineModel)).addPatientVaccine(addVaccineModel);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Nothing further happens unless UiHelper.dismissAndCheckSuccess returns true for
                // this response.
                if (UiHelper.dismissAndCheckSuccess(activity, response)) {
                    ResponseAddPatientVaccine responseAddPatientVaccine = new ResponseAddPatientVaccine();
                    responseAddPatientVaccine = new Gson().fromJson(response.body(), ResponseAddPatientVaccine.class);
                    Log.v("CustomAdapter", new StringBuilder().append(app.prescription.callbacks.ObservationUtils.newBuilder("isInsert = ").append(isInsert).append(" | isUpdate = ").append(isUpdate)).toString());
                    Log.v("PatientVaccineList", "Add/Update Vaccine Response : " + new Gson().toJson(responseAddPatientVaccine));
                    // The body is acted on only when RequestSigner's verifyResponse accepts it;
                    // otherwise the response is dropped without a message.
                    if (new RequestSigner().verifyResponse(response, response.body())) {
                        // A server-side error only shows the server's message; the lists are left
                        // unchanged.
                        if (responseAddPatientVaccine.isError()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(activity, responseAddPatientVaccine.getMessage());
                        } else {
                            if (responseAddPatientVaccine.getResult() != null) {
                                // Insert: the flag is cleared first, then the first entry of the
                                // returned VaccineList becomes the new row.
                                if (isInsert) {
                                    isInsert = false;
                                    // An empty returned list adds nothing, but the message below
                                    // is still shown.
                                    int count = responseAddPatientVaccine.getResult().VaccineList.size();
                                    if (count > 0) {
                                        // Uses the adapter field groupPosition, set by the arrow
                                        // click before the dialog opened, plus the givenDate from
                                        // the save. The server's name is passed twice to the bean.
                                        VaccineBean vb = (VaccineBean) vaccineList
                                                .get(groupPosition);
                                        ((List) vaccineChildMap.get(vb
                                                .getAgeId())).add(new VaccineChildBean(
                                                responseAddPatientVaccine.getResult().VaccineList
                                                        .get(0).VaccineId, responseAddPatientVaccine.getResult().VaccineList
                                                .get(0).Vaccine, givenDate, responseAddPatientVaccine.getResult().VaccineList
                                                .get(0).Remarks, responseAddPatientVaccine.getResult().VaccineList
                                                .get(0).Vaccine));
                                        // Adding the id and name here makes the new vaccine appear
                                        // in later autocomplete suggestions.
                                        vaccineModels.add(new VaccineListModel(responseAddPatientVaccine.getResult().VaccineList.get(0).VaccineId, responseAddPatientVaccine.getResult().VaccineList
                                                .get(0).Vaccine));
                                        Log.v("CustomAdapter", " <----- Insert : Notify dataset ----> ");
                                        // Rebuilds the visible rows, including the group's "(
                                        // given / total )" counter.
                                        notifyDataSetChanged();
                                    }
                                } else if (isUpdate) {
                                    // Update: only the given date and remark of the stored row are
                                    // replaced, using the fields set during save.
                                    isUpdate = false;
                                    VaccineBean vb = (VaccineBean) vaccineList
                                            .get(groupPosition);
                                    VaccineChildBean vb_child = (VaccineChildBean) ((List) vaccineChildMap
                                            .get(vb.getAgeId())).get(childPosition);
                                    vb_child.setGivenDate(givenDate);
                                    vb_child.setRemark(remark);
                                    Log.v("CustomAdapter", " <----- Update : Notify dataset ----> ");
                                    notifyDataSetChanged();
                                }
                                // The server's message is shown after both insert and update.
                                EvravoAlertDialog.getInstance().onShowAlertDialog(activity, responseAddPatientVaccine.getMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Any transport failure shows the same connectivity message.
                EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Check your internet connection.");
            }
        });
    }

    /**
     * The lists and map are kept as passed, so the rows added and edited after a save are made in
     * the caller's own collections.
     */
    public VaccineExpandableAdapter(String userId, String birthDate, Activity activity, Context context, List vaccineList, HashMap vaccineChildMap, List vaccineModels) {
        super();
        this.userId = userId;
        this.context = context;
        this.activity = activity;
        this.vaccineList = vaccineList;
        this.vaccineChildMap = vaccineChildMap;
        this.vaccineModels = vaccineModels;
        this.birthDate = birthDate;
        // The inflater is taken from context here; the dialog code also casts context to Activity,
        // so it must be an Activity.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        VaccineBean vb = (VaccineBean) vaccineList.get(groupPosition);
        return ((List) vaccineChildMap.get(vb.getAgeId())).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, matching hasStableIds returning false.
        return childPosition;
    }

    /**
     * Binds one vaccine row: its name, its date, a status icon chosen from the given date, and
     * click handlers that open the update dialog.
     */
    public final View getChildView(final int groupPosition, final int childPosition,
                                   boolean isLastChild, View view, ViewGroup parent) {

        ChildViewHolder holder = null;

        // A newly inflated row caches its views in a ChildViewHolder on its tag, and a recycled
        // row reuses them.
        if (view == null) {
            holder = new ChildViewHolder();
            view = inflater.inflate(R.layout.vaccine_item_child,
                    parent, false);
            holder.vaccineName = (TextView) view
                    .findViewById(R.id.vaccine_name_tv);
            holder.vaccineDate = view.findViewById(R.id.date_tv);
            holder.vaccineLayout = (LinearLayout) view
                    .findViewById(R.id.vaccine_item_layout);
            holder.editIcon = view.findViewById(R.id.edit_icon);
            holder.statusIcon = view.findViewById(R.id.status_icon);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        // Positions are written to the tags on every bind, so a recycled row's clicks resolve to
        // the row it currently shows.
        holder.editIcon.setTag(groupPosition + "," + childPosition);
        holder.vaccineLayout.setTag(groupPosition + "," + childPosition);
        VaccineChildBean vcb = (VaccineChildBean) getChild(groupPosition,
                childPosition);
        String vaccineName = "";
        // A non-empty short name is shown in place of the full name.
        if (vcb.getShortName() != null && !vcb.getShortName().equals("")) {
            vaccineName = vcb.getShortName();
        } else {
            vaccineName = vcb.getVaccineName();
        }

        // Names longer than 33 characters are cut to 30 plus "...": a 40-character name shows as
        // 33 characters, while 31 to 33 characters stay whole.
        if (vaccineName.length() > 33) {
            vaccineName = TrackerUtils.concat(vaccineName.substring(0, 30),
                    "...");
        }

        holder.vaccineName.setText(vaccineName);
        String given = vcb.getGivenDate();
        // "NA" (due) shows no date text.
        holder.vaccineDate.setText(given.equals("NA") ? "" : given);
        holder.vaccineLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The tag "g,c" is split into numbers stored in the adapter fields, which the
                // response handler later uses to find the row.
                String tag = v.getTag().toString();
                String[] token = tag.split(",");
                VaccineExpandableAdapter.this.groupPosition = Integer.parseInt(token[0]);
                VaccineExpandableAdapter.this.childPosition = Integer.parseInt(token[1]);
                showVaccineDialog("update", groupPosition, childPosition);
            }
        });
        holder.editIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String tag = v.getTag().toString();
                String[] token = tag.split(",");
                VaccineExpandableAdapter.this.groupPosition = Integer.parseInt(token[0]);
                VaccineExpandableAdapter.this.childPosition = Integer.parseInt(token[1]);
                showVaccineDialog("update", groupPosition, childPosition);
            }
        });
        holder.statusIcon.setVisibility(View.VISIBLE);
        // "NA" shows the rectangle icon, an empty date hides the icon, and any real date shows the
        // blue status icon.
        if (vcb.getGivenDate().equals("NA")) {
            holder.statusIcon.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.v_rectangle));
        } else if (vcb.getGivenDate().equals("") || vcb.getGivenDate().equals("NA")) {
            holder.statusIcon.setVisibility(View.GONE);
        } else {
            holder.statusIcon.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.v_status_blue));
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group size comes from the age-id list, so every group needs an entry in vaccineChildMap.
        VaccineBean vb = (VaccineBean) vaccineList.get(groupPosition);
        return ((List) vaccineChildMap.get(vb.getAgeId()))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return vaccineList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return vaccineList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded,
                                   View view, ViewGroup parent) {
        // parent must be the ExpandableListView. Each group is expanded as it is drawn, so groups
        // open as they are displayed.
        ExpandableListView eLV = (ExpandableListView) parent;
        eLV.expandGroup(groupPosition);
        GroupViewHolder holder = null;

        if (view == null) {
            holder = new GroupViewHolder();
            view = inflater.inflate(R.layout.vaccine_item_group,
                    parent, false);

            holder.vaccineAge = ((TextView) view.findViewById(R.id.age));
            holder.vaccineDoses = (TextView) view
                    .findViewById(R.id.doses);
            holder.vaccineDueDate = (TextView) view
                    .findViewById(R.id.due);
            holder.expandArrow = (ImageView) view
                    .findViewById(R.id.arrow);

            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }

        VaccineBean vb = (VaccineBean) vaccineList.get(groupPosition);
        List<VaccineChildBean> vaccineChildBeans = (List) vaccineChildMap
                .get(vb.getAgeId());
        // Counts children with a real date, leaving out "" and "NA".
        int givenVaccineCount = 0;
        for (int i = 0; i < vaccineChildBeans.size(); i++) {
            VaccineChildBean vbc = vaccineChildBeans.get(i);
            if (!vbc.getGivenDate().equals("") && !vbc.getGivenDate().equals("NA")) {
                givenVaccineCount = givenVaccineCount + 1;
            }
        }

        // Two given out of three vaccines shows "( 2 / 3 )".
        holder.vaccineDoses.setText(app.util2.MiscUtils.concatWithInt("( ", givenVaccineCount, " / ").append(vaccineChildBeans.size()).append(" )").toString());
        holder.vaccineAge.setText(vb.getAge());
        holder.vaccineDueDate.setText(vb.getDueDate());
        // The arrow carries its group index as text and opens the insert dialog for that group.
        holder.expandArrow.setTag("" + groupPosition);
        holder.expandArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                VaccineExpandableAdapter.this.groupPosition = Integer.parseInt(view.getTag().toString());
                // Insert mode ignores the child position, so 0 is passed.
                showVaccineDialog("insert", VaccineExpandableAdapter.this.groupPosition, 0);
            }
        });
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when rows are added.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; taps are handled by the listeners set in getChildView.
        return false;
    }

    /**
     * Per-row cache of views, so findViewById runs only once per inflated child row.
     */
    public final class ChildViewHolder {
        TextView vaccineName;
        TextView vaccineDate;
        LinearLayout vaccineLayout;
        ImageView editIcon;
        ImageView statusIcon;
    }

    /**
     * Per-row cache of a group row's age, dose counter, due date and arrow views.
     */
    public final class GroupViewHolder {
        TextView vaccineAge;
        TextView vaccineDoses;
        TextView vaccineDueDate;
        ImageView expandArrow;
    }
}
