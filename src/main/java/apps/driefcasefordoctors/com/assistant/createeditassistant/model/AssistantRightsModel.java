/*
 * Pairs a title string with a checked flag, both private.
 */
package apps.driefcasefordoctors.com.assistant.createeditassistant.model;

public class AssistantRightsModel {
    private String title;
    private boolean isChecked;
}
