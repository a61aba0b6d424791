/*
 * Hands each proxied call to the owner's executor and fills neither holder, so the caller gets
 * null while the listener gets the outcome.
 */
package proxy2;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

class ProxyCall extends ProxyBase {
    final ProxyHandler owner;

    ProxyCall(ProxyHandler handler, Object target) {
        super(target);
        this.owner = handler;
    }

    @Override
    protected void dispatch(Method method, Object[] args,
        AtomicReference result, AtomicReference error) {
        owner.executor.execute(new InvocationTask(this, method, args));
    }
}
