/*
 * Mutable tab entry whose constructor sets the name, the id and the selected flag at once; each of
 * the three can be changed later through its setter.
 */
package apps.driefcasefordoctors.com.settings.model;

public class DefaultTabName {
    /**
     * These fields are package-private, so code outside this package reaches them only through the
     * accessors. This type is distinct from the DefaultTabName nested in ResponseGetDefaultTab,
     * whose name field is DefaultTab rather than TabName.
     */
    String TabName;
    String DefaultTabId;
    boolean IsSelected;

    public DefaultTabName(String tabName, String defaultTabId, boolean isSelected) {
        TabName = tabName;
        DefaultTabId = defaultTabId;
        IsSelected = isSelected;
    }

    public String getDefaultTabId() {
        return DefaultTabId;
    }

    public String getTabName() {
        return TabName;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setDefaultTabId(String defaultTabId) {
        DefaultTabId = defaultTabId;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public void setTabName(String tabName) {
        TabName = tabName;
    }
}
