/*
 * Turns one form's questions-with-answers reply into the host fragment's state. Questions keep
 * their response order, options are grouped into a map keyed by question id, and the follow-up
 * number, parameter id, date and form title go to the form's inputs. A fresh expandable adapter is
 * then bound. Once the form is filled and the device is online, SignatureLetterheadCallback takes
 * over on the same presenter. A verified server error shows its message and changes nothing on the
 * form.
 */
package app.patientform;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionOptionsWithAnsModel;
import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionsWithAnsModel;
import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionsWithAnsResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.letterhead.model.GetAddedSignatureLetterheadRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import R.UiHelper;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.melrero.ui.MelreRoExpandableAdapter;
import app.ui.MiscUtilsKt;
import app.util2.DateUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response carrying one diet form's questions and options with their saved answers. It
 * fills the host MelreRoFragment and then requests the doctor's signature and letterhead.
 */
final class MelreRoQuestionsCallback implements Callback<String> {
    /**
     * Its context is cast to Activity for alerts, and its host is cast to MelreRoFragment for
     * every write below.
     */
    final MelreRoDownloader presenter;

    /**
     * A failed call leaves the form as it was. The loader closes, the connection alert is shown
     * and nothing is retried.
     */
    @Override
    public final void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        MiscUtilsKt.showAlertFromResource(presenter.context, R.string.network_error_check_connection, MiscUtils.dismissLoaderAndGetAlertDialog(), (Activity) presenter.context);
    }

    @Override
    public final void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        // dismissLoaderAndCreateGson is evaluated as an argument, so it runs on every reply before
        // the status is checked.
        if (MiscUtils.logResponseAndCheckSuccess(response, app.reports.UiHelper.dismissLoaderAndCreateGson(presenter.context))) {
            MelreRoQuestionsWithAnsResponse responseModel = new MelreRoQuestionsWithAnsResponse();
            // The empty model built above is discarded. The body is parsed before its signature is
            // checked.
            responseModel = new Gson().fromJson(response.body(), MelreRoQuestionsWithAnsResponse.class);

            RequestSigner requestSigner = new RequestSigner();
            boolean isVerified = requestSigner.verifyResponse(response, response.body());
            if (isVerified) {
                if (!responseModel.isError()) {
                    ArrayList<MelreRoQuestionsWithAnsModel> questionList = new ArrayList<>();
                    HashMap<String, ArrayList<MelreRoQuestionOptionsWithAnsModel>> questionOptionList = new HashMap<>();

                    // Question text, answer and name are trimmed, so each must be present. A null
                    // diet time id or diet time becomes "" instead.
                    for (int i = 0; i < responseModel.getResult().getMelreRoQuestionsWithAnsList().size(); i++) {
                        MelreRoQuestionsWithAnsModel questionsModel = new MelreRoQuestionsWithAnsModel(
                                responseModel.getResult().getMelreRoQuestionsWithAnsList().get(i).getQuestionId(),
                                responseModel.getResult().getMelreRoQuestionsWithAnsList().get(i).getQuestion().trim(),
                                responseModel.getResult().getMelreRoQuestionsWithAnsList().get(i).getQuestionAns().trim());
                        questionsModel.setCustomQuestion(responseModel.getResult().getMelreRoQuestionsWithAnsList().get(i).getQuestionName().trim());
                        // isSelected arrives as a string. Boolean.parseBoolean gives true only for
                        // "true" in any letter case, so " TRUE " passes after trimming while "1"
                        // or "yes" leaves the question unchecked. The same value sets both the
                        // question check and the text-option check.
                        questionsModel.setChecked(Boolean.parseBoolean(responseModel.getResult().getMelreRoQuestionsWithAnsList().get(i).isSelected().trim()));
                        questionsModel.setTxtOptionChecked(Boolean.parseBoolean(responseModel.getResult().getMelreRoQuestionsWithAnsList().get(i).isSelected().trim()));
                        questionsModel.setDietTimeId(responseModel.getResult().getMelreRoQuestionsWithAnsList().get(i).getDietTimeId() != null ? responseModel.getResult().getMelreRoQuestionsWithAnsList().get(i).getDietTimeId() : "");
                        questionsModel.setDietTime(responseModel.getResult().getMelreRoQuestionsWithAnsList().get(i).getDietTime() != null ? responseModel.getResult().getMelreRoQuestionsWithAnsList().get(i).getDietTime().trim() : "");
                        questionsModel.setMultiLineText((responseModel.getResult().getMelreRoQuestionsWithAnsList().get(i).isMultiLineText()));
                        questionList.add(questionsModel);
                    }
                    // Options are grouped in response order. An option whose question id matches
                    // no question is still stored in the map.
                    for (int i = 0; i < responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().size(); i++) {
                        // Option text, quantity, unit, the and/or marker and remarks are trimmed,
                        // so each must be present. The unit id and the extra and edited flags are
                        // copied as they are.
                        MelreRoQuestionOptionsWithAnsModel optionsWithAnsModel = new MelreRoQuestionOptionsWithAnsModel(
                                responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).getQuestionId(),
                                responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).getOptionId(),
                                responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).getQuestionOption().trim(),
                                responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).getQuantity().trim(),
                                responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).getUnit().trim());
                        optionsWithAnsModel.setAndor(responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).getAndOr().trim());
                        optionsWithAnsModel.setIsExtraOption(responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).isExtraOption());
                        optionsWithAnsModel.setUnitId(responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).getUnitId());
                        optionsWithAnsModel.setOptionEdited(responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).isOptionEdited());
                        optionsWithAnsModel.setRemarks(responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).getRemarks().trim());
                        optionsWithAnsModel.setOptionChecked(Boolean.parseBoolean(responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).isSelected().trim()));

                        // The first option seen for an id creates its list, and later ones append
                        // to it. For example, options A1, B1, A2 give A→[A1, A2] and B→[B1].
                        if (questionOptionList.get(responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).getQuestionId()) != null) {
                            questionOptionList.get(responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).getQuestionId()).add(optionsWithAnsModel);
                        } else {
                            ArrayList<MelreRoQuestionOptionsWithAnsModel> optionsList = new ArrayList<>();
                            optionsList.add(optionsWithAnsModel);
                            questionOptionList.put(responseModel.getResult().getMelreRoQuestionOptionsWithAnsList().get(i).getQuestionId(), optionsList);
                        }
                    }

                    String patFollowUpId = responseModel.getResult().getTelvoLorPatientFollowupDetailId();
                    String patNotes = (responseModel.getResult().getPatientNotes() != null) ? responseModel.getResult().getPatientNotes() : "";
                    // A follow-up value of 0 leaves the first input empty. Any other value goes
                    // through appendIndex.
                    int followUpNo = responseModel.getResult().getFollowUpValue();
                    String folUpParamId = responseModel.getResult().getParameterID();
                    // A follow-up type of 0 blanks the date whatever the reply carries, which also
                    // skips the reformat below.
                    String folUpDate = (responseModel.getResult().getFollowUpType() == 0) ? "" : responseModel.getResult().getFollowUpDate();
                    int folUpType = responseModel.getResult().getFollowUpType();
                    String header = (responseModel.getResult().getFormTitle() != null) ?
                            responseModel.getResult().getFormTitle() : "";

                    ((MelreRoFragment) presenter.host).binding.secondInput.setText(header);
                    // Notes come from notesByFormId, which MelreRoListCallback fills, keyed by
                    // the currently selected melreRoId. The patient notes in this response are
                    // not used for this. Missing or empty notes hide the view. After this, the
                    // question and option collections are replaced outright, not merged, before
                    // the new adapter is built.
                    if (((MelreRoFragment) presenter.host).notesByFormId.get(((MelreRoFragment) presenter.host).melreRoId) != null && !((MelreRoFragment) presenter.host).notesByFormId.get(((MelreRoFragment) presenter.host).melreRoId).toString().equals("")) {
                        ((MelreRoFragment) presenter.host).binding.editText.setVisibility(View.VISIBLE);
                        String notes = ((MelreRoFragment) presenter.host).notesByFormId.get(((MelreRoFragment) presenter.host).melreRoId).toString();
                        ((MelreRoFragment) presenter.host).binding.editText.setText(notes);
                    } else {
                        ((MelreRoFragment) presenter.host).binding.editText.setVisibility(View.GONE);
                    }

                    ((MelreRoFragment) presenter.host).dietQuestions = questionList;
                    ((MelreRoFragment) presenter.host).optionsByQuestion = questionOptionList;

                    ((MelreRoFragment) presenter.host).adapter = new MelreRoExpandableAdapter(((MelreRoFragment) presenter.host).getContext(), ((MelreRoFragment) presenter.host).dietQuestions, ((MelreRoFragment) presenter.host).optionsByQuestion, ((MelreRoFragment) presenter.host));
                    ((MelreRoFragment) presenter.host).binding.expandableList.setAdapter(((MelreRoFragment) presenter.host).adapter);

                    ((MelreRoFragment) presenter.host).parameterId = folUpParamId;
                    ((MelreRoFragment) presenter.host).binding.firstInput.setText((followUpNo != 0) ? UiHelper.appendIndex("", followUpNo) : "");

                    // The date arrives as yyyy-MM-dd and is shown as dd-MM-yyyy, so day and year
                    // swap ends. An empty date is left as it is and shown blank.
                    String followDate = folUpDate;
                    if (!followDate.equals("")) {
                        try {
                            // If reformatDate throws, followDate keeps the raw yyyy-MM-dd text,
                            // and that text is what the header shows.
                            followDate = DateUtils.reformatDate(followDate, "yyyy-MM-dd", "dd-MM-yyyy");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ((MelreRoFragment) presenter.host).binding.headerText.setText(followDate);

                    // load the doctor's signature and letterhead
                    if (NetworkUtils.isNetworkConnected()) {
                        // Only reached when online. Offline, the form stays filled and no
                        // signature request or alert follows.
                        GetAddedSignatureLetterheadRequest requestModel = new GetAddedSignatureLetterheadRequest();
                        String commandType = "get_added_signature_letterhead";
                        requestModel.setCommandType(commandType);
                        // This request sends the doctor id, whereas the AWS token request in
                        // InsertMelreRoAnsCallback sends the master doctor id.
                        requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());

                        // getClient receives the request as JSON, and getAddedSignature then
                        // receives the model itself.
                        Call<String> call1 = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getAddedSignature(requestModel);
                        String jsonStringInfo = new Gson().toJson(requestModel);
                        // SignatureLetterheadCallback continues with the same presenter.
                        call1.enqueue(new SignatureLetterheadCallback(presenter));
                    }
                } else {
                    // A verified error leaves the earlier questions, adapter and inputs unchanged.
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) presenter.context, responseModel.getMessage());
                }
            }
        }
    }

    MelreRoQuestionsCallback(MelreRoDownloader presenter) {
        this.presenter = presenter;
    }
}
