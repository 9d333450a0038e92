/*
 * Wraps the WindowId of a view so that keys for views in the same window compare equal and hash
 * alike.
 */
package app.windowid;

import android.view.View;
import android.view.WindowId;

final class WindowIdKey implements WindowKey {

    private final WindowId windowId;

    WindowIdKey(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof WindowIdKey && ((WindowIdKey) obj).windowId.equals(windowId);
    }

    @Override
    public final int hashCode() {
        return windowId.hashCode();
    }
}
