package proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodInvoker {

	/**
	 * Invokes {@link Method} on {@code target} and transforms
	 * reflection specific exceptions to unchecked runtime exceptions.
	 * @param target object host for method call
	 * @param method method
	 * @param args method arguments
	 * @return invocation result
	 */
	public static Object invokeMethod(final Object target, final Method method, final Object[] args) {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw rethrow(e.getTargetException());
		} catch (IllegalAccessException e) {
			throw rethrow(e);
		}
	}

	/**
	 * This method "hides" the generic RuntimeException "throws" declaration.
	 * {@link RuntimeException} thrown from this method are inherited from the calling context.
	 *
	 * @param throwable a cause
	 * @param <T> type of exception
	 * @throws T exception
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
