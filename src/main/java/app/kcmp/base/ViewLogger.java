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
        String pagerId = this.pagerId;
        int pagerIndex = this.pagerIndex;

        bridgeManager.callNativeMethod(10, pagerId, pagerIndex, null, null, null, null);

    }

    @NotNull
    public final String callMethod(@NotNull String str, @NotNull String str2) {
        Intrinsics.checkNotNullParameter(str, "methodName");
        Intrinsics.checkNotNullParameter(str2, "params");
        BridgeManager bridgeManager = BridgeManager.INSTANCE;
        return String.valueOf(bridgeManager.callNativeMethod(14, pagerId, pagerIndex, str, str2, null, null));
    }

    /**
     * Construction notifies the native side at once with the view name, which is not stored
     * afterwards.
     */
    public ViewLogger(@NotNull String str, int i, @NotNull String str2) {
        Intrinsics.checkNotNullParameter(str, "pagerId");
        Intrinsics.checkNotNullParameter(str2, "viewName");
        this.pagerId = str;
        this.pagerIndex = i;
        BridgeManager bridgeManager = BridgeManager.INSTANCE;
        bridgeManager.callNativeMethod(9, str, i, str2, null, null, null);

    }
}
