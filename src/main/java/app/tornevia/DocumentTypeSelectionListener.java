/*
 * Keeps the fragment's documentTypeId in step with the document type spinner; the search filter
 * later reads that id.
 */
package app.tornevia;

import android.view.View;
import android.widget.AdapterView;

import apps.driefcasefordoctors.com.models.DocumentType;

final class DocumentTypeSelectionListener implements AdapterView.OnItemSelectedListener {
    final PatientDocumentsFragment screen;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The spinner position indexes documentTypes directly, so the spinner items must be in the
        // same order as that list.
        DocumentType documentType = (DocumentType)screen.documentTypes.get(position);
        screen.documentTypeId = documentType.getDocumentTypeId();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    DocumentTypeSelectionListener(PatientDocumentsFragment screen) {
        super();
        this.screen = screen;
    }
}
