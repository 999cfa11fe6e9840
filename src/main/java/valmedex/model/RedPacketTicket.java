/*
 * Describes one ticket with a type, a package type, an integer amount and balance, and long start
 * and end times, all mapped by Gson. Through its methods the class is read-only, with getters but
 * no setters, though the fields themselves are public. The constructor sets both strings to empty,
 * and the numeric fields keep their default of 0.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RedPacketTicket implements Serializable {
    /**
     * Fixing serialVersionUID stops Java serialization from deriving one from the class shape, so
     * changing the fields does not by itself break reading older serialized data.
     */
    public static final long serialVersionUID = -1404435635461996987L;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @SerializedName("type")
    @NotNull
    public String type;
    @SerializedName("packageType")
    @NotNull
    public String packageType;
    @SerializedName("amount")
    public int amount;
    @SerializedName("balance")
    public int balance;
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("endTime")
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

    public RedPacketTicket() {
        if (PatchProxy.applyVoid(this, RedPacketTicket.class, "1")) {
            return;
        }
        this.type = "";
        this.packageType = "";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
