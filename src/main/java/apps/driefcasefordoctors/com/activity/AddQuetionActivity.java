/*
 * Runs the screen where a doctor adds a question to a form: a header, the question text, an option
 * type, then option rows or a generated table, and optionally a link as a follow-up to an existing
 * question and one of its choices. onCreate finds the views, requests the option types and
 * attaches listeners. Those listeners fill shared id fields (questionTypeId, headerId, questionId,
 * followupQuestionId, followupChoiceId), and submitQuestion reads these fields to build the
 * request. Every network call is queued with Retrofit and parsed with Gson, and its result is used
 * only after RequestSigner.verifyResponse accepts it. questionFieldFocused decides which
 * autocomplete field receives question search results.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.ExistingQuetionListActivity;
import apps.driefcasefordoctors.com.patientquetion.model.HeaderBean;
import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceList;
import apps.driefcasefordoctors.com.patientquetion.model.QuetionModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestFollowupQuestionChoiceListModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestGetAllQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestPatientQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestQuetionHeaderModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestQuetionTypeModel;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseAddPatientQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseFollowupQuestionChoiceListModel;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseQuestionListModel;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseQuetionHeadersModel;
import apps.driefcasefordoctors.com.patientquetion.model.TableCellModel;
import apps.driefcasefordoctors.com.patientquetion.model.TableColumnTypeModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.doctor.forms.HeaderSearchAdapter;
import app.doctor.forms.OptionAdapter;
import app.doctor.forms.QuestionSearchAdapter;
import common.AppConstants;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;
import R.ResponseHelper;
import app.util2.AppUtils2;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.doctorform.TableBuilder;
import app.reports.QuestionSelectionCallback;
import app.reports.UiHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity passes itself both as a Context and as a QuestionSelectionCallback to the search
 * adapters and TableBuilder. Most state lives in package-private fields that the listeners set in
 * onCreate and submitQuestion reads later.
 */
public class AddQuetionActivity extends Activity implements QuestionSelectionCallback {

    LinearLayout optionsContainer;
    AutoCompleteTextView headerQuestionInput;
    Spinner choiceSpinner;
    EditText questionText;
    Spinner optionTypeSpinner, headerSpinner;
    Button submitButton;
    Button resetButton;
    Button addOptionButton;
    EditText remarksText;
    QuestionSearchAdapter headerQuestionAdapter, questionAdapter;
    AutoCompleteTextView questionInput;
    AutoCompleteTextView headerInput;
    HeaderSearchAdapter headerAdapter;
    LinearLayout gridPanel;
    /**
     * Tracks whether gridPanel is shown. The grid button reads and flips it, so it must start
     * false to match the panel being set to GONE in onCreate.
     */
    boolean gridPanelOpen = false;
    /**
     * Holds the id of the chosen option type. It is set from the spinner, from an
     * existing-question result or by resetForm. The value "0" is what the submit listener rejects
     * with "Select option type."
     */
    String questionTypeId = "";
    /**
     * Holds the header sent with the question. It is set by picking a header suggestion or a
     * follow-up question. submitQuestion replaces an empty value with the default id.
     */
    String headerId = "";
    /**
     * Holds the id of the question that the new one follows up. It is set when a suggestion is
     * picked in headerQuestionInput and cleared again when that field is emptied.
     */
    String followupQuestionId = "00000000-0000-0000-0000-000000000000";
    /**
     * Holds the choice of the follow-up question that the new question hangs on. It is taken from
     * choiceSpinner by position in choiceItems.
     */
    String followupChoiceId = "00000000-0000-0000-0000-000000000000";
    /**
     * Read by position from headerSpinner and by header id from the follow-up listener, so its
     * order must match the headerSpinner adapter.
     */
    ArrayList headerOptions = new ArrayList<>();
    ArrayList headerOptionItems = new ArrayList<>();
    /**
     * Rebuilt as a new list on every header search response, and a new HeaderSearchAdapter is
     * created on it each time.
     */
    ArrayList headerList = new ArrayList<>();
    /**
     * Holds the shared suggestion list for both question fields. searchQuestions replaces the
     * instance on each response, so adapters built earlier keep the old list and get rebuilt.
     */
    ArrayList questionList = new ArrayList<>();
    HashMap<String, String> headerMap = new HashMap<>();
    HashMap<String, String> qMap = new HashMap<>();
    /**
     * Indexed by optionTypeSpinner position in the selection listener, and scanned by id when an
     * existing question or a suggestion is applied.
     */
    ArrayList optionTypes = new ArrayList<>();
    /**
     * Its first entry seeds TableBuilder when a table is generated, and showOptionPicker lists
     * every entry as a radio button.
     */
    ArrayList<OptionBean> optionItems = new ArrayList<OptionBean>();
    /**
     * Indexed by choiceSpinner position. loadFollowupChoices replaces it, and the follow-up
     * listener clears it for types that have no choices.
     */
    ArrayList choiceItems = new ArrayList<OptionBean>();
    /**
     * Holds the id of the question picked from questionInput suggestions. It returns to this same
     * default whenever the text is cleared, changed through a search or reset.
     */
    String questionId = "00000000-0000-0000-0000-000000000000";
    /**
     * Starts true because onCreate requests focus on questionInput. The focus listener of
     * questionInput keeps it current.
     */
    boolean questionFieldFocused = true;
    /**
     * Holds the text of the last follow-up suggestion picked. searchQuestions skips the request
     * while headerQuestionInput still shows exactly this text.
     */
    String lastHeaderQuestionText = "";
    /**
     * Holds the text of the last question suggestion picked. searchQuestions returns early when
     * the search text equals it, so picking a suggestion does not start a new search.
     */
    String lastQuestionText = "";
    private String formId = "";
    private String formName = "";
    LinearLayout tableSection, tableContainer;
    LinearLayout dynamicRowsSection;
    CheckBox dynamicRowsCheckBox;
    View tableView;
    EditText rowsInput, columnsInput;
    /**
     * Holds the row and column counts used the last time a table was generated. submitQuestion
     * compares them with the current inputs to catch edits made after generation.
     */
    int tableRowCount = 0;
    int tableColumnCount = 0;

