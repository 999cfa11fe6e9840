package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import qj.c_2;
import zi2.l0_2;

/**
 * 事件日志
 */
public final class EventLog implements Serializable {
    @NotNull
    @c_2("eventType")
    public String eventType;
    @NotNull
    @c_2("eventDetail")
    public String eventDetail;

    @NotNull
    public final String getEventType() {
        return this.eventType;
    }

    /**
     * Setters replace the value only when PatchProxy does not handle the call.
     */
    public final void setEventType(@NotNull String eventType) {
        if (!PatchProxy.applyVoidOneRefs(eventType, this, EventLog.class, "2")) {
            l0_2.p(eventType, "<set-?>");
            this.eventType = eventType;
        }
    }

    @NotNull
    public final String getEventDetail() {
        return this.eventDetail;
    }

    public final void setEventDetail(@NotNull String eventDetail) {
        if (!PatchProxy.applyVoidOneRefs(eventDetail, this, EventLog.class, "3")) {
            l0_2.p(eventDetail, "<set-?>");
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
