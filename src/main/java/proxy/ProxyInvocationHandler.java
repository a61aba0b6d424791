/*
 * Base handler for dynamic proxies. It runs a subclass hook, then passes each non-Object call to
 * the wrapped target through MethodInvoker. hashCode and equals are answered for the proxy itself
 * by identity, while other Object methods such as toString go straight to the target without the
 * hook.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public abstract class ProxyInvocationHandler implements InvocationHandler {
	private final Object target;

	private Method hashCodeMethod;
	private Method equalsMethod;

	protected ProxyInvocationHandler(Object target) {
		assert target != null;
		this.target = target;

		try {
			// These are cached so that invokeObjectMethod can match the incoming Method by equals.
			hashCodeMethod = Object.class.getMethod("hashCode");
			equalsMethod = Object.class.getMethod("equals", Object.class);
		} catch (NoSuchMethodException e) {
			// this should never happen
			assert false;
		}
	}

	/**
	 * Get target of current proxy object.
	 * @return target object
	 */
	public Object getTarget() {
		return target;
	}

	protected abstract void beforeInvoke(Method method, Object[] args);

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getDeclaringClass() == Object.class) {
			return invokeObjectMethod(proxy, method, args);
		} else {
			beforeInvoke(method, args);
			return invokeTarget(method, args);
		}
	}

	protected Object invokeTarget(Method method, Object[] args) {
		return MethodInvoker.invokeMethod(target, method, args);
	}


	private Object invokeObjectMethod(Object proxy, Method method, Object[] args) {
		if (method.equals(hashCodeMethod)) {
			return System.identityHashCode(proxy);
		} else if (method.equals(equalsMethod)) {
			// A proxy equals only itself, never its target or another proxy over the same target.
			return proxy == args[0] ? Boolean.TRUE : Boolean.FALSE;
		} else {
			return MethodInvoker.invokeMethod(target, method, args);
		}
	}
}