    /**
     * Asks the server for questions of this form that match searchedText. The response fills
     * questionInput or headerQuestionInput depending on questionFieldFocused. In question mode the
     * request carries the default doctor id and questionId is reset. In follow-up mode it carries
     * the signed-in doctor's id and the follow-up and header ids are reset.
     */
    public final void searchQuestions(final String searchedText) {
        RequestGetAllQuestionModel requestGetAllQuestionModel = new RequestGetAllQuestionModel();
        requestGetAllQuestionModel.setCommandType("get_question_all");
        requestGetAllQuestionModel.setDoctorFormListId(formId);
        if (questionFieldFocused) {
            // When the text matches the suggestion just picked, the method returns before any id
            // is reset. This keeps the picked questionId in place.
            if (lastQuestionText.equals(searchedText.trim())) {
                return;
            }
            // Question-field searches send the fixed default doctor id, while follow-up searches
            // send the signed-in doctor's id.
            requestGetAllQuestionModel.setDoctorId("00000000-0000-0000-0000-000000000000");
            // Typing new text detaches the field from any question picked before, so a changed
            // name is not submitted under the old id.
            questionId = "00000000-0000-0000-0000-000000000000";
        } else {
            // The follow-up branch compares the live text of headerQuestionInput, not
            // searchedText, against the last picked follow-up text.
            if (lastHeaderQuestionText.equals(headerQuestionInput.getText().toString().trim())) {
                return;
            }
            requestGetAllQuestionModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            // A new follow-up search drops the previous link and the header it carried, before any
            // results arrive.
            followupQuestionId = "00000000-0000-0000-0000-000000000000";
            headerId = "00000000-0000-0000-0000-000000000000";

        }

        requestGetAllQuestionModel.setSearchText(searchedText);
        requestGetAllQuestionModel.setUpdatedDtm(currentUpdatedDtm());
        // The request is serialized with createGson and handed to getClient before the call is
        // created. The same model object is then passed to the API method.
        Call<String> call = ApiClientProvider.newInstance()
                .getClient(createGson().toJson(requestGetAllQuestionModel))
                .getQuetionList(requestGetAllQuestionModel);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    ResponseQuestionListModel responseQuetionListModel = new ResponseQuestionListModel();
                    // The body is parsed before verification, but the parsed model is used only
                    // when verifyResponse accepts the response.
                    responseQuetionListModel = new Gson().fromJson(response.body(), ResponseQuestionListModel.class);
                    if (new RequestSigner().verifyResponse(response, response.body())) {
                        if (responseQuetionListModel.getResult() != null) {
                            // A fresh list is created even when getQuestionDetailsList is null, so
                            // an empty result clears the old suggestions.
                            questionList = new ArrayList<>();
                            if (responseQuetionListModel.getResult().getQuestionDetailsList() != null) {
                                for (int i = 0; i < responseQuetionListModel.getResult().getQuestionDetailsList().size(); i++) {
                                    // The two empty strings fill the middle constructor slots. The
                                    // suggestion's option type comes from getQuestionTypeId, which
                                    // the item-click listeners later compare against optionTypes
                                    // ids.
                                    QuetionModel model = new QuetionModel(
                                            responseQuetionListModel.getResult().getQuestionDetailsList().get(i).getQuestionName(),
                                            responseQuetionListModel.getResult().getQuestionDetailsList().get(i).getQuestionId(),
                                            "",
                                            "",
                                            responseQuetionListModel.getResult().getQuestionDetailsList().get(i).getQuestionTypeId()
                                    );
                                    model.setQuestionHeadersId(responseQuetionListModel.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId());
                                    model.setHeaderName(responseQuetionListModel.getResult().getQuestionDetailsList().get(i).getHeaderName());
                                    questionList.add(model);
                                }
                            }
                            // The target field is chosen by questionFieldFocused at response time,
                            // not request time. If focus moved while the call was running, the
                            // results go to the field that is now active.
                            if (questionFieldFocused == false) {
                                headerQuestionInput.setDropDownHeight(500);
                                // A new adapter is needed because questionList was just replaced.
                                // The old adapter still points at the previous list.
                                headerQuestionAdapter = new QuestionSearchAdapter(getApplicationContext(),AddQuetionActivity.this, questionList);
                                headerQuestionInput.setAdapter(headerQuestionAdapter);
                            } else if (questionFieldFocused == true) {
                                questionInput.setDropDownHeight(500);
                                questionAdapter = new QuestionSearchAdapter(getApplicationContext(),AddQuetionActivity.this, questionList);
                                questionInput.setAdapter(questionAdapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * Appends one editable option row to optionsContainer, with optionName as its initial text.
     * Passing an empty string gives a blank row with the hint shown.
     */
    public final void addOptionRow(String optionName) {

        LinearLayout horizontalLayout = new LinearLayout(AddQuetionActivity.this);
        LinearLayout.LayoutParams tableLayoutLP1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        horizontalLayout.setLayoutParams(tableLayoutLP1);
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Of the weight sum of 2, the text takes 1.7 and the delete icon takes 0.3, so the row
        // splits roughly 85% to 15%.
        horizontalLayout.setWeightSum(2);

        LinearLayout.LayoutParams editLP1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        editLP1.weight = 1.7f;
        EditText editText = new EditText(AddQuetionActivity.this);
        editText.setLayoutParams(editLP1);
        editText.setHint("Add Option");
        editText.setTextSize(13);
        editText.setText(optionName);

        LinearLayout.LayoutParams imageLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        imageLP.weight = 0.3f;

        ImageView deleteImage = new ImageView(AddQuetionActivity.this);
        deleteImage.setLayoutParams(imageLP);
        deleteImage.setImageDrawable(getResources().getDrawable(R.drawable.delete));
        // The icon carries its row as a tag, so the click handler can reach the row without
        // searching the container.
        deleteImage.setTag(horizontalLayout);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout viewToDelete = (LinearLayout) v.getTag();
                // The row is hidden, not removed, so container indexes stay stable. Every reader
                // of optionsContainer skips rows that are not VISIBLE.
                viewToDelete.setVisibility(View.GONE);
            }
        });


        horizontalLayout.addView(editText);
        horizontalLayout.addView(deleteImage);

        // Rows are appended in display order, and submitQuestion numbers choices from this order.
        optionsContainer.addView(horizontalLayout);
    }

    /**
     * Returns the form to an empty state after a successful submit or a reset tap. It clears
     * texts, choices, option rows, the table and the ids that the listeners filled in.
     */
    public final void resetForm() {
        questionText.setText("");


        ArrayList choices = new ArrayList();
        OptionAdapter choiceAdapter = new OptionAdapter(AddQuetionActivity.this,
                choices);
        // An empty adapter clears the follow-up choices shown in choiceSpinner.
        choiceSpinner.setAdapter(choiceAdapter);

        // The option type adapter is rebuilt over optionTypes, which keeps the same list but
        // resets the spinner's adapter.
        OptionAdapter adapter = new OptionAdapter(AddQuetionActivity.this,
                optionTypes);
        optionTypeSpinner.setAdapter(adapter);

        optionsContainer.removeAllViews();

        headerQuestionInput.setText("");
        // An empty followupChoiceId makes the submit listener ask for "Select option." whenever
        // headerQuestionAdapter still reports a selected id.
        followupChoiceId = "";

        remarksText.setText("");
        followupQuestionId = "";
        // "0" is the sentinel the submit listener rejects before any request is built.
        questionTypeId = "0";
        headerId = "00000000-0000-0000-0000-000000000000";

        // Re-enables the header field, which picking a follow-up question disables.
        headerInput.setEnabled(true);
        headerInput.setText("");
        questionInput.setText("");
        questionId = "00000000-0000-0000-0000-000000000000";

        tableContainer.removeAllViews();
        // Setting tableView to null makes a later table-type submit stop with the "create table"
        // alert until the grid button is used again.
        tableView = null;
        rowsInput.setText("");
        columnsInput.setText("");
    }

    /**
     * Requests question headers matching searchedText and loads them into headerInput's
     * suggestions. A form named "Health card" (case-insensitive) also sends isDefaultForm "true".
     */
    public final void searchHeaders(final String searchedText) {

        RequestQuetionHeaderModel requestQuetionHeaderModel = new RequestQuetionHeaderModel();
        requestQuetionHeaderModel.setCommandType("get_question_headers");
        if(formName.equalsIgnoreCase("Health card")){
            requestQuetionHeaderModel.setIsDefaultForm("true");
        }
        requestQuetionHeaderModel.setSearchText(searchedText);
        requestQuetionHeaderModel.setUpdatedDtm(currentUpdatedDtm());
        Call<String> call = ApiClientProvider.newInstance()
                .getClient(createGson().toJson(requestQuetionHeaderModel))
                .getQuetionHeaders(requestQuetionHeaderModel);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    ResponseQuetionHeadersModel responseQuetionHeadersModel = new ResponseQuetionHeadersModel();
                    responseQuetionHeadersModel = new Gson().fromJson(response.body(), ResponseQuetionHeadersModel.class);
                    if (new RequestSigner().verifyResponse(response, response.body())) {
                        // The list is rebuilt only when the response passes verification, has no
                        // error flag and has a result. Otherwise the previous suggestions remain.
                        if (!responseQuetionHeadersModel.isError()) {
                            if (responseQuetionHeadersModel.getResult() != null) {
                                headerList = new ArrayList<>();
                                for (int i = 0; i < responseQuetionHeadersModel.getResult().QuestionHeaderList.size(); i++) {
                                    // Each header becomes a HeaderBean of name and id, in server
                                    // order. The header item-click listener reads the id back by
                                    // position.
                                    headerList.add(new HeaderBean(responseQuetionHeadersModel.getResult().QuestionHeaderList.get(i).getHeaderName(),
                                            responseQuetionHeadersModel.getResult().QuestionHeaderList.get(i).getQuestionHeadersId()));
                                }
                                // The dropdown is capped at 300 pixels here, against 500 for
                                // question suggestions.
                                headerInput.setDropDownHeight(300);
                                headerAdapter = new HeaderSearchAdapter(AddQuetionActivity.this, AddQuetionActivity.this, headerList);
                                headerInput.setAdapter(headerAdapter);


                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }


    /**
     * Builds the add-question request from the current form and posts it. For the type id that
     * applyOptionTypeVisibility maps to the table section, it first reads the generated table into
     * column and cell models. It then collects visible option rows as choices and sends the
     * request only when a network is available. On a verified success it shows the server message
     * and calls resetForm.
     */
    public final void submitQuestion() {

        // These stay 0 and the table lists stay empty for every non-table type, so those fields
        // are still sent but carry no table.
        int totalRows = 0;
        int totalCols = 0;
        ArrayList<QuestionChoiceList> choiceList = new ArrayList<>();
        ArrayList<TableCellModel> tableCellModels = new ArrayList<TableCellModel>();
        ArrayList<TableColumnTypeModel> tableColumnModels = new ArrayList<TableColumnTypeModel>();

        // This is the same id that shows the table section in applyOptionTypeVisibility.
        if (questionTypeId.equalsIgnoreCase("ea4deeb0-dfa6-4d3e-a42f-9857c82e9b6a")) {
            if (tableView == null) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "You have not create table. Please click on grid icon");
                return;
            } else {
                ArrayList<String> tableHeaderIds = new ArrayList<String>();

                TableLayout tableLayout = tableView.findViewById(R.id.table);
                String totalRow = rowsInput.getText().toString();
                String totalColumn = columnsInput.getText().toString();
                // The submit listener has already rejected empty row and column inputs, but the
                // text must also be a whole number for parseInt.
                int rowNumber = Integer.parseInt(totalRow);
                int coloumnNumber = Integer.parseInt(totalColumn);
                totalRows = rowNumber;
                totalCols = coloumnNumber;
                // The inputs can be edited after the table was generated. For example, a 3x2 table
                // followed by changing rows to 4 fails here until the table is generated again.
                if (tableRowCount != rowNumber) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Entered Row number and generated table Row number are not matched. Please click on grid icon");
                    return;
                }

                if (tableColumnCount != coloumnNumber) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Entered Column number and generated table Column number are not matched. Please click on grid icon");
                    return;
                }
                // Numbers the data rows of the table. It increases after every row with index
                // above 1, so it is 1 when the first data row (index 3) is read.
                int valueRow = 0;

                // first three rows hold header ids, column titles and column sizes; the rest are cells
                for (int i = 0; i < tableLayout.getChildCount(); i++) {
                    // Each child of the table is assumed to be a TableRow with at least
                    // coloumnNumber children, in the layout TableBuilder produced.
                    TableRow tableRow = (TableRow) tableLayout.getChildAt(i);
                    for (int j = 0; j < coloumnNumber; j++) {
                        if (i < 3) {

                            if (i == 0) {
                                TextView tvHeaderModel = (TextView) tableRow.getChildAt(j);
                                // Row 0 carries each column's header id in its cell tag, which row
                                // 1 pairs with the column title by index j.
                                tableHeaderIds.add(tvHeaderModel.getTag().toString());
                                tvHeaderModel.getText();

                            } else if (i == 1) {
                                TextView tvHeaderModel = (TextView) tableRow.getChildAt(j);
                                // Column numbers are 1-based (j + 1) and the size starts at 0. For
                                // example, the second column becomes number 2 with the title typed
                                // in row 1.
                                tableColumnModels.add(new TableColumnTypeModel(j + 1, 0, tvHeaderModel.getText().toString(), tableHeaderIds.get(j)));
                                tvHeaderModel.getText();
                            } else if (i == 2) {
                                TextView tvHeaderModel = (TextView) tableRow.getChildAt(j);
                                // A blank size cell keeps the default of 0. A non-blank one must
                                // hold an integer after trimming.
                                if (!UiHelper.textEquals(tvHeaderModel, "")) {
                                    tableColumnModels.get(j).setColumnSize(Integer.parseInt(tvHeaderModel.getText().toString().trim()));
                                }
                                tvHeaderModel.getText();
                            }

                        } else {
                            // Data cells are NestedScrollView wrappers whose first child is the
                            // EditText. For example, with 2 columns, row index 3 yields cells
                            // (1,0) and (1,1).
                            NestedScrollView nestedScrollView = (NestedScrollView) tableRow.getChildAt(j);
                            EditText editText = (EditText) nestedScrollView.getChildAt(0);
                            tableCellModels.add(new TableCellModel(valueRow, j, editText.getText().toString()));
                            editText.getText();
                        }
                    }
                    // Rows 0 and 1 do not advance valueRow, but row 2 does. So in a table with
                    // rows 0 to 4, the data rows 3 and 4 get numbers 1 and 2.
                    if (i > 1) {
                        valueRow += 1;
                    }
                }

            }
        }
        // Add all answer in array list
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {

            LinearLayout linearLayout = (LinearLayout) optionsContainer.getChildAt(i);
            // Deleted rows are only hidden, so they are skipped here. Each kept row gets a fresh
            // random UUID.
            if (linearLayout.getVisibility() == View.VISIBLE) {
                int index = i;
                EditText option = (EditText) linearLayout.getChildAt(0);
                // The position is the container index plus one, counting hidden rows. With rows 0,
                // 1 and 2 and row 1 deleted, the choices get positions 1 and 3.
                choiceList.add(new QuestionChoiceList(ResponseHelper.trimmedText(option), UUID.randomUUID().toString(), (index + 1)));
            }
        }

        // Without a connection the method returns with nothing sent and no message shown.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(this).show();
            RequestPatientQuestionModel requestPatientQuestionModel = new RequestPatientQuestionModel();

            requestPatientQuestionModel.setUserId(EvraVoDoctorApplication.getDoctorId());
            // An empty headerId is replaced by the default id. Otherwise the id chosen through a
            // suggestion or follow-up is sent.
            requestPatientQuestionModel.setQuestionHeadersId(headerId.equals("") ? "00000000-0000-0000-0000-000000000000" : headerId);
            // The header text is sent twice, as HeaderName and as QuestionHeadersName, both read
            // from headerInput.
            requestPatientQuestionModel.setHeaderName(headerInput.getText().toString().trim());
            requestPatientQuestionModel.setQuestionName(questionInput.getText().toString().trim());
            requestPatientQuestionModel.setQuestionTypeId(questionTypeId);
            requestPatientQuestionModel.setRemarks(remarksText.getText().toString().trim());
            // The follow-up ids are sent exactly as the listeners or resetForm left them.
            requestPatientQuestionModel.setFollowUpQuestionChoiceId(followupChoiceId);
            requestPatientQuestionModel.setFollowUpQuestionId(followupQuestionId);
            requestPatientQuestionModel.setQuestionChoiceList(choiceList);
            requestPatientQuestionModel.setQuestionHeadersName(headerInput.getText().toString().trim());
            requestPatientQuestionModel.setQuestionId(questionId);
            requestPatientQuestionModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            requestPatientQuestionModel.setDoctorFormListId(formId);


            requestPatientQuestionModel.setTotalRows(totalRows);
            requestPatientQuestionModel.setTotalColumns(totalCols);
            // The checkbox is sent as 1 or 0 for every question type, not only for tables.
            requestPatientQuestionModel.setIsDynamicRows(dynamicRowsCheckBox.isChecked() ? 1 : 0);
            requestPatientQuestionModel.setTableHeaderDetails(tableColumnModels);
            requestPatientQuestionModel.setTableCellDetails(tableCellModels);
            requestPatientQuestionModel.setCommandType("add_question_details");
            Gson gson = new Gson();
            String json = gson.toJson(requestPatientQuestionModel);

            Call<String> call = ApiClientProvider.newInstance()
                    .getClient(createGson().toJson(requestPatientQuestionModel))
                    .addPatientQuetion(requestPatientQuestionModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The loader is dismissed first, so it closes even when the response is
                    // unsuccessful or fails verification.
                    LoaderDialog.getInstance(AddQuetionActivity.this).dismiss();
                    if (response.isSuccessful()) {
                        ResponseAddPatientQuestionModel responseAddPatientQuestionModel = new ResponseAddPatientQuestionModel();
                        responseAddPatientQuestionModel = new Gson().fromJson(response.body(), ResponseAddPatientQuestionModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (!responseAddPatientQuestionModel.isError()) {
                                // On success the server message is shown and the form is cleared
                                // for the next question.
                                if (responseAddPatientQuestionModel.getResult() != null) {

                                    EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, responseAddPatientQuestionModel.getMessage());
                                    resetForm();
                                }
                            } else {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, responseAddPatientQuestionModel.getMessage());
                            }
                        } else {
                            // A response that fails signature verification is reported as
                            // unauthorized, whatever its content.
                            EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Unauthorized Access!");
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure shows a connection message.
                    EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Check your internet connection");
                }
            });
        }
    }

    /**
     * Returns the current device-local time as "yyyy-MM-dd HH:mm:ss", a 19-character string such
     * as year-month-day, a space, then hours, minutes and seconds. If formatting throws, it
     * returns the literal text "null" instead.
     */
    public final String currentUpdatedDtm() {
        String timeStamp = "null";
        try {
            SimpleDateFormat m_dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date m_curDate = new Date();
            timeStamp = m_dateFormat.format(m_curDate);
        } catch (Exception e) {
            // keep the "null" placeholder when formatting fails
        }
        return timeStamp;
    }

    /**
     * Receives the question chosen in ExistingQuetionListActivity, launched with request code 1000
     * by the add-question icon. Any result with data is applied whatever resultCode is. The text
     * goes into questionText, the option rows are rebuilt from "optionlist" and the option type is
     * matched by id.
     */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case 1000:
                    questionText.setText(data.getStringExtra("quetion"));
                    String questionIdExist = data.getStringExtra("quetionid");
                    ArrayList<String> optionExistList = data.getStringArrayListExtra("optionlist");
                    ArrayList<String> optionidExistList = data.getStringArrayListExtra("optionIdlist");
                    optionsContainer.removeAllViews();
                    optionsContainer.removeAllViews();
                    // "optionlist" must be present in the result. Each entry becomes one option
                    // row in the order given.
                    for (int i = 0; i < optionExistList.size(); i++) {
                        addOptionRow(optionExistList.get(i).toString());
                    }

                    String optionType = data.getStringExtra("optiontype");

                    // The option type is matched by id against optionTypes. On a match the
                    // spinner, questionTypeId and section visibility are all set, and the scan
                    // stops at the first hit.
                    for (int i = 0; i < optionTypes.size(); i++) {
                        OptionBean optionSavedBean = (OptionBean) optionTypes.get(i);
                        if (optionSavedBean.getId().equals(optionType)) {
                            optionTypeSpinner.setSelection(i);
                            questionTypeId = optionSavedBean.getId();
                            applyOptionTypeVisibility(optionSavedBean.getId());
                            break;
                        }
                    }

                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Finds every view, creates the suggestion adapters, reads the form id and name from the
     * intent, requests the option types and registers all listeners. Listener state becomes valid
     * only after the option type call has filled optionTypes, because the spinners index into that
     * list.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quetion);

        // Keeps the keyboard closed when the screen opens, even though questionInput requests
        // focus below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");

        optionsContainer = findViewById(R.id.options_container);
        headerQuestionInput = findViewById(R.id.header_question);
        choiceSpinner = findViewById(R.id.choice_spinner);
        questionText = findViewById(R.id.question);

        optionTypeSpinner = findViewById(R.id.quetion_options);
        headerSpinner = findViewById(R.id.headers);

        addOptionButton = findViewById(R.id.btn_addoption);
        remarksText = findViewById(R.id.remarks);
        resetButton = findViewById(R.id.btn_cancel);
        submitButton = findViewById(R.id.btn_submit);
        gridPanel = findViewById(R.id.panel_grids);
        TextView headerTitle = findViewById(R.id.txt_title);
        tableSection = findViewById(R.id.table_form_section);
        tableContainer = findViewById(R.id.table_container);
        dynamicRowsSection = findViewById(R.id.dynamic_rows_section);
        dynamicRowsCheckBox = findViewById(R.id.cb_dynamic_row);

        rowsInput = findViewById(R.id.rows);
        columnsInput = findViewById(R.id.columns);
        ImageView generateTableBtn = findViewById(R.id.generate_table);


        // Both question fields start with adapters on the same questionList. searchQuestions later
        // gives each its own adapter over the list returned by the latest response.
        headerQuestionAdapter = new QuestionSearchAdapter(AddQuetionActivity.this,AddQuetionActivity.this, questionList);
        headerQuestionInput.setAdapter(headerQuestionAdapter);

        questionInput = findViewById(R.id.question_input);
        // Initial focus on questionInput matches questionFieldFocused starting true, so the first
        // searches feed this field.
        questionInput.requestFocus();
        questionAdapter = new QuestionSearchAdapter(AddQuetionActivity.this, AddQuetionActivity.this, questionList);
        questionInput.setAdapter(questionAdapter);

        headerInput = findViewById(R.id.header_input);
        LinearLayout mlayout = findViewById(R.id.header_layout);
        headerAdapter = new HeaderSearchAdapter(AddQuetionActivity.this, AddQuetionActivity.this, headerList);
        headerInput.setAdapter(headerAdapter);

        // The form id and name fall back to defaults when the intent lacks them. formName also
        // decides the isDefaultForm flag in searchHeaders.
        formId = getIntent().getStringExtra("formId") != null ? getIntent().getStringExtra("formId") : "00000000-0000-0000-0000-000000000000";
        formName = getIntent().getStringExtra("formName") != null ? getIntent().getStringExtra("formName") : "Form";

        headerTitle.setText(formName.trim());

        ImageView btnGrids = findViewById(R.id.open_grid_panel);
        ImageView btnSetting = findViewById(R.id.add_quetion);
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddQuetionActivity.this, ExistingQuetionListActivity.class);
                // Request code 1000 is the case handled in onActivityResult.
                startActivityForResult(intent, 1000);
            }
        });

        // The panel starts hidden to match gridPanelOpen being false.
        gridPanel.setVisibility(View.GONE);


        btnGrids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gridPanelOpen == false) {
                    gridPanel.setVisibility(View.VISIBLE);
                    gridPanelOpen = true;
                } else {
                    gridPanel.setVisibility(View.GONE);
                    gridPanelOpen = false;
                }
            }
        });

        // Generates the table for the table option type. Both inputs must be non-empty, any
        // previous table is removed and the counts are stored for the check in submitQuestion.
        generateTableBtn.setOnClickListener(v -> {
            if (rowsInput.getText().toString().equals("")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Please Enter Row");
            } else if (columnsInput.getText().toString().equals("")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Please Enter Column");
            } else {


                tableContainer.removeAllViews(); // clean up before inflating
                int rows = Integer.parseInt(rowsInput.getText().toString());
                int data_cells = Integer.parseInt(columnsInput.getText().toString());
                tableRowCount = Integer.parseInt(rowsInput.getText().toString());
                tableColumnCount = Integer.parseInt(columnsInput.getText().toString());
                // The first entry of optionItems seeds TableBuilder, so optionItems must hold at
                // least one item when the table is generated.
                String vitalTypeName = optionItems.get(0).getName();
                String vitalTypeId = optionItems.get(0).getId();
                // TableBuilder receives the activity along with the row and column counts. The
                // view it returns is what submitQuestion walks row by row.
                tableView = new TableBuilder(getApplicationContext(), vitalTypeName, vitalTypeId, AddQuetionActivity.this).buildTable(rows, data_cells);
                tableContainer.addView(tableView);
                AppUtils2.hideKeyboard(AddQuetionActivity.this);
            }
        });


        TextView nextText = findViewById(R.id.txt_next);
        nextText.setTypeface(typeface);
        TextView submitText = findViewById(R.id.textViewSub);
        submitText.setTypeface(typeface);
        TextView resetText = findViewById(R.id.text_reset);
        resetText.setTypeface(typeface);

        //Option type list API call
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(this).show();
            RequestQuetionTypeModel requestGetAllQuestionModel = new RequestQuetionTypeModel();
            requestGetAllQuestionModel.setCommandType("get_question_types");
            requestGetAllQuestionModel.setUpdatedDtm(currentUpdatedDtm());
            Call<String> call = ApiClientProvider.newInstance()
                    .getClient(new Gson().toJson(requestGetAllQuestionModel))
                    .getQuetionTypes(requestGetAllQuestionModel);
            call.enqueue(new AddQuestionTypeCallback(AddQuetionActivity.this));
        }

        TextView doctorFormButton = findViewById(R.id.txt_formHeader);
        doctorFormButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        doctorFormButton.setVisibility(View.VISIBLE);
        doctorFormButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Choosing an option type stores its id and shows the matching section: option rows, the
        // table, or neither.
        optionTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                OptionBean b = (OptionBean) optionTypes.get(arg2);
                questionTypeId = b.getId();
                applyOptionTypeVisibility(questionTypeId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        headerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // The header spinner's position indexes headerOptions, so the two must stay in the
                // same order.
                OptionBean b = (OptionBean) headerOptions.get(arg2);
                headerId = b.getId();


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        choiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // The choice spinner's position indexes choiceItems, which loadFollowupChoices
                // rebuilds together with the adapter.
                OptionBean b = (OptionBean) choiceItems.get(arg2);
                followupChoiceId = b.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        questionInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus on this field switches questionFieldFocused to false, so later
                // search results go to headerQuestionInput, whichever field took focus.
                if (hasFocus) {
                    questionFieldFocused = true;
                } else {
                    questionFieldFocused = false;
                    // The text is trimmed on blur, so what is shown matches what submitQuestion
                    // sends.
                    questionInput.setText(questionInput.getText().toString().trim());

                }
                // Whenever the field is empty after a focus change, the picked question id is
                // dropped.
                if (questionInput.getText().toString().trim().equals("")) {
                    questionId = "00000000-0000-0000-0000-000000000000";
                }
            }
        });


        questionInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Picking a suggestion stores its id and text, which stops searchQuestions from
                // repeating the search and clearing questionId.
                QuetionModel q = (QuetionModel) questionAdapter.getQuestionAt(position);
                if (!q.getId().equals("")) {
                    questionId = q.getId();
                    lastQuestionText = q.getQuetion();
                    for (int i = 0; i < optionTypes.size(); i++) {
                        OptionBean b = (OptionBean) optionTypes.get(i);
                        // Selecting the matching spinner position lets the spinner listener set
                        // questionTypeId and the visible sections.
                        if (b.getId().equals(q.getOptionType())) {
                            optionTypeSpinner.setSelection(i);
                            break;
                        }
                    }

                    LoaderDialog.getInstance(AddQuetionActivity.this).show();
                    // Requests the choices of the picked question, without a form id, and hands
                    // the response to FollowupChoiceCallback.
                    RequestFollowupQuestionChoiceListModel model = new RequestFollowupQuestionChoiceListModel();
                    model.setCommandType("get_question_choice_by_question");
                    model.setQuestionId(questionId);
                    model.setDoctorId(EvraVoDoctorApplication.getDoctorId());
                    Call<String> call = ApiClientProvider.newInstance()
                            .getClient(new Gson().toJson(model))
                            .getFollowupQuestionChoiceList(model);
                    call.enqueue(new FollowupChoiceCallback(AddQuetionActivity.this));

                } else {
                    questionId = "00000000-0000-0000-0000-000000000000";
                }
            }

        });


        headerInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // A header with an empty id falls back to the default id. Otherwise its id is sent
                // in place of the typed header.
                HeaderBean b = (HeaderBean) headerAdapter.getItemAt(position);
                if (!b.getId().equals("")) {
                    headerId = b.getId();
                } else {
                    headerId = "00000000-0000-0000-0000-000000000000";
                }
            }
        });

        // Picking a follow-up question links the new question to it and to its header. The header
        // field is locked to that question's header.
        headerQuestionInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                QuetionModel q = (QuetionModel) headerQuestionAdapter.getQuestionAt(arg2);
                if (!q.getId().equals("")) {
                    for (int i = 0; i < headerOptions.size(); i++) {
                        OptionBean b = (OptionBean) headerOptions.get(i);
                        if (b.getId().equals(q.getQuestionHeadersId())) {
                            headerSpinner.setSelection(i);
                            break;
                        }
                    }


                    followupQuestionId = q.getId();
                    headerId = q.getQuestionHeadersId();

                    // The header field is disabled and filled with the follow-up question's header
                    // name, so the new question is saved under the same header.
                    headerInput.setEnabled(false);
                    headerInput.setText(q.getHeaderName());
                    // Storing the picked text makes the next follow-up search with the same text
                    // return early and keep these ids.
                    lastHeaderQuestionText = q.getQuetion();


                    // For the three type ids that applyOptionTypeVisibility treats as having
                    // option rows, the follow-up's choices are loaded into choiceSpinner. Other
                    // types get an empty choice list.
                    if (q.getOptionType().equals("82c18610-da58-4e14-898b-5ea79813c84b")||
                            q.getOptionType().equals("c43ac1b4-a49c-4863-b551-a893ae6aa076")||
                            q.getOptionType().equals("fc760ac7-dc33-4a61-aaad-b17c32fb2254")) {
                        if (NetworkUtils.isNetworkConnected()) {
                            loadFollowupChoices(followupQuestionId);
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Check your internet connection.");
                        }

                    } else {
                        choiceItems = new ArrayList<>();
                        OptionAdapter adapter = new OptionAdapter(AddQuetionActivity.this,
                                choiceItems);
                        choiceSpinner.setAdapter(adapter);
                    }


                } else {
                    // A suggestion with an empty id drops the follow-up link and empties the
                    // choices.
                    followupQuestionId = "00000000-0000-0000-0000-000000000000";
                    ArrayList choices = new ArrayList();
                    OptionAdapter adapter = new OptionAdapter(AddQuetionActivity.this,
                            choices);
                    choiceSpinner.setAdapter(adapter);
                }
            }
        });


        headerQuestionInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clearing the follow-up field and leaving it undoes the link: the ids are reset,
                // the header is unlocked and emptied, and the choices are cleared.
                if (!hasFocus) {
                    if (headerQuestionInput.getText().toString().trim().equals("")) {
                        followupQuestionId = "00000000-0000-0000-0000-000000000000";
                        ArrayList choices = new ArrayList();
                        headerInput.setEnabled(true);
                        headerInput.setText("");
                        headerId = "00000000-0000-0000-0000-000000000000";
                        OptionAdapter adapter = new OptionAdapter(AddQuetionActivity.this,
                                choices);
                        choiceSpinner.setAdapter(adapter);
                    }
                }

            }
        });


        addOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOptionRow("");
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetForm();
            }
        });


        // Checks in order: question text, option type, header, at least one visible option for
        // choice types, row and column inputs for the table type, and non-empty visible options.
        // The first failing check shows an alert and stops.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionInput.getText().toString().trim().equals("")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Please enter quetion.");
                    return;
                }
                if (questionTypeId.equals("0")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Select option type.");
                    return;
                }
                if (headerInput.getText().toString().trim().equals("")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Please enter question header.");
                    return;
                }
                if (questionTypeId.equals("82c18610-da58-4e14-898b-5ea79813c84b")||
                        questionTypeId.equals("c43ac1b4-a49c-4863-b551-a893ae6aa076")||
                        questionTypeId.equals("fc760ac7-dc33-4a61-aaad-b17c32fb2254")) {

                    if (visibleOptionCount() == 0) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "please Add option.");
                        return;
                    }

                } else if (questionTypeId.equalsIgnoreCase("ea4deeb0-dfa6-4d3e-a42f-9857c82e9b6a")) {
                    if (MiscUtils.isTextEqual(rowsInput, "")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "please Add number of Row.");
                        return;
                    }
                    if (MiscUtils.isTextEqual(columnsInput, "")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "please Add number of Column.");
                        return;
                    }
                }

                boolean valid = true;
                // Each visible option row must have text. The first empty one shows "Enter
                // option." and blocks the submit.
                if (optionsContainer.getChildCount() > 0) {
                    for (int i = 0; i < optionsContainer.getChildCount(); i++) {

                        LinearLayout linearLayout = (LinearLayout) optionsContainer.getChildAt(i);
                        if (linearLayout.getVisibility() == View.VISIBLE) {
                            EditText option = (EditText) linearLayout.getChildAt(0);

                            if (MiscUtils.isTextEqual(option, "")) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Enter option.");
                                valid = false;
                                break;
                            }

                        }

                    }
                }

                if (!valid) {
                    return;
                }
                // When headerQuestionAdapter reports no selected id, the question is submitted
                // without the follow-up check. Otherwise a follow-up choice must be chosen first.
                if (headerQuestionAdapter.getSelectedId().equals("")) {

                    submitQuestion();
                } else {
                    if(followupChoiceId.equals("")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Select option.");
                        return;
                    }
                    submitQuestion();
                }


            }
        });

    }

    /**
     * Fetches the choices of the given question for this form and doctor, and replaces choiceItems
     * and the choiceSpinner adapter with them. The loader is shown for the whole call and closed
     * on both success and failure.
     */
    public final void loadFollowupChoices(String questionId) {

        LoaderDialog.getInstance(AddQuetionActivity.this).show();
        RequestFollowupQuestionChoiceListModel model = new RequestFollowupQuestionChoiceListModel();
        model.setCommandType("get_question_choice_by_question");
        model.setDoctorFormListId(formId);
        model.setQuestionId(questionId);
        model.setDoctorId(EvraVoDoctorApplication.getDoctorId());
        Call<String> call = ApiClientProvider.newInstance()
                .getClient(new Gson().toJson(model))
                .getFollowupQuestionChoiceList(model);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoaderDialog.getInstance(AddQuetionActivity.this).dismiss();

                if (response.isSuccessful()) {

                    ResponseFollowupQuestionChoiceListModel responseFollowupQuestionChoiceListModel = new ResponseFollowupQuestionChoiceListModel();
                    responseFollowupQuestionChoiceListModel = new Gson().fromJson(response.body(), ResponseFollowupQuestionChoiceListModel.class);
                    if (new RequestSigner().verifyResponse(response, response.body())) {
                        if (!responseFollowupQuestionChoiceListModel.isError()) {
                            // The list is rebuilt only for a verified, non-error response. Each
                            // choice becomes an OptionBean of its text and question choice id.
                            choiceItems = new ArrayList<>();

                            // A non-error response is expected to carry a result with a choice
                            // list.
                            ArrayList<ResponseFollowupQuestionChoiceListModel.FollowupQuestionChoiceListWrapper.FollowupQuestionChoiceList> choiceList =
                                    responseFollowupQuestionChoiceListModel.getResult().getQuestionChoiceList();


                            for (int c = 0; c < choiceList.size(); c++) {
                                choiceItems.add(new OptionBean(choiceList.get(c).getChoice(), choiceList.get(c).getQuestionChoiceId()));
                            }
                            OptionAdapter adapter = new OptionAdapter(AddQuetionActivity.this,
                                    choiceItems);
                            choiceSpinner.setAdapter(adapter);

                        } else {
                            // A server-reported error shows its message and leaves the previous
                            // choices in place.
                            EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, responseFollowupQuestionChoiceListModel.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoaderDialog.getInstance(AddQuetionActivity.this).dismiss();
                EvravoAlertDialog.getInstance().onShowAlertDialog(AddQuetionActivity.this, "Check your internet connection");
            }
        });

    }

    /**
     * Counts option rows not hidden by their delete icon. For example, three rows with one deleted
     * gives 2, and an empty container gives 0.
     */
    private int visibleOptionCount() {
        int count = 0;
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {
            if (optionsContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }

    public final Gson createGson() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson;
    }

    /**
     * Switches the sections for an option type id. The three ids listed show the option rows and
     * add button, the table id shows the table, rows and dynamic-rows controls, and any other id
     * hides all of these.
     */
    public final void applyOptionTypeVisibility(String optionType) {
        int mode = AppConstants.mode;
        if (optionType.equals("82c18610-da58-4e14-898b-5ea79813c84b")||
                optionType.equals("c43ac1b4-a49c-4863-b551-a893ae6aa076")||
                optionType.equals("fc760ac7-dc33-4a61-aaad-b17c32fb2254")) {
            optionsContainer.setVisibility(View.VISIBLE);
            addOptionButton.setVisibility(View.VISIBLE);
            tableSection.setVisibility(View.GONE);
            tableContainer.setVisibility(View.GONE);
            dynamicRowsSection.setVisibility(View.GONE);

        } else if (optionType.equalsIgnoreCase("ea4deeb0-dfa6-4d3e-a42f-9857c82e9b6a")) {
            optionsContainer.setVisibility(View.GONE);
            addOptionButton.setVisibility(View.GONE);
            tableSection.setVisibility(View.VISIBLE);
            tableContainer.setVisibility(View.VISIBLE);
            dynamicRowsSection.setVisibility(View.VISIBLE);
        } else {
            optionsContainer.setVisibility(View.GONE);
            addOptionButton.setVisibility(View.GONE);
            tableSection.setVisibility(View.GONE);
            tableContainer.setVisibility(View.GONE);
            dynamicRowsSection.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a radio dialog of optionItems and writes the chosen item's name into the given
     * TextView, storing its id as the view's tag. Nothing happens when optionItems is empty.
     */
    public final void showOptionPicker(final TextView selectedOptionTextView) {
        if (optionItems.size() > 0) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.data_picker);
            final RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
            Button btnSelect = dialog.findViewById(R.id.btn_done);
            Button btnCancel = dialog.findViewById(R.id.btn_cancel);
            for (int i = 0; i < optionItems.size(); i++) {
                RadioButton b = new RadioButton(this);
                b.setText(optionItems.get(i).getName());

                b.setTextSize(15);
                // Each radio button's view id is its list index. The handlers below read the
                // checked id back as an index into optionItems.
                b.setTag("" + i);
                b.setId(i);
                // The first item starts checked, so Select always has a checked button to read.
                if (i == 0) {
                    b.setChecked(true);
                }
                radioGroup.addView(b);
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int id = group.getCheckedRadioButtonId();
                    optionItems.get(id).getId();
                    optionItems.get(id).getName();

                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = radioGroup.getCheckedRadioButtonId();
                    String oid = optionItems.get(id).getId();
                    String cursel = optionItems.get(id).getName();
                    // The tag holds the id and the text holds the name, so the caller can read
                    // both from the same TextView.
                    selectedOptionTextView.setTag(optionItems.get(id).getId());
                    selectedOptionTextView.setText(optionItems.get(id).getName());
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
