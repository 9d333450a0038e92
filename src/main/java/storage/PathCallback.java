package storage;

/**
 * Implemented by screens that resolve picked Uris to file paths.
 */
public interface PathCallback {
}
