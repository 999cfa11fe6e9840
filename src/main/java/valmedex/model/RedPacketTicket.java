package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import qj.c_2;
import zi2.w_2;

/**
 * Ticket entry. amount and balance default to 0, and startTime and endTime default to 0L when
 * absent.
 */
public final class RedPacketTicket implements Serializable {
    public static final long serialVersionUID = -1404435635461996987L;
    @NotNull
    public static final Companion Companion = new Companion((w_2) null);
    @c_2("type")
    @NotNull
    public String type;
    @c_2("packageType")
    @NotNull
    public String packageType;
    @c_2("amount")
    public int amount;
    @c_2("balance")
    public int balance;
    @c_2("startTime")
    public long startTime;
    @c_2("endTime")
    public long endTime;

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getPackageType() {
        return this.packageType;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final int getBalance() {
        return this.balance;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    /**
     * An early return when patched leaves type and packageType null. Otherwise both start as empty
     * strings.
     */
    public RedPacketTicket() {
        if (PatchProxy.applyVoid(this, RedPacketTicket.class, "1")) {
            return;
        }
        this.type = "";
        this.packageType = "";
    }

    /**
     * The marker argument is ignored; both constructors do nothing.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
        }
    }
}
