/*
 * Collects one question and its answer options and sends them together as a single insert request.
 * init reads intent extras and TelvoLorActivity's static selections, starts the unit and diet plan
 * time requests, and sets up the option RecyclerView with an ItemTouchHelper built on
 * OptionItemTouchCallback. showOptionDialog appends user-entered options to optionList, and the
 * save button turns every entry of that list into a MelreRoQuestionOptionsModel. defaultQuestionId
 * follows the question field: in new-question mode only a picked suggestion whose text is left
 * unchanged keeps its id. clearAll resets fields and rebuilds the option adapter for a fresh
 * question.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.telvolor.ui.MelreRoHeaderAdapter;
import app.telvolor.ui.OptionItemTouchCallback;
import app.telvolor.ui.QuestionAdapter;
import app.telvolor.ui.QuestionOptionAdapter;
import app.telvolor.ui.UnitAdapter;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoHeaderModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionDetails;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionDetailsModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionsModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoTimeModel;
import apps.driefcasefordoctors.com.telvolor.model.InsertMelreRoQuestionDetailsRequest;
import apps.driefcasefordoctors.com.telvolor.model.RequestGetDietplanTimeList;
import apps.driefcasefordoctors.com.telvolor.model.UnitModel;
import apps.driefcasefordoctors.com.telvolor.model.UnitsRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.databinding.DropdownBinding;
import listeners.BindingInitializer;
import app.evravo.network.ApiClientProvider;
import app.reports.UiHelper;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.UUID;

import retrofit2.Call;

/**
 * Screen for adding or editing one diet form question and its answer options. Edit mode is driven
 * by TelvoLorActivity.selectedQuestion and selectedOptions, which init reads and clearAll sets to
 * null.
 */
public class AddMelreRoQuestion extends BaseActivity implements BindingInitializer {
    /**
     * Assigned in init from the bound layout; clearAll and every listener read it, so none of them
     * may run before init.
     */
    DropdownBinding binding;

    /**
     * Its context is used for the offline alert, and it is handed to each request callback along
     * with this activity.
     */
    MelreRoSearcher presenter;
    /**
     * Backs the MelreRoHeaderAdapter on the second autocomplete field.
     */
    ArrayList<MelreRoHeaderModel> headerList = new ArrayList<>();
    /**
     * Sent unchanged as the header id of the insert; setHeaderId replaces it and clearAll empties
     * it.
     */
    private String headerId = "";
    /**
     * Taken from the "QuestoinId" extra, empty when absent, and sent as the question id of the
     * insert.
     */
    private String melreRoQuestionId = "";
    /**
     * Sent as the default question id. It comes from selectedQuestion in edit mode, otherwise from
     * a picked suggestion, and is emptied by any text edit that leaves the field different from
     * that suggestion.
     */
    private String defaultQuestionId = "";
    QuestionAdapter questionAdapter;
    /**
     * Backs QuestionAdapter; the item click listener reads entries through
     * questionAdapter.getQuestionAt.
     */
    ArrayList<MelreRoQuestionModel> questionList = new ArrayList<>();
    private String unitId = "";
    private String unitName = "";
    QuestionOptionAdapter optionAdapter;
    /**
     * Raw list read by the option dialog's spinner; each element is cast to UnitModel on
     * selection.
     */
    ArrayList unitList = new ArrayList();
    /**
     * Raw list of MelreRoQuestionOptionModel entries handed to optionAdapter; every element is
     * cast to that type when the insert is built, so nothing of another type may be added.
     */
    ArrayList optionList = new ArrayList();
    /**
     * Non-null only in edit mode; the item click listener and the text watcher skip their id logic
     * while it is set.
     */
    private MelreRoQuestionDetails melreRoQuestionDetails;
    /**
     * Text and id of the last picked suggestion, compared in afterTextChanged to decide whether
     * defaultQuestionId survives an edit.
     */
    private String questionText = "";
    private String selectedQuestionId = "";
    private String melreRoId = "";
    /**
     * Raw list from TelvoLorActivity.selectedOptions; init copies each element into optionList.
     */
    private ArrayList melreRoQuestionOptions;
    /**
     * Indexed by spinner position when a diet plan time is picked.
     */
    ArrayList<MelreRoTimeModel> dietPlanTimeList = new ArrayList<>();
    /**
     * Sent with the insert; stays "0" until the time spinner reports a selection.
     */
    String selectedDietPlanTimeId = "0";
    String dietPlanTimeId = "";
    /**
     * Held so clearAll can detach the previous helper before attaching a new one; otherwise two
     * helpers would handle touches on the same RecyclerView.
     */
    private ItemTouchHelper optionTouchHelper;

