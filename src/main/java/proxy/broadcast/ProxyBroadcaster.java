/*
 * Turns calls on one interface into broadcasts: create builds a dynamic proxy of that interface
 * whose handler passes every call other than hashCode, equals and toString to notifyListeners,
 * which invokes the same method with the same arguments on each listener in turn. The listener
 * list is copy-on-write, so adding or removing during a broadcast affects only later broadcasts.
 * Values returned by listeners are dropped.
 */
package proxy.broadcast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyBroadcaster {
    private final Collection listeners = new CopyOnWriteArrayList();
    private final Object proxy;

    public static ProxyBroadcaster create(Class proxiedType) {
        return new ProxyBroadcaster(proxiedType);
    }

    private ProxyBroadcaster(Class proxiedType) {
        // Proxy.newProxyInstance accepts only interfaces, so passing a class makes it throw
        // IllegalArgumentException.
        this.proxy = proxiedType.cast(Proxy.newProxyInstance(proxiedType.getClassLoader(), new Class[]{proxiedType}, new ProxyHandler(this)));
    }

    public void addListener(Object listener) {
        listeners.add(listener);
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public int listenerCount() {
        return listeners.size();
    }

    public boolean hasListener(Object listener) {
        return listeners.contains(listener);
    }

    public Object getProxy() {
        return proxy;
    }

    final void notifyListeners(Method method, Object[] args) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            deliverMethod(method, iterator.next(), args);
        }
    }

    private void deliverMethod(Method method, Object listener, Object[] args) {
        try {
            // A listener's exception is rethrown wrapped in a RuntimeException, which stops
            // delivery to the listeners after it.
            method.invoke(listener, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Illegal access: " + method, e);
        } catch (InvocationTargetException e) {

            Throwable cause = e.getCause();
            List argsList = args != null ? Arrays.asList(args) : new ArrayList();
            throw new RuntimeException("Method threw exception: " + method.getName() + argsList + " on " + listener + " cause: " + cause, cause);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }
}
