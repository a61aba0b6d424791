/*
 * A handler that sends each target call through a subclass's dispatch, which may fill a result
 * holder and an error holder. invokeTarget rethrows a stored error unchanged and otherwise returns
 * the stored result.
 */
package proxy2;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;
import proxy.ProxyInvocationHandler;

abstract class ProxyBase extends ProxyInvocationHandler {
    public ProxyBase(Object target) {
        super(target);
    }

    /**
     * Overridden with no action so that nothing runs before dispatch.
     */
    @Override
    protected void beforeInvoke(Method method, Object[] args) {
        // no op
    }

    @Override
    protected Object invokeTarget(Method method, Object[] args) {
        try {
            // Both holders start empty, so if dispatch sets neither, the call returns null.
            AtomicReference result = new AtomicReference();
            AtomicReference error = new AtomicReference();
            dispatch(method, args, result, error);
            Throwable e = (Throwable)error.get();
            if (e != null) {
                throw rethrow(e);
            }
            return result.get();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected abstract void dispatch(Method method, Object[] args,
        AtomicReference result, AtomicReference error);

    // Rethrows any throwable without declaring it; T is inferred as an unchecked
    // exception type at the call sites.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable reaches the caller as
        // it is.
        throw (T)thrown;
    }
}
