package contract;

/**
 * The location screen's presenter.
 */
public interface LocationContract {
}
