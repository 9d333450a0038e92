package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * An empty key signature that does not modify any data.
 */
public final class EmptySignature implements Key {
  /**
   * Singleton with a private constructor, so identity equality is enough.
   */
  private static final EmptySignature INSTANCE = new EmptySignature();

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  private EmptySignature() { }

  /**
   * Contributes no bytes, so a digest comes out the same with or without it.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
