package listeners;

/**
 * A row of the location list was chosen; position is its index in the list the adapter was given.
 */
public interface ItemClickListener {
    void isNextButtonClicked(int position);
}
