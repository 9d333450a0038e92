package callbacks;

/**
 * Receives the location entered in the add/edit location dialog.
 */
public interface LocationDialogCallback {
}
