/*
 * Holds one version of a state object's value, linked through next into a chain of records.
 * Subclasses supply create to make a fresh record and assign to copy another record's value into
 * this one. version starts as the id of the snapshot that is current when the record is built.
 */
package compose.state.snapshots;

import androidx.compose.runtime.snapshots.SnapshotKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class StateRecord {
    public static final int HEADER_SIZE = 8;
    public int version;
    @Nullable
    public StateRecord next;

    @NotNull
    public abstract StateRecord create();

    public abstract void assign(@NotNull StateRecord record);

    @Nullable
    public final StateRecord getNext() {
        return this.next;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setNext(@Nullable StateRecord record) {
        this.next = record;
    }

    public final void setVersion(int i) {
        this.version = i;
    }

    public StateRecord() {
        this.version = SnapshotKt.currentSnapshot().getId();
    }
}
