/*
 * A Gson-serialized message made of a type string and markdown content. It is compared and hashed
 * on both fields.
 */
package app.exception;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MarkDownMessage {
    @SerializedName("msgType")

    @NotNull
    public final String msgType;
    @SerializedName("markdown")

    @NotNull
    public final MarkDownContent markDown;

    public MarkDownMessage(String msgType, MarkDownContent markDown, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask selects the default "markdown" and ignores the msgType argument. For
        // example, mask 1 gives "markdown", while mask 0 keeps the value passed in.
        this.msgType = ((mask & 1) != 0) ? "markdown" : msgType;
        this.markDown = markDown;
    }

    @Override
    @NotNull
    public String toString() {
        return "MarkDownMessage(msgType=" + this.msgType + ", markDown=" + this.markDown + ")";
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so hashing needs them to be non-null.
        return (this.msgType.hashCode() * 31) + this.markDown.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkDownMessage)) {
            return false;
        }
        MarkDownMessage markDownMessage = (MarkDownMessage) obj;
        // Intrinsics.areEqual compares with equals and accepts nulls on either side.
        return Intrinsics.areEqual(this.msgType, markDownMessage.msgType) && Intrinsics.areEqual(this.markDown, markDownMessage.markDown);
    }
}
