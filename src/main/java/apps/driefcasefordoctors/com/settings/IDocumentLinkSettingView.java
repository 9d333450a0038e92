/*
 * Callback through which the linking-settings logic pushes both flags to the screen.
 */
package apps.driefcasefordoctors.com.settings;

public interface IDocumentLinkSettingView {
    public void setDocumentLinkingSetting(boolean IsDocProcessByDataEntryTeam, boolean isAutoLinkDocumentWithAbha);
}
