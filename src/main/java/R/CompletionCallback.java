/*
 * Single-method interface with no arguments and no result, so it can serve as a lambda target.
 */
package R;

public interface CompletionCallback {
    void onComplete();
}
