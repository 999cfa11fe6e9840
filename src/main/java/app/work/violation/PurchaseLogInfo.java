/*
 * Value class keyed by a nullable order id; equality, hash code and text form all come from that
 * one field.
 */
package app.work.violation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseLogInfo {
    @Nullable
    public final String orderId;

    public PurchaseLogInfo(@Nullable String orderId) {
        this.orderId = orderId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseLogInfo)) {
            return false;
        }
        PurchaseLogInfo purchaseLogInfo = (PurchaseLogInfo) other;
        // areEqual treats two null ids as equal, so two instances without an id compare equal.
        if (!Intrinsics.areEqual(this.orderId, purchaseLogInfo.orderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.orderId;
        // A null id hashes to 0, which agrees with equals treating all null-id instances as equal.
        if (id == null) {
            return 0;
        }
        return id.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PurchaseLogInfo(orderId=");
        // A null id is appended as the text null, giving PurchaseLogInfo(orderId=null).
        sb.append(this.orderId);
        sb.append(")");
        return sb.toString();
    }
}
