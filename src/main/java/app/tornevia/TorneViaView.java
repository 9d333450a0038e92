package app.tornevia;

/**
 * The screen TorneViaPresenter reports to. Its handlers cast it to PatientDocumentsFragment.
 */
public interface TorneViaView {
}
