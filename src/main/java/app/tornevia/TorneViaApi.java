package app.tornevia;

/**
 * The documents screen's presenter, as the key handler hands it out (getPresenter()).
 */
public interface TorneViaApi {
}
