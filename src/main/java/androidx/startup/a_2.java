/*
 * Finds component initializer classes named in a metadata bundle and creates each one after the
 * ones it depends on, caching every result. A single shared instance from c(Context) holds the
 * application context, the set b of discovered classes and the map a from class to created result.
 * a(Bundle) fills b and then runs the recursive b(Class, Set) on each entry. That method uses an
 * in-progress set to catch dependency cycles. d() reports whether ProcessLifecycleInitializer was
 * among the discovered classes.
 */
package androidx.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.lifecycle.ProcessLifecycleInitializer;

import initializer.ComponentInitializer;
import tracing.TraceHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class a_2
{
     final Context c;

    public final boolean d()
    {
        return b.contains(ProcessLifecycleInitializer.class);
    }

     private <T> T b(Class<? extends ComponentInitializer<?>> component, Set<Class<?>> inProgress)
    {
        boolean isTracingEnabled = TraceHelper.isEnabled();
        Object result;
        try
        {
            if(isTracingEnabled)
            {
                String simpleName = component.getSimpleName();
                Trace.beginSection(simpleName);
            }
            // If the component is already on the chain being resolved (A needs B, and B needs A),
            // this is a cycle, so it fails instead of recursing forever.
            if(inProgress.contains(component))
            {
                Object args[] = new Object[1];
                String name = component.getName();
                args[0] = name;
                String s = String.format("Cannot initialize %s. Cycle detected.", args);
                throw new IllegalStateException(s);
            }
            // Results that are already created are returned from the cache, so each component's
            // create runs at most once.
            boolean isInitialized = a.containsKey(component);
            if(!isInitialized)
            {
                // The component is marked before its dependencies are resolved so that a nested
                // call can see it. It is removed after create so that a later, unrelated path that
                // reaches it again is not taken for a cycle.
                inProgress.add(component);
                try
                {
                    ComponentInitializer initializer = (ComponentInitializer)component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if(!dependencies.isEmpty())
                    {
                        Iterator iterator = dependencies.iterator();
                        do
                        {
                            if(!iterator.hasNext())
                                break;
                            Class dep = (Class)iterator.next();
                            boolean isInternalInitialized = a.containsKey(dep);
                            // Recursion uses the same in-progress set, so dependencies are created
                            // depth-first before this component's create.
                            if(!isInternalInitialized)
                                b(dep, inProgress);
                        } while(true);
                    }
                    result = initializer.create(c);
                    inProgress.remove(component);
                    a.put(component, result);
                }
                catch(Throwable throwable)
                {
                    // Any failure in construction, dependency resolution or create, including a
                    // nested cycle error, is rethrown wrapped in StartupException.
                    throw new StartupException(throwable);
                }
            } else
            {
                result = a.get(component);
            }
        }
        finally
        {
            Trace.endSection();
        }
        return (T)result;
    }

    /**
     * Double-checked locking on the volatile d and the lock e. The first caller's context fixes
     * the instance, and later contexts are ignored.
     */
    public static a_2 c(Context context)
    {
        if(d == null)
            synchronized(e)
            {
                if(d == null)
                    d = new a_2(context);
            }
        return d;
    }

     // Initializes every component whose metadata value matches the startup marker string.
     final void a(Bundle metaData)
    {
        String configString = c.getString(2131755057);
        // A null bundle initializes nothing.
        if(metaData != null)
        {
            try
            {
                // One attempted set is shared across all top-level components, and create removes
                // entries again on success.
                HashSet attempted = new HashSet();
                Set keys = metaData.keySet();
                Iterator iterator = keys.iterator();
                while(iterator.hasNext())
                {
                    String key = (String)iterator.next();
                    String value = metaData.getString(key, null);
                    if(configString.equals(value))
                    {
                        Class initializerClass = ComponentInitializer.class;
                        // A matching key that names no class throws ClassNotFoundException, which
                        // becomes StartupException. Classes that are not initializers are skipped
                        // silently.
                        Class discovered = Class.forName(key);
                        if(initializerClass.isAssignableFrom(discovered))
                            b.add(discovered);
                    }
                }
                // Creation starts only after every key is scanned, so b is complete first. HashSet
                // order is unspecified, so dependencies alone fix the order.
                Iterator iterator1 = b.iterator();
                while(iterator1.hasNext())
                {
                    Class component = (Class)iterator1.next();
                    b(component, attempted);
                }
            }
            catch(ClassNotFoundException ex)
            {
                throw new StartupException(ex);
            }
        }
    }

    final HashSet b;
    final HashMap a;
    private static final Object e = new Object();
    private static volatile a_2 d;

    a_2(Context context)
    {
        // Keeps the application context rather than the passed one.
        Context appContext = context.getApplicationContext();
        c = appContext;
        b = new HashSet();
        a = new HashMap();
    }
}
