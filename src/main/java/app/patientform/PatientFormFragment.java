/*
 * Shows a doctor's question form for the current patient as an expandable list, built from
 * questions, choices and saved answers fetched from the server. The shared lookup tables (header
 * ids, questions by header, choices by question, saved choice and text answers) are filled by
 * loadDoctorQuestions, then extended by the one-at-a-time follow-up chain in fetchNextFollowup,
 * and read by the adapter and by submitForm. When the form has table questions, the tables and
 * answers are handed to the FormDataLoader helper instead of going straight to the adapter. Saving
 * posts the adapter's current answers and table cells; with a PDF requested, the returned document
 * is fetched through DownloadFileService after an AWS token call, decrypted when its stored status
 * is 13, and opened in a viewer. Sharing writes a file with PatientFormExcelWriter on a background
 * task and offers it through a send chooser.
 */
package app.patientform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TableLayout;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dashboard.model.PatientFormTableDataModel;
import apps.driefcasefordoctors.com.dashboard.model.PatientInfoRequest;
import apps.driefcasefordoctors.com.dashboard.model.PatientTableDataModel;
import apps.driefcasefordoctors.com.dashboard.model.QuestionAnswerModel;
import apps.driefcasefordoctors.com.dashboard.model.QuestionIdChoiceIdModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestDoctorQuestionAnswerModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestFollowupQuestionModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponseFollowupQuestionModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponseQuestionAnswerModel;
import apps.driefcasefordoctors.com.dashboard.model.TableCellDataModel;
import apps.driefcasefordoctors.com.dashboard.model.TableHeaderModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.PatientFormModel;
import apps.driefcasefordoctors.com.models.PatientFormTable;
import apps.driefcasefordoctors.com.models.QuestionDetailModel;
import apps.driefcasefordoctors.com.models.QuetionHeaderModel;
import apps.driefcasefordoctors.com.models.TableCellValue;
import apps.driefcasefordoctors.com.models.TableColumnWith;
import apps.driefcasefordoctors.com.models.TableHeaders;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestDoctorQuestionList;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseDoctorQuestionListWithChoiceList;
import apps.driefcasefordoctors.com.services.DownloadFileService;
import apps.driefcasefordoctors.com.services.DownloadResultReceiver;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.databinding.BaseExpandableBinding;
import app.melrero.ui.DoctorQuestionForPatientExpListAdapter;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.evravo.network.ResourceIds;
import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;
import app.util2.MiscUtils;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.CryptoUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientFormFragment extends BaseBindingFragment implements FollowupQuestionCallback, DownloadResultReceiver.Receiver {
    /**
     * Header ids in the order they are first seen in the question list; this order drives the
     * group order in the adapter and in the PDF payload.
     */
    ArrayList headerIds = new ArrayList();
    /**
     * Queue of QuestionIdChoiceIdModel pairs whose follow-up questions still have to be fetched;
     * fetchNextFollowup walks it through followupIndex and inserts nested selections just after
     * the current position.
     */
    ArrayList followupList = new ArrayList();
    /**
     * Header id to header name, taken from the first question seen under each header.
     */
    Hashtable headerNames = new Hashtable();
    /**
     * Header id to a List<DoctorQuestionModel>; follow-up questions are spliced into these lists
     * directly after their parent question.
     */
    Hashtable questionsByHeader = new Hashtable();
    /**
     * Question id to its list of QuestionChoiceModel, extended as follow-up choices arrive.
     */
    Hashtable choicesByQuestion = new Hashtable();
    /**
     * Maps the key "questionId|choiceId" to the ids of the follow-up questions fetched for that
     * choice; the whole table is handed to the adapter through setDependentChoices.
     */
    Hashtable followupAnswers = new Hashtable();
    /**
     * Question id to question type id, filled while the question list is loaded.
     */
    Hashtable questionTypes = new Hashtable();
    /**
     * Saved text answers from the server, keyed by question id.
     */
    Hashtable textAnswers = new Hashtable();
    /**
     * Saved choice answers: question id to the list of selected choice ids; prepareFollowupQueue
     * and fetchNextFollowup read this table to decide which choices have follow-ups.
     */
    Hashtable choiceAnswers = new Hashtable();
    /**
     * Sent with every question, follow-up and save request; resetForm swaps in another id and
     * reloads.
     */
    String doctorFormListId = "00000000-0000-0000-0000-000000000000";
    String formName = "";
    String formId = "";
    /**
     * Read only by the PdfShareTask constructor: entries 0 and 1 are joined with a space as the
     * patient name and entry 2 becomes the details, so a non-empty list needs at least three
     * entries.
     */
    ArrayList shareDetails = new ArrayList();
    /**
     * True only on the share path; checkStoragePermission and onRequestPermissionsResult branch on
     * it, and PdfShareTask clears it when it finishes.
     */
    boolean shareRequested = false;

    DoctorQuestionForPatientExpListAdapter adapter;
    Context context;
    ExpandableListView expandableList;
    /**
     * Table data keyed "headerId_questionId"; the same map is passed to the adapter and to
     * PatientFormExcelWriter, and loadDoctorQuestions replaces it with a new map on each load.
     */
    HashMap<String, PatientFormTableDataModel> tableDataByQuestion = new HashMap<>();
    /**
     * Questions whose type id is the table type; when any exist, loading goes through the helper
     * rather than building the adapter directly.
     */
    ArrayList<DoctorQuestionModel> tableQuestions = new ArrayList<>();
    BaseExpandableBinding binding;
    /**
     * Set from the save response when a PDF was requested, then used as the last part of the
     * download path.
     */
    String documentName = "";
    /**
     * Also taken from the save response and passed to the download service, which returns it to
     * onReceiveResult as the key for the document status and secret key lookups.
     */
    String documentId = "";
    MessagesDataSource messagesDataSource;
    /**
     * Written on the worker thread in onReceiveResult and read afterwards on the UI thread to open
     * the viewer.
     */
    File decryptedFile = null;
    /**
     * Holds the table-loading state (questionIndex, questions, cellTable, headerTable,
     * tableDataMap, doctorFormListId), which resetForm clears.
     */
    FormDataLoader helper;
    /**
     * Position in followupList of the pair being fetched; only resetForm sets it back to 0.
     */
    int followupIndex = 0;
    /**
     * Created anew for each download by registerDownloadReceiver and passed in the service intent.
     */
    private DownloadResultReceiver receiver;
    /**
     * Copied into the save request; only submitWithTornevia changes it.
     */
    private boolean createTornevia;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_patientform;
    }

    @Override
    public void init(ViewDataBinding binder) {
        // The context is kept in a field because the share task's error dialog and the download
        // intent both use it after init returns.
        context = getContext();
        binding = (BaseExpandableBinding) binder;
        EvraVoDoctorApplication.initAnalytics(getActivity());
        AppUtils2.applyTypeface(binding.rootLayout, EvraVoDoctorApplication.getSecondaryTypeface());
        // Pan mode moves the window so the focused answer field stays above the keyboard without
        // resizing the list.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        expandableList = binding.expandableListView;
        // Used later in onReceiveResult to look up the downloaded document's status and its secret
        // key.
        messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
        // The helper receives this fragment as its callback, so table loading and document-linking
        // results can come back here.
        helper = new FormDataLoader(getContext(), this);

        // Clears shareRequested so checkStoragePermission takes the submit-with-PDF path.
        binding.generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRequested = false;
                checkStoragePermission();
            }
        });

        // Saves without a PDF. When the Abdm setting parses to true, the call goes through
        // helper.loadDocumentLinkingSettings with false; otherwise submitForm(false) runs
        // directly. The null check has to come first because trim() is called on the value, and
        // parseBoolean is true only for "true", ignoring case.
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRequested = false;
                if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null && !EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("") && Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {
                    helper.loadDocumentLinkingSettings(EvraVoDoctorApplication.getMasterDoctorId(), getContext(), false);
                } else {
                    submitForm(false);
                }
            }
        });

        // Sets shareRequested before routing, so checkStoragePermission starts PdfShareTask
        // instead of submitting.
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRequested = true;
                checkStoragePermission();
            }
        });

        // The loader is shown against helper.context cast to an Activity, so the helper has to be
        // built with an Activity context, as getContext() gives here.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance((Activity) helper.context).show();
            PatientInfoRequest request = new PatientInfoRequest();
            request.setCommandType("get_patient_by_id");
            request.setPatientId(EvraVoDoctorApplication.getPatientId());
            Call<String> patientInfo = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getPatientInfo(request);
            patientInfo.enqueue(new FormPatientInfoCallback(helper));
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Check your internet connection!");
        }

        // The hidden view starts gone on every init.
        binding.hiddenView.setVisibility(View.GONE);
    }

    /**
     * The form name is sent with the save request and passed to PatientFormExcelWriter as the
     * sheet or file title.
     */
    public void setFormName(String formName) {
        this.formName = formName;
    }

    /**
     * Fetches every question, choice and saved answer for the master doctor, the current patient
     * and doctorFormListId, rebuilds the lookup tables from the reply, and then either hands table
     * questions to the helper or builds the adapter and starts the follow-up chain.
     */
    public void loadDoctorQuestions() {
        LoaderDialog.getInstance(getActivity()).show();
        RequestDoctorQuestionList req = new RequestDoctorQuestionList();
        req.setCommandType("get_questions_all_with_answer");

        req.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        req.setUserId(EvraVoDoctorApplication.getPatientId());
        req.setDoctorFormListId(doctorFormListId);
        Gson v0 = new Gson();
        Call<String> call = ApiClientProvider.newInstance().getClient(v0.toJson(req)).getDoctorQuestionList(req);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The loader is dismissed before any early return, so an unsuccessful or
                // unverified reply does not leave it on screen.
                LoaderDialog.getInstance(getActivity()).dismiss();
                if (!response.isSuccessful()) return;

                ResponseDoctorQuestionListWithChoiceList responseModel = new ResponseDoctorQuestionListWithChoiceList();
                Gson v0 = new Gson();
                responseModel = v0.fromJson(response.body(), ResponseDoctorQuestionListWithChoiceList.class);
                RequestSigner signer = new RequestSigner();
                // The body is parsed before the signature check, but nothing is applied to the
                // form unless verifyResponse accepts the response.
                if (!signer.verifyResponse(response, response.body())) return;
                if (responseModel.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), responseModel.getMessage());
                } else if (responseModel.getResult() != null) {
                    // Fresh tables replace the old ones so that a reload does not add duplicate
                    // headers or questions; followupList and followupIndex are not touched here.
                    headerIds = new ArrayList();
                    headerNames = new Hashtable();
                    questionsByHeader = new Hashtable();
                    choicesByQuestion = new Hashtable();
                    tableQuestions = new ArrayList<>();

                    ArrayList<ResponseDoctorQuestionListWithChoiceList.DoctorQuestionListWithChoiceWrapper.DoctorQuestionList> alQuetionList = responseModel.getResult().getQuestionDetailsList();
                    // Groups questions by header and keeps server order. For example, Q1 under H1,
                    // Q2 under H2 and Q3 under H1 give headerIds [H1, H2], H1 -> [Q1, Q3] and H2
                    // -> [Q2], with each header name taken from the first question that carries
                    // it.
                    for (int i = 0; i < alQuetionList.size(); i++) {
                        String strQuetionId = alQuetionList.get(i).getQuestionId();
                        String strQuetionName = alQuetionList.get(i).getQuestionName();
                        String strHeaderName = alQuetionList.get(i).getHeaderName();
                        String strHeaderId = alQuetionList.get(i).getQuestionHeadersId();
                        String strQuestionTypeId = alQuetionList.get(i).getQuestionTypeId();

                        DoctorQuestionModel dqModel = new DoctorQuestionModel(strQuetionId, strQuetionName, strHeaderName, strHeaderId, strQuestionTypeId);
                        dqModel.setConfigQuestionId(alQuetionList.get(i).getConfigQuestionId());
                        List<DoctorQuestionModel> questions;
                        if (questionsByHeader.get(alQuetionList.get(i).getQuestionHeadersId()) != null) {
                            questions = (ArrayList<DoctorQuestionModel>) questionsByHeader.get(alQuetionList.get(i).getQuestionHeadersId());
                        } else {
                            headerNames.put(alQuetionList.get(i).getQuestionHeadersId(), alQuetionList.get(i).getHeaderName());
                            questions = new ArrayList<>();
                        }
                        questions.add(dqModel);
                        // Putting an existing list back is harmless because it is the same list
                        // object that was just added to.
                        questionsByHeader.put(alQuetionList.get(i).getQuestionHeadersId(), questions);


                        questionTypes.put(alQuetionList.get(i).getQuestionId(), alQuetionList.get(i).getQuestionTypeId());
                        if (!headerIds.contains(alQuetionList.get(i).getQuestionHeadersId())) {
                            headerIds.add(alQuetionList.get(i).getQuestionHeadersId());
                        }

                        // Table questions are matched with trim and a case-insensitive compare;
                        // submitForm uses the same test, so both places agree on which questions
                        // are tables.
                        if (dqModel.getQuestonTypeId().trim().equalsIgnoreCase("ea4deeb0-dfa6-4d3e-a42f-9857c82e9b6a")) {
                            tableQuestions.add(dqModel);
                        }
                    }
                    ArrayList<ResponseDoctorQuestionListWithChoiceList.DoctorQuestionListWithChoiceWrapper.QuestionChoiceList> alQuestionChoiceList = responseModel.getResult().getQuestionChoiceList();
                    // Choices are grouped per question id in server order, which becomes the
                    // display and PDF order.
                    for (int i = 0; i < alQuestionChoiceList.size(); i++) {
                        String strQuestionId = alQuestionChoiceList.get(i).getQuestionId();
                        String strChoiceId = alQuestionChoiceList.get(i).getQuestionChoiceId();
                        String strChoice = alQuestionChoiceList.get(i).getChoice();

                        QuestionChoiceModel qcModel = new QuestionChoiceModel(strQuestionId, strChoiceId, strChoice);
                        List<QuestionChoiceModel> choices;
                        if (choicesByQuestion.get(alQuestionChoiceList.get(i).getQuestionId()) != null) {
                            choices = (List<QuestionChoiceModel>) choicesByQuestion.get(alQuestionChoiceList.get(i).getQuestionId());
                        } else {
                            choices = new ArrayList<>();
                        }
                        choices.add(qcModel);
                        choicesByQuestion.put(alQuestionChoiceList.get(i).getQuestionId(), choices);
                    }


                    // The local tables go to the adapter or the helper, while textAnswers and
                    // choiceAnswers keep the saved answers for the follow-up logic. The same
                    // selectedChoices list object is stored in both choice tables, so a change
                    // made through one is seen through the other.
                    Hashtable<String, String> htDoctorAnswers = new Hashtable<>();
                    Hashtable<String, ArrayList<String>> htChoiceAnswers = new Hashtable<>();
                    textAnswers = new Hashtable<>();
                    choiceAnswers = new Hashtable<>();

                    ArrayList<ResponseDoctorQuestionListWithChoiceList.DoctorQuestionListWithChoiceWrapper.QuestionAnswerList> alAnswersList = responseModel.getResult().getQuestionAnswerList();
                    for (int i = 0; i < alAnswersList.size(); i++) {
                        ArrayList<String> selectedChoices;
                        // An answer counts as text when its choice id equals the constant here or
                        // is empty; otherwise its choice id is appended to that question's
                        // selections. For example, rows (Q5, c1) and (Q5, c2) give Q5 -> [c1, c2].
                        if (alAnswersList.get(i).getQuestionChoiceId().equals("00000000-0000-0000-0000-000000000000") || alAnswersList.get(i).getQuestionChoiceId().equals("")) {

                            htDoctorAnswers.put(alAnswersList.get(i).getQuestionId(), alAnswersList.get(i).getAnswer());
                            textAnswers.put(alAnswersList.get(i).getQuestionId(), alAnswersList.get(i).getAnswer());

                        } else {
                            if (htChoiceAnswers.get(alAnswersList.get(i).getQuestionId()) != null) {
                                selectedChoices = (htChoiceAnswers.get(alAnswersList.get(i).getQuestionId()));
                            } else {
                                selectedChoices = new ArrayList<>();
                            }
                            selectedChoices.add(alAnswersList.get(i).getQuestionChoiceId());
                            htChoiceAnswers.put(alAnswersList.get(i).getQuestionId(), selectedChoices);
                            choiceAnswers.put(alAnswersList.get(i).getQuestionId(), selectedChoices);
                        }
                    }


                    // The helper gets the saved answers and table questions and loads the tables
                    // through loadNextFormTable; this branch does not build the adapter itself.
                    tableDataByQuestion = new HashMap<>();
                    if (tableQuestions.size() > 0) {
                        if (NetworkUtils.isNetworkConnected()) {
                            helper.cellTable = htDoctorAnswers;
                            helper.headerTable = htChoiceAnswers;
                            helper.questions = tableQuestions;
                            helper.doctorFormListId = doctorFormListId;
                            helper.loadNextFormTable();
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) helper.context, helper.context.getString(R.string.err_msg_unable_to_connect_server));
                        }
                    } else if (questionsByHeader.size() > 0) {


                        // The adapter is set before prepareFollowupQueue because the follow-up
                        // chain calls setDependentChoices and notifyDataSetChanged on it.
                        adapter = new DoctorQuestionForPatientExpListAdapter(getContext(), headerIds, questionsByHeader, headerNames, choicesByQuestion, htChoiceAnswers, htDoctorAnswers, doctorFormListId, tableDataByQuestion);
                        expandableList.setAdapter(adapter);

                        prepareFollowupQueue(htChoiceAnswers, htDoctorAnswers);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network failure dismisses the loader and shows the generic server error; the
                // tables keep whatever they held before.
                MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(getActivity(), getString(R.string.err_msg_unable_to_connect_server));
            }
        });
    }

    /**
     * Queues a pair for every saved selected choice of questions with any of the three choice type
     * ids, in header order, then question order, then saved choice order. It reads the
     * choiceAnswers field, whose lists are the same objects as those in cAns. If any pairs exist
     * it starts the fetch chain; otherwise it sets a fresh adapter from the given answer tables.
     */
    public void prepareFollowupQueue(Hashtable<String, ArrayList<String>> cAns, Hashtable<String, String> dAns) {

        if (headerIds.size() > 0) {
            for (int i = 0; i < headerIds.size(); i++) {
                // Every id in headerIds has a list here because loadDoctorQuestions fills both in
                // the same loop.
                List<DoctorQuestionModel> hQuestions = (List<DoctorQuestionModel>) questionsByHeader.get(headerIds.get(i));
                for (int j = 0; j < hQuestions.size(); j++) {
                    DoctorQuestionModel dqModel = hQuestions.get(j);
                    if (dqModel.getQuestonTypeId().equals("82c18610-da58-4e14-898b-5ea79813c84b") || dqModel.getQuestonTypeId().equals("c43ac1b4-a49c-4863-b551-a893ae6aa076") || dqModel.getQuestonTypeId().equals("5a32e4d1-221e-4809-bfaf-b3d24ef2d4d0")) {
                        if (choiceAnswers.get(dqModel.getQuestionId()) != null) {
                            List<String> selectedIds = (List<String>) choiceAnswers.get(dqModel.getQuestionId());
                            for (int k = 0; k < selectedIds.size(); k++) {
                                String selectedChoiceID = selectedIds.get(k).toString();
                                this.followupList.add(new QuestionIdChoiceIdModel(dqModel.getQuestionId(), selectedChoiceID));
                            }
                        }
                    }

                }
            }

            // Pairs are appended to whatever the queue already holds; only resetForm empties it.
            if (this.followupList.size() > 0) {
                fetchNextFollowup();
            } else {
                adapter = new DoctorQuestionForPatientExpListAdapter(getContext(), headerIds, questionsByHeader, headerNames, choicesByQuestion, cAns, dAns, doctorFormListId, tableDataByQuestion);
                expandableList.setAdapter(adapter);
            }


        }

    }

    /**
     * Fetches the follow-up questions for the pair at followupIndex. The reply is spliced into the
     * parent's header list right after the parent, and its choices are added. Selected nested
     * choices are queued directly after the current pair, so nested follow-ups are handled
     * depth-first. The index then advances and the next pair is requested. The caller must keep
     * followupIndex below followupList.size().
     */
    public void fetchNextFollowup() {
        QuestionIdChoiceIdModel pair = (QuestionIdChoiceIdModel) followupList.get(followupIndex);

        if (NetworkUtils.isNetworkConnected()) {
            String QuestionId = pair.getQuestionId();
            String ChoiceId = pair.getChoiceId();

            LoaderDialog.getInstance(getActivity()).show();
            RequestFollowupQuestionModel FollowupQuestionModel = new RequestFollowupQuestionModel();

            FollowupQuestionModel.setCommandType("get_question_details_by_choiceid");
            FollowupQuestionModel.setQuestionChoiceId(ChoiceId);
            FollowupQuestionModel.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            FollowupQuestionModel.setQuestionId(QuestionId);
            FollowupQuestionModel.setDoctorFormListId(doctorFormListId);
            // An empty updated timestamp is sent with each follow-up request.
            FollowupQuestionModel.setUpdatedDtm("");

            Gson v0 = new Gson();
            Call<String> call = ApiClientProvider.newInstance().getClient(v0.toJson(FollowupQuestionModel)).getFollowupQuestion(FollowupQuestionModel);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance(getActivity()).dismiss();
                    if (!response.isSuccessful()) return;

                    ResponseFollowupQuestionModel responseModel = new ResponseFollowupQuestionModel();
                    Gson v0 = new Gson();
                    responseModel = v0.fromJson(response.body(), ResponseFollowupQuestionModel.class);
                    RequestSigner signer = new RequestSigner();
                    if (!signer.verifyResponse(response, response.body())) return;
                    if (!responseModel.isError() && responseModel.getResult() != null) {
                        // This local list hides the field only inside this block; the queue insert
                        // below names the field explicitly, and the index check after the block
                        // sees the field again.
                        ArrayList<DoctorQuestionModel> followupList = new ArrayList<>();
                        ArrayList<String> followupQuestionIdList = new ArrayList<>();
                        for (int i = 0; i < responseModel.getResult().getQuestionDetailsList().size(); i++) {
                            DoctorQuestionModel dqModel = new DoctorQuestionModel(responseModel.getResult().getQuestionDetailsList().get(i).getQuestionId(), responseModel.getResult().getQuestionDetailsList().get(i).getQuestion(), "", responseModel.getResult().getQuestionDetailsList().get(i).getQuestionHeaderid(), responseModel.getResult().getQuestionDetailsList().get(i).getQuestionTypeId());
                            followupList.add(dqModel);
                            followupQuestionIdList.add(dqModel.getQuestionId());
                        }

                        if (followupList.size() > 0) {

                            // The header of the first follow-up question picks which header list
                            // is rebuilt, and all follow-ups go under it. For example, [A, B, C]
                            // with parent B and follow-ups [F1, F2] becomes [A, B, F1, F2, C].
                            DoctorQuestionModel dqModel = followupList.get(0);
                            List<DoctorQuestionModel> allQuestionsForHeader = (ArrayList<DoctorQuestionModel>) questionsByHeader.get(dqModel.getQuestionHeaderId());
                            ArrayList<DoctorQuestionModel> updatedHeaderQuestionList = new ArrayList<>();
                            for (int c = 0; c < allQuestionsForHeader.size(); c++) {
                                DoctorQuestionModel model = (DoctorQuestionModel) allQuestionsForHeader.get(c);
                                if (model.getQuestionId().equals(QuestionId)) {
                                    updatedHeaderQuestionList.add(model);
                                    for (int d = 0; d < followupList.size(); d++) {
                                        updatedHeaderQuestionList.add(followupList.get(d));
                                    }
                                } else {
                                    updatedHeaderQuestionList.add(model);
                                }
                            }


                            // Nested pairs are inserted starting just after the current pair. For
                            // example, while index 0 is handled, two selected nested choices go to
                            // positions 1 and 2, and the old entry at 1 moves to 3.
                            int followupQIndex = followupIndex + 1;

                            List<QuestionChoiceModel> cqList = new ArrayList<>();
                            for (int i = 0; i < responseModel.getResult().getChoiceList().size(); i++) {
                                QuestionChoiceModel cqModel = new QuestionChoiceModel(responseModel.getResult().getChoiceList().get(i).getQuestionId(), responseModel.getResult().getChoiceList().get(i).getChoiceId(), responseModel.getResult().getChoiceList().get(i).getChoice());

                                // Each follow-up choice is appended to its question's existing
                                // list, or starts a new one, and the list is stored back under
                                // that question id.
                                cqList = new ArrayList<>();
                                if (choicesByQuestion.get(responseModel.getResult().getChoiceList().get(i).getQuestionId()) != null) {
                                    cqList = (List<QuestionChoiceModel>) choicesByQuestion.get(responseModel.getResult().getChoiceList().get(i).getQuestionId());
                                    cqList.add(cqModel);
                                } else {
                                    cqList = new ArrayList<>();
                                    cqList.add(cqModel);
                                }

                                choicesByQuestion.put(responseModel.getResult().getChoiceList().get(i).getQuestionId(), cqList);

                                // When the saved answers select this follow-up choice, a pair is
                                // queued using the first follow-up question's id and the selected
                                // choice id.
                                if (choiceAnswers.get(responseModel.getResult().getChoiceList().get(i).getQuestionId()) != null) {
                                    List<String> selectedIds = (List<String>) choiceAnswers.get(responseModel.getResult().getChoiceList().get(i).getQuestionId());
                                    for (int k = 0; k < selectedIds.size(); k++) {
                                        String selectedChoiceID = selectedIds.get(k).toString();
                                        if (selectedChoiceID.equals(cqModel.getQuestionChoiceId())) {
                                            PatientFormFragment.this.followupList.add(followupQIndex, new QuestionIdChoiceIdModel(dqModel.getQuestionId(), selectedChoiceID));
                                            followupQIndex++;
                                        }
                                    }
                                }
                            }


                            // The key joins the parent question id and choice id with "|", and the
                            // value lists every follow-up question id fetched for that choice.
                            followupAnswers.put(QuestionId + "|" + ChoiceId, followupQuestionIdList);
                            questionsByHeader.put(dqModel.getQuestionHeaderId(), updatedHeaderQuestionList);

                        }

                        // Done even when the reply held no questions, so the adapter always sees
                        // the current dependent-choice table.
                        adapter.setDependentChoices(followupAnswers);
                        adapter.notifyDataSetChanged();

                    }

                    // The next pair is requested only after this reply is handled, so requests go
                    // one at a time in queue order, and the chain stops once the index reaches the
                    // queue size.
                    followupIndex++;
                    if (followupIndex <= followupList.size() - 1) {
                        fetchNextFollowup();
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(getActivity(), getString(R.string.err_msg_unable_to_connect_server));
                }
            });

        } else {
            return;
        }
    }

    /**
     * Makes no permission request itself: the share path starts PdfShareTask, and the other path
     * submits with a PDF, going through the helper's document-linking settings first when the Abdm
     * setting parses to true.
     */
    public void checkStoragePermission() {

        if (shareRequested) {
            new PdfShareTask().execute("");
        } else {
            if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null && !EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("") && Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {
                helper.loadDocumentLinkingSettings(EvraVoDoctorApplication.getMasterDoctorId(), getContext(), true);
            } else {
                submitForm(true);
            }
        }
    }

    /**
     * Returns one percentage width per column. Columns with a positive size share endWidth in
     * proportion to their sizes, and the rest get 100/columns. For example, 3 columns with header
     * "1" size 2, "2" size 1 and "3" missing give default 33.33, total 3, endWidth 66.67, so the
     * widths are 44.44, 22.22 and 33.33, which add up to 100.
     */
    public float[] computeColumnWidths(HashMap<String, TableHeaderModel> tableHeaderHashMap, PatientFormTableDataModel model) {
        float[] columnWidth = new float[model.getQuestionTableColumns()];
        float defaultWidth = 100f / model.getQuestionTableColumns();
        float totalWidth = 0f;
        int withWidthsCount = 0;

        // The first pass only adds up the sizes and counts the sized columns; it does not divide,
        // so a total of 0 is never used as a divisor.
        for (int i = 0; i < model.getQuestionTableColumns(); i++) {
            if (tableHeaderHashMap != null) {
                // Header keys are 1-based column numbers as strings; the empty-string
                // concatenation only turns i + 1 into text.
                if (tableHeaderHashMap.get("" +
                        "" + (i + 1)) != null) {
                    if (tableHeaderHashMap.get("" +
                            "" + (i + 1)).getQuestionTableColumnSize() > 0) {
                        totalWidth += tableHeaderHashMap.get("" +
                                "" + (i + 1)).getQuestionTableColumnSize();
                        withWidthsCount++;
                    }
                }
            }
        }

        // The share of 100 that the sized columns take together, for example 2 sized columns out
        // of 3 gives 66.67.
        float endWidth = (float) ((float) ((float) withWidthsCount / (float) model.getQuestionTableColumns()) * 100);

        for (int i = 0; i < model.getQuestionTableColumns(); i++) {
            if (tableHeaderHashMap != null) {
                if (tableHeaderHashMap.get("" +
                        "" + (i + 1)) != null) {
                    if (tableHeaderHashMap.get("" +
                            "" + (i + 1)).getQuestionTableColumnSize() > 0) {
                        // With zero columns the returned array is empty; the float divisions above
                        // give Infinity or NaN rather than throwing.
                        columnWidth[i] = (float) ((float) tableHeaderHashMap.get("" +
                                "" + (i + 1)).getQuestionTableColumnSize() / totalWidth) * endWidth;
                    } else {
                        columnWidth[i] = defaultWidth;
                    }
                } else {
                    columnWidth[i] = defaultWidth;
                }
            } else {
                columnWidth[i] = defaultWidth;
            }
        }

        return columnWidth;
    }

    /**
     * Fetches an AWS identity token, stores the identity id and token in the application object,
     * and starts DownloadFileService for the document at masterDoctorId/patientId/documentName.
     * Offline, it does nothing.
     */
    public void fetchAwsTokenAndDownload() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(getActivity()).show();
            GetAWSTokenIdRequestModel reqModel = new GetAWSTokenIdRequestModel();
            reqModel.setCommandType("api_get_openid_token_for_aws");
            reqModel.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());

            Call<String> call = ObservationUtils.getAwsTokenId(reqModel, ApiClientProvider.newInstance(), reqModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance(getActivity()).dismiss();
                    if (response.isSuccessful()) {
                        GetAWSTokenResponseModel responseModel = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
                        if (responseModel.isError()) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), responseModel.getMessage());
                        } else {
                            if (responseModel.Result != null) {
                                EvraVoDoctorApplication.setIdentityId(responseModel.Result.CognitoIdentityId);
                                EvraVoDoctorApplication.setToken(responseModel.Result.CognitoToken);

                                String documentLink = EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + documentName;

                                // The receiver has to exist before the intent is built because it
                                // travels in the extras and brings the result back to
                                // onReceiveResult.
                                registerDownloadReceiver();
                                Intent intent = new Intent(Intent.ACTION_SYNC, null, context, DownloadFileService.class);
                                intent.putExtra("DocumentPath", documentLink);
                                intent.putExtra("receiver", receiver);
                                intent.putExtra("DocumentId", documentId);
                                intent.putExtra("BucketName", ResourceIds.textA);
                                // Both counts are 1 because a single generated document is
                                // downloaded.
                                intent.putExtra("TotalFileCount", 1);
                                intent.putExtra("TotalFileDownloadCount", 1);
                                context.startService(intent);
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(getActivity(), getString(R.string.err_msg_unable_to_connect_server));
                }
            });
        }
    }

    /**
     * Called with the service's result and does the file work on a new thread. The decrypted path
     * is the downloaded path with "-dec" before the extension, for example /x/report.pdf becomes
     * /x/report-dec.pdf. The viewer opens only when that file exists with a non-zero length. The
     * result code is not inspected.
     */
    @Override
    public void onReceiveResult(int resultCode, final Bundle resultData) {
        LoaderDialog.getInstance(getContext()).show();
        Runnable downloadableFileList = new Runnable() {
            @Override
            public void run() {
                try {
                    File dPath = new File(resultData.getString("pdfFile"));
                    String DocumentId = resultData.getString("DocumentId");
                    String fPath = dPath.getPath();
                    // A path with no dot makes substring throw; the catch below swallows it, and
                    // decryptedFile keeps its previous value.
                    int index = fPath.lastIndexOf('.');
                    String fPathNew = fPath.substring(0, index) + "-dec." + fPath.substring(index + 1);
                    decryptedFile = new File(fPathNew);
                    // A stale decrypted copy from an earlier run is removed first, so a download
                    // that is not decrypted cannot reopen an old file.
                    if (decryptedFile.exists()) {
                        decryptedFile.delete();
                    }
                    String filepathEnc = dPath.getAbsolutePath();
                    String fileNameEnc = dPath.getName();
                    String fPathOld = dPath.getAbsolutePath();
                    FileInputStream in = new FileInputStream(fPathOld);
                    final int documentStatus = messagesDataSource.getDocumentStatus(DocumentId, EvraVoDoctorApplication.getPatientId());
                    // Only status 13 is decrypted, using the secret key stored for this patient,
                    // document and doctor; any other status closes the stream and leaves no
                    // decrypted file, so nothing is opened.
                    if (documentStatus == 13) {
                        String secretKey = messagesDataSource.getSecretKey(EvraVoDoctorApplication.getPatientId(), DocumentId, EvraVoDoctorApplication.getMasterDoctorId());
                        decryptToFile(secretKey, decryptedFile, in);
                        long filelen = decryptedFile.length();
                    } else {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The fragment may be detached by the time the work finishes, and the UI step
                // needs its activity.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoaderDialog.getInstance(getContext()).dismiss();
                        try {
                            long filelen = decryptedFile.length();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LoaderDialog.getInstance(getContext()).dismiss();
                        // File.length() is 0 for a missing file, so a failed or skipped decryption
                        // falls through without opening anything.
                        if (decryptedFile != null && decryptedFile.length() > 0) {
                            Uri data = Uri.fromFile(decryptedFile);

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The authority must match the FileProvider declared as package name
                            // plus ".provider", and the read grant lets the viewer open the
                            // private file.
                            Uri apkURI = FileProvider.getUriForFile(
                                    getContext(),
                                    getContext()
                                            .getApplicationContext()
                                            .getPackageName()
                                            + ".provider", decryptedFile);
                            intent.setDataAndType(apkURI, "application/pdf");

                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            getActivity().startActivity(intent);

                        }
                    }
                });
            }
        };

        Thread thread = new Thread(downloadableFileList);
        thread.start();
    }

    /**
     * A new receiver is made for each download with this fragment as target. Handler() binds to
     * the calling thread's looper, so this must run on a looper thread, here the Retrofit callback
     * thread.
     */
    public void registerDownloadReceiver() {
        Handler handler;
        handler = new Handler();
        receiver = new DownloadResultReceiver(handler);
        receiver.setReceiver(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 2 repeats the routing of checkStoragePermission once the first
            // permission is granted; a denial does nothing.
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (shareRequested) {
                        new PdfShareTask().execute("");
                    } else {
                        if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null && !EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("") && Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {
                            helper.loadDocumentLinkingSettings(EvraVoDoctorApplication.getMasterDoctorId(), getContext(), true);
                        } else {
                            submitForm(true);
                        }
                    }
                }
                return;
            }
        }
    }

    private void sendEmail(Uri uri) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("*/*");
        if (uri != null) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }

        PatientFormFragment.this.startActivity(Intent.createChooser(emailIntent, "Sending email..."));
    }

    /**
     * Decodes the key with CryptoUtils.decodeKey and decrypts with the provider's default AES
     * transformation, streaming in 1 MiB chunks. Closing the CipherOutputStream finalises the
     * cipher and writes the last block, so the output is complete only after that close. Both
     * streams are closed on success, and exceptions propagate to the caller.
     */
    public static File decryptToFile(String key, File outputFile, InputStream fis) throws Exception {

        byte[] raw = CryptoUtils.decodeKey(key);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, 0, raw.length, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);

        FileOutputStream tStream = new FileOutputStream(outputFile);

        CipherOutputStream cipherOutputStream = new CipherOutputStream(tStream, cipher);
        int count = 0;
        byte[] data = new byte[1048576];
        while ((count = fis.read(data, 0, data.length)) != -1) {
            cipherOutputStream.write(data, 0, count);
        }
        cipherOutputStream.close();
        fis.close();
        return outputFile;
    }

    /**
     * Returns at once while no adapter exists. With generatePdf it first builds a header and
     * question model (choices with selected flags, tables with widths and cells, text answers)
     * that is sent as patientFormTableData; an exception while building is printed, and the save
     * goes ahead with what was built. It then collects choice, text and table answers and posts
     * add_question_answer.
     */
    public void submitForm(final boolean generatePdf) {
        if (adapter == null) {
            return;
        }
        ArrayList<QuetionHeaderModel> alPatientFormTableData = new ArrayList<>();
        if (generatePdf) {
            alPatientFormTableData = new ArrayList<>();
            try {
                for (int j = 0; j < headerIds.size(); j++) {
                    String strHeaderId = headerIds.get(j).toString();
                    // Every header id needs an entry in headerNames; loadDoctorQuestions adds both
                    // in the same loop.
                    String strHeaderName = headerNames.get(strHeaderId).toString();

                    ArrayList<QuestionDetailModel> alPatientFormQuestionData = new ArrayList<>();

                    List<DoctorQuestionModel> htQuestionsList = (List<DoctorQuestionModel>) questionsByHeader.get(strHeaderId);

                    for (int k = 0; k < htQuestionsList.size(); k++) {
                        DoctorQuestionModel dqModel = htQuestionsList.get(k);
                        if (dqModel.getQuestonTypeId().equals("82c18610-da58-4e14-898b-5ea79813c84b") || dqModel.getQuestonTypeId().equals("c43ac1b4-a49c-4863-b551-a893ae6aa076") || dqModel.getQuestonTypeId().equals("5a32e4d1-221e-4809-bfaf-b3d24ef2d4d0")) {
                            List<QuestionChoiceModel> htChoicesList = (List<QuestionChoiceModel>) choicesByQuestion.get(dqModel.getQuestionId());
                            // Selections come from the adapter's current state, not from the saved
                            // answers loaded from the server.
                            Hashtable htSelectedChoices = adapter.getSelectedChoices();
                            ArrayList<apps.driefcasefordoctors.com.models.QuestionChoiceModel> alQuestionChoiceList = new ArrayList<>();
                            for (int q = 0; q < htChoicesList.size(); q++) {

                                QuestionChoiceModel selModel = (QuestionChoiceModel) htChoicesList.get(q);

                                List<String> selectedIds = (List<String>) htSelectedChoices.get(dqModel.getQuestionId());
                                boolean isSelected = false;

                                apps.driefcasefordoctors.com.models.QuestionChoiceModel chModel = new apps.driefcasefordoctors.com.models.QuestionChoiceModel();
                                chModel.setChoice(selModel.getChoice());
                                chModel.setQuestionChoiceId(selModel.getQuestionChoiceId());
                                chModel.setQuestionId(selModel.getQuestionId());
                                if (selectedIds != null) {
                                    if (selectedIds.contains(chModel.getQuestionChoiceId())) {
                                        isSelected = true;
                                    }
                                }
                                chModel.setSelected(isSelected);
                                alQuestionChoiceList.add(chModel);
                            }

                            QuestionDetailModel qModel = new QuestionDetailModel();
                            qModel.setQuestionID(dqModel.getQuestionId());
                            qModel.setQuestionName(dqModel.getQuestion());

                            qModel.setAlQuestionChoiceList(alQuestionChoiceList);

                            alPatientFormQuestionData.add(qModel);
                        } else if (dqModel.getQuestonTypeId().trim().equalsIgnoreCase("ea4deeb0-dfa6-4d3e-a42f-9857c82e9b6a")) {
                            ArrayList<TableHeaders> tableHeaderList = new ArrayList<>();
                            ArrayList<TableCellValue> tableCellValueList = new ArrayList<>();

                            // A table question whose data has not been loaded yields a null model,
                            // and the exception that follows ends the PDF model build early.
                            PatientFormTableDataModel model = tableDataByQuestion.get(dqModel.getQuestionHeaderId() + "_" + dqModel.getQuestionId());
                            HashMap<String, TableHeaderModel> tableHeader = model.getTableHeader();
                            HashMap<String, TableCellDataModel> tableCellValue = model.getTableCellValue();

                            ArrayList<TableColumnWith> arrColumnWidth = new ArrayList<>();

                            float columnWidths[] = computeColumnWidths(tableHeader, model);
                            for (int wt = 0; wt < columnWidths.length; wt++) {
                                TableColumnWith columnWidth = new TableColumnWith();
                                columnWidth.setWith(columnWidths[wt]);
                                arrColumnWidth.add(columnWidth);
                            }


                            for (int l = 0; l < model.getQuestionTableColumns(); l++) {

                                // Columns without a header name fall back to "Column n", with n
                                // counted from 1.
                                String strColumnName = "Column " + (l + 1);
                                if (tableHeader != null) {
                                    if (tableHeader.get(l + 1 + "") != null) {
                                        strColumnName = tableHeader.get(l + 1 + "").getQuestionTableColumnName();
                                    }
                                }

                                TableHeaders tHeader = new TableHeaders();
                                tHeader.setHeaderName(strColumnName);
                                tableHeaderList.add(tHeader);
                            }


                            // Rows run from 0 to the row count inclusive, and cells are keyed
                            // "row_column" with zero-based columns. Rows marked deleted are left
                            // out, and an empty cell becomes a single space.
                            for (int r = 0; r <= model.getQuestionTableRows(); r++) {
                                for (int c = 0; c < model.getQuestionTableColumns(); c++) {
                                    if (tableCellValue.get(r + "_" + c) != null) {
                                        TableCellDataModel tModel = tableCellValue.get(r + "_" + c);
                                        if (!tModel.isRowDeleted()) {
                                            TableCellValue tCellValue = new TableCellValue();
                                            tCellValue.setCellValue((!tModel.getQuestionCellValue().equals("") ? "" + tModel.getQuestionCellValue() : " "));
                                            tableCellValueList.add(tCellValue);
                                        }
                                    }
                                }
                            }

                            PatientFormTable patientFormTables = new PatientFormTable();
                            patientFormTables.setHeader(tableHeaderList);
                            patientFormTables.setTableCellValueList(tableCellValueList);

                            patientFormTables.setColumnWidth(arrColumnWidth);
                            QuestionDetailModel tModel = new QuestionDetailModel();
                            tModel.setQuestionID(dqModel.getQuestionId());
                            tModel.setQuestionName(dqModel.getQuestion());
                            tModel.setPatientFormTables(patientFormTables);

                            alPatientFormQuestionData.add(tModel);

                        } else {
                            Hashtable htTextAnswers = adapter.getAnswers();
                            String strAnswer = " ";
                            if (htTextAnswers.get(dqModel.getQuestionId()) != null) {
                                strAnswer = htTextAnswers.get(dqModel.getQuestionId()).toString();
                            }

                            QuestionDetailModel questionDetailModel = new QuestionDetailModel();
                            questionDetailModel.setQuestionID(dqModel.getQuestionId());
                            questionDetailModel.setQuestionName(dqModel.getQuestion());
                            questionDetailModel.setQuestionAns(strAnswer);

                            alPatientFormQuestionData.add(questionDetailModel);
                        }
                    }

                    QuetionHeaderModel headerModel = new QuetionHeaderModel();
                    headerModel.setHeaderID(strHeaderId);
                    headerModel.setHeaderName(strHeaderName);

                    headerModel.setAlQuestionList(alPatientFormQuestionData);

                    alPatientFormTableData.add(headerModel);
                }

                PatientFormModel patientFormModel = new PatientFormModel();

                patientFormModel.setAlHeaderList(alPatientFormTableData);

                Gson gson = new Gson();

                String jsonTest = gson.toJson(patientFormModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Hashtable htSelectedChoices = adapter.getSelectedChoices();
        Hashtable htTextAnswers = adapter.getAnswers();
        ArrayList<QuestionAnswerModel> listQuestionAnswer = new ArrayList<>();

        // Nothing is sent when the adapter holds no selections or text answers and the form has no
        // table questions.
        if (htSelectedChoices.size() == 0 && htTextAnswers.size() == 0 && tableQuestions.size() == 0) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter data / select options");
            return;
        }

        htSelectedChoices.size();
        htTextAnswers.size();

        try {
            List<String> selectedIds;
            if (htSelectedChoices.size() > 0 || htTextAnswers.size() > 0 || tableQuestions.size() > 0) {
                // Each selected choice becomes one answer row with an empty text value; for
                // example, Q5 -> [c1, c2] gives two rows. The list that is sent always comes from
                // the adapter's selections.
                for (Enumeration<?> e = htSelectedChoices.keys(); e.hasMoreElements(); ) {
                    String sQuestionId = (e.nextElement().toString());
                    if (choiceAnswers.size() > 0) {
                        if (choiceAnswers.get(sQuestionId) != null) {
                            selectedIds = (List<String>) choiceAnswers.get(sQuestionId);
                        }
                    }
                    selectedIds = (List<String>) htSelectedChoices.get(sQuestionId);
                    for (int i = 0; i < selectedIds.size(); i++) {
                        listQuestionAnswer.add(new QuestionAnswerModel(sQuestionId, selectedIds.get(i).toString(), ""));
                    }

                }
                for (Enumeration<?> e = htTextAnswers.keys(); e.hasMoreElements(); ) {
                    String sQuestionId = (e.nextElement().toString());
                    // Text answers are sent trimmed, under the same constant choice id that
                    // loading uses to recognise text answers.
                    listQuestionAnswer.add(new QuestionAnswerModel(sQuestionId, "00000000-0000-0000-0000-000000000000", htTextAnswers.get(sQuestionId).toString().trim()));
                }

                ArrayList<PatientTableDataModel> alTableData = new ArrayList<>();
                ArrayList<TableCellDataModel> alTableCellData = new ArrayList<>();
                for (int j = 0; j < tableQuestions.size(); j++) {
                    DoctorQuestionModel dqModel = (DoctorQuestionModel) tableQuestions.get(j);
                    if (tableDataByQuestion.get(dqModel.getQuestionHeaderId() + "_" + dqModel.getQuestionId()) != null) {
                        PatientFormTableDataModel model = tableDataByQuestion.get(dqModel.getQuestionHeaderId() + "_" + dqModel.getQuestionId());
                        PatientTableDataModel tDataModel = new PatientTableDataModel();
                        // "a" counts the rows that survive, so saved row numbers have no gaps. For
                        // example, rows 0, 1 and 2 with row 1 deleted are saved as 0 and 1, and
                        // the column numbers stay the same.
                        int a = -1;
                        HashMap<String, TableCellDataModel> tableCellValue = model.getTableCellValue();
                        for (int r = 0; r <= model.getQuestionTableRows(); r++) {
                            // A row counts as deleted if its first present cell is marked deleted
                            boolean isDelete = false;
                            for (int c = 0; c < model.getQuestionTableColumns(); c++) {
                                if (tableCellValue.get(r + "_" + c) != null) {
                                    TableCellDataModel temp = tableCellValue.get(r + "_" + c);
                                    isDelete = temp.isRowDeleted();
                                    break;
                                }
                            }
                            if (!isDelete) {
                                a++;
                                for (int c = 0; c < model.getQuestionTableColumns(); c++) {
                                    if (tableCellValue.get(r + "_" + c) != null) {
                                        TableCellDataModel cellModel = tableCellValue.get(r + "_" + c);
                                        // This also writes the question id into the shared cell
                                        // model, so the stored table data carries it afterwards.
                                        cellModel.setQuestionId(dqModel.getQuestionId());
                                        if (!cellModel.isRowDeleted()) {
                                            String strCellValue = cellModel.getQuestionCellValue();

                                            int row = cellModel.getQuestionTableRowNo();
                                            int column = cellModel.getQuestionTableColumnNo();

                                            TableCellDataModel tempModel = new TableCellDataModel();
                                            tempModel.setQuestionId(dqModel.getQuestionId());
                                            tempModel.setQuestionTableSettingId(cellModel.getQuestionTableSettingId());
                                            tempModel.setQuestionTableColumnNo(c);
                                            tempModel.setQuestionTableRowNo(a);
                                            tempModel.setQuestionTableId(cellModel.getQuestionTableId());
                                            tempModel.setQuestionCellValue(cellModel.getQuestionCellValue());
                                            alTableCellData.add(tempModel);
                                        }
                                    }
                                }

                            }
                        }

                        View tableView = model.getTableView();
                        TableLayout tableLayout = null;
                        if (tableView != null) {
                            tableLayout = tableView.findViewById(R.id.table_container);
                        }

                        tDataModel.setIsDynamicRows(model.isDynamicRows());
                        // The total row count is one less than the number of child views in
                        // table_container, or 0 when the table has no view.
                        tDataModel.setTableTotalRows((tableLayout != null ? tableLayout.getChildCount() - 1 : 0));
                        tDataModel.setTableTotalColumns(model.getQuestionTableColumns());
                        tDataModel.setQuestionId(dqModel.getQuestionId());

                        alTableData.add(tDataModel);
                    }


                }

                if (NetworkUtils.isNetworkConnected()) {
                    LoaderDialog.getInstance(getActivity()).show();

                    Gson v0;
                    final RequestDoctorQuestionAnswerModel questionAnswerModel = new RequestDoctorQuestionAnswerModel();
                    questionAnswerModel.setCommandType("add_question_answer");
                    questionAnswerModel.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    questionAnswerModel.setUserId(EvraVoDoctorApplication.getPatientId());

                    questionAnswerModel.setQuestionAnswerList(listQuestionAnswer);
                    questionAnswerModel.setDoctorFormListId(doctorFormListId);

                    questionAnswerModel.setTableData(alTableData);
                    questionAnswerModel.setTableCellData(alTableCellData);

                    questionAnswerModel.setPatientFormTableData(alPatientFormTableData);
                    questionAnswerModel.setGeneratePdf(generatePdf);
                    questionAnswerModel.setFormName(formName);
                    questionAnswerModel.setCreateTornevia(createTornevia);

                    // This Gson disables HTML escaping and serialises the JSON passed to
                    // getClient, while the logged request uses a default Gson.
                    v0 = new GsonBuilder().disableHtmlEscaping().create();


                    String reqstring = new Gson().toJson(questionAnswerModel);
                    // The request is logged before sending, and logged again together with the
                    // response when it arrives.
                    AppUtils.logApiResponse(0, "Old API: add_question_answer Request", new Gson().toJson(questionAnswerModel), "", "add_question_answer", EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());
                    Call<String> call = ApiClientProvider.newInstance().getClient(v0.toJson(questionAnswerModel)).addDoctorQuestionAnswerList(questionAnswerModel);

                    call.enqueue(new Callback<String>() {

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            LoaderDialog.getInstance(getActivity()).dismiss();
                            if (!response.isSuccessful()) return;
                            ResponseQuestionAnswerModel responseModel = new ResponseQuestionAnswerModel();
                            Gson v0 = new Gson();
                            responseModel = v0.fromJson(response.body(), ResponseQuestionAnswerModel.class);
                            v0 = new Gson();
                            String responseString = v0.toJson(responseModel);
                            AppUtils.logApiResponse(0, "Old API: add_question_answer Request", new Gson().toJson(questionAnswerModel), responseString, "add_question_answer", EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());
                            RequestSigner signer = new RequestSigner();
                            if (!signer.verifyResponse(response, response.body())) return;
                            if (responseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), responseModel.getMessage());
                            } else if (responseModel.getResult() != null) {
                                // With a PDF requested, the returned document name and id are
                                // saved for the download; otherwise the server message is shown if
                                // the fragment is still attached.
                                if (generatePdf) {
                                    documentName = responseModel.getResult().getDocumentName();
                                    documentId = responseModel.getResult().getDocumentId();

                                    fetchAwsTokenAndDownload();
                                } else {
                                    if (getActivity() != null) {
                                        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), responseModel.getMessage());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(getActivity(), getString(R.string.err_msg_unable_to_connect_server));
                        }
                    });
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please check your internet connection!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets createTornevia to the argument and submits; the flag keeps that value for later saves
     * until the next call.
     */
    public void submitWithTornevia(boolean createTornevia, final boolean generatePdf) {
        this.createTornevia = false;
        if (createTornevia) {
            this.createTornevia = true;
        }
        submitForm(generatePdf);
    }

    /**
     * Switches to another form list. It clears the follow-up queue and the lookup tables, shows an
     * empty adapter at once so the old rows disappear, resets the helper's table-loading state,
     * and reloads the questions. tableDataByQuestion itself is replaced when loadDoctorQuestions
     * handles the reply.
     */
    public void resetForm(String docListId, String formName) {
        followupIndex = 0;
        doctorFormListId = docListId;
        this.formName = formName;
        headerIds = new ArrayList();
        followupList = new ArrayList();
        headerNames = new Hashtable();
        questionsByHeader = new Hashtable();
        choicesByQuestion = new Hashtable();
        followupAnswers = new Hashtable();
        questionTypes = new Hashtable();
        textAnswers = new Hashtable();
        choiceAnswers = new Hashtable();

        adapter = new DoctorQuestionForPatientExpListAdapter(getContext(), new ArrayList<>(), new Hashtable<>(), new Hashtable<>(), new Hashtable<>(), new Hashtable<>(), new Hashtable<>(), doctorFormListId, tableDataByQuestion);
        expandableList.setAdapter(adapter);

        helper.questionIndex = 0;
        helper.questions = new ArrayList<>();
        helper.tableDataMap = new HashMap<>();
        helper.cellTable = new Hashtable<>();
        helper.headerTable = new Hashtable<>();
        helper.doctorFormListId = "";
        loadDoctorQuestions();
    }

    /**
     * Builds a file from the adapter's current groups, questions, choices, answers and tables on a
     * background thread, then offers it through sendEmail. doInBackground returns "true" or
     * "false" as a string, which onPostExecute checks.
     */
    public final class PdfShareTask extends AsyncTask {
        PatientFormExcelWriter pdfGenerator;
        String patientName = "";
        String patientDetails = "";

        public PdfShareTask() {
            // Needs at least three entries whenever the list is not empty; an empty list leaves
            // the name and details blank.
            if (shareDetails.size() > 0) {
                patientName = shareDetails.get(0) + " " + shareDetails.get(1);
                patientDetails = shareDetails.get(2).toString();
            }

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            boolean writeFile = false;

            try {
                String name = formName;

                // A null adapter or a writer failure is caught here, leaving writeFile false, so
                // the user gets the error dialog.
                pdfGenerator = new PatientFormExcelWriter(getContext(), adapter.getGroupIds(), adapter.getGroupTitles(), adapter.getChildrenByGroup(), adapter.getChoicesByQuestion(), adapter.getAnswers(), adapter.getSelectedChoices(), name, patientName, patientDetails, tableDataByQuestion);
                boolean createFile = pdfGenerator.createFile();
                if (createFile) {
                    writeFile = pdfGenerator.writeWorkbook();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "" + writeFile;
        }

        @Override
        protected void onPreExecute() {
            // The loader is made cancelable for this task only.
            LoaderDialog.getInstance(getActivity()).setCancelable(true);
            LoaderDialog.getInstance(getActivity()).show();
        }

        @Override
        protected void onPostExecute(Object o) {
            String wFile = (String) o;
            boolean writeFile = false;
            // Cleared before anything else, so the next button press starts from the non-share
            // state even after a failure.
            shareRequested = false;
            if (wFile.equals("true")) {
                writeFile = true;
            }
            if (pdfGenerator != null) {
                pdfGenerator.getFile().getAbsolutePath();
            }

            LoaderDialog.getInstance(getActivity()).dismiss();
            // pdfGenerator is non-null here because writeFile can be true only after it was built.
            if (writeFile) {
                File f = pdfGenerator.getFile();
                Uri data = Uri.fromFile(f);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri apkURI = FileProvider.getUriForFile(
                        getContext(),
                        getContext()
                                .getApplicationContext()
                                .getPackageName()
                                + ".provider", f);

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendEmail(apkURI);
            } else {
                // The field context is cast to Activity, which holds because it comes from
                // getContext() in init.
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Something went Wrong!");
            }
        }
    }
}
