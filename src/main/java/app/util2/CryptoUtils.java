package app.util2;

import android.util.Base64;

/**
 * The AES and RSA keys the app keeps in SQLite, and the certificate key, are stored as Base64 text
 * of the key bytes.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String encodeKey(byte[] keyBytes) {
        return Base64.encodeToString(keyBytes, Base64.DEFAULT);
    }

    /** Malformed Base64 throws IllegalArgumentException. */
    public static byte[] decodeKey(String base64Key) {
        return Base64.decode(base64Key, Base64.DEFAULT);
    }
}
