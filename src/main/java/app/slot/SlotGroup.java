/*
 * Read-only view of one group in a Compose SlotTable, fixed by its start index and the table
 * version captured when the view was made. Size, key, node, source info and data count are
 * computed on each call from the table through SlotTableKt helpers. Iteration and g() first call
 * checkVersion, which throws ConcurrentModificationException if the table's version has changed.
 * Children come from a GroupIterator over this group's interior, or from a source-information
 * iterator when the table has source information for the group. Identity lookups only return
 * groups inside this group's range.
 */
package app.slot;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.SlotTableKt;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.DataIterator;
import androidx.compose.runtime.SourceInformationGroupDataIterator;
import androidx.compose.runtime.SourceInformationGroupIterator;
import androidx.compose.runtime.SourceInformationSlotTableGroupIdentity;
import androidx.compose.runtime.GroupIterator;
import androidx.compose.runtime.GroupSourceInformation;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.SlotTable;

public final class SlotGroup implements androidx.compose.runtime.tooling.CompositionGroup, Iterable<androidx.compose.runtime.tooling.CompositionGroup>, kotlin.jvm.internal.markers.KMappedMarker {
    @NotNull
    public final SlotTable slots;
    public final int start;
    /**
     * Captured at construction; checkVersion compares it with slots.D().
     */
    public final int version;

    public SlotGroup(@NotNull SlotTable slots, int start, int version) {
        this.slots = slots;
        this.start = start;
        this.version = version;
    }

    @Override
    public int f() {
        return SlotTableKt.groupSize(slots.y(), start);
    }

    @Override
    @NotNull
    public Object g() {
        // A stale view fails here before anything is read; d() is called in finally, so it runs
        // whether or not a(start) throws.
        checkVersion();
        SlotReader reader = slots.G();
        try {
            return reader.a(start);
        } finally {
            reader.d();
        }
    }

    @Override
    @NotNull
    public Iterable<Object> getData() {
        GroupSourceInformation sourceInformation = slots.N(start);
        return sourceInformation != null ? new SourceInformationGroupDataIterator(slots, start, sourceInformation) : new DataIterator(slots, start);
    }

    @Override
    @NotNull
    public Object getKey() {
        Object key;
        // A group with an object key has it looked up in slots.A() at the group's object-key
        // index; any other group's key comes straight from SlotTableKt.key.
        if (SlotTableKt.hasObjectKey(slots.y(), start)) {
            key = slots.A()[SlotTableKt.objectKeyIndex(slots.y(), start)];
        } else {
            key = SlotTableKt.key(slots.y(), start);
        }
        return key;
    }

    @Override
    public boolean isEmpty() {
        return SlotTableKt.groupSize(slots.y(), start) == 0;
    }

    @Override
    @NotNull
    public Iterator<androidx.compose.runtime.tooling.CompositionGroup> iterator() {
        checkVersion();
        GroupSourceInformation sourceInformation = slots.N(start);
        return sourceInformation != null
                ? new SourceInformationGroupIterator(slots, start, sourceInformation, new AnchoredGroupPath(start))
                : new GroupIterator(slots, start + 1, start + SlotTableKt.groupSize(slots.y(), start));
    }

    @Override
    public int n() {
        // Data count is the next group's data anchor minus this group's. For example, anchors 5
        // and 9 give 4. When next is not below slots.z(), slots.n() is used as the end instead.
        int next = start + f();
        return (next < slots.z() ? SlotTableKt.dataAnchor(slots.y(), next) : slots.n()) - SlotTableKt.dataAnchor(slots.y(), start);
    }

    // The table must not have been modified since this group was created.
    public final void checkVersion() {
        if (slots.D() != version) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    @Nullable
    public Object t() {
        return SlotTableKt.isNode(slots.y(), start) ? slots.A()[SlotTableKt.nodeIndex(slots.y(), start)] : null;
    }

    @Override
    @Nullable
    public String a() {
        String sourceInfo = null;
        // An aux slot takes precedence, but only a String value is returned; a non-String aux
        // value gives null without consulting source information.
        if (SlotTableKt.hasAux(slots.y(), start)) {
            Object value = slots.A()[SlotTableKt.auxIndex(slots.y(), start)];
            if (value instanceof String) {
                sourceInfo = (String) value;
            }
        } else {
            GroupSourceInformation sourceInformation = slots.N(start);
            if (sourceInformation != null) {
                sourceInfo = sourceInformation.i();
            }
        }
        return sourceInfo;
    }

    @Override
    @Nullable
    public androidx.compose.runtime.tooling.CompositionGroup k(@NotNull Object identity) {
        androidx.compose.runtime.tooling.CompositionGroup found = null;
        if (identity instanceof Anchor) {
            found = findGroup(this, (Anchor) identity);
        } else if (identity instanceof SourceInformationSlotTableGroupIdentity) {
            // Relative identity: resolve the parent first, then take the child at the given index.
            SourceInformationSlotTableGroupIdentity relativeIdentity = (SourceInformationSlotTableGroupIdentity) identity;
            androidx.compose.runtime.tooling.CompositionGroup parent = k(relativeIdentity.b());
            if (parent != null) {
                found = childAt(parent, relativeIdentity.a());
            }
        }
        // Identities of any other type, anchors outside this group and unresolved parents all give
        // null.
        return found;
    }

    public static final androidx.compose.runtime.tooling.CompositionGroup childAt(androidx.compose.runtime.tooling.CompositionGroup group, int index) {
        // Skips index children and takes the next one; an index at or past the child count gives
        // null.
        return kotlin.collections.CollectionsKt.firstOrNull(kotlin.collections.CollectionsKt.drop(group.l(), index));
    }

    // Returns the group at the anchor if it lies within the given group.
    public static final androidx.compose.runtime.tooling.CompositionGroup findGroup(SlotGroup group, Anchor anchor) {
        if (group.slots.J(anchor)) {
            int index = group.slots.p(anchor);
            int start = group.start;
            // The range test accepts start through start+size-1. With start 10 and size 4, an
            // anchor at 13 is found and one at 14 is not. The new view takes this view's version.
            if (index >= start && index - start < SlotTableKt.groupSize(group.slots.y(), group.start)) {
                return new SlotGroup(group.slots, index, group.version);
            }
        }
        return null;
    }

    @Override
    @NotNull
    public Iterable<androidx.compose.runtime.tooling.CompositionGroup> l() {
        // The group is its own child iterable, so l() iterates through iterator() and its version
        // check.
        return this;
    }
}
