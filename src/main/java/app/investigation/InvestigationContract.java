package app.investigation;

/**
 * The investigation screen's presenter as InvestigationPresenter declares it; it adds no methods.
 */
interface InvestigationContract {
}
