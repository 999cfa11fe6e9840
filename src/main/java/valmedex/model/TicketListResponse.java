/*
 * Nests a list of RedPacketTicket entries two levels deep: the response's "data" key holds a
 * TicketList, and its "tickets" key holds the list. Both constructors create empty containers, so
 * getData().getTickets() yields an empty list rather than null when the keys are absent. Neither
 * class has setters; Gson fills the public fields.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TicketListResponse extends BaseResponse {
    public static final long serialVersionUID = -40065994778854460L;
    @NotNull
    public static final TicketListResponse.Companion Companion = new TicketListResponse.Companion(null);
    @SerializedName("data")
    @NotNull
    public TicketListResponse.TicketList data;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Returns the nested object itself, so callers can read its tickets directly.
     */
    @NotNull
    public final  TicketList getData() {
        return this.data;
    }

    public TicketListResponse() {
        if (!PatchProxy.applyVoid(this, TicketListResponse.class, "1")) {
            this.data = new TicketListResponse.TicketList();
        }
    }

    public static final class TicketList implements Serializable {
        public static final long serialVersionUID = 3644748536401006148L;
        @NotNull
        public static final TicketListResponse.TicketList.Companion Companion = new TicketListResponse.TicketList.Companion((DefaultConstructorMarker) null);
        @SerializedName("tickets")
        @NotNull
        public List<RedPacketTicket> tickets;

        @NotNull
        public final List<RedPacketTicket> getTickets() {
            return this.tickets;
        }

        /**
         * Starts with an empty ArrayList unless PatchProxy handles construction, in which case
         * tickets stays null.
         */
        public TicketList() {
            if (!PatchProxy.applyVoid(this, TicketListResponse.TicketList.class, "1")) {
                this.tickets = new ArrayList<>();
            }
        }

        /**
         * An empty holder whose marker-taking constructor ignores its argument.
         */
        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }
}
