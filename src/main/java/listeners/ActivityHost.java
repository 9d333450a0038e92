package listeners;

/**
 * The screen behind a login call; callbacks cast it back to LoginActivity.
 */
public interface ActivityHost {
}
