/*
 * Runnable that refreshes every item of the fragment's document adapter with notifyDataSetChanged;
 * the adapter field must be set before it runs.
 */
package app.tornevia;

final class NotifyAdapterTask implements Runnable {

    final PatientDocumentsFragment fragment;

    NotifyAdapterTask(PatientDocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.documentAdapter.notifyDataSetChanged();
    }
}
