/*
 * Routes exceptions raised around bridge calls. In debug mode, or when no config exists, it
 * rethrows them unchanged; otherwise it defers to the configured ExceptionHandler2 or returns
 * true.
 */
package app.error3;

import app.bridge.context.BridgeContext;
import app.bridge.context.BridgeRequestContext;

import com.kwai.bridge.BridgeCenter;

import config2.ServiceConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionReporter {
    public static final ExceptionReporter INSTANCE = new ExceptionReporter();

    /**
     * 返回值, 默认 true
     */
    public final boolean report(@NotNull Exception exc){
        Intrinsics.checkParameterIsNotNull(exc, "exception");
        BridgeContext bridgeContext = BridgeCenter.instance.getConfig().getGlobalContext();

        // Builds a request context around the global bridge context, so reports made outside any
        // request still go through handle with a bridge type of -1.
        BridgeRequestContext mockContext = new BridgeRequestContext(
                null, bridgeContext, "", "", "", null, 32, null
        );

        return handle(mockContext,-1, exc);
    }

    public final boolean handle(@NotNull BridgeRequestContext context, int bridgeType, @NotNull Exception throwable) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(throwable, "exception");

        // Keeps the first exception recorded on the context; later ones do not replace it.
        if (context.getThrowable() == null) {
            context.setThrowable(throwable);
        }

        // Debug 模式下, 不吞异常, 直接抛出去
        ServiceConfig config = BridgeCenter.instance.getConfig();
        // A missing config is treated like debug mode and also rethrows.
        if (config == null || config.debug) {
            // sneakyThrow always throws, so this throw is never reached. The original exception,
            // checked or not, propagates without wrapping.
            throw ExceptionReporter.<RuntimeException>sneakyThrow(throwable);
        }

        // 判断配置
        ServiceConfig handlerConfig = BridgeCenter.instance.getConfig();
        if (handlerConfig != null) {
            ExceptionHandler2 handler = handlerConfig.exceptionHandler;
            if (handler != null) {
                return handler.handle(context, bridgeType, throwable);
            }
        }

        // 链不会断裂
        return true;
    }

    // 不声明 throws 也能抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and any Throwable is thrown as it is.
        throw (T) thrown;
    }
}
