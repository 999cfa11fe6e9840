package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import qj.c_2;
import zi2.w_2;

/**
 * Wraps a nested TicketList under "data", created empty so getData() is non-null.
 */
public final class TicketListResponse extends BasePageResponse {
    public static final long serialVersionUID = -40065994778854460L;
    @NotNull
    public static final TicketListResponse.Companion Companion = new TicketListResponse.Companion(null);
    @c_2("data")
    @NotNull
    public TicketListResponse.TicketList data;

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
        }
    }

    @NotNull
    public final  TicketList getData() {
        return this.data;
    }

    public TicketListResponse() {
        if (!PatchProxy.applyVoid(this, TicketListResponse.class, "1")) {
            this.data = new TicketListResponse.TicketList();
        }
    }

    /**
     * Inner holder for the "tickets" array. The list starts empty rather than null.
     */
    public static final class TicketList implements Serializable {
        public static final long serialVersionUID = 3644748536401006148L;
        @NotNull
        public static final TicketListResponse.TicketList.Companion Companion = new TicketListResponse.TicketList.Companion((w_2) null);
        @c_2("tickets")
        @NotNull
        public List<RedPacketTicket> tickets;

        @NotNull
        public final List<RedPacketTicket> getTickets() {
            return this.tickets;
        }

        public TicketList() {
            if (!PatchProxy.applyVoid(this, TicketListResponse.TicketList.class, "1")) {
                this.tickets = new ArrayList<>();
            }
        }

        /**
         * The marker argument is ignored; it only selects this overload.
         */
        public static final class Companion {
            public Companion() {
            }

            public Companion(w_2 marker) {
            }
        }
    }
}
