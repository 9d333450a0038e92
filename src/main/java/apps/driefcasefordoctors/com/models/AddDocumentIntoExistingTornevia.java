package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

/**
 * Carries a TorneviaId and DocumentId pair, both empty at first. Tornevia is spelled this
 * way here but TorneVia in the response classes.
 */
public class AddDocumentIntoExistingTornevia extends RequestBaseModel {
    public String TorneviaId ="";
    public String DocumentId ="";

    public String getTorneviaId() {
        return TorneviaId;
    }

    public void setTorneviaId(String torneviaId) {
        TorneviaId = torneviaId;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }
}
