package bridge;

/**
 * Sees the bridge's calls of one instance: beforeCall before a native method, afterCall when the
 * native side calls into Kotlin.
 */
public interface BridgeInterceptor {
    void beforeCall(int methodId, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);

    void afterCall(int methodId, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
