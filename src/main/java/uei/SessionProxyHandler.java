package uei;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands in front of the process's window session: every call goes on to the original session,
 * and a failure of the call is reported before it is passed back.
 */
public final class SessionProxyHandler implements InvocationHandler {
    public final Object origin;

    public SessionProxyHandler(Object origin) {
        this.origin = origin;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(origin, args);
        } catch (InvocationTargetException e) {
            UeiManager.reportException(com.velbeno.utility.Log.getStackTraceString(e.getCause()));
            throw e.getCause();
        }
    }
}
