/*
 * Keeps one Context and tells registered OnContextAvailableListener objects when it is set. A
 * listener added while a context is present is called at once and also kept for later setContext
 * calls. clearContext drops only the context and leaves the listeners registered.
 */
package app.context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

import java.util.concurrent.CopyOnWriteArraySet

public class ContextProvider() {
  
  @Volatile
  private var context: Context? = null
  
  private val listeners: CopyOnWriteArraySet<OnContextAvailableListener> = CopyOnWriteArraySet()

  public fun getContext(): Context? {
    return context
  }

  public fun addListener(listener: OnContextAvailableListener) {
    context?.let {
      listener.onContextAvailable(it)
    }
    listeners.add(listener)
  }

  public fun removeListener(listener: OnContextAvailableListener) {
    listeners.remove(listener)
  }

  public fun setContext(context: Context) {
    this.context = context
    // A CopyOnWriteArraySet iterates over a snapshot, so a callback that adds or removes listeners
    // does not disturb this loop.
    listeners.forEach {
      it.onContextAvailable(context)
    }
  }

  public fun clearContext() {
    context = null
  }
}
