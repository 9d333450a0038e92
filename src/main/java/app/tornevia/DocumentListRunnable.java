/*
 * Replaces the presenter's cached document list for one patient with the list just received. The
 * new documents are first written to the local messages database. The presenter's list is then
 * refilled from what the database returns for that patient, not straight from the response.
 * Finally the UI step is posted to the fragment's activity thread, where it shows the list and
 * dismisses the loader.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.GetDocumentListResponseModel;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import java.util.ArrayList;
import java.util.List;

final class DocumentListRunnable implements Runnable {
	final TorneViaPresenter presenter;
	final GetDocumentListResponseModel responseModel;
	final String patientId;

	@Override
	public final void run() {
		((TorneViaPresenter)this.presenter).documents.clear();
		MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addDocumentList(this.responseModel.getResult().getDocumentList(), this.patientId);
		TorneViaPresenter care_context_presenter = this.presenter;
		List<DocumentModel> document_list = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getDocumentList(this.patientId);
		care_context_presenter.documents.addAll(document_list);
		Runnable r = new Runnable() {

			@Override
			public final void run() {
				TorneViaView care_context_view = DocumentListRunnable.this.presenter.view;
				ArrayList<DocumentModel> document_list = DocumentListRunnable.this.presenter.documents;
				((PatientDocumentsFragment)care_context_view).showDocuments(document_list);
				LoaderDialog.getInstance().dismiss();
			}

		};
		// A detached fragment has no activity; in that case the list is stored and cached but
		// never shown.
		boolean isNull = ((((PatientDocumentsFragment)((TorneViaPresenter)this.presenter).view).getActivity() == null));
		if (!isNull) {
			((PatientDocumentsFragment)((TorneViaPresenter)this.presenter).view).getActivity().runOnUiThread(r);
		}
	}

	DocumentListRunnable(TorneViaPresenter presenter, GetDocumentListResponseModel responseModel, String patientId) {
		this.presenter = presenter;
		this.responseModel = responseModel;
		this.patientId = patientId;
	}
}
