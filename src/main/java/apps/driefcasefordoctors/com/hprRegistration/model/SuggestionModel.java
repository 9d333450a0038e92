/*
 * Pairs a suggestion text with an id and a selected flag, so a list of suggestions can track which
 * entries are chosen.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

public class SuggestionModel {

    public String suggestion;
    public boolean isSelected;
    public String uniqueId;

    public String getSuggestion() {
        return suggestion;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Arguments come in the order id, text, flag, which differs from the field order. Both text
     * arguments are Strings, so swapping them still compiles.
     */
    public SuggestionModel(String uniqueId, String suggestion, boolean isSelected) {
        this.suggestion = suggestion;
        this.isSelected = isSelected;
        this.uniqueId = uniqueId;
    }


}