    /**
     * Resets the screen to an empty new-question state. Nulling both static selections stops a
     * later init from loading the old question again, and nulling melreRoQuestionDetails puts the
     * suggestion listener and text watcher back into new-question mode. A fresh optionList and
     * adapter replace the old ones, so earlier options are not sent with the next insert.
     */
    public final void clearAll() {
        binding.secondAutoCompleteView.setText("");
        binding.firstAutoCompleteView.setText("");
        // The save check walks these children, so after this it finds no option rows to validate.
        binding.containerLayout.removeAllViews();
        // Clears defaultQuestionId, headerId and melreRoQuestionId together, so the next insert
        // carries empty ids for all three.
        String defaultQuestionId = "";
        this.defaultQuestionId = defaultQuestionId;
        headerId = defaultQuestionId;
        melreRoQuestionId = defaultQuestionId;
        melreRoQuestionDetails = null;
        melreRoQuestionOptions = null;
        TelvoLorActivity.selectedQuestion = null;
        TelvoLorActivity.selectedOptions = null;
        optionList = new ArrayList();
        optionAdapter = new QuestionOptionAdapter(this, optionList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        OptionItemTouchCallback melreRoItemTouchCallback = new OptionItemTouchCallback(optionAdapter);
        if (optionTouchHelper != null) {
            optionTouchHelper.attachToRecyclerView(null);
        }
        optionTouchHelper = new ItemTouchHelper(melreRoItemTouchCallback);
        optionTouchHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(optionAdapter);

        optionAdapter.notifyDataSetChanged();

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.add_diet_form_question_layout;
    }


    /**
     * Sets up the screen in order: label and typeface, intent extras, the two list requests,
     * edit-mode prefill, option list, autocomplete adapters, then the listeners. Edit mode is
     * decided once here, from whether TelvoLorActivity.selectedQuestion is non-null.
     */
    @Override
    public final void init(ViewDataBinding binding) {
        this.binding = (DropdownBinding) binding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface primaryTypeface = EvraVoDoctorApplication.getPrimaryTypeface();
        this.binding.labelText.setTypeface(primaryTypeface);
        this.binding.labelText.setVisibility(View.VISIBLE);
        // Tapping the label closes the screen.
        this.binding.labelText.setOnClickListener(v -> finish());

        this.binding.textView.setTypeface(primaryTypeface);
        // A missing extra becomes an empty string, so melreRoId is never null when the insert
        // request is built.
        melreRoId = getIntent().getStringExtra("melreRoId") != null ? getIntent().getStringExtra("melreRoId") : "";
        dietPlanTimeId = getIntent().getStringExtra("dietPlanTimeId") != null ? getIntent().getStringExtra("dietPlanTimeId") : "";

        presenter = new MelreRoSearcher(this);
        if (NetworkUtils.isNetworkConnected()) {
            UnitsRequest unitsRequest = new UnitsRequest();
            unitsRequest.setCommandType("get_units");
            // The request's JSON is passed to getClient, and the request object itself to
            // getUnitList.
            Call<String> unitListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(unitsRequest)).getUnitList(unitsRequest);
            presenter.buildGson().toJson(unitsRequest);
            unitListCall.enqueue(new UnitsCallback(presenter, this));

            // The diet plan time list is only requested once the unit list request has gone out.
            if (NetworkUtils.isNetworkConnected()) {
                RequestGetDietplanTimeList timeListRequest = new RequestGetDietplanTimeList();
                timeListRequest.setCommandType("get_diet_plan_time_list");
                Call<String> timeListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(timeListRequest)).getMelreRoTimeList(timeListRequest);
                presenter.buildGson().toJson(timeListRequest);
                timeListCall.enqueue(new DietTimeCallback(presenter, this));
            } else {
                // Offline at this second check, only the time list is skipped; the unit request is
                // already enqueued.
                EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
                Context context = presenter.context;
                MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
            }
        } else {
            // Offline from the start: neither list is requested and only the connection alert
            // shows.
            EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
            Context context = presenter.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
        }
        // Empty when the intent or the "QuestoinId" extra is missing.
        melreRoQuestionId = getIntent() != null && getIntent().getStringExtra("QuestoinId") != null ? getIntent().getStringExtra("QuestoinId") : "";
        melreRoQuestionDetails = TelvoLorActivity.selectedQuestion;
        melreRoQuestionOptions = TelvoLorActivity.selectedOptions;
        // In edit mode the question text and its default id are prefilled, and a suggestion pick
        // cannot later replace that id.
        if (melreRoQuestionDetails != null) {
            // This setText runs before the text watcher is added, so it does not clear
            // defaultQuestionId.
            this.binding.firstAutoCompleteView.setText(melreRoQuestionDetails.getQuestion());
            defaultQuestionId = melreRoQuestionDetails.getDefaultQuestionId();
        }
        // Suggestions appear after three typed characters, in a dropdown 300 pixels tall.
        this.binding.secondAutoCompleteView.setThreshold(3);
        this.binding.secondAutoCompleteView.setDropDownHeight(300);

