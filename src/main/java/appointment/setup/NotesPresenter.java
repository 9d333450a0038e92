package appointment.setup;

/**
 * View side of the appointment setup screen, as its presenter and callbacks report to it.
 */
public interface NotesPresenter {
    void showErrorResId(int resId);

    void showError(String message);

    void onSlotDeleted();
}
