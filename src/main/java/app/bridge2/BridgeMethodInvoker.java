/*
 * Contract for running one bridge method: invoke gets the call's context and its raw parameter
 * string, and reports any result or error through the optional callback. Reflective and bridge
 * failures may be thrown to the caller instead.
 */
package app.bridge2;

import app.bridge.context.BridgeContext;

import com.kwai.yoda.bridge.YodaException;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface BridgeMethodInvoker<T> {
    void invoke(@NotNull BridgeContext bridgeContext,
                @NotNull String paramsStr, @Nullable BridgeCallback<T> bridgeCallback) throws YodaException, IllegalAccessException, InvocationTargetException;
}
