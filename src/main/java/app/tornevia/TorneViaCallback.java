package app.tornevia;

/**
 * The care-context (tornevia) caller passed to TorneViaPresenter and DocumentListAdapter; they cast
 * it to PatientDocumentsFragment.
 */
public interface TorneViaCallback {
}
