/*
 * Callback that receives a proxied call's return value or its thrown error.
 */
package proxy2;

import java.lang.reflect.Method;

public interface ProxyListener {
    void onInvoked(Method method, Object result);
    void onError(Throwable error);
}
