package contract;

/**
 * One hour chip of the appointment screen ("10AM") and whether it is the selected one.
 */
public class SlotItem {
    private final String label;
    private boolean selected;

    public SlotItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
