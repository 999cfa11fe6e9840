/*
 * Defines how a bridge call is run and how its failures become callback errors, rethrows or
 * reports. Implementations run a BridgeMethodInvoker and send any exception to handleError. In
 * both invokers shown here, handleError hands off to BridgeErrorHandler.handle. That handler looks
 * at the failure's real cause and at the request context's fromConfig flags. From these it decides
 * whether the callback sees a specific error, code 300 or nothing, or whether the exception
 * escapes to whoever called invoke.
 */
package app.bridge9;

import app.bridge2.BridgeCallback;
import app.bridge2.BridgeMethodInvoker;

import com.kwai.bridge.exception.BridgeInvokeException;

import java.lang.reflect.InvocationTargetException;

import kotlin.Metadata;

import config2.FlagPair;

import app.bridge.context.BridgeRequestContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.error3.ExceptionReporter;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface BridgeInvoker {
    <T> void invoke(@NotNull BridgeRequestContext bridgeContext, @NotNull BridgeMethodInvoker<T> bridgeMethodInvoker, @NotNull String paramsStr, @Nullable BridgeCallback<T> bridgeCallback);

    <T> void handleError(@NotNull Exception exception, @NotNull BridgeRequestContext bridgeContext, @NotNull String paramsStr, @Nullable BridgeCallback<T> bridgeCallback);

    static final class BridgeErrorHandler {
        /**
         * Shared body of handleError, called from the invokers' catch blocks, so anything it
         * throws leaves through their finally blocks.
         */
        public static <T> void handle(BridgeInvoker bridgeInvokerThis, @NotNull Exception e, @NotNull BridgeRequestContext bridgeContext, @NotNull String paramsStr, @Nullable BridgeCallback<T> callback) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
            Intrinsics.checkParameterIsNotNull(paramsStr, "paramsStr");
            // Reflective calls wrap the bridge's own exception in InvocationTargetException.
            // Unwrapping it first lets the checks below see the real cause, such as a
            // BridgeInvokeException thrown inside a reflectively invoked method.
            Throwable targetException = e;
            if (e instanceof InvocationTargetException) {
                targetException = ((InvocationTargetException) e).getTargetException();
            }
            // A BridgeInvokeException carries its own code, message and extra, which go to the
            // callback unchanged. With no callback the error is dropped without being reported.
            if (targetException instanceof BridgeInvokeException) {
                if (callback != null) {
                    callback.onError(((BridgeInvokeException) targetException).getErrorCode(), ((BridgeInvokeException) targetException).getErrorMessage(), ((BridgeInvokeException) targetException).getExtra());
                    return;
                }
                return;
            }
            // When fromConfig is present and its secondary flag is false, the cause is rethrown as
            // is instead of reported, so it reaches the caller of invoke. A null fromConfig, or
            // secondary set to true, falls through to reporting.
            FlagPair bridgeInfo = bridgeContext.fromConfig;
            if (bridgeInfo != null && !bridgeInfo.secondary) {
                Intrinsics.checkExpressionValueIsNotNull(targetException, "originException");
                throw BridgeErrorHandler.<RuntimeException>sneakyThrow(targetException);
            }
            ExceptionReporter exceptionReporter = ExceptionReporter.INSTANCE;
            // Example: namespace ui, method toast, paramsStr {} and cause message boom give
            // "invoke error ui.toast with paramsStr: {} errorMsg: boom", with the cause kept as
            // the wrapped exception.
            RuntimeException runtimeException = new RuntimeException("invoke error " + bridgeContext.getNameSpace() + '.' + bridgeContext.getMethodName() + " with paramsStr: " + paramsStr + " errorMsg: " + targetException.getMessage(), targetException);
            // The callback gets code 300, with null message and extra, only when
            // ExceptionReporter.handle returns true for this context. Otherwise the callback is
            // never notified.
            if (exceptionReporter.handle(bridgeContext, 300, runtimeException) && callback != null) {
                callback.onError(300, null, null);
            }
        }

        // Rethrows the original throwable without wrapping it in a checked exception
        @SuppressWarnings("unchecked")
        private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
            // Generic type erasure makes the cast to X unchecked at run time, so the original
            // throwable, checked or not, is thrown unchanged. The declared RuntimeException return
            // only lets callers write throw.
            throw (X) thrown;
        }
    }
}
