/*
 * An Activity that passes its create, start, stop and destroy callbacks on to registered
 * listeners. Each listener is called after the matching superclass callback, in registration
 * order. Listeners are kept in a list without duplicates. That list is iterated directly during
 * dispatch, so adding or removing a listener from inside a callback would change it mid-iteration.
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public class MonitoredActivity extends Activity {
    /**
     * Registration order is dispatch order.
     */
    private final ArrayList<LifeCycleListener> listeners = new ArrayList<>();

    /**
     * A listener already present, compared with equals, is ignored, so registering twice does not
     * notify twice.
     */
    public final void addLifeCycleListener(LifeCycleListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dispatch happens here, after super.onCreate. A subclass that adds listeners in its own
        // onCreate after calling super will not deliver onActivityCreated to them.
        Iterator<LifeCycleListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            LifeCycleListener listener = iterator.next();
            listener.onActivityCreated();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Iterator<LifeCycleListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            LifeCycleListener listener = iterator.next();
            listener.onActivityDestroyed();
        }

    }

    @Override
    protected final void onStart() {
        super.onStart();
        Iterator<LifeCycleListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            LifeCycleListener listener = iterator.next();
            listener.onActivityStarted();
        }

    }

    @Override
    protected final void onStop() {
        super.onStop();
        Iterator<LifeCycleListener> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            LifeCycleListener listener = iterator.next();
            listener.onActivityStopped();
        }

    }

    public final void removeLifeCycleListener(LifeCycleListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Gives listeners a fixed, empty onActivityCreated that subclasses cannot override; the other
     * three callbacks stay abstract.
     */
    public abstract static class LifeCycleAdapter implements LifeCycleListener {
        @Override
        public final void onActivityCreated() {
        }
    }

    public interface LifeCycleListener {
        void onActivityDestroyed();

        void onActivityStarted();

        void onActivityCreated();

        void onActivityStopped();
    }
}
