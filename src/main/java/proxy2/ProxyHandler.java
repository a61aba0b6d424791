/*
 * Wraps targets in proxies whose calls run through the executor, with results and errors going to
 * the listener.
 */
package proxy2;

import proxy.ProxyFactory;
import proxy.Transformer;

public class ProxyHandler implements Transformer {
    final TaskExecutor executor;
    final ProxyListener listener;

    public ProxyHandler(TaskExecutor executor, ProxyListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public Object transform(Object target) {
        // Each target gets its own ProxyCall, bound to this handler's executor and listener.
        return ProxyFactory.newProxy(target, new ProxyCall(this, target));
    }
}
