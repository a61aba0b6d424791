/*
 * Base proxy handler that answers hashCode and equals by proxy identity and passes all other calls
 * to the subclass's handle.
 */
package proxy.handler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public abstract class DefaultInvocationHandler implements InvocationHandler {
	private Method hashCodeMethod;
	private Method equalsMethod;

	public DefaultInvocationHandler() {
		try {
			this.hashCodeMethod = Object.class.getMethod("hashCode");
			this.equalsMethod = Object.class.getMethod("equals", new Class[]{Object.class});
		} catch (NoSuchMethodException e) {
			assert (false);
		}
	}

	protected abstract Object handle(Object paramObject, Method paramMethod, Object[] paramArrayOfObject);

	public Object invoke(Object proxy, Method method, Object[] args) {
		// Proxy hands these calls over with the Method declared by Object, so the cached Method
		// objects match them; equals is true only for the very same proxy instance.
		if (method.equals(this.hashCodeMethod)) {
			return Integer.valueOf(System.identityHashCode(proxy));
		}
		if (method.equals(this.equalsMethod)) {
			return proxy == args[0] ? Boolean.TRUE : Boolean.FALSE;
		}
		return handle(proxy, method, args);
	}
}
