/*
 * Contract for loading and saving a doctor assistant's two document-linking flags; both methods
 * return nothing.
 */
package apps.driefcasefordoctors.com.settings;

public interface IDocumentLinkingSettingApi {
    void getDocumentLinkingSetting(String DoctorAssistantID);
    void saveDocumentLinkingSetting(String DoctorAssistantID, boolean IsDocProcessByDataEntryTeam, boolean isAutoLinkDocumentWithAbha)  ;

}
