package listeners;

/**
 * Diet-form list screen; the loader and adapter hold it and cast it to MelreRoListActivity.
 */
public interface DietFormListView {
}
