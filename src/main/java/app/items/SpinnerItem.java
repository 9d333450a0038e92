package app.items;

/**
 * A spinner row with no text of its own (ListItemAdapter shows it blank).
 */
public interface SpinnerItem {
}
