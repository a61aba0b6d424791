/*
 * Callable that wraps one reflective call: call() invokes the stored method with the stored
 * arguments on the object held in the owner handler's owner field. That target is read when call
 * runs, not at construction. IllegalAccessException and InvocationTargetException propagate to the
 * caller; the latter wraps whatever the target method threw.
 */
package app.browser2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/*
 * Invokes a method on the handler's target using Java reflection.
 */
class ReflectiveCall implements Callable {

    final Method method;
    final Object[] arguments;
    final BrowserInvocationHandler owner;

    ReflectiveCall(final BrowserInvocationHandler owner, final Method method, final Object[] arguments) {
        this.owner = owner;
        this.method = method;
        this.arguments = arguments;
    }

    @Override
    public Object call() throws IllegalAccessException, InvocationTargetException {
        return method.invoke(owner.owner, arguments);
    }
}
