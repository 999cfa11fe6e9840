package app.bridgelog;

import org.jetbrains.annotations.Nullable;

/**
 * Times of the stages of one bridge call, from its receipt to the end of its callback.
 */
public final class BridgeTimeInfo {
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
}
