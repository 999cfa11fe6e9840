/*
 * Player error kinds. Each carries a fixed numeric code and a short English message, read through
 * getCode and getMessage. Codes run 66001 to 66005 in declaration order, so a constant's code is
 * 66001 plus its ordinal.
 */
package com.kwai.kcmp.component.kwui.android.component.player;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KCMPPlayerError {
    UNKNOWN(66001, "unknown error"),
    SOURCE_INVALID(66002, "player source invalid"),
    FEED_INVALID(66003, "feed invalid"),
    LIVE_ENDED(66004, "live is ended"),
    PLAYER_ERROR(66005, "player error");

    /**
     * Declared after the constants, so values() already holds all five when this list is built.
     */
    private static final EnumEntries<KCMPPlayerError> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mErrorCode;
    @NotNull
    private final String mErrorMessage;

    @NotNull
    public static EnumEntries<KCMPPlayerError> getEntries() {
        return $ENTRIES;
    }

    /**
     * Both values are fixed per constant at class initialization and never change afterwards.
     */
    KCMPPlayerError(int errorCode, String errorMessage) {
        this.mErrorCode = errorCode;
        this.mErrorMessage = errorMessage;
    }

    public final int getCode() {
        return this.mErrorCode;
    }

    @NotNull
    public final String getMessage() {
        return this.mErrorMessage;
    }
}
