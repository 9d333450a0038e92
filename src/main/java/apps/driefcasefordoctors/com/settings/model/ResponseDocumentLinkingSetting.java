/*
 * Response extending ResponseBaseModel whose Result wraps two boolean document-linking flags,
 * IsAutolinkDocument and IsDocProcessByDataEntryTeam. These use the same names as the flags in
 * RequestDocumentLinkingSetting.
 */
package apps.driefcasefordoctors.com.settings.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseDocumentLinkingSetting extends ResponseBaseModel {
    /**
     * Public and null until set, so getResult() can return null; check it before reading either
     * flag.
     */
    public DocumentLinkingSettingWrapper Result;
    public DocumentLinkingSettingWrapper getResult() {
        return Result;
    }

    public void setResult(DocumentLinkingSettingWrapper result) {
        Result = result;
    }

    /**
     * A non-static inner class, so building one needs an enclosing ResponseDocumentLinkingSetting
     * instance.
     */
    public class DocumentLinkingSettingWrapper {
        public boolean IsAutolinkDocument;
        public boolean IsDocProcessByDataEntryTeam;

        public boolean isAutolinkDocument() {
            return IsAutolinkDocument;
        }

        public void setAutolinkDocument(boolean autolinkDocument) {
            IsAutolinkDocument = autolinkDocument;
        }

        public boolean isDocProcessByDataEntryTeam() {
            return IsDocProcessByDataEntryTeam;
        }

        public void setDocProcessByDataEntryTeam(boolean docProcessByDataEntryTeam) {
            IsDocProcessByDataEntryTeam = docProcessByDataEntryTeam;
        }
    }
}
