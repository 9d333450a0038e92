/*
 * Handles the reply to a document linking settings request for one document. It parses the JSON
 * body, logs the request and the response, and checks the response signature. It then either shows
 * the server's error message or opens the document in the patient documents fragment. The stored
 * context is cast to Activity and the presenter's view to PatientDocumentsFragment, so both must
 * be those types.
 */
package app.tornevia;

import android.app.Activity;
import android.content.Context;

import app.evravo.network.RequestSigner;
import app.reports.UiHelper;
import app.util2.AppUtils;
import app.util2.MiscUtils;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.settings.model.RequestDocumentLinkingSetting;
import apps.driefcasefordoctors.com.settings.model.ResponseDocumentLinkingSetting;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DocumentLinkingSettingCallback implements Callback<String> {
	/**
	 * Request that produced this reply, kept only so it can be written to the log next to the
	 * response.
	 */
	final RequestDocumentLinkingSetting linkingSetting;
	final TorneViaPresenter presenter;
	final DocumentModel documentModel;
	final Context context;

	@Override
	public final void onResponse(Call<String> call, Response<String> response) {
		String resBody = UiHelper.dismissLoaderAndGetBody(response);
		if (response.isSuccessful()) {
			ResponseDocumentLinkingSetting responseDocumentLinkingSetting = new ResponseDocumentLinkingSetting();
			responseDocumentLinkingSetting = new Gson().fromJson(response.body(), ResponseDocumentLinkingSetting.class);
			AppUtils.logApiResponse(0, "Old API: get_document_linking_settings Reponse", new Gson().toJson(this.linkingSetting), new Gson().toJson(responseDocumentLinkingSetting), "get_document_linking_settings", EvraVoDoctorApplication.getPatientId(), "Reponse", EvraVoDoctorApplication.getPatientId());
			// Nothing is shown when the signature check fails, and the parsed model has already
			// been logged before this check runs.
			boolean singatureVerified = new RequestSigner().verifyResponse(response, response.body());
			if (singatureVerified) {
				if (responseDocumentLinkingSetting.isError()) {
					EvravoAlertDialog.getInstance().onShowAlertDialog(((Activity)this.context), responseDocumentLinkingSetting.getMessage());
				} else {
					TorneViaView care_context_view = this.presenter.view;
					boolean by_data_entry_team = responseDocumentLinkingSetting.getResult().isDocProcessByDataEntryTeam();
					boolean documentLinking = responseDocumentLinkingSetting.getResult().isAutolinkDocument();
					DocumentModel doc = this.documentModel;
					// Both branches below open the document, so the outcome depends only on the
					// data entry team flag. With the flag false, the document opens whether
					// autolink is true or false. With the flag true, the alert is shown whatever
					// autolink is.
					PatientDocumentsFragment fragment = (PatientDocumentsFragment)care_context_view;
					// documents handled by the data entry team cannot be opened for editing
					if (documentLinking && !by_data_entry_team) {
						fragment.openDocument(doc);
					} else if (!documentLinking && !by_data_entry_team) {
						fragment.openDocument(doc);
					} else {
						MiscUtils.showAlert("Document cannot be edited", fragment.getActivity());
					}
				}
			}
		}
	}

	@Override
	public final void onFailure(Call<String> call, Throwable t) {
	}
	DocumentLinkingSettingCallback(TorneViaPresenter presenter, RequestDocumentLinkingSetting linkingSetting, Context context, DocumentModel documentModel) {
		this.presenter = presenter;
		this.linkingSetting = linkingSetting;
		this.context = context;
		this.documentModel = documentModel;
	}
}
