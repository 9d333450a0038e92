/*
 * Result callback carrying an untyped object plus request and response codes.
 */
package app.callbacks2;

public interface ResultCallback {

    void onResult(Object obj, int requestCode, int responseCode);
}
