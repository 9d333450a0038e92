package apps.driefcasefordoctors.com.documentupload;

/**
 * Runnable with an empty run body, so running it has no effect.
 */
final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