        this.binding.firstAutoCompleteView.setThreshold(3);
        this.binding.firstAutoCompleteView.setDropDownHeight(300);

        boolean isMultipleText = getIntent().getBooleanExtra("isMultipleText", false);

        // The multi-line checkbox starts from the "isMultipleText" extra, false when absent, and
        // its state at save time is what is sent.
        this.binding.checkBox.setChecked(isMultipleText);
        // Existing options are copied with their connector and predefined answer id, so a save
        // sends them back under the same ids. Each element must be a
        // MelreRoQuestionOptionDetailsModel, or the cast throws.
        if (melreRoQuestionOptions != null) {
            for (int i = 0; i < melreRoQuestionOptions.size(); i++) {
                MelreRoQuestionOptionDetailsModel melreRoQuestionOption = (MelreRoQuestionOptionDetailsModel) melreRoQuestionOptions.get(i);
                MelreRoQuestionOptionModel melreRoQuestionOptionModel = new MelreRoQuestionOptionModel(melreRoQuestionOption.getQuestionOption(), melreRoQuestionOption.getQuantity(), melreRoQuestionOption.getUnit(), melreRoQuestionOption.getUnitId());
                melreRoQuestionOptionModel.setAndor(melreRoQuestionOption.getAndOr());
                melreRoQuestionOptionModel.setMelreRoPredefinedAnsId(melreRoQuestionOption.getMelreRoPredefinedAnsId());
                optionList.add(melreRoQuestionOptionModel);
            }
        }

