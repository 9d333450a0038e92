/*
 * Builds a Glide cache key from the app's version key plus the night-mode bits of the current
 * configuration, so cached images are kept apart for day and night themes. Instances come only
 * from createForContext, and the digest, equality and hash code all combine both parts.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

/**
 * A key that combines the app version key with the current night UI mode.
 */
public final class UiModeSignature implements Key {

    private final int uiMode;
    private final Key key;

    private UiModeSignature(int uiMode, Key key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    public static Key createForContext(Context context) {
        Key delegate = VersionSignatureCache.getVersionSignature(context);
        // Masking keeps only the night bits, so other uiMode flags don't split the cache.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(uiMode, delegate);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The mode goes in after the delegate's bytes as four bytes in ByteBuffer's default
        // big-endian order.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature uiModeSignature = (UiModeSignature) o;
            return uiMode == uiModeSignature.uiMode && key.equals(uiModeSignature.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal keys hash alike.
        return Util.hashCode(key, uiMode);
    }
}
