/*
 * Fetches the questions and answer options of one diet form and binds them to TelvoLorActivity.
 * loadMelreRoQuestions checks connectivity, shows the loader dialog and enqueues a signed request.
 * The anonymous Retrofit callback verifies the reply with RequestSigner. It builds one
 * MelreRoQuestionDetails per question, groups the options into lists keyed by question id, fills
 * the diet-note field and installs a new adapter and drag helper. The context and view fields are
 * package-visible because the delete, save-note and and/or callbacks use this loader as their
 * owner.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionDetails;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionListResponse;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionLitsRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionDetailsModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.NetworkUtils;
import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.telvolor.ui.MelreRoQuestionAdapter;
import listeners.DietFormQuestionsListener;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the questions and options of one diet form and binds them to the host screen. When results
 * arrive the host is cast to TelvoLorActivity, so it must be that activity.
 */
public final class MelreRoQuestionsLoader {
    /**
     * Host screen; it is cast to TelvoLorActivity to reach its binding, adapter and
     * ItemTouchHelper, so it must be that activity.
     */
    DietFormQuestionsListener view;
    /**
     * Cast to Activity for every alert, so it must be an Activity.
     */
    Context context;

    public MelreRoQuestionsLoader(Context context, DietFormQuestionsListener view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The callbacks in this package reload with TelvoLorActivity.melreRoId after a successful
     * delete. Each call replaces the adapter and the touch helper.
     */
    public final void loadMelreRoQuestions(String formID) {
        // Without a connection, no request is sent and only the network-error alert appears.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(this.context).show();
            MelreRoQuestionLitsRequest requestModel = new MelreRoQuestionLitsRequest();
            requestModel.setCommandType("get_diet_form_questions");
            requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // formID is sent as given; it selects the form whose questions come back.
            requestModel.setMelreRoId(formID);
            // The request's JSON text is handed to getClient before the typed request goes to
            // getMelreRoQuestionList.
            Call<String> questionListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getMelreRoQuestionList(requestModel);
            String strtemp = new Gson().toJson(requestModel);
            questionListCall.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    // A false result ends the handling, so the list and the note stay as they
                    // were.
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        MelreRoQuestionListResponse mResponse = new MelreRoQuestionListResponse();
                        String strtemp1 = new Gson().toJson(mResponse);
                        MelreRoQuestionListResponse responseModel = new Gson().fromJson(response.body(), MelreRoQuestionListResponse.class);
                        boolean verifyResponse = new RequestSigner().verifyResponse(response, response.body());
                        if (verifyResponse) {
                            if (responseModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, responseModel.getMessage());
                            } else {
                                ArrayList<MelreRoQuestionDetails> questionDetailsList = new ArrayList<>();
                                ArrayList<MelreRoQuestionOptionDetailsModel> questionOptionDetailsModelList = new ArrayList<>();
                                // Holds the answer options of each question, keyed by question id.
                                // The adapter receives it alongside the question list.
                                HashMap<String, ArrayList<MelreRoQuestionOptionDetailsModel>> listHashMap = new HashMap<>();
                                HashMap<String, MelreRoQuestionDetails> questionLists = new HashMap<>();
                                HashMap<String, String> tempanswerList = new HashMap<>();
                                // Stays empty when the reply has no questions, so the note field
                                // is then cleared.
                                String dietNote = "";
                                // A null result skips all binding, including the note text.
                                if (responseModel.getResult() != null) {
                                    for (int i = 0; i < responseModel.getResult().getMelreRoQuestionsList().size(); i++) {
                                        // Only the first question's note is used. For example,
                                        // with three questions whose notes are "x", "y" and "z",
                                        // the field shows "x".
                                        if (i == 0) {
                                            dietNote = responseModel.getResult().getMelreRoQuestionsList().get(i).getDietNotes();
                                        }
                                        // Header name, question name and default question are
                                        // trimmed, while the ids are kept unchanged.
                                        MelreRoQuestionDetails questionDetails = new MelreRoQuestionDetails(responseModel.getResult().getMelreRoQuestionsList().get(i).getHeaderId(),
                                                responseModel.getResult().getMelreRoQuestionsList().get(i).getHeaderName().trim(),
                                                responseModel.getResult().getMelreRoQuestionsList().get(i).getQuestionId(), responseModel.getResult().getMelreRoQuestionsList().get(i).getQuestionName().trim(),
                                                responseModel.getResult().getMelreRoQuestionsList().get(i).getDefaultQuestionId(),responseModel.getResult().getMelreRoQuestionsList().get(i).getDefaultQuestion().trim());
                                        // A null diet time id becomes "", but the diet time itself
                                        // is passed through as received.
                                        questionDetails.setDietTimeId(responseModel.getResult().getMelreRoQuestionsList().get(i).getDietTimeId() != null?responseModel.getResult().getMelreRoQuestionsList().get(i).getDietTimeId():"");
                                        questionDetails.setDietTime(responseModel.getResult().getMelreRoQuestionsList().get(i).getDietTime());
                                        questionDetails.setMultiLineText(responseModel.getResult().getMelreRoQuestionsList().get(i).isMultiLineText());
                                        questionDetailsList.add(questionDetails);
                                    }
                                    // group the options by their question id
                                    for (int z = 0; z < responseModel.getResult().getMelreRoQuestionOptionsList().size(); z++) {
                                        // Option text, quantity and unit are trimmed, as is the
                                        // and/or value that MelreRoItemChangeAndOrCallback later
                                        // compares with "and".
                                        MelreRoQuestionOptionDetailsModel questionDetails = new MelreRoQuestionOptionDetailsModel(responseModel.getResult().getMelreRoQuestionOptionsList().get(z).getMelreRoPredefinedAnsId(),
                                                responseModel.getResult().getMelreRoQuestionOptionsList().get(z).getQuestionId(), responseModel.getResult().getMelreRoQuestionOptionsList().get(z).getQuestion().trim(),
                                                responseModel.getResult().getMelreRoQuestionOptionsList().get(z).getQuestionOption().trim(), responseModel.getResult().getMelreRoQuestionOptionsList().get(z).getQuantity().trim(),
                                                responseModel.getResult().getMelreRoQuestionOptionsList().get(z).getUnitId(), responseModel.getResult().getMelreRoQuestionOptionsList().get(z).getUnit().trim(),
                                                responseModel.getResult().getMelreRoQuestionOptionsList().get(z).getAndOr().trim());
                                        // The options keep their response order within each
                                        // question. For example, options for question ids 7, 7 and
                                        // 9 give {7: [first, second], 9: [third]}.
                                        if (listHashMap.get(responseModel.getResult().getMelreRoQuestionOptionsList().get(z).getQuestionId()) != null) {
                                            listHashMap.get(responseModel.getResult().getMelreRoQuestionOptionsList().get(z).getQuestionId()).add(questionDetails);
                                        } else {
                                            ArrayList<MelreRoQuestionOptionDetailsModel> modelList = new ArrayList<>();
                                            modelList.add(questionDetails);
                                            listHashMap.put(responseModel.getResult().getMelreRoQuestionOptionsList().get(z).getQuestionId(), modelList);
                                        }
                                    }
                                    ((TelvoLorActivity) view).binding.inputText.setText(dietNote);
                                    // With zero questions, the old adapter and touch helper stay
                                    // in place.
                                    if (questionDetailsList.size() > 0) {
                                        TelvoLorActivity activity = (TelvoLorActivity) view;
                                        // The adapter is kept in activity.disposable so that other
                                        // callbacks, such as MelreRoItemChangeAndOrCallback, can
                                        // call notifyDataSetChanged on the list being shown.
                                        MelreRoQuestionAdapter adapter = activity.disposable = new MelreRoQuestionAdapter(activity, questionDetailsList, listHashMap, activity, activity);
                                        MelreRoItemTouchCallback touchCallback = new MelreRoItemTouchCallback(adapter);
                                        // attachToRecyclerView(null) detaches the helper from the
                                        // previous load, so that repeated loads do not leave two
                                        // drag helpers on the same RecyclerView.
                                        if (activity.itemTouchHelper != null) {
                                            activity.itemTouchHelper.attachToRecyclerView(null);
                                        }
                                        (activity.itemTouchHelper = new ItemTouchHelper(touchCallback)).attachToRecyclerView(activity.binding.listView);
                                        LinearLayoutManager manager = new LinearLayoutManager(activity.getApplicationContext());
                                        activity.binding.listView.setLayoutManager(manager);
                                        // The adapter stored just above is the one installed.
                                        activity.binding.listView.setAdapter(activity.disposable);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    // The loader dialog shown before enqueue is closed here, because no reply will
                    // reach the success path.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        } else {
            // not connected: show an alert with the string resource
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            Context context = this.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
        }
    }
}