        // Same wiring as clearAll; the helper is stored in optionTouchHelper so clearAll can
        // detach it later.
        optionAdapter = new QuestionOptionAdapter(this, optionList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        this.binding.recyclerView.setLayoutManager(mLayoutManager);
        OptionItemTouchCallback melreRoItemTouchCallback = new OptionItemTouchCallback(optionAdapter);
        optionTouchHelper = new ItemTouchHelper(melreRoItemTouchCallback);
        optionTouchHelper.attachToRecyclerView(this.binding.recyclerView);
        this.binding.recyclerView.setAdapter(optionAdapter);

        MelreRoHeaderAdapter vitalAdapter = new MelreRoHeaderAdapter(this, headerList, this);

        this.binding.secondAutoCompleteView.setAdapter(vitalAdapter);

        questionAdapter = new QuestionAdapter(this, questionList, this);
        this.binding.firstAutoCompleteView.setAdapter(questionAdapter);

        // Only in new-question mode, a picked suggestion sets defaultQuestionId and records its
        // text and id for the text watcher; picking a suggestion with id "12" and text
        // "Breakfast?" makes defaultQuestionId "12".
        this.binding.firstAutoCompleteView.setOnItemClickListener((parent, view, position, id) -> {
            if (melreRoQuestionDetails == null) {
                MelreRoQuestionModel melreRoQuestionModel = (MelreRoQuestionModel) questionAdapter.getQuestionAt(position);
                defaultQuestionId = melreRoQuestionModel.getQuestionId();
                questionText = melreRoQuestionModel.getQuestion();
                selectedQuestionId = melreRoQuestionModel.getQuestionId();
            }
        });

        this.binding.firstAutoCompleteView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (melreRoQuestionDetails == null) {
                    defaultQuestionId = "";
                    if (s.toString().equals(questionText)) {
                        defaultQuestionId = selectedQuestionId;
                    }
                }
                int flags = AppUtils.NO_FLAGS;
            }
        });

        this.binding.imageView.setOnClickListener(v -> showOptionDialog());

        this.binding.button.setOnClickListener(v -> clearAll());

        // The question must be non-blank, then every visible option row must be non-empty; the
        // first failure shows one alert and nothing is sent.
        this.binding.actionButton.setOnClickListener(v -> {

            if (this.binding.firstAutoCompleteView.getText().toString().trim().equals("")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Enter Question.");
            } else {
                boolean optionFound = false;
                // Each child must be a LinearLayout whose first child is a LinearLayout holding an
                // EditText first, or the casts throw. Hidden rows are skipped, and the loop stops
                // at the first empty one.
                if (this.binding.containerLayout.getChildCount() > 0) {
                    for (int i = 0; i < this.binding.containerLayout.getChildCount(); i++) {
                        LinearLayout linearLayout = (LinearLayout) this.binding.containerLayout.getChildAt(i);
                        if (linearLayout.getVisibility() == View.VISIBLE) {
                            LinearLayout editLayout = (LinearLayout) linearLayout.getChildAt(0);
                            EditText option = (EditText) editLayout.getChildAt(0);
                            if (MiscUtils.isTextEqual(option, "")) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Enter option.");
                                optionFound = true;
                                break;
                            }
                        }
                    }
                }
                // The header name is fixed text and the question order is always "1"; the other
                // fields come from this screen's state.
                if (!optionFound) {
                    InsertMelreRoQuestionDetailsRequest request = new InsertMelreRoQuestionDetailsRequest();
                    request.setCommandType("insert_diet_form_question");
                    request.setMelreRoId(melreRoId);
                    request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    request.setAssistansDoctorId(EvraVoDoctorApplication.getDoctorId());
                    request.setMelreRoQuestionid(melreRoQuestionId);
                    request.setMelreRoDefaultQuestionid(defaultQuestionId);
                    request.setHeaderId(headerId);
                    request.setMultiLineText(this.binding.checkBox.isChecked());
                    request.setHeaderName("header");
                    request.setQuestion(this.binding.firstAutoCompleteView.getText().toString().trim());
                    request.setQuestonOrder("1");
                    // "0" when the time spinner never reported a selection.
                    request.setDietPlanTimeId(selectedDietPlanTimeId);
                    ArrayList<MelreRoQuestionOptionsModel> questionOptions = new ArrayList<>();
                    int sortOrder = 0;
                    // Every optionList entry goes out, deleted ones included, flagged through
                    // setDeleted.
                    for (int i = 0; i < optionList.size(); i++) {
                        MelreRoQuestionOptionModel optionModel = (MelreRoQuestionOptionModel) optionList.get(i);
                        // Each entry gets a fresh random UUID on every save, while setOptionId
                        // carries the predefined answer id copied in init; options added through
                        // the dialog have none set here.
                        MelreRoQuestionOptionsModel optionsModel = new MelreRoQuestionOptionsModel(UUID.randomUUID().toString(),
                                optionModel.getOption().trim(), optionModel.getUnitId(),
                                optionModel.getQuantity().trim(), optionModel.getAndor().trim());
                        optionsModel.setOptionId(optionModel.getMelreRoPredefinedAnsId());
                        optionsModel.setDeleted(optionModel.isDeleted());
                        // A blank connector is sent as "and"; the check trims first, so a
                        // connector of only spaces counts as blank.
                        if (optionModel.getAndor().trim().equals("")) {
                            optionsModel.setAndOr("and");
                        }
                        // Only options that are not deleted get a running sort order.
                        if (!optionsModel.isDeleted()) {
                            // For options A, deleted B and C, A gets 1 and C gets 2, and B is sent
                            // without setSortOrder being called.
                            sortOrder++;
                            optionsModel.setSortOrder(sortOrder);
                        }
                        questionOptions.add(optionsModel);
                    }
                    // The first entry's connector is always sent empty, even when that entry is
                    // flagged deleted; for A "and", B "or" the request carries A "" and B "or".
                    if (questionOptions.size() > 0) {
                        questionOptions.get(0).setAndOr("");
                    }
                    request.setQuestionOptions(questionOptions);
                    // Network is checked again at save time; offline, the built request is dropped
                    // and the alert shows.
                    if (NetworkUtils.isNetworkConnected()) {
                        Call<String> call = ApiClientProvider.newInstance().getClient(presenter.buildGson().toJson(request))
                                .insertMelreRoQuestionDetails(request);
                        presenter.buildGson().toJson(request);
                        // The callback gets the presenter and this activity, as the list requests'
                        // callbacks do.
                        call.enqueue(new InsertQuestionCallback(presenter, this));
                    } else {
                        EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
                        Context context = presenter.context;
                        MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
                    }
                }
            }
        });
        // position indexes dietPlanTimeList directly, so the spinner's items must stay in the same
        // order as this list, or the wrong id is stored or get throws.
        this.binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDietPlanTimeId = dietPlanTimeList.get(position).getDietTimeId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Stores the header id sent with the next insert; clearAll resets it to empty.
     */
    public final void setHeaderId(String headerId) {
        this.headerId = headerId;
        int flags = AppUtils.NO_FLAGS;
    }


    /**
     * Opens a non-cancelable dialog that adds one option to optionList. The unit is reset on each
     * opening, so it stays empty unless the spinner reports a selection; with an empty unitList
     * that never happens.
     */
    public final void showOptionDialog() {
        unitId = "";
        unitName = "";
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.diet_form_option_view, null));
        dialog.setCancelable(false);
        TextView option = dialog.findViewById(R.id.option);
        TextView quantity = dialog.findViewById(R.id.quantity);
        Button cancelBtn = dialog.findViewById(R.id.cancelBtn);
        Button saveBtn = dialog.findViewById(R.id.saveBtn);
        TextView unit = dialog.findViewById(R.id.unit);
        // The unit label and free-text unit field are hidden, leaving the spinner as the only way
        // to pick a unit.
        unit.setVisibility(View.GONE);
        EditText unitSpinner1 = dialog.findViewById(R.id.unitSpinner1);
        unitSpinner1.setVisibility(View.GONE);
        Spinner spinner = dialog.findViewById(R.id.unitSpinner);
        UnitAdapter adapter = new UnitAdapter(getApplicationContext(), this, unitList);
        spinner.setAdapter(adapter);
        // A Spinner reports its first item as selected once it lays out a non-empty adapter, so a
        // user who never touches it still gets the first unit.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                UnitModel unitModel = (UnitModel) unitList.get(position);
                unitId = unitModel.getUnitId();
                unitName = unitModel.getUnit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state rather than only hiding it.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                dialog.dismiss();
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Option is checked before quantity, and a failed check keeps the dialog open with
                // the input intact.
                String optionText = UiHelper.getTrimmedText(option);
                String quantityVal = UiHelper.getTrimmedText(quantity);
                if (optionText.equals("")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(AddMelreRoQuestion.this, "Please Enter Option");
                } else if (quantityVal.equals("")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(AddMelreRoQuestion.this, "Please Enter Quantity");
                } else {
                    // A new option always starts with the "and" connector and no predefined answer
                    // id; notifyDataSetChanged then redraws the list.
                    MelreRoQuestionOptionModel melreRoQuestionOptionModel = new MelreRoQuestionOptionModel(optionText, quantityVal, unitName, unitId);
                    melreRoQuestionOptionModel.setAndor("and");
                    optionList.add(melreRoQuestionOptionModel);
                    optionAdapter.notifyDataSetChanged();
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }
}
