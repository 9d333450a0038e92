package R;

/**
 * Marks the holder of the form-list callback's context, activity and view; it adds no members.
 */
public interface FormListPresenterContract {
}
