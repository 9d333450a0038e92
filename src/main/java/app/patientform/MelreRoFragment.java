/*
 * Screen for editing one patient's diet form. On init it requests the unit list and the patient's
 * form list, then wires controls for ticking questions and options, adding or editing options,
 * picking meal times, setting custom titles and choosing a follow-up date. Question state lives in
 * dietQuestions, and option state lives in optionsByQuestion, keyed by question ID; the dialogs
 * change these objects in place and then ask the adapter to redraw. submitMelreRo flattens both
 * into one insert request. Every network reply goes to a callback that holds the shared
 * MelreRoDownloader kept in presenter. loadMelreRo sets melreRoId, which later save and delete
 * requests send as is.
 */
package app.patientform;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.reports.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import app.util2.MiscUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dashboard.model.DeleteMelreRoRequest;
import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionOptionsWithAnsModel;
import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionsWithAnsModel;
import apps.driefcasefordoctors.com.dashboard.model.FollowUpParameterDetail;
import apps.driefcasefordoctors.com.dashboard.model.InsertMelreRoQuestionsAnsRequest;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoListRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoTimeModel;
import apps.driefcasefordoctors.com.telvolor.model.UnitModel;
import apps.driefcasefordoctors.com.telvolor.model.UnitsRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.databinding.ExpandableSearchBinding;
import app.melrero.ui.MelreRoExpandableAdapter;
import app.evravo.network.ApiClientProvider;
import app.telvolor.ui.UnitAdapter;
import app.util2.AppUtils2;
import app.util2.CryptoUtils;
import app.util2.DateUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;

/**
 * The downloader is created with this fragment as its callback target, so replies it handles can
 * reach back into these methods.
 */
public class MelreRoFragment extends BaseBindingFragment implements MelreRoCallback {

    /**
     * Set once in init by casting the bound layout; every view access below goes through it.
     */
    ExpandableSearchBinding binding;
    /**
     * Not assigned in this class; the select-all toggle skips its refresh while it is null.
     */
    MelreRoExpandableAdapter adapter;

    /**
     * Backs the option dialog's unit spinner; that spinner's listener indexes this list by row
     * position, so it must line up with what UnitAdapter shows.
     */
    ArrayList<UnitModel> units = new ArrayList<>();
    /**
     * Supplies the Context for loaders and alerts and is handed to each network callback created
     * here.
     */
    MelreRoDownloader presenter;

    /**
     * Questions of the open form in display order; submitMelreRo sends this list itself, after
     * marking answered questions checked.
     */
    ArrayList<MelreRoQuestionsWithAnsModel> dietQuestions = new ArrayList<>();
    /**
     * Options per question ID. A question with no entry here is treated as a text-only question,
     * and its answered state comes from isTxtOptionChecked.
     */
    HashMap<String, ArrayList<MelreRoQuestionOptionsWithAnsModel>> optionsByQuestion = new HashMap<>();

    MessagesDataSource messagesDataSource;
    // 0 = none, 1 = from entered value, 2 = from picked date
    int followUpType;
    /**
     * Unit chosen in the option dialog; cleared on every open and filled only by that dialog's
     * spinner listener.
     */
    String selectedUnitId = "", selectedUnitName = "";

    /**
     * Form being edited; empty until loadMelreRo sets it, and sent unchanged in save and delete
     * requests.
     */
    String melreRoId = "";
    /**
     * Notes last submitted for each form ID; a new submit for the same ID overwrites the entry.
     */
    HashMap<String,String> notesByFormId = new HashMap<>();

    /**
     * State of the select-all icon; each press applies the opposite of this value to every item,
     * then flips it.
     */
    boolean allChecked = false;
    /**
     * Meal-time choices shown by showTimePicker, which relies on at least one being present.
     */
    ArrayList<MelreRoTimeModel> dietTimes = new ArrayList<>();
    /**
     * Index into dietTimes; reset to the question's current time on each open and moved by the
     * picker wheel.
     */
    int selectedTimeIndex=0;

