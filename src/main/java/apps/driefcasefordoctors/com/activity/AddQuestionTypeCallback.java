/*
 * Handles the server reply that lists question types for AddQuetionActivity. A successful reply is
 * parsed from JSON and used only if RequestSigner accepts it. If the server sets its error flag,
 * the server message is shown; otherwise each type becomes an OptionBean. All types are appended
 * to activity.optionTypes, which feeds the spinner, while those marked for the question table also
 * go into a fresh activity.optionItems sorted by their order. A network failure shows a
 * connectivity alert.
 */
package apps.driefcasefordoctors.com.activity;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseQuetionTypeModel;

import app.doctor.forms.OptionAdapter;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AddQuestionTypeCallback implements Callback<String> {
    AddQuestionTypeCallback(AddQuetionActivity addQuetionActivity) {
        this.activity = addQuetionActivity;
    }

    final AddQuetionActivity activity;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The loader is dismissed before the status check, so it closes on every response; an
        // unsuccessful status does nothing more than that.
        LoaderDialog.getInstance(activity).dismiss();
        if (response.isSuccessful()) {
            ResponseQuetionTypeModel resposeQuetionTypeModel =
                    new ResponseQuetionTypeModel();
            resposeQuetionTypeModel =
                    new Gson().fromJson(response.body(), ResponseQuetionTypeModel.class);
            // The parsed model is acted on only when verifyResponse returns true; otherwise an
            // unauthorized alert is shown instead.
            if (new RequestSigner().verifyResponse(response,
                    response.body())) {
                if (resposeQuetionTypeModel.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity,
                            resposeQuetionTypeModel.getMessage());
                } else {
                    // A null result leaves both lists and the spinner untouched.
                    if (resposeQuetionTypeModel.getResult() != null) {
                        // optionItems starts empty on each reply that carries a result.
                        activity.optionItems = new ArrayList<>();
                        for (int i = 0; i < resposeQuetionTypeModel.getResult().getQuestionTypeList().size(); i++) {
                            String questionTypeName = resposeQuetionTypeModel.getResult().getQuestionTypeList().get(i)
                                    .getQuestionType();
                            String questionTypeId = resposeQuetionTypeModel.getResult().getQuestionTypeList().get(i)
                                    .getQuestionTypeId();
                            OptionBean optionDto = new OptionBean(questionTypeName, questionTypeId);
                            optionDto.setQuestionTypeOrder(resposeQuetionTypeModel.getResult().getQuestionTypeList()
                                    .get(i).getQuestionTypeOrder());
                            optionDto.setForQuestionTable(resposeQuetionTypeModel.getResult().getQuestionTypeList()
                                    .get(i).isForQuestionTable());
                            // optionTypes is never created or cleared here, so it must already
                            // exist and keeps any entries it held before this reply.
                            activity.optionTypes.add(optionDto);
                            if (optionDto.isForQuestionTable()) {
                                activity.optionItems.add(optionDto);
                            }
                        }

                        // sort items
                        if (activity.optionItems.size() > 0) {
                            // Sorts ascending by questionTypeOrder, so orders 3, 1, 2 become 1, 2,
                            // 3.
                            Collections.sort(activity.optionItems, new QuestionOrderComparator());
                        }

                        Objects.toString(activity.optionItems);

                        activity.getResources();
                        OptionAdapter option_Adapter;
                        option_Adapter = new OptionAdapter(
                                activity,
                                activity.optionTypes);
                        // The spinner is bound to optionTypes, which holds every type in server
                        // order, not to the sorted optionItems.
                        activity.optionTypeSpinner.setAdapter(option_Adapter);
                    }
                }

            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(
                        activity,
                        "Unauthorized Access!");
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance(activity).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(
                activity,
                "Check your internet connection");
    }
}
