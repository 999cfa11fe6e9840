/*
 * Defines the calls a host bridge offers: asynchronous and synchronous method calls by name,
 * access to the render context and activity, and teardown. DefaultImpls holds the fallback bodies
 * for the three call methods, which implementers can forward to.
 */
package jalderel;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import render.CssHostContext;

public interface JalderelBridge {

    /* Default implementations of the interface methods. */
    public static final class DefaultImpls {
        @Nullable
        public static Object callMethodWithParam(@NotNull JalderelBridge bridge, @NotNull String method,
                @Nullable Object param, @Nullable Function1<Object, Unit> callback) {
            // Only a String or a null param is forwarded to callMethod; any other type returns
            // null and callMethod is not called.
            if (param != null && !(param instanceof String)) {
                return null;
            }
            return bridge.callMethod(method, param instanceof String ? (String) param : null, callback);
        }

        /**
         * The default accepts nothing: it returns null and never invokes the callback.
         */
        @Nullable
        public static Object callMethod(@NotNull JalderelBridge bridge, @NotNull String method,
                @Nullable String params, @Nullable Function1<Object, Unit> callback) {
            return null;
        }

        @Nullable
        public static Object callMethodSync(@NotNull JalderelBridge bridge, @NotNull String method,
                @Nullable String params) {
            // The synchronous default likewise returns null.
            return null;
        }
    }

    @Nullable
    Object callMethod(@NotNull String method, @Nullable String params, @Nullable Function1<Object, Unit> callback);

    @Nullable
    Object callMethodSync(@NotNull String method, @Nullable String params);

    @Nullable
    Object callMethodWithParam(@NotNull String method, @Nullable Object param, @Nullable Function1<Object, Unit> callback);

    @Nullable
    CssHostContext getJalderelRenderContext();

    void onDestroy();

    void setJalderelRenderContext(@Nullable CssHostContext cssHostContext);

    @Nullable
    Activity getActivity();
}
