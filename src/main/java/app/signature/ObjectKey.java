/*
 * Wraps any non-null object as a Glide cache key whose equality and hash code come from that
 * object, and whose disk cache bytes come from its string form.
 */
package app.signature;

import app.prescription.callbacks.ObservationUtils;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * Default implementation of {@link Key} that relies on {@link Object#equals(Object)}.
 */
public final class ObjectKey implements Key {
  private final Object object;

  public ObjectKey(Object object) {
    // Null is rejected here, so equals, hashCode and updateDiskCacheKey can use the object without
    // checks.
    this.object = Objects.requireNonNull(object, "Argument must not be null");
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public String toString() {
    return ObservationUtils.newBuilder("ObjectKey{object=").append(object).append('}').toString();
  }

  @Override
  public void updateDiskCacheKey(MessageDigest md) {
    // Two objects with the same string form give the same digest bytes, even when equals tells
    // them apart.
    md.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }
}
