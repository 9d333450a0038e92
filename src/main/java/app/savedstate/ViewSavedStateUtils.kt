/*
 * Stores a saved-state registry owner as a view tag, exposed to Java as set; passing null stores
 * null.
 */
package app.savedstate

import android.view.View
import androidx.savedstate.R

@JvmName("set")
fun View.setViewTreeSavedStateOwner(savedStateRegistryOwner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
}