    /**
     * Follow-up parameters behind binding.spinner; its listener reads this list by row position,
     * so there must be one entry per spinner row.
     */
    ArrayList<FollowUpParameterDetail> parameters = new ArrayList<>();

    /**
     * Parameter chosen in the follow-up spinner; empty until a row is selected, and sent with
     * every submit.
     */
    String parameterId = "";
    public final static int ZERO = 0;

    File pdfFile = null;

    /**
     * Casts the binding and fires the unit and form-list requests. It then attaches listeners to
     * the save buttons, the select-all icon, the follow-up number field, the parameter spinner,
     * the date header and the reload icon.
     */
    @Override
    public final void init(ViewDataBinding viewBinding) {
        EvraVoDoctorApplication.initAnalytics(getActivity());

        binding = (ExpandableSearchBinding) viewBinding;
        AppUtils2.applyTypeface(binding.containerLayout, EvraVoDoctorApplication.getSecondaryTypeface());

        // Panning keeps the layout at full size when the keyboard opens instead of shrinking it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());

        binding.titleView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

        // A single downloader instance serves as presenter and as the target of every callback
        // below, so they share its context.
        MelreRoDownloader downloader = new MelreRoDownloader(getContext(), this);
        presenter = downloader;

        // units shown in the option dialog
        if (NetworkUtils.isNetworkConnected()) {
            // The JSON form of the request goes to getClient, and the request object goes to
            // getUnitList; UnitsCallback handles the reply off this call.
            UnitsRequest request = new UnitsRequest();
            request.setCommandType("get_units");
            Call<String> unitList = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getUnitList(request);
            new Gson().toJson(request);
            unitList.enqueue(new UnitsCallback(downloader));
        } else {
            // The downloader's context is cast to Activity for the alert, so this fragment must be
            // hosted by an Activity, or the cast throws ClassCastException.
            EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
            Context context = downloader.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
        }

        // diet forms of the current patient
        if (NetworkUtils.isNetworkConnected()) {
            // The loader is shown before the list call goes out and stays up until the reply is
            // handled.
            LoaderDialog.getInstance(presenter.context).show();
            MelreRoListRequest request = new MelreRoListRequest();
            request.setCommandType("get_diet_form_list");
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            request.setPatientID(EvraVoDoctorApplication.getPatientId());
            // allForm false with an empty form ID asks for the patient's form list rather than one
            // specific form.
            request.setAllForm(false);
            request.setMelreRoID("");
            Call<String> melreRoList = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getMelreRoList(request);
            new Gson().toJson(request);
            melreRoList.enqueue(new MelreRoListCallback(presenter));
        } else if (presenter.context != null) {
            EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
            Context context = presenter.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
        }

        // The form title starts empty on each init.
        binding.secondInput.setText("");

        // Confirm saves the form with generatePDF false.
        binding.confirmButton.setOnClickListener(v->submitMelreRo(false));

        // The cancel button also saves the form, but with generatePDF set to true on the request.
        binding.cancelButton.setOnClickListener(v->submitMelreRo(true));

        // Select-all toggle. While allChecked is false, each question, its text option and every
        // option in its list are ticked; otherwise all of them are cleared. The flag flips only
        // after the loop, so the whole pass uses one state. For example, the first press ticks
        // everything and sets allChecked true, and the second press clears everything.
        binding.iconView.setOnClickListener(v -> {

            for (int i = 0; i < dietQuestions.size(); i++) {
                MelreRoQuestionsWithAnsModel modelQuestion = dietQuestions.get(i);

                if (!allChecked) {
                    modelQuestion.setChecked(true);
                    modelQuestion.setTxtOptionChecked(true);
                } else {
                    modelQuestion.setChecked(false);
                    modelQuestion.setTxtOptionChecked(false);
                }

                // Questions without an options list only get the two flags set above.
                if (optionsByQuestion.get(modelQuestion.getQuestionId()) != null) {

                    ArrayList<MelreRoQuestionOptionsWithAnsModel> options = optionsByQuestion.get(modelQuestion.getQuestionId());

                    for (int j = 0; j < options.size(); j++) {
                        MelreRoQuestionOptionsWithAnsModel modelAnswer = options.get(j);


                        if (!allChecked) {
                            modelAnswer.setOptionChecked(true);
                        } else {
                            modelAnswer.setOptionChecked(false);
                        }
                    }
                }
            }


            if (!allChecked) {
                allChecked = true;
            } else {
                allChecked = false;
            }


            // Redraws only once an adapter has been attached.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }


        });

        // Each edit of the number field sets the follow-up date to today plus that many units,
        // where the spinner position picks the unit: 0 days, 1 weeks, 2 months, 3 years. For
        // example, 2 at position 1 shows the date two weeks from today.
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int spinner_pos;
                spinner_pos = binding. spinner.getSelectedItemPosition();
                // An empty field sets followUpType to 0 and leaves the header text untouched.
                // Otherwise the text is parsed with Integer.valueOf, so it must hold a whole
                // number.
                if(!MiscUtils.isTextEqual(binding.firstInput,"")){

                    Calendar calendar = Calendar.getInstance();

                    // A position above 3 matches no case, so the header shows today's date.
                    switch (spinner_pos) {
                        case 0:
                            calendar.add(Calendar.DATE, Integer.valueOf(binding. firstInput. getText().toString()));
                            break;
                        case 1:
                            calendar.add(Calendar.WEEK_OF_YEAR, Integer.valueOf(binding.firstInput.getText().toString()));
                            break;
                        case 2:
                            calendar.add(Calendar.MONTH, Integer.valueOf(binding.firstInput.getText().toString()));
                            break;
                        case 3:
                            calendar.add(Calendar.YEAR, Integer.valueOf(binding.firstInput.getText().toString()));
                            break;
                    }

                    // submitMelreRo parses headerText back with this same dd-MM-yyyy pattern, so
                    // the two must match.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    String currentDateTimeString = sdf.format(calendar.getTime());
                    binding.headerText.setText(currentDateTimeString);

                    followUpType = 1;

                }else {
                    followUpType = 0;
                }

            }
        });

        // Selecting a parameter stores its ID. If a number is entered, it recomputes the date from
        // the parameter ID rather than from the row position: four fixed IDs each pick months,
        // weeks, years or days. Any other ID leaves the header as it was.
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // A number that is already entered makes the date count as derived from the value,
                // even if no case below matches.
                if(!MiscUtils.isTextEqual(binding.firstInput,"")) followUpType = 1;

                int spinner_pos;

                spinner_pos = pos;

                parameterId = parameters.get(spinner_pos).getParameterID();

                String parameter_name = parameters.get(spinner_pos).getParameterName();
                parameters.get(spinner_pos).getParameterID();

                if(!MiscUtils.isTextEqual(binding.firstInput,"")){
                    // Trimming and upper-casing lets the comparison ignore case and surrounding
                    // spaces in the stored ID.
                    String myCustomID = parameterId.trim().toUpperCase();

                    switch (myCustomID) {
                        case "E9F96FCF-5DD1-4678-8027-439C93AD4B70":
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, Integer.valueOf(binding.firstInput.getText().toString().trim()));
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            String currentDateTimeString = sdf.format(calendar.getTime());
                            binding.headerText.setText(currentDateTimeString);
                            break;
                        case "ABF3398D-7783-4E7B-9C06-7264D2454871":
                            Calendar calendars = Calendar.getInstance();
                            calendars.add(Calendar.WEEK_OF_YEAR, Integer.valueOf(binding.firstInput.getText().toString().trim()));
                            SimpleDateFormat sdfs = new SimpleDateFormat("dd-MM-yyyy");
                            String currentDateTimeStrings = sdfs.format(calendars.getTime());
                            binding.headerText.setText(currentDateTimeStrings);
                            break;
                        case "1470FB2B-1806-42D9-8697-9A97B51B93A2":
                            Calendar calendarss = Calendar.getInstance();
                            calendarss.add(Calendar.YEAR, Integer.valueOf(binding.firstInput.getText().toString().trim()));
                            SimpleDateFormat sdfss = new SimpleDateFormat("dd-MM-yyyy");
                            String currentDateTimeStringss = sdfss.format(calendarss.getTime());
                            binding.headerText.setText(currentDateTimeStringss);
                            break;
                        case "F65D317E-791C-4A46-88E2-8B49F4C5852D":
                            Calendar calendarssss = Calendar.getInstance();
                            calendarssss.add(Calendar.DATE, Integer.valueOf(binding.firstInput.getText().toString().trim()));
                            SimpleDateFormat sdfsss = new SimpleDateFormat("dd-MM-yyyy");
                            String currentDateTimeStringsss = sdfsss.format(calendarssss.getTime());
                            binding.headerText.setText(currentDateTimeStringsss);
                            break;
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Tapping the date header opens a picker that starts at today's date.
        binding.headerText.setOnClickListener(view1 -> {

            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog;

            dialog = new DatePickerDialog(getContext(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            String date = "";

                            try {
                                // monthOfYear is zero-based, hence the +1. The string is built
                                // unpadded, for example 5-3-2024 style. Parsing it with dd-MM-yyyy
                                // accepts single digits, and formatting it again yields a
                                // zero-padded date.
                                String datess = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                Date formattedDate = formatter.parse(datess);

                                date = formatter.format(formattedDate);

                                // Formatting today and parsing it back drops the time of day, so
                                // both values sit at midnight.
                                Date currentTime = formatter.parse(formatter.format(new Date()));

                                // Rounding to whole days absorbs a 23- or 25-hour day. For
                                // example, picking the day after tomorrow gives 2.
                                long diff = Math.round((formattedDate.getTime()
                                        - currentTime.getTime()) / (double) TimeUnit.DAYS.toMillis(1));

                                // Setting the text runs the TextWatcher at once, which recomputes
                                // the header with the spinner's current unit and sets followUpType
                                // to 1. The spinner then moves to row 0, which means days for that
                                // watcher.
                                binding.firstInput.setText(String.valueOf(diff));
                                binding.spinner.setSelection(0);

                            } catch (Exception e) {
                                e.getMessage();
                            }
                            // These run after the field updates, so the picked date and type 2
                            // replace what the TextWatcher just wrote.
                            binding.headerText.setText(date);
                            followUpType = 2;
                        }
                    }, mYear, mMonth, mDay);
            // Subtracting one second keeps today selectable while blocking earlier days.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            dialog.show();

        });

        // The reload icon asks for confirmation. The dialog's listener then posts a delete for the
        // current melreRoId and passes that same ID to DeleteMelreRoCallback along with the
        // downloader.
        binding.imageView.setOnClickListener(v-> new ConfirmForDeleteDialog(getContext(), new ConfirmForDeleteDialog.ConfirmForDeleteDialogListner() {
            @Override
            public void shouldDelete(boolean shouldDelete) {
                MelreRoDownloader downloader = presenter;
                String formId = melreRoId;

                if (NetworkUtils.isNetworkConnected()) {
                    LoaderDialog.getInstance().show();
                    DeleteMelreRoRequest request = new DeleteMelreRoRequest();
                    request.setCommandType("delete_patient_diet_form");
                    request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    request.setAssistantDoctorId(EvraVoDoctorApplication.getDoctorId());
                    request.setMelreRoId(formId);
                    request.setPatientId(EvraVoDoctorApplication.getPatientId());
                    Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(request)).deleteMelreRo(request);
                    new Gson().toJson(request);
                    call.enqueue(new DeleteMelreRoCallback(downloader, formId));
                } else {
                    EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
                    Context context = downloader.context;
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
                }
            }
        }, "Reload Form", "Please save diet plan in pdf before reloading it." +
                "\nDo you want to reload diet plan from settings?\n", "Yes", "No",
                "").openDialog());

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.diet_form_for_patient;
    }

    /**
     * Walks every question and appends all of its options to one flat list, numbering each
     * option's order from 1 within its question. A question is marked checked when any option is
     * ticked, or, when it has no options list, when its text option is ticked. The method then
     * posts the whole form with notes, title and follow-up data. For example, options A (unticked)
     * and B (ticked) get orders 1 and 2, and their question becomes checked.
     */
    public final void submitMelreRo(boolean withNotes) {

        ArrayList<MelreRoQuestionOptionsWithAnsModel> optionsList = new ArrayList<>();

        for (int i = 0; i < dietQuestions.size(); i++) {

            MelreRoQuestionsWithAnsModel question = dietQuestions.get(i);

            boolean questionAnswered = false;

            if(optionsByQuestion.get(question.getQuestionId())!=null){

                ArrayList<MelreRoQuestionOptionsWithAnsModel> options =  optionsByQuestion.get(question.getQuestionId());

                for (int j = 0; j < options.size(); j++) {
                    MelreRoQuestionOptionsWithAnsModel answer = options.get(j);

                    optionsList.add(answer);

                    if (!questionAnswered) {
                        if (answer.isOptionChecked()) {
                            questionAnswered = true;
                        }
                    }


                    // Order follows list position, so options added through the dialog come after
                    // the ones already there.
                    answer.setOptionOrder(j+1);

                }
            }else {

                if(question.isTxtOptionChecked())
                    questionAnswered = true;
            }

            // This only ever sets checked; a question that is not answered keeps whatever state it
            // had.
            if (questionAnswered) {
                question.setChecked(true);
            }
        }

        InsertMelreRoQuestionsAnsRequest request = new InsertMelreRoQuestionsAnsRequest();
        request.setCommandType("insert_diet_form_questions_ans");
        request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        request.setPatientId(EvraVoDoctorApplication.getPatientId());

        request.setMelreRoQuestionsWithAnsList(dietQuestions);
        // All options go as one list in question order, alongside the question list.
        request.setMelreRoQuestionOptionsWithAnsList(optionsList);

        request.setMelreRoId(melreRoId);
        request.setDietNotes(binding.editText.getText().toString().trim());

        String followUpDate = "";

        request.setPatientNotes("");

        // An empty number field sends 0; otherwise the trimmed text is parsed as an int.
        request.setFollowUpValue(!MiscUtils.isTextEqual(binding.firstInput, "") ? Integer.parseInt(binding.firstInput.getText().toString().trim()) : 0);
        request.setParameterID(parameterId);
        request.setGeneratePDF(withNotes);

        request.setFormTitle(!MiscUtils.isTextEqual(binding.secondInput, "") ? UiHelper.getTrimmedText(binding.secondInput) : "");

        // Stores the notes just sent under the current form ID, replacing any earlier entry.
        if (notesByFormId != null)
            notesByFormId.put(melreRoId, binding.editText.getText().toString().trim());

        // Converts the header's dd-MM-yyyy date to yyyy-MM-dd. An empty header, or an exception
        // from reformatDate, leaves followUpDate as the empty string.
        try {
            if (!binding.headerText.getText().toString().trim().equals("")) {
                followUpDate = DateUtils.reformatDate(binding.headerText.getText().toString().trim(), "dd-MM-yyyy", "yyyy-MM-dd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        request.setFollowUpDate(followUpDate);
        request.setFollowUpType(followUpType);

        if (NetworkUtils.isNetworkConnected()) {
            // The presenter's context is cast to Activity for the loader. InsertMelreRoAnsCallback
            // receives withNotes together with the presenter.
            LoaderDialog.getInstance((Activity) presenter.context).show();
            Call<String> call = ApiClientProvider.newInstance().getClient(presenter.buildGson().toJson(request)).insertMelreRoQuestionsAns(request);
            presenter.buildGson().toJson(request);
            call.enqueue(new InsertMelreRoAnsCallback(presenter, withNotes));
        } else {
            EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
            Context context = presenter.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
        }
    }

    /**
     * Opens a dialog that adds a new option to questionId when optionModel is null, or edits
     * optionModel in place. Save checks that option and quantity are not empty, fills the model,
     * and for a new option assigns a random UUID, marks it as extra and appends it to the
     * question's list, creating that list if absent.
     */
    public final void showOptionDialog(String questionId, MelreRoQuestionOptionsWithAnsModel optionModel) {
        // Cleared so a unit chosen in an earlier dialog does not carry over into this one.
        selectedUnitId = "";
        selectedUnitName = "";


        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.diet_option_dialog, null));
        // Back presses and outside taps do not close it; only the two buttons do.
        dialog.setCancelable(false);


        TextView optionView = dialog.findViewById(R.id.diet_option_view);
        TextView quantityView = dialog.findViewById(R.id.diet_quantity_view);
        EditText remarksView = dialog.findViewById(R.id.diet_remarks_view);
        Button cancelButton = dialog.findViewById(R.id.action_button_2);
        Button saveButton = dialog.findViewById(R.id.close_button);
        Spinner spinner = dialog.findViewById(R.id.diet_option_spinner);

        spinner.setAdapter(new UnitAdapter(getContext(), getActivity(), units));


        if (optionModel != null) {

            optionView.setText(optionModel.getQuestionOption().trim());
            quantityView.setText(optionModel.getQuantity().trim());
            remarksView.setText(optionModel.getRemarks());

            // Preselects the row whose unit ID equals the option's; the first match wins, and with
            // no match the spinner stays on row 0.
            int selectedPos = 0;

            for (int i = 0; i < units.size(); i++) {

                UnitModel modelUnit = units.get(i);

                if (optionModel.getUnitId().equals(modelUnit.getUnitId())) {
                    selectedPos = i;
                    break;

                }
            }

            spinner.setSelection(selectedPos);
        }


        // Records the chosen row's unit for the save handler, reading units by position.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                UnitModel model = units.get(pos);

                selectedUnitId = model.getUnitId();
                selectedUnitName = model.getUnit();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Cancel closes the dialog without touching any model.
        cancelButton.setOnClickListener(new CloseDialogListener(dialog));


        saveButton.setOnClickListener(v -> {

            String option = UiHelper.getTrimmedText(optionView);
            String quantity = UiHelper.getTrimmedText(quantityView);

            // An empty option or quantity shows an alert and returns, leaving the dialog open.
            if (option.equals("")) {

                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please Enter Option");
                return;
            }

            if (quantity.equals("")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please Enter Quantity");
                return;

            }

            // Reusing the passed object means an edit changes the option already held in
            // optionsByQuestion, so it is not appended again.
            MelreRoQuestionOptionsWithAnsModel model = optionModel != null ? optionModel : new MelreRoQuestionOptionsWithAnsModel();

            if (optionModel == null) {
                model.setOptionId(UUID.randomUUID().toString());
            }

            model.setQuestionId(questionId);
            model.setQuantity(quantity);
            model.setQuestionOption(option);
            // The unit always comes from the spinner selection, replacing any unit the option had
            // before.
            model.setUnit(selectedUnitName);
            model.setUnitId(selectedUnitId);

            if (optionModel == null) {
                model.setIsExtraOption(true);
            }

            // Every saved option is flagged as edited and given the andor value "and".
            model.setOptionEdited(true);
            model.setAndor("and");
            model.setRemarks(remarksView.getText().toString().trim());


            // A new option joins the existing list. If the question has no list yet, one is
            // created holding this model, whether it is new or edited.
            if (optionsByQuestion.get(questionId) != null) {
                if (optionModel == null) {
                    ArrayList<MelreRoQuestionOptionsWithAnsModel> options = optionsByQuestion.get(questionId);
                    options.add(model);
                }
            } else {
                ArrayList<MelreRoQuestionOptionsWithAnsModel> options = new ArrayList<>();
                options.add(model);

                optionsByQuestion.put(questionId, options);
            }

            adapter.notifyDataSetChanged();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Shows the diet times on a NumberPicker and preselects the one whose ID matches the
     * question's, compared trimmed and case-insensitive. When several match, the last wins; when
     * none match, index 0 is used. Confirm copies the chosen time's ID and label onto the
     * question.
     */
    public final void showTimePicker(MelreRoQuestionsWithAnsModel question) {

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.diet_time_dialog);

        TextView titleView = dialog.findViewById(R.id.dialog_title_view);
        NumberPicker np = dialog.findViewById(R.id.diet_number_picker);
        Button confirmButton = dialog.findViewById(R.id.close_button);
        Button cancelButton = dialog.findViewById(R.id.action_button_2);

        String[] nums = new String[dietTimes.size()];

        selectedTimeIndex = 0;

        for (int i = 0; i < dietTimes.size(); i++) {
            nums[i] = dietTimes.get(i).getDietTime();

            if (question.getDietTimeId().trim().equalsIgnoreCase(dietTimes.get(i).getDietTimeId().trim())) {
                selectedTimeIndex = i;
            }

        }

        np.setMinValue(0);
        // The wheel's values are indexes into dietTimes, and the labels come from nums.
        np.setMaxValue(nums.length - 1);
        np.setDisplayedValues(nums);
        np.setWrapSelectorWheel(false);
        np.setValue(selectedTimeIndex);

        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // i1 is the new wheel value, which is the index confirm reads from dietTimes.
                selectedTimeIndex = i1;
            }
        });

        cancelButton.setOnClickListener(new TimePickerCloseListener(dialog));

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both the ID and the label are copied, so the adapter can show the new time
                // without a lookup.
                question.setDietTimeId(dietTimes.get(selectedTimeIndex).getDietTimeId());
                question.setDietTime(dietTimes.get(selectedTimeIndex).getDietTime());

                String time = dietTimes.get(selectedTimeIndex).getDietTime();

                adapter.notifyDataSetChanged();
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Asks for a custom title and stores it trimmed on the question. An empty title shows an alert
     * and keeps the dialog open.
     */
    public final void showCustomQuestionDialog(MelreRoQuestionsWithAnsModel modelQuestion) {

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.diet_question_dialog);

        TextView titleView = dialog.findViewById(R.id.dialog_title_text);
        Button saveButton = dialog.findViewById(R.id.button);
        Button cancelButton = dialog.findViewById(R.id.action_button_2);

        cancelButton.setOnClickListener(new CustomQuestionCloseListener(dialog));

        saveButton.setOnClickListener(v -> {

            if (app.reports.UiHelper.textEquals(titleView, "")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Enter Title");
                return;
            }

            modelQuestion.setCustomQuestion(titleView.getText().toString().trim());
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        });

        dialog.show();
    }

    // Decrypts the AES-encrypted stream into the given file.
    public static File decryptToFile(String key, File fileToSave, InputStream inputStream) throws Exception {
        // CryptoUtils.decodeKey turns the key text into raw bytes. Their count must be a valid AES
        // key length (16, 24 or 32), or cipher.init throws.
        byte[] decodedKey = CryptoUtils.decodeKey(key);
        SecretKeySpec secretKeySpec = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");

        // Cipher.getInstance("AES") uses the provider's default mode and padding, so the data must
        // have been encrypted with the same defaults.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

        FileOutputStream fileOutputStream = new FileOutputStream(fileToSave);
        // Bytes written through this stream are decrypted on their way into the file.
        CipherOutputStream cipherOutputStream = new CipherOutputStream(fileOutputStream, cipher);
        boolean done = false;
        try {
            // Reads in 1 MiB chunks until read returns -1.
            byte[] data = new byte[1024 * 1024];
            int read = 0;
            while ((read = inputStream.read(data, 0, data.length)) != -1) {
                cipherOutputStream.write(data, 0, read);
            }

            // Closing the cipher stream decrypts the final block and strips padding; done becomes
            // true only after that succeeds.
            cipherOutputStream.close();
            done = true;
        } finally {
            // After any failure, both streams are closed quietly and the partial file is deleted
            // before the exception propagates.
            if (!done) {
                try { cipherOutputStream.close(); } catch (Exception ignored) { }
                try { fileOutputStream.close(); } catch (Exception ignored) { }
                fileToSave.delete();
            }
            // The input stream is closed on success and on failure.
            inputStream.close();
        }

        return fileToSave;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2 && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    /**
     * Stores the form ID for later save and delete requests before asking the downloader for that
     * form.
     */
    public final void loadMelreRo(String melreRoId) {
        this.melreRoId = melreRoId;
        presenter.requestMelreRo(melreRoId);
    }

}
