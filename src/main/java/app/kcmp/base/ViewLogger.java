/*
 * Announces a view to native code through BridgeManager and forwards method calls for it, tagged
 * with its pager id and index. Construction sends code 9 with the view name, which is not stored.
 * reportCreate sends code 10.
 */
package app.kcmp.base;

import org.jetbrains.annotations.NotNull;

import bridge.BridgeManager;

import kotlin.jvm.internal.Intrinsics;

public class ViewLogger {

    @NotNull
    public final String pagerId;
    public final int pagerIndex;

    public void reportCreate() {
        BridgeManager bridgeManager = BridgeManager.INSTANCE;

        bridgeManager.callNativeMethod(10, this.pagerId, this.pagerIndex, null, null, null, null);

    }

    @NotNull
    public final String callMethod(@NotNull String methodName, @NotNull String params) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        Intrinsics.checkNotNullParameter(params, "params");
        BridgeManager bridgeManager = BridgeManager.INSTANCE;
        // The result of code 14 goes through String.valueOf, so a null result comes back as the
        // text "null".
        return String.valueOf(bridgeManager.callNativeMethod(14, pagerId, pagerIndex, methodName, params, null, null));
    }

    public ViewLogger(@NotNull String pagerId, int pagerIndex, @NotNull String viewName) {
        Intrinsics.checkNotNullParameter(pagerId, "pagerId");
        Intrinsics.checkNotNullParameter(viewName, "viewName");
        this.pagerId = pagerId;
        this.pagerIndex = pagerIndex;
        BridgeManager bridgeManager = BridgeManager.INSTANCE;
        bridgeManager.callNativeMethod(9, pagerId, pagerIndex, viewName, null, null, null);

    }
}
