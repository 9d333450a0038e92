/*
 * Single-method callback that receives one String result.
 */
package app.util2;

public interface StringCallback {
    void onResult(String value);

}
