package app.inject;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * Looks up {@link Provider}s by {@link Key}.
 */
public interface Container {

  /**
   * Resolves the instance that is provided by the provider indexed by the given key.
   *
   * <p>This has the same effect as:
   *
   * <pre><code>
   * Provider<T> provider = container.getProvider(key);
   * return provider == null ? null : provider.get();
   * </code></pre>
   */
  @SuppressWarnings("unchecked")
  default <T> T resolve(Key<T> key) {
    Provider<T> provider = (Provider<T>) getProvider(key);
    // A missing provider yields null instead of throwing, so callers must check for null.
    return provider == null ? null : provider.get();
  }

  /**
   * Resolves by the type's key. Returns null when nothing is registered for the type.
   */
  default <T> T getInstance(Class<T> type) {
    return resolve(Key.ofType(type));
  }

  /** Retrieves the provider indexed by the given key. */
  <T> Provider<T> getProvider(Key<T> key);

  /** Convenience method for {@link #getProvider(Key)}. */
  default <T> Provider<T> getProviderOf(Class<T> type) {
    return getProvider(Key.ofType(type));
  }

  /** Retrieves the deferred provider for the given key. */
  <T> Deferred<T> getDeferredProvider(Key<T> key);

  /** Returns a provider of the set of all instances indexed by the given key. */
  <T> Provider<Set<T>> getAllProviders(Key<T> key);

  /** Convenience method for {@link #getDeferredProvider(Key)}. */
  default <T> Deferred<T> getDeferredProviderOf(Class<T> type) {
    return getDeferredProvider(Key.ofType(type));
  }

  /**
   * Convenience method to retrieve the set of all instances indexed by the given key.
   *
   * <p>This is equivalent to <code>getAllProviders(key).get()</code>.
   */
  default <T> Set<T> getSet(Key<T> key) {
    // No null check here, unlike resolve. A null from getAllProviders throws NullPointerException.
    return getAllProviders(key).get();
  }
}
