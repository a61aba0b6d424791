/*
 * Runs one deferred call on the target of its ProxyCall and reports the outcome to the owning
 * handler's listener.
 */
package proxy2;

import java.lang.reflect.Method;
import proxy.MethodInvoker;

class InvocationTask implements Runnable {
    final Method method;
    final Object[] args;
    final ProxyCall call;

    InvocationTask(ProxyCall call, Method method, Object[] args) {
        this.call = call;
        this.method = method;
        this.args = args;
    }

    @Override
    public void run() {
        try {
            Object result = MethodInvoker.invokeMethod(call.getTarget(), method, args);
            call.owner.listener.onInvoked(method, result);
        } catch (Throwable e) {
            call.owner.listener.onError(e);
        }
    }
}
