/*
 * Value record for one thread in a snapshot: id, name and trace. The trace text is transient, so
 * Gson writes only the id, the name and traceHash. traceHash is the only mutable field, and
 * equals, hashCode and toString cover all four fields.
 */
package threadpool.monitor;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ThreadTrace {
    @SerializedName("id")
    public final long id;
    @NotNull
    @SerializedName("name")
    public final String name;
    @Nullable
    public final transient String trace;
    /**
     * Boxed, so it can be null when no trace was interned.
     */
    @Nullable
    @SerializedName("traceHash")
    public Integer traceHash;

    public ThreadTrace(long id, @NotNull String name, @Nullable String trace, @Nullable Integer traceHash) {
        this.id = id;
        this.name = name;
        this.trace = trace;
        this.traceHash = traceHash;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThreadTrace)) {
            return false;
        }
        ThreadTrace other = (ThreadTrace) o;
        // Traces are compared by content, the transient text included.
        return id == other.id && Objects.equals(name, other.name) && Objects.equals(trace, other.trace)
                && Objects.equals(traceHash, other.traceHash);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + (trace != null ? trace.hashCode() : 0);
        return result * 31 + (traceHash != null ? traceHash.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ThreadTrace(id=" + id + ", name=" + name + ", trace=" + trace + ", traceHash=" + traceHash + ")";
    }
}
