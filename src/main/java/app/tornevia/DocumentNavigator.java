/*
 * Holds navigation state as statics shared by every caller: the current document index, the
 * direction of the last move and an activity reference. showDocument reads the document at that
 * index from the key handler's documentList. It then opens the document, plays its video through
 * the presenter, or steps past it. direction must be set before a skip can happen, because a null
 * direction throws on equals.
 */
package app.tornevia;

import android.app.Activity;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

public final class DocumentNavigator {
	private static Activity activity;
	private static int currentIndex;
	public static String direction;

	public DocumentNavigator() {
		super();
	}

	public static void showDocument() {
		if (EvraVoDoctorApplication.getKeyHandler() != null) {
			DocumentModel documentModel = EvraVoDoctorApplication.getKeyHandler().documentList.get(DocumentNavigator.currentIndex);
			documentModel.getType();
			if (documentModel.getType() == 1) {
				int ctStatus = documentModel.getCTStatus();
				// Type 1 documents with a CT status of 6, 7, 8 or 9 are played as video; other
				// type 1 documents open normally.
				if (ctStatus != 6 && documentModel.getCTStatus() != 7 && documentModel.getCTStatus() != 8 && documentModel.getCTStatus() != 9) {
					if (documentModel.getType() != 2) {
						EvraVoDoctorApplication.getKeyHandler().openDocument(documentModel);
					}
				} else {
					// The key handler's presenter must be a TorneViaPresenter; the cast throws
					// otherwise.
					TorneViaApi torneViaApi = EvraVoDoctorApplication.getKeyHandler().getPresenter();
					String doc_id = documentModel.getId();
					((TorneViaPresenter)torneViaApi).playDocumentVideo(doc_id);
					documentModel.getCTStatus();
				}
			} else if (documentModel.getType() != 2) {
				EvraVoDoctorApplication.getKeyHandler().openDocument(documentModel);
			} else {
				// documents of type 2 are skipped in the current direction
				if (direction.equals("left")) {
					// Skipping recurses. Moving left from index 3, with type 2 documents at 3 and
					// 2, ends by showing index 1. The walk stops at index 0 going left and at
					// selectedCount - 1 going right, and then nothing is displayed.
					int index = DocumentNavigator.currentIndex;
					if (index > 0) {
						DocumentNavigator.currentIndex = index - 1;
						DocumentNavigator.showDocument();
					}
				}
				if (direction.equals("right") && EvraVoDoctorApplication.getKeyHandler() != null
						&& DocumentNavigator.currentIndex < EvraVoDoctorApplication.getKeyHandler().selectedCount - 1) {
					DocumentNavigator.currentIndex++;
					DocumentNavigator.showDocument();
				}
			}
		}
	}
	public static void setActivity(Activity activity) {
		DocumentNavigator.activity = activity;
	}
	public static int getCurrentIndex() {
		return DocumentNavigator.currentIndex;
	}
	public static void setCurrentIndex(int index) {
		DocumentNavigator.currentIndex = index;
	}
	public static Activity getActivity() {
		return DocumentNavigator.activity;
	}
}
