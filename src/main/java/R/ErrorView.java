package R;

/**
 * View side of the booking screen's form-list step; its callers only hold and cast it.
 */
public interface ErrorView {
}
