/*
 * Provides one lazily created shared instance. Its post hands a Runnable to the
 * DialogConfirmListener built in the private constructor, and isMainThread compares the calling
 * thread with the main looper's thread.
 */
package app.graphics;

import android.graphics.Path;
import android.os.Looper;

import java.util.Objects;

public final class MainThreadExecutor extends PathFactory {
    private final DialogConfirmListener mainHelper;
    private DialogConfirmListener delegate;
    private static volatile MainThreadExecutor instance;

    /**
     * The unsynchronized read returns an existing instance quickly. The second check under the
     * lock stops two threads from each building one, and the volatile field makes the finished
     * object visible to every thread.
     */
    public static MainThreadExecutor getInstance() {
        if (null != instance) {
            return instance;
        } else synchronized (MainThreadExecutor.class) {
            if (null == instance) {
                instance = new MainThreadExecutor();
            }
            return instance;
        }
    }

    public final boolean isMainThread() {
        Objects.requireNonNull(this.delegate);
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void post(final Runnable runnable) {
        this.delegate.post(runnable);
    }

    // This executor does not build paths.
    @Override
    public final Path createPath(float x1, float y1, float x2, float y2) {
        throw new UnsupportedOperationException();
    }

    private MainThreadExecutor() {
        DialogConfirmListener helper = new DialogConfirmListener();
        this.mainHelper = helper;
        this.delegate = this.mainHelper;
    }
}
