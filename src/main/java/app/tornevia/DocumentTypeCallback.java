/*
 * Handles the reply that lists document types. After parsing and the signature check, it assigns
 * the returned list to the fragment's documentTypes and inserts a placeholder at the front. Error
 * replies, unverified replies, empty bodies that parse to null and network failures all leave
 * documentTypes unchanged.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.models.DocumentType;
import apps.driefcasefordoctors.com.models.DocumentTypeResponseModel;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DocumentTypeCallback implements Callback<String> {
	final TorneViaPresenter presenter;

	@Override
	public final void onResponse(Call<String> call, Response<String> response) {
		if (response.isSuccessful()) {
			boolean singatureVerified;
			DocumentTypeResponseModel responseModel = new DocumentTypeResponseModel();
			responseModel = new Gson().fromJson(response.body(), DocumentTypeResponseModel.class);
			singatureVerified = new RequestSigner().verifyResponse(response, response.body());
			if (responseModel != null) {
				if (singatureVerified) {
					if (responseModel.isError()) {
						responseModel.isError();
						responseModel.getMessage();
					} else {
						ArrayList<DocumentType> documentList = responseModel.getResult().getTypeOfDocumnetList();
						documentList.size();
						TorneViaView care_context_view = this.presenter.view;
						ArrayList<DocumentType> doc_types = responseModel.getResult().getTypeOfDocumnetList();
						((PatientDocumentsFragment)care_context_view).documentTypes = doc_types;
						// placeholder entry shown first in the document type list
						DocumentType documentType = new DocumentType();
						documentType.setDocumentType("Select Document Type");
						documentType.setDocumentTypeId("00000000-0000-0000-0000-000000000000");
						((PatientDocumentsFragment)care_context_view).documentTypes.add(0, documentType);
					}
				}
			}
		}
	}

	@Override
	public final void onFailure(Call<String> call, Throwable t) {
	}
	DocumentTypeCallback(TorneViaPresenter presenter) {
		this.presenter = presenter;
	}
}
