package app.callbacks2;

/**
 * Marks the activity that hosts ScanFragment.
 */
public interface ScannerCallback {
}
