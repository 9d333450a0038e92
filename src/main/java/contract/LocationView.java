package contract;

/**
 * The location screen as the location presenter and the add/edit location dialog see it.
 */
public interface LocationView {
}
