/*
 * Wraps a SavedStateRegistry for an owner and ties it to the owner's lifecycle. attachToLifecycle
 * adds a Recreator observer and attaches the registry, and performRestore runs that step itself on
 * first use. Restoring is allowed only before the owner reaches STARTED, so the expected order is
 * attach or restore during creation, with performSave later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateController(private val owner: SavedStateRegistryOwner) {
    /**
     * Set once attachToLifecycle succeeds, so performRestore attaches only on its first call.
     */
    private var restarterAttached = false
    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()

    fun attachToLifecycle() {
        val lifecycle = owner.lifecycle
        // Fails with IllegalStateException unless the owner is still INITIALIZED.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) { "Restarter must be created only during owner's initialization stage" }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
        restarterAttached = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!restarterAttached) {
            attachToLifecycle()
        }
        val lifecycle = owner.lifecycle
        // Throws IllegalStateException once the owner is STARTED or RESUMED.
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).not()) { "performRestore cannot be called when owner is ${lifecycle.currentState}" }
        savedStateRegistry.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        savedStateRegistry.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateController {
            return SavedStateController(owner)
        }
    }
}
