package app.callbacks2;

/**
 * Listener that PatientExpandableListAdapter keeps for its groups; it calls nothing on it.
 */
public interface GroupSelectionListener {
}
