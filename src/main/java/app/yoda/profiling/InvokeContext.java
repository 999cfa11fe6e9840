package app.yoda.profiling;

import org.jetbrains.annotations.Nullable;

/**
 * One call of a page into the bridge: what it calls, how, and when each of its stages ran.
 */
public final class InvokeContext {
    @Nullable
    public String api;
    @Nullable
    public String namespace;
    @Nullable
    public String params;
    @Nullable
    public Boolean needCallback;
    @Nullable
    public String bridgeType;
    @Nullable
    public String taskIdentifier;
    @Nullable
    public Boolean newAuth;
    @Nullable
    public String authReason;
    @Nullable
    public Long receiveTime;
    @Nullable
    public Long handleTime;
    @Nullable
    public Long handleEndTime;
    @Nullable
    public Long callbackTime;
    @Nullable
    public Long callbackEndTime;

    @Nullable
    public Long getCallbackTime() {
        return callbackTime;
    }

    /** The callback script has been handed to the page. */
    public void onCallbackSent() {
        callbackEndTime = System.currentTimeMillis();
    }
}
