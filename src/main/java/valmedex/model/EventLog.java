/*
 * Carries an event type and a detail string, mapped to JSON by Gson and Serializable. Both start
 * as empty strings in the constructor. Each setter throws through Intrinsics.checkNotNullParameter
 * on null, so when the fields are set through these methods they stay non-null.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 事件日志
 */
public final class EventLog implements Serializable {
    @NotNull
    @SerializedName("eventType")
    public String eventType;
    @NotNull
    @SerializedName("eventDetail")
    public String eventDetail;

    @NotNull
    public final String getEventType() {
        return this.eventType;
    }

    /**
     * The PatchProxy call comes first; if it reports the call handled, neither the check nor the
     * assignment runs.
     */
    public final void setEventType(@NotNull String eventType) {
        if (!PatchProxy.applyVoidOneRefs(eventType, this, EventLog.class, "2")) {
            Intrinsics.checkNotNullParameter(eventType, "<set-?>");
            this.eventType = eventType;
        }
    }

    @NotNull
    public final String getEventDetail() {
        return this.eventDetail;
    }

    public final void setEventDetail(@NotNull String eventDetail) {
        if (!PatchProxy.applyVoidOneRefs(eventDetail, this, EventLog.class, "3")) {
            Intrinsics.checkNotNullParameter(eventDetail, "<set-?>");
            this.eventDetail = eventDetail;
        }
    }

    public EventLog() {
        if (!PatchProxy.applyVoid(this, EventLog.class, "1")) {
            this.eventType = "";
            this.eventDetail = "";
        }
    }

}
