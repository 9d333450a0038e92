/*
 * Reads formId, formName and documentTypeId from the launching intent and falls back to "", "Form"
 * and "0" when an extra is missing. The header icons open the add-question and question-list
 * screens, passing these values. loadQuestions runs from init and again on every resume. Each time
 * it regroups the server's questions and choices into tables for a new QuestionListAdapter, and it
 * replaces the ItemTouchHelper that handles drag reordering. Spinner selections and the
 * document-type list go through PatientFormContext, whose context is cast to Activity for the
 * offline alerts. bindHolder lets the adapter start a drag on whichever helper is currently
 * attached.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityDoctorQuestionListBinding;
import app.doctorform.HolderBinder;
import app.doctorform.QuestionEventListener;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.evravo.network.ResourceIds;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.AddQuetionActivity;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.AssignDocumentTypeIdToPatientFormRequest;
import apps.driefcasefordoctors.com.models.DocumentTypeDetail;
import apps.driefcasefordoctors.com.models.DocumentTypeListRequest;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestDoctorQuestionList;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseDoctorQuestionListWithChoice;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one form's questions grouped by header. When ResourceIds.abdmEnabled is set, it
 * also lets the form be assigned a document type.
 */
public class DoctorPatientQuestionListActivity extends BaseActivity implements QuestionEventListener, HolderBinder {
    RecyclerView recyclerView;
    /**
     * Replaced on each load that has questions and null before the first one, so bindHolder works
     * only after that.
     */
    ItemTouchHelper itemTouchHelper;
    PatientFormContext presenter;
    ActivityDoctorQuestionListBinding binding;
    String formId = "";
    String formName = "";
    /**
     * Read by spinner position, so its order must match the spinner's entries.
     */
    ArrayList<DocumentTypeDetail> documentTypes = new ArrayList<>();
    /**
     * Sent on to the add-question screen. A spinner selection overwrites it.
     */
    String documentTypeId = "0";
    /**
     * One-shot flag: when set, the next spinner selection is swallowed and the flag cleared.
     */
    boolean ignoreSelection = false;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_doctor_question_list;
    }

    @Override
    public final void init(ViewDataBinding viewDataBinding) {
        this.binding = (ActivityDoctorQuestionListBinding) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(2);
        Typeface primaryTypeface = EvraVoDoctorApplication.getPrimaryTypeface();
        this.binding.subtitleText.setTypeface(primaryTypeface);
        this.binding.subtitleText.setVisibility(0);
        this.recyclerView = this.binding.itemList;
        this.binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DoctorPatientQuestionListActivity.this.finish();
            }
        });
        this.binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The name and document type id are trimmed before they are passed on. The form id
                // is passed unchanged.
                Intent intent = new Intent(DoctorPatientQuestionListActivity.this, AddQuetionActivity.class);
                intent.putExtra("formId", DoctorPatientQuestionListActivity.this.formId);
                intent.putExtra("formName", DoctorPatientQuestionListActivity.this.formName.trim());
                intent.putExtra("documentTypeId", DoctorPatientQuestionListActivity.this.documentTypeId.trim());
                DoctorPatientQuestionListActivity.this.startActivity(intent);
            }
        });
        this.binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DoctorPatientQuestionListActivity.this.startActivity(new Intent(DoctorPatientQuestionListActivity.this, DoctorQuestionListActivty.class));
            }
        });
        this.binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Skip the selection event caused by setting up the spinner
                if (DoctorPatientQuestionListActivity.this.ignoreSelection) {
                    DoctorPatientQuestionListActivity.this.ignoreSelection = false;
                    return;
                }
                DoctorPatientQuestionListActivity activity = DoctorPatientQuestionListActivity.this;
                // The local id changes before the network check, so even offline the new value
                // reaches the next add-question launch.
                activity.documentTypeId = activity.documentTypes.get(position).getDocumentTypeId();
                DoctorPatientQuestionListActivity activity2 = DoctorPatientQuestionListActivity.this;
                String selectedFormId = activity2.formId;
                String selectedDocumentTypeId = activity2.documentTypeId;
                PatientFormContext patientFormContext = activity2.presenter;
                Objects.requireNonNull(patientFormContext);
                if (NetworkUtils.isNetworkConnected()) {
                    LoaderDialog.getInstance().show();
                    AssignDocumentTypeIdToPatientFormRequest assignDocumentTypeIdToPatientFormRequest = new AssignDocumentTypeIdToPatientFormRequest();
                    assignDocumentTypeIdToPatientFormRequest.setDocumentTypeId(selectedDocumentTypeId);
                    assignDocumentTypeIdToPatientFormRequest.setFormId(selectedFormId);
                    assignDocumentTypeIdToPatientFormRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    assignDocumentTypeIdToPatientFormRequest.setCommandType("set_doc_type_for_patient_form");
                    new Gson().toJson(assignDocumentTypeIdToPatientFormRequest);
                    // AssignDocumentTypeCallback receives the presenter to handle the reply.
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(assignDocumentTypeIdToPatientFormRequest)).assignDocumentTypeIdToPatientFrom(assignDocumentTypeIdToPatientFormRequest).enqueue(new AssignDocumentTypeCallback(patientFormContext));
                    return;
                }
                EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                Context context = patientFormContext.context;
                MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The presenter is created after the spinner listener is registered. That works because
        // the listener reads it only when a selection happens.
        this.presenter = new PatientFormContext(this, this);
        this.formId = getIntent().getStringExtra("formId") != null ? getIntent().getStringExtra("formId") : "";
        // The trimmed name becomes the title. An absent extra shows "Form".
        this.formName = getIntent().getStringExtra("formName") != null ? getIntent().getStringExtra("formName") : "Form";
        this.documentTypeId = getIntent().getStringExtra("documentTypeId") != null ? getIntent().getStringExtra("documentTypeId") : "0";
        this.binding.titleText.setText(this.formName.trim());
        // Questions load whether or not the document-type feature is on.
        loadQuestions();
        // With the feature on, the document-type list is requested; DocumentTypeListCallback gets
        // the presenter to handle the reply.
        if (ResourceIds.abdmEnabled) {
            PatientFormContext patientFormContext = this.presenter;
            Objects.requireNonNull(patientFormContext);
            if (NetworkUtils.isNetworkConnected()) {
                LoaderDialog.getInstance().show();
                DocumentTypeListRequest documentTypeListRequest = new DocumentTypeListRequest();
                documentTypeListRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                documentTypeListRequest.setCommandType("get_document_type_list");
                new Gson().toJson(documentTypeListRequest);
                ApiClientProvider.newInstance().getClient(new Gson().toJson(documentTypeListRequest)).getDocumentTypeList(documentTypeListRequest).enqueue(new DocumentTypeListCallback(patientFormContext));
            } else {
                EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                Context context = patientFormContext.context;
                MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
            }
        } else {
            // With the feature off, both document-type views are hidden and no list request is
            // made.
            this.binding.footerText.setVisibility(8);
            this.binding.contentLayout.setVisibility(8);
        }
    }

    /**
     * Shows the loader, requests every question with its choices for formId and, on a verified
     * reply, builds a new adapter and touch helper.
     */
    public final void loadQuestions() {
        LoaderDialog.getInstance(this).show();
        RequestDoctorQuestionList requestDoctorQuestionList = new RequestDoctorQuestionList();
        requestDoctorQuestionList.setCommandType("get_questions_all_with_choice");
        // This request uses getDoctorId, while the other requests on this screen use the master
        // doctor id.
        requestDoctorQuestionList.setDoctorId(EvraVoDoctorApplication.getDoctorId());
        requestDoctorQuestionList.setDoctorFormListId(this.formId);
        ApiClientProvider.newInstance().getClient(new Gson().toJson(requestDoctorQuestionList)).getDoctorQuestionList(requestDoctorQuestionList).enqueue(new Callback<String>() {
            @Override
            public final void onResponse(Call<String> call, Response<String> response) {
                // The loader is dismissed before any check, so it is cleared whatever the reply
                // holds.
                LoaderDialog.getInstance(DoctorPatientQuestionListActivity.this).dismiss();
                if (response.isSuccessful()) {
                    new ResponseDoctorQuestionListWithChoice();
                    ResponseDoctorQuestionListWithChoice questionListResponse = new Gson().fromJson(response.body(), ResponseDoctorQuestionListWithChoice.class);
                    // If RequestSigner rejects the reply, nothing is shown and the current list
                    // stays.
                    if (new RequestSigner().verifyResponse(response, response.body())) {
                        if (questionListResponse.isError()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(DoctorPatientQuestionListActivity.this, questionListResponse.getMessage());
                        } else if (questionListResponse.getResult() != null) {
                            // headerIds keeps header ids in order of first appearance, which is
                            // the order the adapter receives them.
                            ArrayList headerIds = new ArrayList();
                            Hashtable headerNames = new Hashtable();
                            Hashtable questionsByHeader = new Hashtable();
                            Hashtable choicesByQuestion = new Hashtable();
                            // Group the questions by their header
                            for (int i = 0; i < questionListResponse.getResult().getQuestionDetailsList().size(); i++) {
                                DoctorQuestionModel doctorQuestionModel = new DoctorQuestionModel(questionListResponse.getResult().getQuestionDetailsList().get(i).getQuestionId(), questionListResponse.getResult().getQuestionDetailsList().get(i).getQuestionName(), questionListResponse.getResult().getQuestionDetailsList().get(i).getHeaderName(), questionListResponse.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId(), questionListResponse.getResult().getQuestionDetailsList().get(i).getQuestionTypeId());
                                // For questions q1 (h1), q2 (h2), q3 (h1), the result is headerIds
                                // [h1, h2], with h1 → [q1, q3] and h2 → [q2]. Hashtable rejects
                                // null keys, so every question needs a header id.
                                ArrayList questions = (questionsByHeader.get(questionListResponse.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId()) != null ? (ArrayList) questionsByHeader.get(questionListResponse.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId()) : new ArrayList<>());
                                if (questionsByHeader.get(questionListResponse.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId()) == null) {
                                    // A header's name is taken from the first question seen under
                                    // it.
                                    headerNames.put(questionListResponse.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId(), questionListResponse.getResult().getQuestionDetailsList().get(i).getHeaderName());
                                }
                                questions.add(doctorQuestionModel);
                                questionsByHeader.put(questionListResponse.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId(), questions);
                                if (!headerIds.contains(questionListResponse.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId())) {
                                    headerIds.add(questionListResponse.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId());
                                }
                            }
                            // Group the choices by their question
                            for (int i2 = 0; i2 < questionListResponse.getResult().getQuestionChoiceList().size(); i2++) {
                                // Choices are grouped into per-question lists in reply order,
                                // keyed by question id, which must not be null.
                                QuestionChoiceModel questionChoiceModel = new QuestionChoiceModel(questionListResponse.getResult().getQuestionChoiceList().get(i2).getQuestionId(), questionListResponse.getResult().getQuestionChoiceList().get(i2).getQuestionChoiceId(), questionListResponse.getResult().getQuestionChoiceList().get(i2).getChoice());
                                List choices = (choicesByQuestion.get(questionListResponse.getResult().getQuestionChoiceList().get(i2).getQuestionId()) != null ? (List) choicesByQuestion.get(questionListResponse.getResult().getQuestionChoiceList().get(i2).getQuestionId()) : new ArrayList<>());
                                choices.add(questionChoiceModel);
                                choicesByQuestion.put(questionListResponse.getResult().getQuestionChoiceList().get(i2).getQuestionId(), choices);
                            }
                            // When the reply has no questions, no new adapter is set and the
                            // previous list stays on screen.
                            if (questionsByHeader.size() > 0) {
                                DoctorPatientQuestionListActivity activity = DoctorPatientQuestionListActivity.this;
                                QuestionListAdapter questionListAdapter = new QuestionListAdapter(activity, activity, headerIds, questionsByHeader, headerNames, choicesByQuestion, activity, activity.formId, activity);
                                SwipeReorderCallback swipeReorderCallback = new SwipeReorderCallback(questionListAdapter);
                                // The old helper is detached first so that only one helper drives
                                // the list's drags.
                                if (DoctorPatientQuestionListActivity.this.itemTouchHelper != null) {
                                    DoctorPatientQuestionListActivity.this.itemTouchHelper.attachToRecyclerView(null);
                                }
                                DoctorPatientQuestionListActivity.this.itemTouchHelper = new ItemTouchHelper(swipeReorderCallback);
                                DoctorPatientQuestionListActivity activity3 = DoctorPatientQuestionListActivity.this;
                                activity3.itemTouchHelper.attachToRecyclerView(activity3.recyclerView);
                                DoctorPatientQuestionListActivity.this.recyclerView.setAdapter(questionListAdapter);
                            }
                        }
                    }
                }
            }

            @Override
            public final void onFailure(Call<String> call, Throwable throwable) {
                LoaderDialog.getInstance(DoctorPatientQuestionListActivity.this).dismiss();
                // On a transport failure, the loader is cleared and the connection alert is shown.
                MiscUtilsKt.showAlertFromResource(DoctorPatientQuestionListActivity.this, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), DoctorPatientQuestionListActivity.this);
            }
        });
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Each resume reloads, so questions added on the launched screens appear when the user
        // returns.
        loadQuestions();
    }

    @Override
    public final void bindHolder(RecyclerView.ViewHolder viewHolder) {
        // Needs a completed load that had questions, or itemTouchHelper is still null.
        this.itemTouchHelper.startDrag(viewHolder);
    }
}
