/*
 * Represents a single bridge call. The caller's context is chained in front of the global context,
 * the target namespace, method name and raw params string are fixed at construction, and mutable
 * fields carry timing, error, retry and source details while the call is processed. The super
 * constructor sets the caller context's parent to the global context, so lookups from the caller
 * reach global tags, services and methods.
 */
package app.bridge.context;

import com.kwai.bridge.finder.BridgeSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BridgeRequestContext extends ChainedBridgeContext {
    /**
     * Each timestamp field is a plain public long that stays 0 until some code assigns it, so a 0
     * shows that the stage was never recorded.
     */
    public long checkTime;
    public long dispatchTime;
    public long endTime;
    public long enterTime;
    /**
     * Stays 0 until assigned; errorMessage and throwable stay null in the same way.
     */
    public int errorCode;

    @Nullable
    public String errorMessage;
    public long finishTime;

    /**
     * Optional flags supplied at construction; the default-argument constructor below leaves this
     * null.
     */
    @Nullable
    public final config2.FlagPair fromConfig;
    public long invokeTime;

    @NotNull
    public final String methodName;

    @NotNull
    public final String nameSpace;

    @NotNull
    public final String params;
    public long replyTime;
    public long resolveTime;
    public int retryCount;

    @NotNull
    public String remark = "";

    @NotNull
    public BridgeSource source = BridgeSource.UN_KNOW;
    public long startTime;

    @Nullable
    public Throwable throwable;

    public final long getCheckTime() {
        return this.checkTime;
    }

    public final long getDispatchTime() {
        return this.dispatchTime;
    }

    public final long getEnterTime() {
        return this.enterTime;
    }

    @Nullable
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @NotNull
    public final String getMethodName() {
        return this.methodName;
    }

    @NotNull
    public final String getNameSpace() {
        return this.nameSpace;
    }

    @NotNull
    public final String getParams() {
        return this.params;
    }

    public final long getReplyTime() {
        return this.replyTime;
    }

    @Nullable
    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final void setSource(@NotNull BridgeSource bridgeSource) {
        Intrinsics.checkParameterIsNotNull(bridgeSource, "<set-?>");
        this.source = bridgeSource;
    }

    public final void setThrowable(@Nullable Throwable throwable) {
        this.throwable = throwable;
    }

    public BridgeRequestContext(@Nullable BridgeContext first, @NotNull BridgeContext globalContext, @NotNull String nameSpace, @NotNull String methodName, @NotNull String params, @Nullable config2.FlagPair fromConfig) {
        // The super call runs before these checks, so a null globalContext is first rejected by
        // ChainedBridgeContext's own check on its second argument.
        super(first, globalContext);
        Intrinsics.checkParameterIsNotNull(globalContext, "globalContext");
        Intrinsics.checkParameterIsNotNull(nameSpace, "nameSpace");
        Intrinsics.checkParameterIsNotNull(methodName, "methodName");
        Intrinsics.checkParameterIsNotNull(params, "params");
        this.nameSpace = nameSpace;
        this.methodName = methodName;
        this.params = params;
        this.fromConfig = fromConfig;
    }

    // Synthetic default-argument constructor; always passes null for fromConfig.
    public BridgeRequestContext(BridgeContext first, BridgeContext globalContext, String nameSpace, String methodName,
            String params, config2.FlagPair fromConfig, int mask, DefaultConstructorMarker marker) {
        this(first, globalContext, nameSpace, methodName, params, null);
    }
}
