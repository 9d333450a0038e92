package app.melrero.ui;

/**
 * Owner of a confirm dialog whose buttons CancelDismissListener and ConfirmDismissListener
 * handle: the host keeps the answer, onConfirmed runs after a confirm.
 */
abstract class DialogOwner {

    Host host;

    abstract void onConfirmed();

    /** Keeps the dialog's answer. */
    static class Host {
        boolean confirmed;
    }
}
