/*
 * Turns a signed response that lists appointment external links into ExternalLinkDataModel objects
 * and hands them to the fragment's showExternalLinks. The loader is dismissed through UiHelper
 * before the status check. A server-flagged error shows its message in an alert hosted by the
 * context cast to Activity.
 */
package app.tornevia;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;
import apps.driefcasefordoctors.com.models.ExternalLinkResponse;

import app.evravo.network.RequestSigner;
import app.reports.UiHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ExternalLinkCallback implements Callback<String> {

    final TorneViaPresenter presenter;
    final Context context;

    /**
     * Network failures are ignored here.
     */
    @Override
    public final void onFailure(Call<String> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Runs before the success check, so the loader closes for unsuccessful responses too.
        UiHelper.dismissLoaderAndGetBody(response);
        if (response.isSuccessful()) {
            ExternalLinkResponse model = new ExternalLinkResponse();
            // Parsing comes before verification, so a body that is not valid JSON for the model
            // makes Gson throw before the signature is checked.
            model = new Gson().fromJson(response.body(), ExternalLinkResponse.class);
            new Gson().toJson(model);
            // If the signature fails, the parsed model is discarded and the view is not touched.
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (model.isError()) {
                    (EvravoAlertDialog.getInstance()).onShowAlertDialog((Activity) context, model.getMessage());
                } else {
                    // A fresh list is built for each response, so the view gets only this
                    // response's links.
                    ArrayList<ExternalLinkDataModel> externalLinkDataModelList = new ArrayList<>();

                    // Each entry of the result's appointment link list is copied field by field
                    // into a new model, in order. An empty list gives the view an empty list, and
                    // a null result or list throws here.
                    for (int i = 0; i < (model.getResult().getAppointmentExternalLinkList().size()); ++i) {
                        ExternalLinkDataModel externalLkDataModel = new ExternalLinkDataModel();
                        externalLkDataModel.setExternalLinkId(model.getResult().getAppointmentExternalLinkList().get(i).getExternalLinkId());
                        externalLkDataModel.setExternalLink(model.getResult().getAppointmentExternalLinkList().get(i).getExternalLink());
                        externalLkDataModel.setExternalLinkRemark(model.getResult().getAppointmentExternalLinkList().get(i).getExternalLinkRemark());
                        externalLkDataModel.setExternalLinkAmount(model.getResult().getAppointmentExternalLinkList().get(i).getExternalLinkAmount());
                        externalLkDataModel.setDoctorAssistantId(model.getResult().getAppointmentExternalLinkList().get(i).getDoctorAssistantId());
                        externalLkDataModel.setVerified(model.getResult().getAppointmentExternalLinkList().get(i).isVerified());
                        externalLkDataModel.setMailSent(model.getResult().getAppointmentExternalLinkList().get(i).isMailSent());
                        externalLkDataModel.setDeleted(model.getResult().getAppointmentExternalLinkList().get(i).isDeleted());
                        externalLkDataModel.setSortOrder(model.getResult().getAppointmentExternalLinkList().get(i).getSortOrder());
                        externalLkDataModel.setForGeneral(model.getResult().getAppointmentExternalLinkList().get(i).getForGeneral());
                        externalLkDataModel.setShortLink(model.getResult().getAppointmentExternalLinkList().get(i).getShortLink());
                        externalLkDataModel.setShortLink(model.getResult().getAppointmentExternalLinkList().get(i).isShortLink());
                        externalLkDataModel.setShortenLinkKey(model.getResult().getAppointmentExternalLinkList().get(i).getShortenLinkKey());
                        externalLinkDataModelList.add(externalLkDataModel);
                    }
                    ((PatientDocumentsFragment) presenter.view).showExternalLinks(externalLinkDataModelList);
                }
            }
        }
    }

    /**
     * The context must be an Activity, because the error alert casts it.
     */
    ExternalLinkCallback(TorneViaPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }
}
